package com.fenretor.yygo.activity;

public final class R {

    public static final class id {

        public static final int travel_include_location_desc_tv=2131034358;

        public static final int travel_include_location_distance_tv=2131034359;

        public static final int ttravel_include_location_distances_tv=2131034360;

        public static final int travel_include_location_distances_line_tv=2131034361;

        public static final int travel_include_location_distances_expect_tv=2131034362;

        public static final int travel_include_location_time_expect_tv=2131034363;

        public static final int travel_include_location_comment_btn=2131034364;

        public static final int travel_include_location_ways_listview=2131034365;



        public static final int travel_include_mainbottom_ll=2131034354;

        public static final int travel_include_updown = 2131034355;

        public static final int travel_include_mainbottonposition_iv=2131034356;

        public static final int ttravel_include_mainbottonposition_tv=2131034357;

        public static final int umeng_common_icon_view=2131034366;

        public static final int umeng_common_notification_controller=2131034367;

        public static final int umeng_common_rich_notification_cancel=2131034369;

        public static final int umeng_common_notification=2131034370;

        public static final int umeng_common_title=2131034371;

        public static final int umeng_common_progress_text=2131034372;

        public static final int umeng_common_progress_bar=2131034373;



        public static final int umeng_update_frame = 2131034374;

        public static final int umeng_update_wifi_indicator = 2131034375;

        public static final int umeng_update_content = 2131034377;

        public static final int umeng_update_id_ok = 2131034379;

        public static final int umeng_update_id_check=2131034378;

        public static final int umeng_update_id_cancel = 2131034380;

        public static final int center_image = 2131034383;

        public static final int center_name_text = 2131034384;

        public static final int center_modify_image_rl = 2131034385;

        public static final int center_modify_image = 2131034386;

        public static final int id_user_img_rl = 2131034382;

        public static final int id_user_sign_rl = 2131034388;

        public static final int id_user_signimg = 2131034389;

        public static final int id_user_signtv = 2131034390;

        public static final int id_user_sign_text = 2131034391;

        public static final int user_view2 = 2131034387;

        public static final int id_user_garage_rl = 2131034392;

        public static final int id_user_garageimg = 2131034393;

        public static final int id_user_garagetv = 2131034394;

        public static final int id_user_appintment_rl = 2131034395;

        public static final int id_user_appointmentimg = 2131034396;

        public static final int id_user_appointmenttv = 2131034397;

        public static final int id_user_setting_rl = 2131034398;

        public static final int id_user_settingimg = 2131034399;

        public static final int id_user_settingtv = 2131034400;

        public static final int scrollView1 = 2131034401;

        public static final int id_userinfo_userimg_rl=2131034402;

        public static final int id_userinfo_img_rl=2131034403;

        public static final int id_userinfo_image_img=2131034404;

        public static final int userinfo_view2=2131034405;

        public static final int id_userinfo_nickname_rl=2131034406;

        public static final int id_userinfo_nickname_tv=2131034407;

        public static final int userinfo_view3=2131034408;

        public static final int id_userinfo_sex_rl=2131034409;

        public static final int id_userinfo_sex_tv=2131034410;

        public static final int userinfo_view4=2131034411;

        public static final int id_userinfo_age_rl=2131034412;

        public static final int id_userinfo_age_tv=2131034413;

        public static final int userinfo_view5=2131034414;

        public static final int id_userinfo_phone_rl=2131034415;

        public static final int id_userinfo_phone_tv=2131034416;

        public static final int userinfo_view6=2131034417;

        public static final int id_userinfo_signature_rl=2131034418;

        public static final int id_userinfo_signature_tv=2131034419;

        public static final int userinfo_view7=2131034420;

        public static final int id_userinfo_business_rl=2131034421;

        public static final int id_userinfo_business_tv=2131034422;

        public static final int userinfo_view8=2131034423;

        public static final int id_userinfo_mygarage_title_rl=2131034424;

        public static final int id_user_mygarage_list=2131034425;

        public static final int id_user_mygarage_add_rl=2131034426;

        public static final int user_mygarage_add=2131034427;

        public static final int id_user_mygarage_info=2131034428;

        public static final int relativeLayout1=2131034429;

        public static final int id_mygarage_carpic_img=2131034430;

        public static final int id_user_mygarage_brand_tv=2131034431;

        public static final int id_user_mygarage_putinstoragetime=2131034432;

