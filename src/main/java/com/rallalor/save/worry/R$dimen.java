/*
 * Assigns each named dimension entry a fixed int identifier as a public static final constant; the
 * class holds no state or methods. Every value has the upper half 0x7f07, keeping it apart from
 * the 0x7f0b identifiers of R$color and the 0x7f09 identifiers of R$integer. The low halves run
 * from 0x0000 to 0x00a1 with no gaps or repeats, one for each of the 162 fields. These are
 * primitive constants with literal initializers, so Java inlines them into the classes that read
 * them, and a changed number takes effect there only after recompiling.
 */
package com.rallalor.save.worry;

/**
 * Fields are sorted by name, but only values 0x0019 through 0x00a1, 137 entries, rise with name
 * order. The first 25 values, 0x0000 to 0x0018, are spread through the list in several small
 * groups.
 */
public final class R$dimen {
    /**
     * Forms a small group, 0x000d–0x000f, with the two padding entries below it, even though
     * abc_action_bar_default_height_material between them is 0x0001.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f07000d;
    /**
     * The 0x0001 here opens a group that continues with 0x0002, 0x0003 and 0x0004 on the
     * progress-bar and toolbar text-size entries further down.
     */
    public static final int abc_action_bar_default_height_material = 0x7f070001;
    public static final int abc_action_bar_default_padding_end_material = 0x7f07000e;
    public static final int abc_action_bar_default_padding_start_material = 0x7f07000f;
    /**
     * Starts the long run at 0x0019. From here, each later field that is not in an early group
     * gets the next value, for example 0x001a and 0x001b on the next two lines.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070019;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07001a;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07001b;
    public static final int abc_action_bar_progress_bar_size = 0x7f070002;
    public static final int abc_action_bar_stacked_max_height = 0x7f07001c;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07001d;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07001e;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07001f;
    public static final int abc_action_button_min_height_material = 0x7f070020;
    public static final int abc_action_button_min_width_material = 0x7f070021;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070022;
    /**
     * Holds the lowest value; its low half is zero, but the full int 0x7f070000 is nonzero.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f070000;
    /**
     * Continues the long run at 0x0023 after abc_action_button_min_width_overflow_material's
     * 0x0022, passing over the 0x0000 entry above it.
     */
    public static final int abc_button_inset_horizontal_material = 0x7f070023;
    public static final int abc_button_inset_vertical_material = 0x7f070024;
    public static final int abc_button_padding_horizontal_material = 0x7f070025;
    public static final int abc_button_padding_vertical_material = 0x7f070026;
    /**
     * The 0x0005 here begins an early group that covers the fixed and minimum dialog size entries
     * below, 0x0006 to 0x000b, and ends at abc_search_view_text_min_width's 0x000c.
     */
    public static final int abc_config_prefDialogWidth = 0x7f070005;
    public static final int abc_control_corner_material = 0x7f070027;
    public static final int abc_control_inset_material = 0x7f070028;
    public static final int abc_control_padding_material = 0x7f070029;
    public static final int abc_dialog_fixed_height_major = 0x7f070006;
    public static final int abc_dialog_fixed_height_minor = 0x7f070007;
    public static final int abc_dialog_fixed_width_major = 0x7f070008;
    public static final int abc_dialog_fixed_width_minor = 0x7f070009;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f07002a;
    public static final int abc_dialog_min_width_major = 0x7f07000a;
    public static final int abc_dialog_min_width_minor = 0x7f07000b;
    public static final int abc_dialog_padding_material = 0x7f07002b;
    public static final int abc_dialog_padding_top_material = 0x7f07002c;
    public static final int abc_disabled_alpha_material_dark = 0x7f07002d;
    public static final int abc_disabled_alpha_material_light = 0x7f07002e;
    public static final int abc_dropdownitem_icon_width = 0x7f07002f;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070030;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070031;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070032;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070033;
    public static final int abc_edit_text_inset_top_material = 0x7f070034;
    public static final int abc_floating_window_z = 0x7f070035;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070036;
    public static final int abc_panel_menu_list_width = 0x7f070037;
    public static final int abc_search_view_preferred_width = 0x7f070038;
    public static final int abc_search_view_text_min_width = 0x7f07000c;
    public static final int abc_seekbar_track_background_height_material = 0x7f070039;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003a;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003b;
    /**
     * A lone early value, 0x0018, the last one before the long run begins at 0x0019; its
     * neighbours by name are 0x003b and 0x003c.
     */
    public static final int abc_switch_padding = 0x7f070018;
    public static final int abc_text_size_body_1_material = 0x7f07003c;
    public static final int abc_text_size_body_2_material = 0x7f07003d;
    public static final int abc_text_size_button_material = 0x7f07003e;
    public static final int abc_text_size_caption_material = 0x7f07003f;
    public static final int abc_text_size_display_1_material = 0x7f070040;
    public static final int abc_text_size_display_2_material = 0x7f070041;
    public static final int abc_text_size_display_3_material = 0x7f070042;
    public static final int abc_text_size_display_4_material = 0x7f070043;
    public static final int abc_text_size_headline_material = 0x7f070044;
    public static final int abc_text_size_large_material = 0x7f070045;
    public static final int abc_text_size_medium_material = 0x7f070046;
    public static final int abc_text_size_menu_material = 0x7f070047;
    public static final int abc_text_size_small_material = 0x7f070048;
    public static final int abc_text_size_subhead_material = 0x7f070049;
    /**
     * The toolbar subtitle and title sizes use early values 0x0003 and 0x0004, while
     * abc_text_size_title_material between them continues the long run at 0x004a.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070003;
    public static final int abc_text_size_title_material = 0x7f07004a;
    public static final int abc_text_size_title_material_toolbar = 0x7f070004;
    /**
     * The long run leaves the abc_ prefix here and continues at 0x004b without a break.
     */
    public static final int activity_horizontal_margin = 0x7f07004b;
    public static final int activity_vertical_margin = 0x7f07004c;
    public static final int albumitem_content_height = 0x7f07004d;
    public static final int albumitem_height = 0x7f07004e;
    public static final int albumitem_image_height = 0x7f07004f;
    public static final int bottom_bunner_height = 0x7f070050;
    public static final int cardview_compat_inset_shadow = 0x7f070051;
    public static final int cardview_default_elevation = 0x7f070052;
    public static final int cardview_default_radius = 0x7f070053;
    public static final int checkbox_height = 0x7f070054;
    public static final int collection_photo_toolbar_height = 0x7f070055;
    public static final int default_circle_indicator_radius = 0x7f070056;
    public static final int default_circle_indicator_stroke_width = 0x7f070057;
    public static final int default_line_indicator_gap_width = 0x7f070058;
    public static final int default_line_indicator_line_width = 0x7f070059;
    public static final int default_line_indicator_stroke_width = 0x7f07005a;
    public static final int default_padding = 0x7f07005b;
    public static final int default_text_size = 0x7f07005c;
    public static final int default_title_indicator_clip_padding = 0x7f07005d;
    public static final int default_title_indicator_footer_indicator_height = 0x7f07005e;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f07005f;
    public static final int default_title_indicator_footer_line_height = 0x7f070060;
    public static final int default_title_indicator_footer_padding = 0x7f070061;
    public static final int default_title_indicator_text_size = 0x7f070062;
    public static final int default_title_indicator_title_padding = 0x7f070063;
    public static final int default_title_indicator_top_padding = 0x7f070064;
    public static final int design_appbar_elevation = 0x7f070065;
    public static final int design_bottom_sheet_modal_elevation = 0x7f070066;
    public static final int design_bottom_sheet_modal_peek_height = 0x7f070067;
    public static final int design_fab_border_width = 0x7f070068;
    public static final int design_fab_elevation = 0x7f070069;
    public static final int design_fab_image_size = 0x7f07006a;
    public static final int design_fab_size_mini = 0x7f07006b;
    public static final int design_fab_size_normal = 0x7f07006c;
    public static final int design_fab_translation_z_pressed = 0x7f07006d;
    public static final int design_navigation_elevation = 0x7f07006e;
    public static final int design_navigation_icon_padding = 0x7f07006f;
    public static final int design_navigation_icon_size = 0x7f070070;
    /**
     * One of eight design_ entries in the early group 0x0010–0x0017; the design_ fields next to it
     * keep long-run values, 0x0070 above and 0x0071 below.
     */
    public static final int design_navigation_max_width = 0x7f070010;
    public static final int design_navigation_padding_bottom = 0x7f070071;
    public static final int design_navigation_separator_vertical_padding = 0x7f070072;
    public static final int design_snackbar_action_inline_max_width = 0x7f070011;
    public static final int design_snackbar_background_corner_radius = 0x7f070012;
    public static final int design_snackbar_elevation = 0x7f070073;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f070013;
    public static final int design_snackbar_max_width = 0x7f070014;
    public static final int design_snackbar_min_width = 0x7f070015;
    public static final int design_snackbar_padding_horizontal = 0x7f070074;
    public static final int design_snackbar_padding_vertical = 0x7f070075;
    /**
     * The early value 0x0016 sits between long-run values 0x0075 and 0x0076 in name order.
     */
    public static final int design_snackbar_padding_vertical_2lines = 0x7f070016;
    public static final int design_snackbar_text_size = 0x7f070076;
    public static final int design_tab_max_width = 0x7f070077;
    /**
     * The 0x0017 here closes the design_ early group, leaving abc_switch_padding's 0x0018 as the
     * last early value.
     */
    public static final int design_tab_scrollable_min_width = 0x7f070017;
    public static final int design_tab_text_size = 0x7f070078;
    public static final int design_tab_text_size_2line = 0x7f070079;
    /**
     * From here to the end, every field is in the long run, so values rise by one per line up to
     * 0x00a1.
     */
    public static final int disabled_alpha_material_dark = 0x7f07007a;
    public static final int disabled_alpha_material_light = 0x7f07007b;
    public static final int header_bunner_height = 0x7f07007c;
    public static final int header_footer_left_right_padding = 0x7f07007d;
    public static final int header_footer_top_bottom_padding = 0x7f07007e;
    public static final int highlight_alpha_material_colored = 0x7f07007f;
    public static final int highlight_alpha_material_dark = 0x7f070080;
    public static final int highlight_alpha_material_light = 0x7f070081;
    public static final int indicator_corner_radius = 0x7f070082;
    public static final int indicator_internal_padding = 0x7f070083;
    public static final int indicator_right_padding = 0x7f070084;
    public static final int item_text_padding_y = 0x7f070085;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070086;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070087;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070088;
    public static final int layout_title_content_heigh = 0x7f070089;
    public static final int layout_title_heigh = 0x7f07008a;
    public static final int layout_title_mini_textsize = 0x7f07008b;
    public static final int list_dividing_1 = 0x7f07008c;
    public static final int list_dividing_2 = 0x7f07008d;
    public static final int list_item_padding = 0x7f07008e;
    public static final int list_left_drawable_padding = 0x7f07008f;
    public static final int list_margin_x = 0x7f070090;
    public static final int list_margin_y = 0x7f070091;
    public static final int list_padding_plus_margin_y = 0x7f070092;
    public static final int list_padding_x = 0x7f070093;
    public static final int list_padding_y = 0x7f070094;
    public static final int list_right_drawable_padding = 0x7f070095;
    public static final int normal_button_height = 0x7f070096;
    public static final int normal_button_padding = 0x7f070097;
    public static final int normal_input_height = 0x7f070098;
    public static final int normal_label_height = 0x7f070099;
    public static final int notification_large_icon_height = 0x7f07009a;
    public static final int notification_large_icon_width = 0x7f07009b;
    public static final int notification_subtext_size = 0x7f07009c;
    public static final int sticky_item_horizontalSpacing = 0x7f07009d;
    public static final int sticky_item_verticalSpacing = 0x7f07009e;
    public static final int text_large = 0x7f07009f;
    public static final int text_medium = 0x7f0700a0;
    /**
     * Holds the highest value, 0x7f0700a1. Since 0x00a1 is 161 and 0x0000 is the lowest, the class
     * spans 162 identifiers, one per field.
     */
    public static final int text_small = 0x7f0700a1;
}
