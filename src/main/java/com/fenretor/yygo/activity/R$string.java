/*
 * Gives each string resource name a fixed int identifier, in the same constant pattern as the
 * layout table. The 117 constants are listed alphabetically, capitalised names first, but their
 * values do not follow that order: together they cover every integer from 2131165184 to 2131165300
 * exactly once. Values are copied into referring classes at compile time, so edits here affect
 * only code recompiled against this class.
 */
package com.fenretor.yygo.activity;

public final class R$string {
    /**
     * The UM-prefixed names take the top fourteen values, 2131165287 to 2131165300;
     * UMBreak_Network is the lowest of them and UMUpdateCheck is the highest value in the class.
     */
    public static final int UMAppUpdate = 2131165295;
    public static final int UMBreak_Network = 2131165287;
    public static final int UMDialog_InstallAPK = 2131165299;
    public static final int UMGprsCondition = 2131165293;
    public static final int UMIgnore = 2131165297;
    public static final int UMNewVersion = 2131165289;
    public static final int UMNotNow = 2131165296;
    public static final int UMTargetSize = 2131165292;
    public static final int UMToast_IsUpdating = 2131165298;
    public static final int UMUpdateCheck = 2131165300;
    public static final int UMUpdateContent = 2131165290;
    public static final int UMUpdateNow = 2131165294;
    public static final int UMUpdateSize = 2131165291;
    public static final int UMUpdateTitle = 2131165288;
    public static final int action_settings = 2131165193;
    public static final int app_name = 2131165192;
    public static final int calculate_title = 2131165195;
    /**
     * cancel and pwSubmit follow the time units at 2131165190 and 2131165191, and app_name comes
     * next at 2131165192.
     */
    public static final int cancel = 2131165190;
    /**
     * The three change_net entries run wifi 2131165203, mobile 2131165204, none 2131165205, so
     * their numeric order differs from the alphabetical order shown.
     */
    public static final int change_net_mobile = 2131165204;
    public static final int change_net_none = 2131165205;
    public static final int change_net_wifi = 2131165203;
    /**
     * chargeevaluate_title precedes its isable and unable entries numerically: 2131165232,
     * 2131165233, 2131165234.
     */
    public static final int chargeevaluate_isable = 2131165233;
    public static final int chargeevaluate_title = 2131165232;
    public static final int chargeevaluate_unable = 2131165234;
    public static final int day = 2131165186;
    public static final int hours = 2131165187;
    public static final int load_more = 2131165213;
    public static final int login_tip = 2131165235;
    public static final int minutes = 2131165188;
    public static final int month = 2131165185;
    public static final int more_data = 2131165212;
    public static final int my_title = 2131165197;
    public static final int nonet_title = 2131165202;
    public static final int nophone = 2131165219;
    /**
     * The six custom pull-to-refresh labels occupy 2131165206 to 2131165211, alternating header
     * then footer for pull, release and refreshing; for example pullToRefreshPullLabel_custom_str
     * is 2131165206 and its footer counterpart is 2131165207.
     */
    public static final int pullToRefreshFooterPullLabel_custom_str = 2131165207;
    public static final int pullToRefreshFooterRefreshingLabel_custom_str = 2131165211;
    public static final int pullToRefreshFooterReleaseLabel_custom_str = 2131165209;
    public static final int pullToRefreshPullLabel_custom_str = 2131165206;
    public static final int pullToRefreshRefreshingLabel_custom_str = 2131165210;
    public static final int pullToRefreshReleaseLabel_custom_str = 2131165208;
    /**
     * These two uncustomised pull_to_refresh entries sit apart from the custom group, at
     * 2131165214 and 2131165215.
     */
    public static final int pull_to_refresh_pull_label = 2131165214;
    public static final int pull_to_refresh_refresh_lasttime = 2131165215;
    public static final int pwSubmit = 2131165191;
    public static final int repair_title = 2131165196;
    public static final int seconds = 2131165189;
    public static final int setting = 2131165200;
    public static final int share = 2131165201;
    /**
     * sign is 2131165220 and each sign_N equals that plus N, so sign_eight is 2131165220 + 8 =
     * 2131165228 and sign_twelve is 2131165231.
     */
    public static final int sign = 2131165220;
    public static final int sign_eight = 2131165228;
    public static final int sign_eleven = 2131165230;
    public static final int sign_five = 2131165225;
    public static final int sign_four = 2131165224;
    public static final int sign_nine = 2131165229;
    public static final int sign_one = 2131165221;
    public static final int sign_seven = 2131165227;
    public static final int sign_six = 2131165226;
    public static final int sign_three = 2131165223;
    public static final int sign_twelve = 2131165231;
    public static final int sign_two = 2131165222;
    public static final int tb_munion_tip_download_prefix = 2131165236;
    public static final int title_getposition_info = 2131165218;
    public static final int topbar_leftview_citysel = 2131165216;
    public static final int topbar_leftview_pin = 2131165217;
    public static final int travel_title = 2131165194;
    /**
     * The fifteen umeng_common entries fill 2131165272 to 2131165286, directly below the
     * UM-prefixed block; umeng_common_action_info_exist is the lowest and umeng_common_icon the
     * highest.
     */
    public static final int umeng_common_action_cancel = 2131165276;
    public static final int umeng_common_action_continue = 2131165275;
    public static final int umeng_common_action_info_exist = 2131165272;
    public static final int umeng_common_action_pause = 2131165274;
    public static final int umeng_common_download_failed = 2131165282;
    public static final int umeng_common_download_finish = 2131165283;
    public static final int umeng_common_download_notification_prefix = 2131165277;
    public static final int umeng_common_icon = 2131165286;
    public static final int umeng_common_info_interrupt = 2131165273;
    public static final int umeng_common_network_break_alert = 2131165281;
    public static final int umeng_common_patch_finish = 2131165284;
    public static final int umeng_common_pause_notification_prefix = 2131165278;
    public static final int umeng_common_silent_download_finish = 2131165285;
    public static final int umeng_common_start_download_notification = 2131165279;
    public static final int umeng_common_start_patch_notification = 2131165280;
    /**
     * The umid entries span 2131165237 to 2131165271: the five umid_my_setting names take
     * 2131165237 to 2131165241 and every umid_travel name falls in 2131165242 to 2131165271.
     */
    public static final int umid_my_setting_about = 2131165240;
    public static final int umid_my_setting_checkupdate = 2131165239;
    public static final int umid_my_setting_exit = 2131165241;
    public static final int umid_my_setting_feedback = 2131165237;
    public static final int umid_my_setting_problem = 2131165238;
    public static final int umid_travel_charge_chargeinfo = 2131165242;
    public static final int umid_travel_charge_chargeinfo_routeclk = 2131165243;
    public static final int umid_travel_charge_evaluateclk = 2131165244;
    public static final int umid_travel_charge_id = 2131165245;
    public static final int umid_travel_charge_markclk = 2131165246;
    public static final int umid_travel_charge_routeclk = 2131165247;
    public static final int umid_travel_citychange = 2131165248;
    public static final int umid_travel_login = 2131165249;
    public static final int umid_travel_my_garage = 2131165252;
    public static final int umid_travel_my_garage_add = 2131165250;
    public static final int umid_travel_my_garage_delete = 2131165251;
    public static final int umid_travel_savedimensional_code = 2131165253;
    public static final int umid_travel_setting_id = 2131165254;
    /**
     * umid_travel_shop (2131165256) is one above umid_travel_shop_evaluateclk (2131165255), the
     * reverse of their listing order.
     */
    public static final int umid_travel_shop = 2131165256;
    public static final int umid_travel_shop_evaluateclk = 2131165255;
    public static final int umid_travel_shop_markclk = 2131165257;
    public static final int umid_travel_shop_shopinfo = 2131165258;
    public static final int umid_travel_shop_shopinfo_callclk = 2131165259;
    public static final int umid_travel_shop_shopinfo_routeclk = 2131165260;
    public static final int umid_travel_shop_subevaluation = 2131165261;
    public static final int umid_travel_user = 2131165264;
    public static final int umid_travel_user_age = 2131165262;
    public static final int umid_travel_user_head_sculpture = 2131165263;
    public static final int umid_travel_user_industry = 2131165265;
    public static final int umid_travel_user_my_autograph = 2131165266;
    public static final int umid_travel_user_nickname = 2131165267;
    public static final int umid_travel_user_sex = 2131165268;
    public static final int umid_travel_user_sign = 2131165271;
    public static final int umid_travel_userinfo = 2131165269;
    public static final int umid_travel_wxlogin = 2131165270;
    public static final int user_one_prompt = 2131165198;
    public static final int user_two_prompt = 2131165199;
    /**
     * Lowest value in the class; year, month, day, hours, minutes and seconds hold 2131165184
     * through 2131165189 in that order, from largest time unit to smallest.
     */
    public static final int year = 2131165184;
}