        public static final int id_user_mygarageback_img=2131034433;

        public static final int id_userinfo_lay=2131034434;

        public static final int id_userinfo_mygarage_vehicleddata_title_rl=2131034435;

        public static final int id_user_mygarage_vehicledata_rl=2131034436;

        public static final int textView1=2131034437;

        public static final int id_user_mygarage_vehicledata_ecit=2131034438;

        public static final int id_user_mygarage_vehicledatatime_rl=2131034439;

        public static final int textView2=2131034440;

        public static final int id_user_mygarage_vehicledatatime_edit=2131034441;

        public static final int id_user_mygarage_vehicledatadescription_rl=2131034442;

        public static final int textView3=2131034443;

        public static final int id_user_mygarage_vehicledatadescription_edit=2131034444;

        public static final int id_user_mygarage_delvehicledata_btn=2131034445;

        public static final int id_usersetting_title_rl=2131034447;

        public static final int linearLayout1=2131034448;

        public static final int id_usersettings_rl=2131034449;

        public static final int usersetting_view1=2131034450;

        public static final int id_usersetting_feedback_rl=2131034451;

        public static final int id_usersetting_feedback_tv=2131034452;

        public static final int usersettingview3=2131034453;

        public static final int id_usersetting_sak_rl=2131034454;

        public static final int id_usersetting_sak_tv=2131034455;

        public static final int usersetting_view4=2131034456;

        public static final int id_usersetting_update_rl=2131034457;

        public static final int id_usersetting_update_tv=2131034458;

        public static final int usersetting_view5=2131034459;

        public static final int id_usersetting_about_rl=2131034460;

        public static final int id_usersetting_about_tv=2131034461;

        public static final int id_usersetting_exituserinfo_btn=2131034462;

        public static final int user_verification_background=2131034463;

        public static final int user_verification=2131034464;

        public static final int user_verification_title=2131034465;

        public static final int user_verification_title_1tv=2131034466;

        public static final int user_verification_title_tv=2131034467;

        public static final int user_verification_title_2tv=2131034468;

        public static final int user_verification_content=2131034469;

        public static final int user_verification_content_mob=2131034470;

        public static final int user_verification_content_line=2131034473;

        public static final int user_verification_content_message=2131034474;

        public static final int user_verification_content_mobs=2131034487;

        public static final int user_verification_contents=2131034486;

        public static final int user_verification_title_tvs=2131034485;

        public static final int user_verification_titles=2131034484;

        public static final int user_verifications=2131034483;

        public static final int id_userphoneverification_phoneetit=2131034471;

        public static final int user_verification_content_lines=2131034490;

        public static final int id_userverification_phone=2131034488;

        public static final int user_verification_content_messages=2131034491;

        public static final int id_userverificationcode_etit=2131034492;

        public static final int id_useronok_btn=2131034493;

        public static final int id_userverification_btn=2131034489;

        public static final int id_user_verification_btn=2131034472;

        public static final int id_user_verificationcode_etit=2131034475;

        public static final int id_user_onok_btn=2131034476;

        public static final int user_verification_weixin_text=2131034477;

        public static final int user_verification_weixin_image=2131034478;

        public static final int user_verification_weixin_title=2131034479;

        public static final int user_verification_weixin_title_1tv=2131034480;

        public static final int user_verification_weixin_title_tv=2131034481;

        public static final int user_verification_weixin_title_2tv=2131034482;
        public static final int travel_weather_main=2131034494;

        public static final int travel_weather_content=2131034495;

        public static final int travel_weather_update_time_text=2131034496;

        public static final int travel_weather_update_text=2131034497;

        public static final int travel_weather_update_image=2131034498;

        public static final int travel_weather_mmp_layout=2131034499;

        public static final int travel_weather_temp_text=2131034500;

        public static final int travel_weather_unit_text=2131034501;

        public static final int yravel_weather_location_image=2131034502;

        public static final int travel_weather_location_text=2131034503;

        public static final int travel_weather_skyincon_describe_image=2131034504;

        public static final int travel_weather_skyincon_describe_text=2131034505;

        public static final int travel_weather_24_scroll=2131034506;

        public static final int travel_weather_24_layout=2131034507;

        public static final int travel_weather_24_text=2131034508;

        public static final int travel_weather_24_line_image=2131034509;

        public static final int rl_column=2131034510;

        public static final int mColumnHorizontalScrollView=2131034511;

