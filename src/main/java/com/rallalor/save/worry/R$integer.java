/*
 * Assigns 14 named integer entries fixed int identifiers, 0x7f090000 through 0x7f09000d with no
 * gaps, under an upper half no other class here shares. The values are compile-time constants
 * inlined into callers.
 */
package com.rallalor.save.worry;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f090002;
    public static final int abc_config_activityShortDur = 0x7f090003;
    /**
     * Holds 0x0000. With design_snackbar_text_max_lines at 0x0001, the rest rise in name order
     * from 0x0002.
     */
    public static final int abc_max_action_buttons = 0x7f090000;
    public static final int bottom_sheet_slide_duration = 0x7f090004;
    public static final int cancel_button_image_alpha = 0x7f090005;
    public static final int default_circle_indicator_orientation = 0x7f090006;
    public static final int default_title_indicator_footer_indicator_style = 0x7f090007;
    public static final int default_title_indicator_line_position = 0x7f090008;
    public static final int default_underline_indicator_fade_delay = 0x7f090009;
    public static final int default_underline_indicator_fade_length = 0x7f09000a;
    public static final int design_snackbar_text_max_lines = 0x7f090001;
    public static final int ga_sessionTimeout = 0x7f09000b;
    public static final int passwordMaxLength = 0x7f09000c;
    public static final int status_bar_notification_info_maxnum = 0x7f09000d;
}
