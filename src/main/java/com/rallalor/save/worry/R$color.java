/*
 * Gives each named color entry a fixed int identifier, held only as public static final constants
 * with no state or methods. Every value shares the upper half 0x7f0b, unlike the 0x7f07 of R$dimen
 * and the 0x7f09 of R$integer, so an identifier from one class never equals one from another. The
 * low halves cover 0x0000 through 0x00b8 with no gaps or repeats, giving 185 distinct values. Each
 * field is a primitive constant with a literal initializer, so Java inlines its value into every
 * class that reads it, and a changed number reaches those classes only after they are recompiled.
 */
package com.rallalor.save.worry;

/**
 * Fields are listed in name order, but their values form two separate numbered runs, each rising
 * in name order: 0x0000–0x00a6 holds 167 entries and 0x00a7–0x00b8 holds 18 more. Sorting by name
 * therefore does not sort by value.
 */
public final class R$color {
    /**
     * This is the first field by name but belongs to the second run: 0x7f0b00a7 is greater than
     * every first-run value, whose top is yellow's 0x7f0b00a6.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0b00a7;
    /**
     * Dark and light pairs take consecutive values, as here: the dark variant has 0x00a7 and the
     * light one 0x00a8.
     */
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0b00a8;
    public static final int abc_color_highlight_material = 0x7f0b00a9;
    /**
     * Holds the lowest value in the class; its low half is zero, yet the whole int 0x7f0b0000 is
     * nonzero because of the shared upper half.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0b0000;
    /**
     * Resumes the second run past the first-run entry just above: abc_color_highlight_material is
     * 0x00a9 and this one is 0x00aa, so name order and value order agree inside a run.
     */
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0b00aa;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0b00ab;
    public static final int abc_primary_text_material_dark = 0x7f0b00ac;
    public static final int abc_primary_text_material_light = 0x7f0b00ad;
    public static final int abc_search_url_text = 0x7f0b00ae;
    /**
     * Back in the first run, 0x0001 directly follows abc_input_method_navigation_guard's 0x0000,
     * passing over the second-run names that sort between them.
     */
    public static final int abc_search_url_text_normal = 0x7f0b0001;
    public static final int abc_search_url_text_pressed = 0x7f0b0002;
    public static final int abc_search_url_text_selected = 0x7f0b0003;
    public static final int abc_secondary_text_material_dark = 0x7f0b00af;
    public static final int abc_secondary_text_material_light = 0x7f0b00b0;
    public static final int accent_material_dark = 0x7f0b0004;
    public static final int accent_material_light = 0x7f0b0005;
    public static final int azure = 0x7f0b0006;
    public static final int background_floating_material_dark = 0x7f0b0007;
    public static final int background_floating_material_light = 0x7f0b0008;
    public static final int background_material_dark = 0x7f0b0009;
    public static final int background_material_light = 0x7f0b000a;
    public static final int bg = 0x7f0b000b;
    public static final int black = 0x7f0b000c;
    public static final int blue = 0x7f0b000d;
    public static final int board_bg = 0x7f0b000e;
    public static final int bright_foreground_disabled_material_dark = 0x7f0b000f;
    public static final int bright_foreground_disabled_material_light = 0x7f0b0010;
    public static final int bright_foreground_inverse_material_dark = 0x7f0b0011;
    public static final int bright_foreground_inverse_material_light = 0x7f0b0012;
    public static final int bright_foreground_material_dark = 0x7f0b0013;
    public static final int bright_foreground_material_light = 0x7f0b0014;
    public static final int btn_green = 0x7f0b0015;
    public static final int btn_green_press = 0x7f0b0016;
    public static final int btn_normal = 0x7f0b0017;
    public static final int btn_normal_press = 0x7f0b0018;
    public static final int button_material_dark = 0x7f0b0019;
    public static final int button_material_light = 0x7f0b001a;
    public static final int cardview_dark_background = 0x7f0b001b;
    public static final int cardview_light_background = 0x7f0b001c;
    public static final int cardview_shadow_end_color = 0x7f0b001d;
    public static final int cardview_shadow_start_color = 0x7f0b001e;
    public static final int category_title = 0x7f0b001f;
    /**
     * This second-run entry sits among first-run names: its 0x00b1 follows
     * abc_secondary_text_material_light's 0x00b0, not its neighbour category_title's 0x001f.
     */
    public static final int checkbox_text_selector = 0x7f0b00b1;
    /**
     * Value 0x0020 continues the first run right after category_title's 0x001f, because the entry
     * above it is numbered in the other run.
     */
    public static final int colorAccent = 0x7f0b0020;
    public static final int colorPrimary = 0x7f0b0021;
    public static final int colorPrimaryDark = 0x7f0b0022;
    public static final int default_circle_indicator_fill_color = 0x7f0b0023;
    public static final int default_circle_indicator_page_color = 0x7f0b0024;
    public static final int default_circle_indicator_stroke_color = 0x7f0b0025;
    public static final int default_line_indicator_selected_color = 0x7f0b0026;
    public static final int default_line_indicator_unselected_color = 0x7f0b0027;
    public static final int default_title_indicator_footer_color = 0x7f0b0028;
    public static final int default_title_indicator_selected_color = 0x7f0b0029;
    public static final int default_title_indicator_text_color = 0x7f0b002a;
    public static final int default_underline_indicator_selected_color = 0x7f0b002b;
    public static final int design_fab_shadow_end_color = 0x7f0b002c;
    public static final int design_fab_shadow_mid_color = 0x7f0b002d;
    public static final int design_fab_shadow_start_color = 0x7f0b002e;
    public static final int design_fab_stroke_end_inner_color = 0x7f0b002f;
    public static final int design_fab_stroke_end_outer_color = 0x7f0b0030;
    public static final int design_fab_stroke_top_inner_color = 0x7f0b0031;
    public static final int design_fab_stroke_top_outer_color = 0x7f0b0032;
    public static final int design_snackbar_background_color = 0x7f0b0033;
    public static final int design_textinput_error_color_dark = 0x7f0b0034;
    public static final int design_textinput_error_color_light = 0x7f0b0035;
    public static final int dim_foreground_disabled_material_dark = 0x7f0b0036;
    public static final int dim_foreground_disabled_material_light = 0x7f0b0037;
    public static final int dim_foreground_material_dark = 0x7f0b0038;
    public static final int dim_foreground_material_light = 0x7f0b0039;
    public static final int dividing_line_color = 0x7f0b003a;
    public static final int enable_color = 0x7f0b003b;
    public static final int foreground_material_dark = 0x7f0b003c;
    public static final int foreground_material_light = 0x7f0b003d;
    public static final int form_bg_color = 0x7f0b003e;
    public static final int full_transparent = 0x7f0b003f;
    public static final int gold = 0x7f0b0040;
    public static final int gray = 0x7f0b0041;
    public static final int gray2 = 0x7f0b0042;
    public static final int gray_transparent = 0x7f0b0043;
    public static final int grayblack = 0x7f0b0044;
    public static final int grayslate = 0x7f0b0045;
    public static final int graywhite = 0x7f0b0046;
    public static final int green = 0x7f0b0047;
    public static final int half_transparent = 0x7f0b0048;
    public static final int highlighted_text_material_dark = 0x7f0b0049;
    public static final int highlighted_text_material_light = 0x7f0b004a;
    public static final int hint_foreground_material_dark = 0x7f0b004b;
    public static final int hint_foreground_material_light = 0x7f0b004c;
    public static final int input_hint_color = 0x7f0b004d;
    public static final int input_text_color = 0x7f0b004e;
    public static final int item_bg = 0x7f0b004f;
    public static final int item_bg_pressed = 0x7f0b0050;
    public static final int lemonyellow = 0x7f0b0051;
    public static final int light_blue = 0x7f0b0052;
    public static final int lightblack = 0x7f0b0053;
    public static final int lightblue = 0x7f0b0054;
    public static final int listitem_press_color = 0x7f0b0055;
    public static final int main_bg_color = 0x7f0b0056;
    /**
     * In the second run again, 0x00b2 comes after checkbox_text_selector's 0x00b1. Meanwhile
     * main_bg_color above is 0x0056, and material_blue_grey_800 below picks up at 0x0057.
     */
    public static final int main_menu_selector = 0x7f0b00b2;
    public static final int material_blue_grey_800 = 0x7f0b0057;
    public static final int material_blue_grey_900 = 0x7f0b0058;
    public static final int material_blue_grey_950 = 0x7f0b0059;
    public static final int material_deep_teal_200 = 0x7f0b005a;
    public static final int material_deep_teal_500 = 0x7f0b005b;
    public static final int material_grey_100 = 0x7f0b005c;
    public static final int material_grey_300 = 0x7f0b005d;
    public static final int material_grey_50 = 0x7f0b005e;
    public static final int material_grey_600 = 0x7f0b005f;
    public static final int material_grey_800 = 0x7f0b0060;
    public static final int material_grey_850 = 0x7f0b0061;
    public static final int material_grey_900 = 0x7f0b0062;
    public static final int menu_checked_color = 0x7f0b0063;
    public static final int orange = 0x7f0b0064;
    public static final int pink = 0x7f0b0065;
    /**
     * Takes 0x00b3 in the second run, while the first run goes on around it from pink's 0x0065 to
     * price_color_green's 0x0066.
     */
    public static final int preference_selector = 0x7f0b00b3;
    public static final int price_color_green = 0x7f0b0066;
    public static final int price_color_red = 0x7f0b0067;
    public static final int primary_dark_material_dark = 0x7f0b0068;
    public static final int primary_dark_material_light = 0x7f0b0069;
    public static final int primary_material_dark = 0x7f0b006a;
    public static final int primary_material_light = 0x7f0b006b;
    public static final int primary_text_default_material_dark = 0x7f0b006c;
    public static final int primary_text_default_material_light = 0x7f0b006d;
    public static final int primary_text_disabled_material_dark = 0x7f0b006e;
    public static final int primary_text_disabled_material_light = 0x7f0b006f;
    public static final int purple = 0x7f0b0070;
    public static final int red = 0x7f0b0071;
    public static final int ripple_material_dark = 0x7f0b0072;
    public static final int ripple_material_light = 0x7f0b0073;
    public static final int saturated_grey = 0x7f0b0074;
    public static final int searchcar_detail_bottom_quote = 0x7f0b0075;
    public static final int searchcar_quoted_btn_disable = 0x7f0b0076;
    public static final int searchcar_quoted_btn_enable = 0x7f0b0077;
    public static final int searchcar_quoted_btn_pressed = 0x7f0b0078;
    public static final int secondary_text_default_material_dark = 0x7f0b0079;
    public static final int secondary_text_default_material_light = 0x7f0b007a;
    public static final int secondary_text_disabled_material_dark = 0x7f0b007b;
    public static final int secondary_text_disabled_material_light = 0x7f0b007c;
    /**
     * The hex-looking suffixes in these names are not the field values; the values continue the
     * first run, 0x007d and 0x007e here.
     */
    public static final int sex_man_3e9dd8 = 0x7f0b007d;
    public static final int sex_women_f179b1 = 0x7f0b007e;
    /**
     * The shome_ group takes thirteen consecutive values, 0x007f through 0x008b, in name order.
     */
    public static final int shome_333333 = 0x7f0b007f;
    public static final int shome_595959 = 0x7f0b0080;
    public static final int shome_666666 = 0x7f0b0081;
    public static final int shome_929292 = 0x7f0b0082;
    public static final int shome_969696 = 0x7f0b0083;
    public static final int shome_999999 = 0x7f0b0084;
    public static final int shome_b2b2b2 = 0x7f0b0085;
    public static final int shome_b8b8b8 = 0x7f0b0086;
    public static final int shome_e3e3e3 = 0x7f0b0087;
    public static final int shome_e6e6e6 = 0x7f0b0088;
    public static final int shome_f3b2b2 = 0x7f0b0089;
    public static final int shome_f5f0ec = 0x7f0b008a;
    public static final int shome_f9f9f9 = 0x7f0b008b;
    public static final int switch_thumb_disabled_material_dark = 0x7f0b008c;
    public static final int switch_thumb_disabled_material_light = 0x7f0b008d;
    /**
     * Both switch_thumb_material entries sit in the second run at 0x00b4 and 0x00b5, while the
     * disabled and normal variants around them take first-run values 0x008c–0x008f.
     */
    public static final int switch_thumb_material_dark = 0x7f0b00b4;
    public static final int switch_thumb_material_light = 0x7f0b00b5;
    public static final int switch_thumb_normal_material_dark = 0x7f0b008e;
    public static final int switch_thumb_normal_material_light = 0x7f0b008f;
    public static final int tb_munion_item_force = 0x7f0b0090;
    public static final int text_blue = 0x7f0b0091;
    public static final int text_press = 0x7f0b0092;
    public static final int text_purple = 0x7f0b0093;
    public static final int text_red = 0x7f0b0094;
    public static final int text_yellow = 0x7f0b0095;
    /**
     * Three consecutive first-run values, 0x0096 to 0x0098, in name order; the numbers in the
     * names play no part in the values.
     */
    public static final int transparent_blank_25 = 0x7f0b0096;
    public static final int transparent_blank_50 = 0x7f0b0097;
    public static final int transparent_blank_75 = 0x7f0b0098;
    public static final int vermilion = 0x7f0b0099;
    /**
     * The vpi__ holo entries take eight consecutive first-run values, 0x009a through 0x00a1; the
     * two theme entries after them belong to the second run.
     */
    public static final int vpi__background_holo_dark = 0x7f0b009a;
    public static final int vpi__background_holo_light = 0x7f0b009b;
    public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0b009c;
    public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0b009d;
    public static final int vpi__bright_foreground_holo_dark = 0x7f0b009e;
    public static final int vpi__bright_foreground_holo_light = 0x7f0b009f;
    public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0b00a0;
    public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0b00a1;
    /**
     * These take 0x00b6 and 0x00b7, so the first run skips over them and resumes at warn_yellow's
     * 0x00a2.
     */
    public static final int vpi__dark_theme = 0x7f0b00b6;
    public static final int vpi__light_theme = 0x7f0b00b7;
    public static final int warn_yellow = 0x7f0b00a2;
    public static final int white = 0x7f0b00a3;
    public static final int white_push = 0x7f0b00a4;
    public static final int widget_tab_font_color = 0x7f0b00a5;
    /**
     * Holds the highest value, 0x7f0b00b8. With 0x0000 as the lowest and no gaps, the class spans
     * 185 identifiers, one per field.
     */
    public static final int widget_tab_group_font_selector = 0x7f0b00b8;
    /**
     * Ends the first run at 0x00a6, one below the second run's start at
     * abc_background_cache_hint_selector_material_dark.
     */
    public static final int yellow = 0x7f0b00a6;
}