        public static final int mRadioGroup_content=2131034512;

        public static final int travel_weather_5_text=2131034513;

        public static final int travel_weather_5_line_image=2131034514;

        public static final int travel_weather5_week_layout=2131034515;

        public static final int travel_weather_1week_text=2131034516;
        public static final int travel_weather_2week_text=2131034517;
        public static final int travel_weather_3week_text=2131034518;
        public static final int travel_weather_4week_text=2131034519;
        public static final int travel_weather_5week_text=2131034520;

        public static final int travel_weather5_date_layout=2131034521;
        public static final int travel_weather_1date_text=2131034522;
        public static final int travel_weather_2date_text=2131034523;
        public static final int travel_weather_3date_text=2131034524;
        public static final int travel_weather_4date_text=2131034525;
        public static final int travel_weather_5date_text=2131034526;

        public static final int travel_weather5_skyicon_layout=2131034527;
        public static final int travel_weather_1skyicon_image=2131034528;
        public static final int travel_weather_2skyicon_image=2131034529;
        public static final int travel_weather_3skyicon_image=2131034530;
        public static final int travel_weather_4skyicon_image=2131034531;
        public static final int travel_weather_5skyicon_image=2131034532;

        public static final int travel_weather5_sky_layout=2131034533;
        public static final int travel_weather_1sky_text=2131034534;
        public static final int travel_weather_2sky_text=2131034535;
        public static final int travel_weather_3sky_text=2131034536;
        public static final int travel_weather_4sky_text=2131034537;
        public static final int travel_weather_5sky_text=2131034538;

        public static final int travel_weather5_temp_layout=2131034539;
        public static final int travel_weather_1temp_text=2131034540;
        public static final int travel_weather_2temp_text=2131034541;
        public static final int travel_weather_3temp_text=2131034542;
        public static final int travel_weather_4temp_text=2131034543;
        public static final int travel_weather_5temp_text=2131034544;

        public static final int travel_weather5_wind_layout=2131034545;
        public static final int travel_weather_1wind_text=2131034546;
        public static final int travel_weather_2wind_text=2131034547;
        public static final int travel_weather_3wind_text=2131034548;
        public static final int travel_weather_4wind_text=2131034549;
        public static final int travel_weather_5wind_text=2131034550;

        public static final int travel_weather_5_bline_image=2131034551;
        public static final int travel_weather_5_bline_text=2131034552;

        public static final int travel_weather_out_text=2131034553;
        public static final int travel_weather_out_line_image=2131034554;
        public static final int travel_weather_out_1line_layout=2131034555;
        public static final int travel_weather_out_image=2131034556;
        public static final int travel_weather_1out_text=2131034557;
        public static final int travel_weather_out_2line_image=2131034559;
        public static final int travel_weather_out_2line_layout=2131034560;

        public static final int travel_weather_out_wear_image=2131034561;
        public static final int travel_weather_1out_wear_text=2131034562;
        public static final int travel_weather_1out_wear_coment_text=2131034563;
        public static final int travel_weather_out_3line_image=2131034564;
        public static final int travel_weather_out_3line_layout=2131034565;

        public static final int travel_weather_out_sun_image=2131034566;
        public static final int travel_weather_1out_suntext=2131034567;
        public static final int travel_weather_out_4line_image=2131034569;
        public static final int travel_weather_out_4line_layout=2131034570;

        public static final int travel_weather_out_sunrise_image=2131034571;
        public static final int travel_weather_1out_sunset_text=2131034572;
        public static final int travel_weather_out_sunset_image=2131034573;
        public static final int travel_weather_1out_sunset_time_text=2131034574;
        public static final int travel_weather_out_5line_image=2131034575;

        public static final int travel_weather_animation_background_image=2131034576;
        public static final int travel_weather_animation_image=2131034577;
        public static final int travel_weather_cloudy_image=2131034578;
        public static final int travel_weather_shanghua_image=2131034579;
        public static final int action_settings=2131034580;


        public static final int travel_weather_24hours_layout=2131034312;

        public static final int travel_weather_24hours_time=2131034313;

        public static final int travel_weather_24hours_img=2131034314;

        public static final int travel_weather_24hours_temp=2131034315;

        public static final int shop_info_realay=2131034318;

        public static final int shop_scrollview=2131034317;

        public static final int id_shopinfo_item_detail_rl=2131034316;

        public static final int id_shopinfoimage_itemshop_pic=2131034319;

