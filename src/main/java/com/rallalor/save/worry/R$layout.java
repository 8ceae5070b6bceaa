/*
 * Maps each layout name to a fixed int through a flat table of public static final constants, with
 * no methods, state or call order. The values run consecutively from 0x7f030000 to 0x7f03012c with
 * no gaps or repeats, and they rise in the same order as the names sorted byte by byte, where an
 * underscore (0x5F) sorts before any lowercase letter. Because every value is a compile-time
 * constant, code that reads one keeps a copy of the number, so a changed table only takes effect
 * in callers that are recompiled with it.
 */
package com.rallalor.save.worry;

/**
 * The class is final and holds only constants. Since no two values are equal, any of them can
 * serve as a distinct case label in a switch. Adding a name anywhere but after the last entry
 * shifts the value of every later entry by one.
 */
public final class R$layout {
    /**
     * This is the first entry, so its low 16 bits are zero. Any entry's value is 0x7f030000 plus
     * its position in the sorted list. For example, the 26th name, actionsheet, sits at position
     * 25, which gives 0x7f030000 + 0x19.
     */
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    public static final int abc_alert_dialog_button_bar_material = 0x7f030009;
    public static final int abc_alert_dialog_material = 0x7f03000a;
    public static final int abc_dialog_title_material = 0x7f03000b;
    public static final int abc_expanded_menu_layout = 0x7f03000c;
    public static final int abc_list_menu_item_checkbox = 0x7f03000d;
    public static final int abc_list_menu_item_icon = 0x7f03000e;
    public static final int abc_list_menu_item_layout = 0x7f03000f;
    public static final int abc_list_menu_item_radio = 0x7f030010;
    public static final int abc_popup_menu_item_layout = 0x7f030011;
    public static final int abc_screen_content_include = 0x7f030012;
    public static final int abc_screen_simple = 0x7f030013;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;
    public static final int abc_screen_toolbar = 0x7f030015;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;
    public static final int abc_search_view = 0x7f030017;
    /**
     * This is the last name with the abc_ prefix. Its value 0x18 (24) means the prefix covers
     * positions 0 through 24, which is 25 entries.
     */
    public static final int abc_select_dialog_material = 0x7f030018;
    /**
     * Here actionsheet follows every abc_ name because the second letters compare 'b' < 'c'. The
     * entries that follow are ordered by name alone, not grouped by any other rule.
     */
    public static final int actionsheet = 0x7f030019;
    /**
     * The activity_ names start at position 0x1a (26) and run without a break to
     * activity_wallet_pw.
     */
    public static final int activity_add_card = 0x7f03001a;
    public static final int activity_bank_accessory_product = 0x7f03001b;
    public static final int activity_bank_confirm_apply = 0x7f03001c;
    public static final int activity_bank_entrance = 0x7f03001d;
    public static final int activity_bank_example = 0x7f03001e;
    public static final int activity_bank_material = 0x7f03001f;
    public static final int activity_bank_product_detail = 0x7f030020;
    public static final int activity_bank_product_list = 0x7f030021;
    public static final int activity_bank_progress_detail = 0x7f030022;
    public static final int activity_bank_scan_idcard = 0x7f030023;
    public static final int activity_bank_scan_progress = 0x7f030024;
    public static final int activity_bank_upload_info = 0x7f030025;
    public static final int activity_car_filter_config = 0x7f030026;
    public static final int activity_category_input = 0x7f030027;
    public static final int activity_color = 0x7f030028;
    public static final int activity_entrust_searchcar = 0x7f030029;
    /**
     * A name that is a full prefix of another sorts first. So activity_entrust_searchcar takes
     * 0x29 and its _scrollview variant takes the next value, 0x2a.
     */
    public static final int activity_entrust_searchcar_scrollview = 0x7f03002a;
    public static final int activity_entrust_sellcar = 0x7f03002b;
    public static final int activity_entrust_sellcar_scrollview = 0x7f03002c;
    /**
     * All the activity_h_ names come before activity_helper further down, because the underscore
     * after h compares lower than the letter e.
     */
    public static final int activity_h_check_login_pw = 0x7f03002d;
    public static final int activity_h_dark_alter_search_price = 0x7f03002e;
    public static final int activity_h_dark_info = 0x7f03002f;
    public static final int activity_h_dark_info_scrollview = 0x7f030030;
    public static final int activity_h_dark_manage = 0x7f030031;
    public static final int activity_h_dark_my_search_info = 0x7f030032;
    public static final int activity_h_dark_mybuy_detail = 0x7f030033;
    public static final int activity_h_dark_mybuysell_detail_scrollview = 0x7f030034;
    public static final int activity_h_dark_myquote_detail = 0x7f030035;
    public static final int activity_h_dark_scan_bid = 0x7f030036;
    public static final int activity_h_dark_submit_quote = 0x7f030037;
    public static final int activity_h_deposit_edit = 0x7f030038;
    public static final int activity_h_entrust_dark = 0x7f030039;
    public static final int activity_h_entrust_dark_scrollview = 0x7f03003a;
    public static final int activity_h_input_address = 0x7f03003b;
    public static final int activity_h_input_reason = 0x7f03003c;
    public static final int activity_h_logistics_cancle_reason = 0x7f03003d;
    public static final int activity_h_pay_offline = 0x7f03003e;
    public static final int activity_h_pay_with_wallet = 0x7f03003f;
    public static final int activity_h_put_in_with_alipy = 0x7f030040;
    public static final int activity_h_search_sell_manage = 0x7f030041;
    public static final int activity_h_setting = 0x7f030042;
    public static final int activity_h_take_out_record_info = 0x7f030043;
    public static final int activity_h_take_out_up = 0x7f030044;
    public static final int activity_h_take_wap = 0x7f030045;
    public static final int activity_h_wallet_die_info = 0x7f030046;
    public static final int activity_h_wallet_record_info = 0x7f030047;
    /**
     * Placing activity_helper right after activity_h_wallet_record_info follows the underscore
     * rule. An entry added under activity_h_ would land before it and push its value up from 0x48.
     */
    public static final int activity_helper = 0x7f030048;
    public static final int activity_input = 0x7f030049;
    public static final int activity_jubao = 0x7f03004a;
    public static final int activity_last_call_alter = 0x7f03004b;
    public static final int activity_logistics_assess = 0x7f03004c;
    public static final int activity_logistics_check_image = 0x7f03004d;
    public static final int activity_logistics_deal = 0x7f03004e;
    public static final int activity_logistics_detail = 0x7f03004f;
    public static final int activity_logistics_detail_scroller = 0x7f030050;
    public static final int activity_logistics_order = 0x7f030051;
    public static final int activity_logistics_tracking = 0x7f030052;
    /**
     * This entry sits at position 0x53 (83). That equals the 83 names that sort before it, a count
     * that can be checked against any entry in the table.
     */
    public static final int activity_main = 0x7f030053;
    public static final int activity_member_about_us = 0x7f030054;
    public static final int activity_member_info_plan = 0x7f030055;
    public static final int activity_member_info_plan_scrollview = 0x7f030056;
    public static final int activity_my_cards = 0x7f030057;
    public static final int activity_my_contact = 0x7f030058;
    public static final int activity_my_quoted_price_detail = 0x7f030059;
    public static final int activity_my_quoted_price_detail_scrollview = 0x7f03005a;
    public static final int activity_my_wallet = 0x7f03005b;
    public static final int activity_order_detail = 0x7f03005c;
    public static final int activity_order_finished = 0x7f03005d;
    public static final int activity_order_finished_scrollview = 0x7f03005e;
    public static final int activity_pay_money = 0x7f03005f;
    public static final int activity_photopreview = 0x7f030060;
    public static final int activity_photoselector = 0x7f030061;
    public static final int activity_put_in = 0x7f030062;
    public static final int activity_put_in_record_info = 0x7f030063;
    public static final int activity_put_in_record_info_scrollview = 0x7f030064;
    public static final int activity_put_in_up = 0x7f030065;
    public static final int activity_query_logistics = 0x7f030066;
    public static final int activity_query_show = 0x7f030067;
    public static final int activity_quote_details = 0x7f030068;
    public static final int activity_quote_details_scrollview = 0x7f030069;
    public static final int activity_quote_submit_order = 0x7f03006a;
    public static final int activity_quote_submit_order_scrollview = 0x7f03006b;
    public static final int activity_quoted_price_submit = 0x7f03006c;
    public static final int activity_searchcar_detail = 0x7f03006d;
    public static final int activity_searchcar_detail_scrollview = 0x7f03006e;
    public static final int activity_searchcar_overtime = 0x7f03006f;
    public static final int activity_searchcar_overtime_scrollview = 0x7f030070;
    public static final int activity_searchcar_publish = 0x7f030071;
    public static final int activity_select_host_ip = 0x7f030072;
    public static final int activity_sellcar_detail = 0x7f030073;
    public static final int activity_sellcar_detail_scrollview = 0x7f030074;
    public static final int activity_setting = 0x7f030075;
    public static final int activity_setting_scrollview = 0x7f030076;
    public static final int activity_sp_sell_detail = 0x7f030077;
    public static final int activity_sp_sell_detail_scrollview = 0x7f030078;
    public static final int activity_take_out = 0x7f030079;
    public static final int activity_toushu = 0x7f03007a;
    public static final int activity_toushu_scrollview = 0x7f03007b;
    /**
     * As the last activity_ name, this entry sits at 0x7c (124). The prefix therefore covers
     * positions 26 through 124, which is 99 consecutive entries.
     */
    public static final int activity_wallet_pw = 0x7f03007c;
    /**
     * The value 0x7d follows straight on from the previous one, because "ac" < "ad" places this
     * name after every activity_ entry.
     */
    public static final int ad_bunner_layout = 0x7f03007d;
    public static final int alter_password_activity = 0x7f03007e;
    public static final int base_activity = 0x7f03007f;
    public static final int base_board = 0x7f030080;
    /**
     * Here base_board2 directly follows base_board. The shorter name sorts first, and the trailing
     * digit decides nothing until the shared part is used up.
     */
    public static final int base_board2 = 0x7f030081;
    public static final int base_listview = 0x7f030082;
    public static final int base_recyclerview = 0x7f030083;
    public static final int board_search = 0x7f030084;
    public static final int brand_activity = 0x7f030085;
    public static final int brand_listview_item = 0x7f030086;
    public static final int city_holo_layout = 0x7f030087;
    public static final int contract_activity = 0x7f030088;
    public static final int customer_service_activity = 0x7f030089;
    public static final int customer_service_listview_item = 0x7f03008a;
    /**
     * The design_ names occupy 0x8b through 0x96 (positions 139 to 150). design_layout_* sorts
     * before design_menu_* and design_navigation_*, by their first differing letters l < m < n.
     */
    public static final int design_bottom_sheet_dialog = 0x7f03008b;
    public static final int design_layout_snackbar = 0x7f03008c;
    public static final int design_layout_snackbar_include = 0x7f03008d;
    public static final int design_layout_tab_icon = 0x7f03008e;
    public static final int design_layout_tab_text = 0x7f03008f;
    public static final int design_menu_item_action_area = 0x7f030090;
    public static final int design_navigation_item = 0x7f030091;
    public static final int design_navigation_item_header = 0x7f030092;
    public static final int design_navigation_item_separator = 0x7f030093;
    public static final int design_navigation_item_subheader = 0x7f030094;
    public static final int design_navigation_menu = 0x7f030095;
    public static final int design_navigation_menu_item = 0x7f030096;
    public static final int dialog_area = 0x7f030097;
    public static final int dialog_card = 0x7f030098;
    public static final int dialog_dark_search = 0x7f030099;
    public static final int dialog_pay = 0x7f03009a;
    /**
     * The name divider lands after every dialog_ entry because the third letters compare 'a' <
     * 'v'. It takes 0x9b, one past dialog_pay.
     */
    public static final int divider = 0x7f03009b;
    public static final int favorite_activity = 0x7f03009c;
    public static final int feedback_activity = 0x7f03009d;
    public static final int find_password_activity = 0x7f03009e;
    public static final int fragment_hostpage = 0x7f03009f;
    public static final int fragment_hostpage2 = 0x7f0300a0;
    public static final int fragment_member = 0x7f0300a1;
    public static final int fragment_member_scrollview = 0x7f0300a2;
    public static final int fragment_publishers = 0x7f0300a3;
    public static final int gridpasswordview = 0x7f0300a4;
    public static final int identity_verified_activity = 0x7f0300a5;
    public static final int identity_verified_details_activity = 0x7f0300a6;
    public static final int image_gridview_item = 0x7f0300a7;
    public static final int include_integral_header = 0x7f0300a8;
    public static final int include_logistics_query_show = 0x7f0300a9;
    public static final int include_logistics_query_submit = 0x7f0300aa;
    public static final int include_order = 0x7f0300ab;
    public static final int integral_activity = 0x7f0300ac;
    public static final int integral_listview_item = 0x7f0300ad;
    /**
     * The item_ names start at 0xae (174) and end at item_wallet_record, 0xc5 + 1 = 0xc6. That
     * makes 25 entries.
     */
    public static final int item_bank_accessory_product_child = 0x7f0300ae;
    public static final int item_bank_accessory_product_parent = 0x7f0300af;
    public static final int item_bank_accessory_product_type = 0x7f0300b0;
    public static final int item_bank_material_grid = 0x7f0300b1;
    public static final int item_bank_my_apply = 0x7f0300b2;
    public static final int item_bank_query_list = 0x7f0300b3;
    public static final int item_bank_scan_progress = 0x7f0300b4;
    public static final int item_bank_show_accessory_product = 0x7f0300b5;
    public static final int item_contact = 0x7f0300b6;
    public static final int item_dark_my_search = 0x7f0300b7;
    public static final int item_dark_my_search_info_adjust = 0x7f0300b8;
    public static final int item_dark_scan_bid_record = 0x7f0300b9;
    public static final int item_h_dark_mybuy_list = 0x7f0300ba;
    public static final int item_h_dark_myquote = 0x7f0300bb;
    public static final int item_h_dark_myquote_detail = 0x7f0300bc;
    /**
     * Just as with activity_helper, item_helper follows the item_h_ entries because the underscore
     * sorts below e.
     */
    public static final int item_helper = 0x7f0300bd;
    public static final int item_last_call = 0x7f0300be;
    public static final int item_logistics_myorder = 0x7f0300bf;
    public static final int item_logistics_tracking = 0x7f0300c0;
    public static final int item_put_in_record = 0x7f0300c1;
    public static final int item_shoper = 0x7f0300c2;
    public static final int item_simple = 0x7f0300c3;
    public static final int item_take_out_record = 0x7f0300c4;
    public static final int item_wallet_die = 0x7f0300c5;
    public static final int item_wallet_record = 0x7f0300c6;
    public static final int layout_album = 0x7f0300c7;
    public static final int layout_photoitem = 0x7f0300c8;
    public static final int leaderboard_activity = 0x7f0300c9;
    public static final int leaderboard_listview_item = 0x7f0300ca;
    public static final int login_activity = 0x7f0300cb;
    public static final int logistics_activity = 0x7f0300cc;
    /**
     * Although main_activity2 ends in a digit, it sorts before main_ad_activity. The comparison
     * stops at the first difference, 'c' < 'd', so the digit is never reached.
     */
    public static final int main_activity2 = 0x7f0300cd;
    public static final int main_ad_activity = 0x7f0300ce;
    public static final int member_info_activity = 0x7f0300cf;
    public static final int message_activity = 0x7f0300d0;
    public static final int message_detail_activity = 0x7f0300d1;
    public static final int message_listview_item = 0x7f0300d2;
    public static final int my_quoted_price_activity = 0x7f0300d3;
    public static final int my_quoted_price_listview_item = 0x7f0300d4;
    public static final int my_searchcar_activity = 0x7f0300d5;
    public static final int my_sellcar_activity = 0x7f0300d6;
    public static final int newest_moving_listview_item = 0x7f0300d7;
    /**
     * The eight notification_ names take 0xd8 through 0xdf. The template_ ones are ordered
     * big_media, big_media_narrow, lines, media, then part_*, following the byte order of their
     * suffixes.
     */
    public static final int notification_media_action = 0x7f0300d8;
    public static final int notification_media_cancel_action = 0x7f0300d9;
    public static final int notification_template_big_media = 0x7f0300da;
    public static final int notification_template_big_media_narrow = 0x7f0300db;
    public static final int notification_template_lines = 0x7f0300dc;
    public static final int notification_template_media = 0x7f0300dd;
    public static final int notification_template_part_chronometer = 0x7f0300de;
    public static final int notification_template_part_time = 0x7f0300df;
    public static final int order_activity = 0x7f0300e0;
    public static final int order_details = 0x7f0300e1;
    public static final int order_details_scrollview = 0x7f0300e2;
    public static final int order_listview_item = 0x7f0300e3;
    public static final int pay_result = 0x7f0300e4;
    public static final int pic_check_view = 0x7f0300e5;
    public static final int pic_gallery = 0x7f0300e6;
    public static final int piece_view = 0x7f0300e7;
    public static final int piece_view_item = 0x7f0300e8;
    public static final int popup_bank_loan_amount = 0x7f0300e9;
    public static final int popup_title_pull = 0x7f0300ea;
    public static final int pull_to_refresh_header_horizontal = 0x7f0300eb;
    public static final int pull_to_refresh_header_vertical = 0x7f0300ec;
    public static final int quick_publish_layout = 0x7f0300ed;
    public static final int quoted_price_activity = 0x7f0300ee;
    public static final int quoted_price_listview_item = 0x7f0300ef;
    public static final int refund_dialog = 0x7f0300f0;
    public static final int register_activity = 0x7f0300f1;
    public static final int scroll_announcement_layout = 0x7f0300f2;
    public static final int searchcar_activity = 0x7f0300f3;
    public static final int searchcar_fragment = 0x7f0300f4;
    public static final int searchcar_listview_item = 0x7f0300f5;
    /**
     * The select_dialog_ names fall between searchcar_ and sellcar_ because "sea" < "sel" and
     * "sele" < "sell". A name is placed by plain comparison, whatever group it might seem to
     * belong to.
     */
    public static final int select_dialog_item_material = 0x7f0300f6;
    public static final int select_dialog_multichoice_material = 0x7f0300f7;
    public static final int select_dialog_singlechoice_material = 0x7f0300f8;
    public static final int sellcar_activity = 0x7f0300f9;
    public static final int sellcar_filter_activity = 0x7f0300fa;
    public static final int sellcar_fragment = 0x7f0300fb;
    public static final int sellcar_listview_item = 0x7f0300fc;
    public static final int service_activity = 0x7f0300fd;
    public static final int service_listview_item = 0x7f0300fe;
    public static final int share_sheet = 0x7f0300ff;
    /**
     * At 0x100 (256), the count has just carried from two hex digits into three. The step from the
     * previous entry, 0xff, is still exactly one.
     */
    public static final int shop_edit_activity = 0x7f030100;
    public static final int shop_images_activity = 0x7f030101;
    public static final int shop_images_grid_item = 0x7f030102;
    public static final int shop_list = 0x7f030103;
    public static final int shop_list_item = 0x7f030104;
    public static final int skyblue_editpage = 0x7f030105;
    public static final int skyblue_editpage_at_layout = 0x7f030106;
    public static final int skyblue_editpage_inc_image_layout = 0x7f030107;
    public static final int skyblue_share_actionbar = 0x7f030108;
    public static final int skyblue_share_platform_list = 0x7f030109;
    public static final int skyblue_share_platform_list_item = 0x7f03010a;
    /**
     * The three sp_sell_ names precede spinner because the underscore after sp compares lower than
     * i. So spinner gets 0x10e, after sp_sell_share_sheet at 0x10d.
     */
    public static final int sp_sell_activity = 0x7f03010b;
    public static final int sp_sell_list_item = 0x7f03010c;
    public static final int sp_sell_share_sheet = 0x7f03010d;
    public static final int spinner = 0x7f03010e;
    public static final int support_simple_spinner_dropdown_item = 0x7f03010f;
    /**
     * Here tb_munion_aditem precedes tb_munion_adview because i < v. Both share the tb_munion_ad
     * prefix and take 0x110 and 0x111.
     */
    public static final int tb_munion_aditem = 0x7f030110;
    public static final int tb_munion_adview = 0x7f030111;
    public static final int textview = 0x7f030112;
    public static final int top_news_img = 0x7f030113;
    public static final int umeng_common_download_notification = 0x7f030114;
    public static final int umeng_update_dialog = 0x7f030115;
    public static final int user_details_activity = 0x7f030116;
    public static final int verified_activity = 0x7f030117;
    public static final int verified_record_activity = 0x7f030118;
    public static final int verified_record_listview_item = 0x7f030119;
    public static final int view_camera = 0x7f03011a;
    public static final int view_hang_qi = 0x7f03011b;
    public static final int view_photopreview = 0x7f03011c;
    public static final int view_search_bar = 0x7f03011d;
    public static final int vip_recharge = 0x7f03011e;
    public static final int vip_recharge_listview_item = 0x7f03011f;
    public static final int webview_activity = 0x7f030120;
    public static final int wheel_tree = 0x7f030121;
    /**
     * The widget_ names fill 0x122 through 0x12c, the last eleven positions in the table. They are
     * ordered customize, dialog, header, image, my, start, tab, update by their first differing
     * letters.
     */
    public static final int widget_customize_common_dialog = 0x7f030122;
    public static final int widget_dialog_activityer = 0x7f030123;
    public static final int widget_dialog_loading = 0x7f030124;
    public static final int widget_header_layout = 0x7f030125;
    public static final int widget_image_dialog = 0x7f030126;
    public static final int widget_image_viewer_layout = 0x7f030127;
    public static final int widget_my_indicator = 0x7f030128;
    public static final int widget_start_page_item = 0x7f030129;
    public static final int widget_start_page_layout = 0x7f03012a;
    public static final int widget_tab_group = 0x7f03012b;
    /**
     * This final entry, at 0x12c (300), gives 301 constants in total. A name that sorts after
     * widget_update_progress would take 0x7f03012d without renumbering anything else.
     */
    public static final int widget_update_progress = 0x7f03012c;
}
