package com.ralraren.mdy;

/**
 * Each field is an Android string resource ID for the app's packaged resources. Pass it to
 * Context.getString or Resources.getString, or to any API that takes a string resource ID. Every
 * value has to match the packaged resource table. If a number changes here and the table does not,
 * lookups return a different string or throw Resources.NotFoundException. The class is final and
 * holds only static constants, so nothing ever needs an instance.
 */
public final class R$string {
    /**
     * Because these are static final int fields set to literals, Java treats them as compile-time
     * constants. They are copied into every class that reads them, so a new value here only takes
     * effect in callers that are recompiled with it. The same property lets them be used as switch
     * case labels. Each value follows the Android package-type-entry layout. For example,
     * 0x7f060163 splits into package 0x7f, type 0x06 and entry 0x0163, which is 355 in decimal.
     * Every field in this class shares the 0x7f06 prefix, so they all belong to the same resource
     * type in the app package.
     */
    public static final int UMAppUpdate = 0x7f060163;
    public static final int UMBreak_Network = 0x7f06015b;
    public static final int UMDialog_InstallAPK = 0x7f060167;
    public static final int UMGprsCondition = 0x7f060161;
    public static final int UMIgnore = 0x7f060165;
    public static final int UMNewVersion = 0x7f06015d;
    public static final int UMNotNow = 0x7f060164;
    public static final int UMTargetSize = 0x7f060160;
    public static final int UMToast_IsUpdating = 0x7f060166;
    public static final int UMUpdateCheck = 0x7f060168;
    public static final int UMUpdateContent = 0x7f06015e;
    public static final int UMUpdateNow = 0x7f060162;
    public static final int UMUpdateSize = 0x7f06015f;
    public static final int UMUpdateTitle = 0x7f06015c;
    /**
     * The field order is alphabetical by name and says nothing about ID order. UMAppUpdate is
     * listed first but has entry 0x0163, while website further down has entry 0x0001. Code should
     * never step from one field to the next by adding to an ID.
     */
    public static final int abs__action_bar_home_description = 0x7f060054;
    public static final int abs__action_bar_up_description = 0x7f060055;
    public static final int abs__action_menu_overflow_description = 0x7f060056;
    public static final int abs__action_mode_done = 0x7f060057;
    public static final int abs__activity_chooser_view_see_all = 0x7f060058;
    public static final int abs__activitychooserview_choose_application = 0x7f060059;
    public static final int abs__searchview_description_clear = 0x7f06005e;
    public static final int abs__searchview_description_query = 0x7f06005d;
    public static final int abs__searchview_description_search = 0x7f06005c;
    public static final int abs__searchview_description_submit = 0x7f06005f;
    public static final int abs__searchview_description_voice = 0x7f060060;
    public static final int abs__shareactionprovider_share_with = 0x7f06005a;
    public static final int abs__shareactionprovider_share_with_application = 0x7f06005b;
    public static final int action_settings = 0x7f060061;
    public static final int app_name = 0x7f060052;
    /**
     * cancel here and cancle further down are separate entries, 0x7f060030 and 0x7f06006b. Looking
     * up one never returns the other's text.
     */
    public static final int cancel = 0x7f060030;
    public static final int cancel_install_alipay = 0x7f06004d;
    public static final int cancel_install_msp = 0x7f06004c;
    public static final int cancle = 0x7f06006b;
    public static final int clear_cache_success = 0x7f06006f;
    public static final int comment_over_max_length = 0x7f06009f;
    public static final int comment_string = 0x7f06009e;
    public static final int confirm_title = 0x7f060045;
    public static final int content_description_icon = 0x7f060047;
    public static final int data_error = 0x7f06006c;
    public static final int dialog_exit = 0x7f06006a;
    public static final int dialog_exit_user = 0x7f060070;
    public static final int dialog_title_error = 0x7f060067;
    public static final int dialog_title_failed = 0x7f060068;
    public static final int dialog_title_hint = 0x7f060066;
    public static final int dialog_true = 0x7f060065;
    public static final int douban = 0x7f060019;
    public static final int download = 0x7f06004a;
    public static final int download_fail = 0x7f06004b;
    public static final int dropbox = 0x7f060023;
    public static final int email = 0x7f060014;
    public static final int ensure = 0x7f060046;
    public static final int evernote = 0x7f06001b;
    public static final int exit_message = 0x7f060064;
    public static final int exit_title = 0x7f060063;
    public static final int explain_paymoney_lottery = 0x7f0600ce;
    public static final int explain_paymoney_tgchefang = 0x7f0600cf;
    public static final int facebook = 0x7f060010;
    public static final int finish = 0x7f060031;
    public static final int flickr = 0x7f060021;
    public static final int foursquare = 0x7f06001e;
    /**
     * The *_client_inavailable entries have their own IDs, separate from the plain platform-name
     * entries. googleplus (0x7f06001d) and google_plus_client_inavailable (0x7f060004) point to
     * different strings.
     */
    public static final int google_plus_client_inavailable = 0x7f060004;
    public static final int googleplus = 0x7f06001d;
    public static final int hello = 0x7f060051;
    public static final int hello_world = 0x7f060062;
    public static final int hint_string_comment_shop_please = 0x7f060098;
    public static final int hint_string_comment_success = 0x7f06009c;
    public static final int hint_string_comment_tg_please = 0x7f060097;
    public static final int hint_string_date = 0x7f0600ba;
    public static final int hint_string_date_first = 0x7f0600bb;
    public static final int hint_string_modify_mobile = 0x7f06009a;
    public static final int hint_string_page_views = 0x7f0600b8;
    public static final int hint_string_pay_success = 0x7f060096;
    public static final int hint_string_recommend = 0x7f060093;
    public static final int hint_string_recommend_zhu = 0x7f060094;
    public static final int hint_string_refund_reason = 0x7f060099;
    public static final int hint_string_source = 0x7f0600b9;
    public static final int hint_string_update_time = 0x7f0600b7;
    public static final int hint_string_views = 0x7f0600bc;
    public static final int home_pull_back_normal = 0x7f0600b2;
    public static final int home_pull_back_opened = 0x7f0600b3;
    public static final int info_itemview_number_string = 0x7f0600bf;
    public static final int info_write_edit_hint = 0x7f0600bd;
    public static final int input_comment_content = 0x7f06009b;
    public static final int instagram = 0x7f060025;
    public static final int instagram_client_inavailable = 0x7f060007;
    public static final int install_alipay = 0x7f060050;
    public static final int install_msp = 0x7f06004f;
    public static final int integral_gift_footer = 0x7f060082;
    public static final int kaixin = 0x7f060013;
    public static final int line = 0x7f060029;
    public static final int line_client_inavailable = 0x7f060009;
    public static final int linkedin = 0x7f06001c;
    public static final int list_friends = 0x7f060039;
    /**
     * The list_null_* entries sit next to each other, from 0x7f060133 to 0x7f06013d, but not in
     * field order. list_null_sign has the lowest entry and list_null_joke_detail_comment the
     * highest. Choose them by name and not by counting from one end.
     */
    public static final int list_null_comment = 0x7f060137;
    public static final int list_null_coupons = 0x7f060134;
    public static final int list_null_duanzi = 0x7f06013c;
    public static final int list_null_joke_detail_comment = 0x7f06013d;
    public static final int list_null_lottery = 0x7f060139;
    public static final int list_null_mine_lottery = 0x7f06013a;
    public static final int list_null_order = 0x7f060136;
    public static final int list_null_shop = 0x7f060135;
    public static final int list_null_sign = 0x7f060133;
    public static final int list_null_tg_chefang = 0x7f06013b;
    public static final int list_null_voucher = 0x7f060138;
    public static final int location_error = 0x7f06006d;
    public static final int lottery_explain_string = 0x7f0600cd;
    public static final int mingdao = 0x7f060028;
    public static final int mingdao_share_content = 0x7f06002c;
    public static final int multi_share = 0x7f060035;
    public static final int neteasemicroblog = 0x7f060018;
    public static final int no_login = 0x7f06006e;
    public static final int oauth_cancle = 0x7f0600a5;
    public static final int oauth_click_hint = 0x7f0600a3;
    public static final int oauth_error = 0x7f0600a6;
    public static final int oauth_share_cancle = 0x7f0600a8;
    public static final int oauth_share_content = 0x7f0600ab;
    public static final int oauth_share_coupons = 0x7f0600ac;
    public static final int oauth_share_error = 0x7f0600a9;
    public static final int oauth_share_home = 0x7f0600ae;
    public static final int oauth_share_info = 0x7f0600b1;
    public static final int oauth_share_lottery = 0x7f0600af;
    public static final int oauth_share_please = 0x7f0600aa;
    public static final int oauth_share_shop = 0x7f0600ad;
    public static final int oauth_share_success = 0x7f0600a7;
    public static final int oauth_share_tgchefang = 0x7f0600b0;
    public static final int oauth_success = 0x7f0600a4;
    public static final int oauth_title_sina = 0x7f0600a1;
    public static final int oauth_title_tencent = 0x7f0600a2;
    public static final int order_pay_btn = 0x7f060078;
    public static final int order_pay_info_title = 0x7f060079;
    public static final int order_pay_release_price = 0x7f06007a;
    public static final int order_submit_amount = 0x7f060074;
    public static final int order_submit_bind_mobile_title = 0x7f060075;
    public static final int order_submit_bind_new_mobile = 0x7f060076;
    public static final int order_submit_btn = 0x7f060077;
    public static final int order_submit_number = 0x7f060073;
    public static final int order_submit_order = 0x7f060072;
    public static final int pay_method_no_checked = 0x7f060080;
    public static final int pay_method_yinlian_desc = 0x7f06007f;
    public static final int pay_method_yinlian_title = 0x7f06007e;
    public static final int pay_method_zhifubao_desc = 0x7f06007d;
    public static final int pay_method_zhifubao_title = 0x7f06007c;
    public static final int pay_money_dayu_500 = 0x7f060081;
    public static final int photo_title = 0x7f0600a0;
    public static final int pinterest = 0x7f060020;
    public static final int pinterest_client_inavailable = 0x7f060006;
    public static final int processing = 0x7f060049;
    /**
     * The pull-to-refresh labels come in two sets, the default one and the from_bottom one, and
     * each set has its own pull, release and refreshing IDs. Swapping one set for the other
     * changes the text shown without any error.
     */
    public static final int pull_to_refresh = 0x7f06003b;
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f060042;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f060044;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f060043;
    public static final int pull_to_refresh_pull_label = 0x7f06003f;
    public static final int pull_to_refresh_refreshing_label = 0x7f060041;
    public static final int pull_to_refresh_release_label = 0x7f060040;
    public static final int qq = 0x7f06001f;
    public static final int qq_client_inavailable = 0x7f060005;
    public static final int qzone = 0x7f06000c;
    public static final int recommended_hint_string_list = 0x7f060095;
    public static final int redo = 0x7f06004e;
    public static final int refresh = 0x7f060048;
    public static final int refreshing = 0x7f06003d;
    public static final int register_ok_dialog_string = 0x7f060090;
    public static final int register_title_do_info = 0x7f06008e;
    public static final int register_title_input_phone = 0x7f06008c;
    public static final int register_title_modify_psd = 0x7f06008f;
    public static final int register_title_set_psd = 0x7f06008d;
    public static final int register_user_deal = 0x7f060091;
    public static final int release_to_refresh = 0x7f06003c;
    public static final int remote_call_failed = 0x7f06007b;
    public static final int renren = 0x7f060012;
    public static final int scan_text = 0x7f060053;
    public static final int select_one_plat_at_least = 0x7f060038;
    public static final int service_mobile = 0x7f060069;
    public static final int service_title_caipiao = 0x7f0600c3;
    public static final int service_title_chexian = 0x7f0600c1;
    public static final int service_title_fangdai = 0x7f0600c2;
    public static final int service_title_gongjiao = 0x7f0600c5;
    public static final int service_title_kuaidi = 0x7f0600c0;
    public static final int service_title_tianqi = 0x7f0600c4;
    public static final int service_title_weizhang = 0x7f0600c6;
    public static final int service_title_wifi = 0x7f0600c8;
    public static final int service_title_yingxun = 0x7f0600c7;
    public static final int shake2share = 0x7f06003e;
    public static final int share = 0x7f060034;
    public static final int share_canceled = 0x7f060037;
    public static final int share_completed = 0x7f060036;
    public static final int share_failed = 0x7f06003a;
    public static final int share_to = 0x7f060033;
    public static final int share_to_mingdao = 0x7f06002d;
    public static final int share_to_qq = 0x7f06002b;
    public static final int share_to_qzone = 0x7f06002a;
    public static final int share_to_qzone_default = 0x7f06002e;
    public static final int sharing = 0x7f060032;
    public static final int shop_detail_no_address = 0x7f0600d1;
    public static final int shop_no_comment = 0x7f0600d3;
    public static final int shop_search_hint_string = 0x7f0600d2;
    public static final int shop_search_please_input = 0x7f0600d0;
    public static final int shortmessage = 0x7f060015;
    public static final int sign_success_toast = 0x7f06009d;
    public static final int sinaweibo = 0x7f06000a;
    public static final int sohumicroblog = 0x7f060016;
    public static final int sohusuishenkan = 0x7f060017;
    public static final int tencentweibo = 0x7f06000b;
    public static final int tg_chefang_signup_toast_address = 0x7f0600cc;
    public static final int tg_chefang_signup_toast_mobile = 0x7f0600ca;
    public static final int tg_chefang_signup_toast_name = 0x7f0600c9;
    public static final int tg_chefang_signup_toast_qq = 0x7f0600cb;
    public static final int tg_detail_notice_gqtuikuan = 0x7f060084;
    public static final int tg_detail_notice_sstuikuan = 0x7f060083;
    public static final int tg_detail_shop_tel = 0x7f060085;
    /**
     * The numeric suffix runs opposite to the IDs. tgcomment_progress_1 is 0x7f06008a and
     * tgcomment_progress_5 is 0x7f060086, so each step in the suffix lowers the ID by one.
     * Computing tgcomment_progress_1 + (n - 1) lands on a neighbouring unrelated entry for n above
     * 1. Pick the ID by name, for example from an array of these fields.
     */
    public static final int tgcomment_progress_1 = 0x7f06008a;
    public static final int tgcomment_progress_2 = 0x7f060089;
    public static final int tgcomment_progress_3 = 0x7f060088;
    public static final int tgcomment_progress_4 = 0x7f060087;
    public static final int tgcomment_progress_5 = 0x7f060086;
    public static final int tglist_shop_other_more = 0x7f06008b;
    public static final int title_0lucky = 0x7f0600f8;
    public static final int title_comment_tg = 0x7f0600e1;
    public static final int title_coupons_detail = 0x7f0600f1;
    public static final int title_detail = 0x7f0600fd;
    public static final int title_express = 0x7f060102;
    public static final int title_express_choice = 0x7f060103;
    public static final int title_express_result = 0x7f060104;
    public static final int title_find_psd = 0x7f0600e3;
    public static final int title_gift = 0x7f0600d8;
    public static final int title_gift_mine = 0x7f0600da;
    public static final int title_info_image = 0x7f060108;
    public static final int title_joke = 0x7f060109;
    public static final int title_login = 0x7f0600e4;
    public static final int title_lottery_explain = 0x7f060100;
    public static final int title_map = 0x7f0600f3;
    public static final int title_mine_collect = 0x7f0600e9;
    public static final int title_mine_comment = 0x7f0600e8;
    public static final int title_mine_integral = 0x7f0600d4;
    public static final int title_mine_joke = 0x7f0600ea;
    public static final int title_mine_lottery = 0x7f0600fe;
    public static final int title_mine_lottery_detail = 0x7f0600ff;
    public static final int title_mine_order = 0x7f0600e7;
    public static final int title_mine_tg = 0x7f0600eb;
    public static final int title_modify_base_info = 0x7f0600ed;
    public static final int title_modify_psd = 0x7f0600ee;
    public static final int title_more_recommended = 0x7f0600ef;
    public static final int title_order_detail = 0x7f0600f0;
    public static final int title_order_pay = 0x7f0600d6;
    public static final int title_order_pay_success = 0x7f0600e5;
    public static final int title_order_submit = 0x7f0600d5;
    public static final int title_other_tel = 0x7f060101;
    public static final int title_pay_refund = 0x7f0600f2;
    public static final int title_register = 0x7f0600e2;
    public static final int title_search = 0x7f0600f5;
    public static final int title_search_result = 0x7f0600f6;
    public static final int title_service = 0x7f0600d9;
    public static final int title_share = 0x7f060107;
    public static final int title_share_bind = 0x7f060106;
    public static final int title_shop_claim = 0x7f0600f4;
    public static final int title_shop_comment = 0x7f0600df;
    public static final int title_shop_tg_list = 0x7f0600e0;
    public static final int title_shopdetail = 0x7f0600e6;
    public static final int title_submission = 0x7f060105;
    public static final int title_tg_0_lucky = 0x7f0600de;
    public static final int title_tg_all_category = 0x7f0600dd;
    public static final int title_tg_comment = 0x7f0600dc;
    public static final int title_tg_detail = 0x7f0600d7;
    public static final int title_tg_main = 0x7f0600db;
    public static final int title_tgche = 0x7f0600fa;
    public static final int title_tgchefang = 0x7f0600fc;
    public static final int title_tgchefang_signup = 0x7f0600f9;
    public static final int title_tgfang = 0x7f0600fb;
    public static final int title_userset = 0x7f0600ec;
    public static final int title_voucher = 0x7f0600f7;
    /**
     * The toast_* entries do not form one unbroken range. toast_need_login sits at 0x7f060071 and
     * toast_set_recommend_ok at 0x7f060092, far from the rest of the group (0x7f06010a and up). A
     * range check on IDs would not catch every toast string.
     */
    public static final int toast_comment_content = 0x7f06012b;
    public static final int toast_copy_broad = 0x7f06010c;
    public static final int toast_coupons_used = 0x7f06012a;
    public static final int toast_data_error = 0x7f06010d;
    public static final int toast_doing = 0x7f06010a;
    public static final int toast_get_tg_detail = 0x7f060113;
    public static final int toast_getting = 0x7f06010b;
    public static final int toast_gift_integral_warning = 0x7f060112;
    public static final int toast_gift_list = 0x7f060111;
    public static final int toast_hint_express = 0x7f06012d;
    public static final int toast_hint_express_category = 0x7f06012e;
    public static final int toast_info_dialog_desc = 0x7f060131;
    public static final int toast_info_dialog_long_press = 0x7f060132;
    public static final int toast_info_dialog_title = 0x7f060130;
    public static final int toast_info_null = 0x7f0600be;
    public static final int toast_info_write_must_input = 0x7f06012f;
    public static final int toast_integral_main = 0x7f060110;
    public static final int toast_listview_neterror = 0x7f060124;
    public static final int toast_listview_nodata = 0x7f060125;
    public static final int toast_login_first = 0x7f060116;
    public static final int toast_login_success = 0x7f060117;
    public static final int toast_mine_main_more = 0x7f060126;
    public static final int toast_need_login = 0x7f060071;
    public static final int toast_no_change = 0x7f060121;
    public static final int toast_no_exchanged = 0x7f060123;
    public static final int toast_no_more_data = 0x7f06010f;
    public static final int toast_order_data_error = 0x7f060128;
    public static final int toast_order_submit_success = 0x7f060127;
    public static final int toast_please_input_reason = 0x7f060129;
    public static final int toast_register_agreement = 0x7f06011c;
    public static final int toast_register_back_pressed = 0x7f060120;
    public static final int toast_register_nickname_length = 0x7f06011d;
    public static final int toast_register_right_msm_regcode = 0x7f06011e;
    public static final int toast_register_same_psd = 0x7f06011f;
    public static final int toast_register_set_info_ok = 0x7f060122;
    public static final int toast_right_phone = 0x7f060118;
    public static final int toast_right_psd = 0x7f060119;
    public static final int toast_right_psd_certain = 0x7f06011a;
    public static final int toast_right_regcode = 0x7f06011b;
    public static final int toast_sdcard_error = 0x7f06010e;
    public static final int toast_search_keyword = 0x7f060115;
    public static final int toast_set_recommend_ok = 0x7f060092;
    public static final int toast_shop_tel_null = 0x7f060114;
    public static final int toast_voucher_add_edit_is_null = 0x7f06012c;
    public static final int tumblr = 0x7f060022;
    public static final int twitter = 0x7f060011;
    /**
     * The umeng_common_* and umeng_fb_* entries take up one block, from 0x7f06013e to 0x7f06015a,
     * and the UM* entries follow straight after, from 0x7f06015b to 0x7f060168. Renaming or
     * removing any of them changes the IDs only if the resource table changes too.
     */
    public static final int umeng_common_action_cancel = 0x7f060142;
    public static final int umeng_common_action_continue = 0x7f060141;
    public static final int umeng_common_action_info_exist = 0x7f06013e;
    public static final int umeng_common_action_pause = 0x7f060140;
    public static final int umeng_common_download_failed = 0x7f060148;
    public static final int umeng_common_download_finish = 0x7f060149;
    public static final int umeng_common_download_notification_prefix = 0x7f060143;
    public static final int umeng_common_icon = 0x7f06014c;
    public static final int umeng_common_info_interrupt = 0x7f06013f;
    public static final int umeng_common_network_break_alert = 0x7f060147;
    public static final int umeng_common_patch_finish = 0x7f06014a;
    public static final int umeng_common_pause_notification_prefix = 0x7f060144;
    public static final int umeng_common_silent_download_finish = 0x7f06014b;
    public static final int umeng_common_start_download_notification = 0x7f060145;
    public static final int umeng_common_start_patch_notification = 0x7f060146;
    public static final int umeng_fb_back = 0x7f06014f;
    public static final int umeng_fb_contact_info = 0x7f060152;
    public static final int umeng_fb_contact_info_hint = 0x7f06014d;
    public static final int umeng_fb_contact_title = 0x7f060151;
    public static final int umeng_fb_contact_update_at = 0x7f06014e;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f06015a;
    public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f060159;
    public static final int umeng_fb_notification_ticker_text = 0x7f060158;
    public static final int umeng_fb_powered_by = 0x7f060157;
    public static final int umeng_fb_reply_content_default = 0x7f060155;
    public static final int umeng_fb_reply_content_hint = 0x7f060153;
    public static final int umeng_fb_reply_date_default = 0x7f060156;
    public static final int umeng_fb_send = 0x7f060154;
    public static final int umeng_fb_title = 0x7f060150;
    public static final int use_login_button = 0x7f06002f;
    public static final int vkontakte = 0x7f060024;
    public static final int voucher_dialog_add_success_desc = 0x7f0600b6;
    public static final int voucher_dialog_add_success_title = 0x7f0600b5;
    public static final int voucher_dialog_hint_string = 0x7f0600b4;
    public static final int website = 0x7f060001;
    public static final int wechat = 0x7f06000d;
    public static final int wechat_client_inavailable = 0x7f060003;
    public static final int wechatfavorite = 0x7f06000f;
    public static final int wechatmoments = 0x7f06000e;
    /**
     * This field has entry index 0, the lowest ID in the class, yet its full value 0x7f060000 is
     * still nonzero because of the package and type prefix. A check for zero as "no resource"
     * therefore never mistakes it for an empty ID.
     */
    public static final int weibo_oauth_regiseter = 0x7f060000;
    public static final int weibo_upload_content = 0x7f060002;
    public static final int yixin = 0x7f060026;
    public static final int yixin_client_inavailable = 0x7f060008;
    public static final int yixinmoments = 0x7f060027;
    public static final int youdao = 0x7f06001a;
}