        public static final int shop_desc_text_bg=2131034320;

        public static final int id_shopinfo_item_shopname_tv=2131034321;

        public static final int shop_desc_text_desc_text=2131034322;

        public static final int id_shopinfo_item_consultantnum_tv=2131034323;

        public static final int shop_consultation_image=2131034324;

        public static final int shop_services_1_lay=2131034325;

        public static final int shop_mark1_image=2131034326;

        public static final int shop_server_1_text=2131034327;

        public static final int shop_services_2_lay=2131034328;

        public static final int shop_mark2_image=2131034329;

        public static final int shop_server_2_text=2131034330;

        public static final int shop_location_realay=2131034331;

        public static final int shop_locations_realay=2131034332;

        public static final int id_repqir_shopinfodetail_evaluate_ratingbar=2131034333;

        public static final int id_repqir_shopinfodetail_evaluatescore_tv=2131034334;

        public static final int id_repqir_shopinfodetail_evaluatenumber_tv=2131034335;

        public static final int shop_cantian_lay=2131034336;

        public static final int shop_comment_realay=2131034337;

        public static final int shop_comment_btn=2131034338;

        public static final int shop_distance_text=2131034339;

        public static final int shop_location_text=2131034340;

        public static final int shop_navi_image=2131034341;

        public static final int shop_navi_text=2131034342;

        public static final int shop_tele_image=2131034343;

        public static final int shop_line_text=2131034344;

        public static final int id_shopinfoimageischarger_itemshop_pic=2131034345;

        public static final int id_shopinfoischarger_item_shopname_tv=2131034346;

        public static final int shop_view1=2131034347;

        public static final int shop_view2=2131034348;

        public static final int shopinfo_ratingbar_rl=2131034349;

        public static final int id_repqir_shopinfodetailischarger_evaluate_ratingbar=2131034350;

        public static final int id_repqir_shopinfodetailischarger_evaluatescore_tv=2131034351;

        public static final int id_repqir_shopinfodetailischarger_evaluatenumber_tv=2131034352;

        public static final int shop_view3=2131034353;

        public static final int slidingmenumain=2131034258;

        public static final int id_sign_detailinfo_btn=2131034254;

        public static final int id_sign_month_tv=2131034253;

        public static final int id_sign_total_tv=2131034255;

        public static final int id_sign_money_tv=2131034256;

        public static final int id_sign_qrcode_yygo_img=2131034257;

        public static final int sign_userimage=2131034252;

        public static final int travel_shopinfopopview_count_tv=2131034301;

        public static final int travel_shopinfo_pop_visitingserices=2131034308;

        public static final int travel_shopname_shoppop_tv=2131034306;

        public static final int travel_shopinfopopview_iv=2131034303;

        public static final int travel_shopinfopopview_name_tv=2131034298;

        public static final int travel_shopinfopopview_go_iv=2131034311;

        public static final int travel_shopinfopopview_phone_rl=2131034309;

        public static final int travel_shopinfopopview_phone_iv=2131034310;

        public static final int travel_shopinfo_pop_havecharge=2131034307;

        public static final int travel_weather_1out_coment_text=2131034558;

        public static final int travel_weather_1out_sun_coment_text=2131034568;

        public static final int travel_shopinfo_popview_detail_ll=2131034296;

        public static final int travel_shopinfo_popview_route=2131034302;

        public static final int travel_pinpopview_iv=2131034295;

        public static final int travel_pinpopview_address_tv=2131034294;

        public static final int travel_pinpopview_shop_tv=2131034293;

        public static final int travel_include_mainbottonpinposition_tv=2131034287;

        public static final int travel_include_mainbottonpinposition_iv=2131034286;

        public static final int travel_include_mainbottom_lay=2131034285;

        public static final int id_mapView=2131034278;

        public static final int id_travel_include_mainbottom_content=2131034284;

        public static final int id_travel_include_mainbottom_route=2131034283;

        public static final int id_travel_include_mainbottom=2131034280;

        public static final int travel_content=2131034277;

        public static final int travel_title_set_tv=2131034276;

        public static final int travel_title_setting_rl=2131034275;

        public static final int travel_title_content_tv=2131034274;

        public static final int travel_title_rl=2131034273;

        public static final int travel=2131034272;

        public static final int topbar_include_leftview_tv=2131034271;

        public static final int topbar_include_leftview_rl=2131034270;

        public static final int shopevalte_submit_btn=2131034269;

        public static final int shopevalte_comment_edit=2131034268;

        public static final int shopevalte_comment6_text=2131034267;

        public static final int shopevalte_comment5_text=2131034266;

        public static final int shopevalte_comment4_text=2131034265;

        public static final int shopevalte_comment3_text=2131034264;

        public static final int shopevalte_comment2_text=2131034263;

        public static final int shopevalte_comment1_text=2131034262;

        public static final int shopevalte_comment_lay=2131034261;

        public static final int shopevaluate_ratingbar=2131034260;

        public static final int id_shopevaluate_top_ll=2131034259;

        public static final int sharepop_tofamiry_ll=2131034250;

        public static final int sharepop_tofrient_ll=2131034248;

        public static final int sharepop_tolove_ll=2131034246;

        public static final int sgin_register_want_concel_image=2131034245;

        public static final int sgin_register_want_text=2131034244;

        public static final int sgin_register_want_image=2131034243;

        public static final int sgin_register_success_concel_image=2131034242;

        public static final int sgin_register_success_money_image=2131034241;

        public static final int sgin_register_success_wx_image=2131034240;

        public static final int sgin_register_success_book2_text=2131034239;

        public static final int sgin_register_success_book1_text=2131034238;

        public static final int sgin_register_success_wx_text=2131034237;

        public static final int sgin_register_remind_text=2131034235;

        public static final int sgin_register_remind_image=2131034234;

        public static final int html_seeting_webview=2131034233;

        public static final int id_repair_userdetailinfo_detailinfo_tv=2131034232;

        public static final int id_repair_userdetailinfo_time_tv=2131034230;

        public static final int id_repair_userdetailinfo_username_tv=2131034229;

        public static final int charge_short=2131034305;

        public static final int charge_recommend=2131034304;

        public static final int id_repair_shopin_comments=2131034300;

        public static final int id_repqir_shopin_ratingbar=2131034299;

        public static final int country_lvcountry=2131034290;

        public static final int sexwheelview=2131034169;

        public static final int id_repatitopview_repair_btn=2131034160;

        public static final int home_page_title_head_image=2131034156;

        public static final int home_page_title_weather_skyicon_image=2131034158;

        public static final int home_page_title_weather_layout=2131034157;

        public static final int home_page_title_layout=2131034155;

        public static final int home_page_title_image=2131034154;

        public static final int head_contentLayout=2131034149;

        public static final int head_arrowImageView=2131034150;

        public static final int head_progressBar=2131034151;

        public static final int head_tipsTextView=2131034152;

        public static final int head_lastUpdatedTextView=2131034153;

        public static final int lower_text=2131034146;

        public static final int animation_viewpager=2131034148;

        public static final int start_btn=2131034143;

        public static final int feedback_title_text=2131034140;

        public static final int feedback_content_edit=2131034141;

        public static final int lLayout_content=2131034136;

        public static final int sLayout_content=2131034135;

        public static final int id_main_topbar_custom=2131034139;

        public static final int id_userphoneverification_title_rl=2131034138;

        public static final int topbar_title_lay=2131034184;

        public static final int content=2131034182;

        public static final int llRoot=2131034181;

        public static final int drawer=2131034281;

        public static final int handle=2131034282;

        public static final int tv_position_name=2131034176;

        public static final int tv_position_address=2131034177;

        public static final int id_dialog_chargeisable_ll=2131034188;

        public static final int id_chargeisable_progress=2131034190;

        public static final int id_chargeisable_description=2131034189;

        public static final int id_chargeisable_tv=2131034191;

        public static final int id_chargeunable_tv=2131034192;

        public static final int tv_sure=2131034133;

        public static final int tv_cancel=2131034132;

        public static final int feedback_contact_edit=2131034142;

        public static final int id_repqir_userdetailinfo_ratingbar=2131034231;

        public static final int catalog=2131034172;

        public static final int agree_image=2131034144;

        public static final int agree_text=2131034145;

        public static final int bottomToTop=2131034120;

        public static final int btnCancel=2131034226;

        public static final int btnSubmit=2131034227;

        public static final int cdp=2131034131;

        public static final int charge_recommend_img=2131034297;

        public static final int circle=2131034117;

        public static final int day=2131034128;

        public static final int dialog=2131034291;

        public static final int fullscreen=2131034115;

        public static final int hour=2131034170;

        public static final int html_guide_webview=2131034147;

        public static final int id_cancle_nickname_btn=2131034207;

        public static final int id_cancle_signature_btn=2131034213;

        public static final int id_confirm_nickname_btn=2131034208;

        public static final int id_confirm_signature_btn=2131034214;

        public static final int id_cropimage=2131034125;

        public static final int id_cropimage_btn=2131034123;

        public static final int id_cropimageback_btn=2131034124;

        public static final int id_dialog_editnickname_edit=2131034205;

        public static final int id_dialog_editnickname_ll=2131034203;

        public static final int id_dialog_nonetinfo_img=2131034194;

        public static final int id_dialog_nonetinfo_ll=2131034193;

        public static final int id_dialog_nonetinfo_tv=2131034195;

        public static final int id_dialog_share_ll=2131034215;

        public static final int id_dialog_signature_edit=2131034211;

        public static final int id_dialog_signature_ll=2131034209;

        public static final int id_dialog_title_editnickname_tv=2131034204;

        public static final int id_dialog_title_signature_tv=2131034210;

        public static final int id_dialog_wait_ll=2131034221;

        public static final int id_dialoglogin_verification_tv=2131034198;

        public static final int id_dialogreminderinfo_ll=2131034199;

        public static final int id_dialogtext_lv=2131034200;

        public static final int id_dialogverificationcode_ll=2131034196;

        public static final int id_item_brandmodel_tv=2131034174;

        public static final int id_loadimage_customview_iv=2131034163;

        public static final int id_loadprogress_customview_pbar=2131034164;

        public static final int id_loadtext_customview_tv=2131034162;

        public static final int id_pop_oncancle_ll=2131034201;

        public static final int id_pop_onsure_ll=2131034202;

        public static final int id_progressBar=2131034197;

        public static final int id_refreshfooter_customview_rv=2131034161;

        public static final int id_refreshheader_customview_rv=2131034165;

        public static final int id_refreshimage_customview_iv=2131034167;

        public static final int id_refreshprogress_customview_pbar=2131034168;

        public static final int id_refreshtext_customview_tv=2131034166;

        public static final int id_repatitopview_charger_btn=2131034159;

        public static final int imageView1=2131034175;

        public static final int left=2131034112;

        public static final int leftToRight=2131034121;

        public static final int load_more=2131034179;

        public static final int main_left_fragment=2131034180;

        public static final int margin=2131034114;

        public static final int min=2131034171;

        public static final int month=2131034127;

        public static final int pull_to_refresh_progress=2131034178;

        public static final int right=2131034113;

        public static final int rightToLeft=2131034119;

        public static final int round=2131034118;

        public static final int selected_view=2131034116;

        public static final int sexpicker=2131034446;

        public static final int sgin_register_remind_down_image=2131034236;

        public static final int share_qq_img=2131034220;

        public static final int share_shortmessage_img=2131034218;

        public static final int share_wx_img=2131034219;

        public static final int sharepop_tofamiry_tv=2131034251;

        public static final int sharepop_tofriend_tv=2131034249;

        public static final int sharepop_tolove_tv=2131034247;

        public static final int shareto_people_tv=2131034216;

        public static final int sidrbar=2131034292;

        public static final int signature=2131034212;

        public static final int timepicker=2131034228;

        public static final int title=2131034173;

        public static final int topToBottom=2131034122;

        public static final int topbar_ctitle_image=2131034185;

        public static final int topbar_ctitle_text=2131034186;

        public static final int topbar_lback_image=2131034183;

        public static final int topbar_rtitle_btn=2131034187;

        public static final int travel_include_mainbottonposition_tv=2131034279;

        public static final int travel_include_ways_content_text=2131034289;

        public static final int travel_include_ways_sign_image=2131034288;

        public static final int tv_dialog_content=2131034130;

        public static final int tv_dialog_title=2131034129;

        public static final int txt_cancel=2131034137;

        public static final int txt_title=2131034134;

        public static final int umeng_common_rich_notification_continue=2131034368;

        public static final int umeng_update_id_close=2131034376;

        public static final int umeng_update_id_ignore=2131034381;

        public static final int view1=2131034206;

        public static final int wait_car_image=2131034225;

        public static final int wait_load_text=2131034222;

        public static final int wait_wheel_image=2131034224;

        public static final int wait_windmill_image=2131034223;

        public static final int weather_description=2131034217;

        public static final int year=2131034126;
    }
}
