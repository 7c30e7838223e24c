/*
 * Maps every drawable name the app uses to its int id, for calls such as setImageResource,
 * setBackgroundResource or Resources.getDrawable. Values run from 0x7f020000 (animation_shows1) to
 * 0x7f020122 (grey), all sharing the 0x7f02 high half. Each is a compile-time constant whose
 * number is copied into every class that reads it, so the value must match the id the packaged
 * resource table holds for that name; a mismatched number loads another image or raises
 * Resources.NotFoundException.
 */
package com.fenretor.yygo.activity;

public final class R$drawable {
	/**
	 * The animation_shows entries take the first four ids, 0x7f020000 to 0x7f020003, and
	 * animation_shows_start comes after animation_shows3 because the underscore (0x5F) sorts after
	 * the digit '3' (0x33).
	 */
	public static final int animation_shows1 = 0x7f020000;
	public static final int animation_shows2 = 0x7f020001;
	public static final int animation_shows3 = 0x7f020002;
	public static final int animation_shows_start = 0x7f020003;
	public static final int arrow = 0x7f020004;
	/**
	 * The weather images form families by prefix (bb, b and, further down, s), and one condition
	 * gets a different id in each family: rain is 0x7f02000a as bbrain, 0x7f02001f as brain and
	 * 0x7f0200c0 as srain.
	 */
	public static final int bbclear_day = 0x7f020005;
	public static final int bbclear_night = 0x7f020006;
	public static final int bbcloudy = 0x7f020007;
	public static final int bbovercast = 0x7f020008;
	public static final int bbpartly_cloudy_night = 0x7f020009;
	public static final int bbrain = 0x7f02000a;
	public static final int bbwindy = 0x7f02000b;
	public static final int bclear_day = 0x7f02000c;
	public static final int bclear_night = 0x7f02000d;
	public static final int bcloudy = 0x7f02000e;
	public static final int bcloudy_day = 0x7f02000f;
	public static final int bcloudy_night = 0x7f020010;
	public static final int beijing = 0x7f020011;
	public static final int bfog = 0x7f020012;
	public static final int bg_above_timepicker = 0x7f020013;
	public static final int bg_line_timepicker = 0x7f020014;
	public static final int bhaze = 0x7f020015;
	/**
	 * blue_color sits at 0x7f020121, far from its alphabetical neighbours bhaze (0x7f020015) and
	 * border_textview_gray (0x7f020016); with grey at 0x7f020122 it is one of two entries numbered
	 * after zhuanlun, so ids are no reliable sort key.
	 */
	public static final int blue_color = 0x7f020121;
	/**
	 * The nine border_textview entries hold consecutive ids 0x7f020016 to 0x7f02001e in the same
	 * order as listed.
	 */
	public static final int border_textview_gray = 0x7f020016;
	public static final int border_textview_login_grey = 0x7f020017;
	public static final int border_textview_login_yellow = 0x7f020018;
	public static final int border_textview_message_grey = 0x7f020019;
	public static final int border_textview_message_yellow = 0x7f02001a;
	public static final int border_textview_sign_register_month_green = 0x7f02001b;
	public static final int border_textview_sign_register_month_yellow = 0x7f02001c;
	public static final int border_textview_sign_register_yellow = 0x7f02001d;
	public static final int border_textview_yellow = 0x7f02001e;
	public static final int brain = 0x7f02001f;
	public static final int bsleet = 0x7f020020;
	public static final int bsnow = 0x7f020021;
	public static final int busnavi_arrow = 0x7f020022;
	public static final int bwind = 0x7f020023;
	/**
	 * calculate_btn_press (0x7f020024) and calculate_btn_select (0x7f020025) sit apart from
	 * sel_calculate_btn (0x7f02008f) and sel_calculate_cartypebg (0x7f020090), since the sel_
	 * prefix moves those much later in name order.
	 */
	public static final int calculate_btn_press = 0x7f020024;
	public static final int calculate_btn_select = 0x7f020025;
	public static final int camera_crop_height = 0x7f020026;
	public static final int camera_crop_width = 0x7f020027;
	public static final int ceshi = 0x7f020028;
	/**
	 * The seven charge_ images take the consecutive ids 0x7f020029 to 0x7f02002f.
	 */
	public static final int charge_bg = 0x7f020029;
	public static final int charge_down = 0x7f02002a;
	public static final int charge_recommend = 0x7f02002b;
	public static final int charge_short = 0x7f02002c;
	public static final int charge_sign = 0x7f02002d;
	public static final int charge_star = 0x7f02002e;
	public static final int charge_up = 0x7f02002f;
	public static final int cheshen = 0x7f020030;
	public static final int cloudy_night = 0x7f020031;
	/**
	 * The twelve dialogutil ids run 0x7f020032 to 0x7f02003d in four triples, bottom, middle,
	 * single and top, each ordered normal, pressed, selector; middle, for example, spans
	 * 0x7f020035 to 0x7f020037.
	 */
	public static final int dialogutil_bottom_normal = 0x7f020032;
	public static final int dialogutil_bottom_pressed = 0x7f020033;
	public static final int dialogutil_bottom_selector = 0x7f020034;
	public static final int dialogutil_middle_normal = 0x7f020035;
	public static final int dialogutil_middle_pressed = 0x7f020036;
	public static final int dialogutil_middle_selector = 0x7f020037;
	public static final int dialogutil_single_normal = 0x7f020038;
	public static final int dialogutil_single_pressed = 0x7f020039;
	public static final int dialogutil_single_selector = 0x7f02003a;
	public static final int dialogutil_top_normal = 0x7f02003b;
	public static final int dialogutil_top_pressed = 0x7f02003c;
	public static final int dialogutil_top_selector = 0x7f02003d;
	/**
	 * dir1 to dir15 are numbered in string order, not numeric order: dir1 is 0x7f02003e, dir10 to
	 * dir15 follow at 0x7f02003f to 0x7f020044, and dir2 only comes at 0x7f020045, so an index n
	 * cannot be turned into an id by adding n to dir1's value.
	 */
	public static final int dir1 = 0x7f02003e;
	public static final int dir10 = 0x7f02003f;
	public static final int dir11 = 0x7f020040;
	public static final int dir12 = 0x7f020041;
	public static final int dir13 = 0x7f020042;
	public static final int dir14 = 0x7f020043;
	public static final int dir15 = 0x7f020044;
	public static final int dir2 = 0x7f020045;
	public static final int dir3 = 0x7f020046;
	public static final int dir4 = 0x7f020047;
	public static final int dir5 = 0x7f020048;
	public static final int dir6 = 0x7f020049;
	public static final int dir7 = 0x7f02004a;
	public static final int dir8 = 0x7f02004b;
	/**
	 * dir9 ends the run at 0x7f02004c: the fifteen ids are contiguous, so dir1's value plus 14
	 * gives the last id in the block, which is dir9 and not dir15.
	 */
	public static final int dir9 = 0x7f02004c;
	public static final int down = 0x7f02004d;
	/**
	 * Three-image sets such as duoyun1 to duoyun3 here, and yintian and yutian near the end, each
	 * take three consecutive ids, so within a set the image numbered k is the set's first id plus
	 * k minus 1, e.g. duoyun3 = 0x7f02004e + 2 = 0x7f020050.
	 */
	public static final int duoyun1 = 0x7f02004e;
	public static final int duoyun2 = 0x7f02004f;
	public static final int duoyun3 = 0x7f020050;
	public static final int edittext_verification_line = 0x7f020051;
	public static final int edtext_phone_line = 0x7f020052;
	public static final int ending_poin = 0x7f020053;
	public static final int evaluation_star = 0x7f020054;
	public static final int evaluation_star_un = 0x7f020055;
	/**
	 * grey holds the highest drawable id, 0x7f020122, although its sorted slot lies between
	 * evaluation_star_un (0x7f020055) and group_item_selector (0x7f020056).
	 */
	public static final int grey = 0x7f020122;
	public static final int group_item_selector = 0x7f020056;
	/**
	 * The thirteen ic_ ids run 0x7f020057 to 0x7f020063, and pairs with a shared stem, such as
	 * ic_back_normal and ic_back_press or ic_cartype_normal and ic_cartype_selected, sit on
	 * adjacent ids.
	 */
	public static final int ic_appointment = 0x7f020057;
	public static final int ic_arrow = 0x7f020058;
	public static final int ic_back_normal = 0x7f020059;
	public static final int ic_back_press = 0x7f02005a;
	public static final int ic_cartype_normal = 0x7f02005b;
	public static final int ic_cartype_selected = 0x7f02005c;
	public static final int ic_common_loading = 0x7f02005d;
	public static final int ic_cropimgback = 0x7f02005e;
	public static final int ic_custom_pulltorefresharrowdown = 0x7f02005f;
	public static final int ic_custom_pulltorefresharrowup = 0x7f020060;
	public static final int ic_launcher = 0x7f020061;
	public static final int ic_settings = 0x7f020062;
	public static final int ic_toastdialog_markblack = 0x7f020063;
	/**
	 * icon (0x7f020064) follows every ic_ entry because '_' (0x5F) sorts before 'o' (0x6F); the
	 * icon_charge and icon_repair entries come right after it.
	 */
	public static final int icon = 0x7f020064;
	public static final int icon_charge = 0x7f020065;
	public static final int icon_charge_near = 0x7f020066;
	public static final int icon_repair = 0x7f020067;
	public static final int icon_repair_near = 0x7f020068;
	/**
	 * idea without a digit takes the first of three ids (0x7f020069), ahead of idea2 and idea3.
	 */
	public static final int idea = 0x7f020069;
	public static final int idea2 = 0x7f02006a;
	public static final int idea3 = 0x7f02006b;
	public static final int indicator_autocrop = 0x7f02006c;
	public static final int lunzi = 0x7f02006d;
	public static final int map_gps = 0x7f02006e;
	public static final int moban = 0x7f02006f;
	public static final int my_img_normal = 0x7f020070;
	public static final int my_img_normal_li = 0x7f020071;
	public static final int my_img_normal_qian = 0x7f020072;
	public static final int my_img_normal_xin = 0x7f020073;
	public static final int myborder = 0x7f020074;
	public static final int mygarage = 0x7f020075;
	public static final int noimage = 0x7f020076;
	public static final int pin = 0x7f020077;
	public static final int place = 0x7f020078;
	public static final int position_icon = 0x7f020079;
	public static final int position_map = 0x7f02007a;
	public static final int progress_large_white = 0x7f02007b;
	public static final int progressbar_bg = 0x7f02007c;
	public static final int push = 0x7f02007d;
	public static final int qq = 0x7f02007e;
	public static final int repair_bg = 0x7f02007f;
	public static final int repair_phone = 0x7f020080;
	public static final int repair_route = 0x7f020081;
	public static final int sbackground = 0x7f020082;
	public static final int sbackground_night = 0x7f020083;
	public static final int sclear_day = 0x7f020084;
	public static final int sclear_night = 0x7f020085;
	public static final int scloudy = 0x7f020086;
	public static final int scloudy_day = 0x7f020087;
	public static final int scloudy_nigh = 0x7f020088;
	public static final int search_bar_edit_normal = 0x7f020089;
	public static final int search_bar_edit_pressed = 0x7f02008a;
	public static final int search_bar_edit_selector = 0x7f02008b;
	/**
	 * The seventeen sel_ ids run 0x7f02008c to 0x7f02009c; pairs such as sel_buttonbg (0x7f02008d)
	 * and sel_buttonbg_normal (0x7f02008e) are separate valid ids, so passing one where the other
	 * is meant shows the other drawable without any error.
	 */
	public static final int sel_backimg = 0x7f02008c;
	public static final int sel_buttonbg = 0x7f02008d;
	public static final int sel_buttonbg_normal = 0x7f02008e;
	public static final int sel_calculate_btn = 0x7f02008f;
	public static final int sel_calculate_cartypebg = 0x7f020090;
	public static final int sel_dialog_editnickname = 0x7f020091;
	public static final int sel_greytoorange = 0x7f020092;
	public static final int sel_listviewselectstyle = 0x7f020093;
	public static final int sel_popbg = 0x7f020094;
	public static final int sel_selected = 0x7f020095;
	public static final int sel_shopinfo_buttombg = 0x7f020096;
	public static final int sel_shopinfodetail_calltelbg = 0x7f020097;
	public static final int sel_sign_btnbg = 0x7f020098;
	public static final int sel_topbar_rght = 0x7f020099;
	public static final int sel_userinfobg = 0x7f02009a;
	public static final int sel_userverification_btnbg = 0x7f02009b;
	public static final int sel_userverification_btnbg_normal = 0x7f02009c;
	public static final int sfog = 0x7f02009d;
	public static final int shadow = 0x7f02009e;
	/**
	 * shap_evaluatebg (0x7f02009f) sorts just before the eight shape_ ids (0x7f0200a0 to
	 * 0x7f0200a7) because '_' precedes 'e'.
	 */
	public static final int shap_evaluatebg = 0x7f02009f;
	public static final int shape_blackdialogbg = 0x7f0200a0;
	public static final int shape_dialog_editname_normal = 0x7f0200a1;
	public static final int shape_dialog_editname_press = 0x7f0200a2;
	public static final int shape_locationbg = 0x7f0200a3;
	public static final int shape_popbg = 0x7f0200a4;
	public static final int shape_reminder_dialogbg = 0x7f0200a5;
	public static final int shape_translatepopbg = 0x7f0200a6;
	public static final int shape_user_phoneverification = 0x7f0200a7;
	public static final int share_shape_bg = 0x7f0200a8;
	public static final int share_stroke_popbg = 0x7f0200a9;
	/**
	 * The four share_toobject ids run 0x7f0200aa to 0x7f0200ad in listed order, with
	 * share_toobject_default at 0x7f0200ab.
	 */
	public static final int share_toobject_dear = 0x7f0200aa;
	public static final int share_toobject_default = 0x7f0200ab;
	public static final int share_toobject_elders = 0x7f0200ac;
	public static final int share_toobject_friend = 0x7f0200ad;
	public static final int sharecontent_bg = 0x7f0200ae;
	public static final int shaze = 0x7f0200af;
	/**
	 * The eight shop_ images occupy 0x7f0200b0 to 0x7f0200b7.
	 */
	public static final int shop_dianhua = 0x7f0200b0;
	public static final int shop_dingwei = 0x7f0200b1;
	public static final int shop_dui = 0x7f0200b2;
	public static final int shop_no_dianhua = 0x7f0200b3;
	public static final int shop_no_dui = 0x7f0200b4;
	public static final int shop_ren = 0x7f0200b5;
	public static final int shop_xing = 0x7f0200b6;
	public static final int shop_xingban = 0x7f0200b7;
	public static final int shortmessage = 0x7f0200b8;
	public static final int show_head_toast_bg = 0x7f0200b9;
	public static final int sidebar_background = 0x7f0200ba;
	public static final int sign = 0x7f0200bb;
	public static final int sign_qrcode_yygo = 0x7f0200bc;
	/**
	 * small_image_holder_listpage and its failed and loading variants take three consecutive ids,
	 * 0x7f0200bd to 0x7f0200bf.
	 */
	public static final int small_image_holder_listpage = 0x7f0200bd;
	public static final int small_image_holder_listpage_failed = 0x7f0200be;
	public static final int small_image_holder_listpage_loading = 0x7f0200bf;
	public static final int srain = 0x7f0200c0;
	public static final int ssleet = 0x7f0200c1;
	public static final int ssnow = 0x7f0200c2;
	/**
	 * The four star_rating ids run 0x7f0200c3 to 0x7f0200c6, while tstar_rating_big and
	 * tstar_rating_small sit far away at 0x7f0200e9 and 0x7f0200ea.
	 */
	public static final int star_rating_bar = 0x7f0200c3;
	public static final int star_rating_grey = 0x7f0200c4;
	public static final int star_rating_red = 0x7f0200c5;
	public static final int star_rating_smallbar = 0x7f0200c6;
	public static final int start_normal = 0x7f0200c7;
	public static final int start_selected = 0x7f0200c8;
	public static final int starting_poin = 0x7f0200c9;
	public static final int starttoendlocation_img = 0x7f0200ca;
	public static final int sunny = 0x7f0200cb;
	public static final int swind = 0x7f0200cc;
	public static final int tb_munion_icon = 0x7f0200cd;
	public static final int tb_munion_item_selector = 0x7f0200ce;
	public static final int title_logo = 0x7f0200cf;
	public static final int topbar_leftback = 0x7f0200d0;
	/**
	 * The twenty-four travel_ ids span 0x7f0200d1 to 0x7f0200e8, and the seventeen travel_weather_
	 * ids among them take the tail from 0x7f0200d8.
	 */
	public static final int travel_charge_route = 0x7f0200d1;
	public static final int travel_pinclk_detail = 0x7f0200d2;
	public static final int travel_pinclk_detail_orange = 0x7f0200d3;
	public static final int travel_shopinfopop_downimg = 0x7f0200d4;
	public static final int travel_shopinfopop_img = 0x7f0200d5;
	public static final int travel_shopinfopop_leftimg = 0x7f0200d6;
	public static final int travel_shopinfopopview_bg = 0x7f0200d7;
	public static final int travel_weather_24xs_ditu = 0x7f0200d8;
	public static final int travel_weather_24xs_line = 0x7f0200d9;
	public static final int travel_weather_animation_background = 0x7f0200da;
	public static final int travel_weather_bus = 0x7f0200db;
	public static final int travel_weather_chuxing_ditu = 0x7f0200dc;
	public static final int travel_weather_donghua_yuncai = 0x7f0200dd;
	public static final int travel_weather_ecar = 0x7f0200de;
	public static final int travel_weather_ic_chuxing_chuanyi = 0x7f0200df;
	public static final int travel_weather_ic_chuxing_chuxing = 0x7f0200e0;
	public static final int travel_weather_ic_chuxing_ziwaixian = 0x7f0200e1;
	public static final int travel_weather_ic_sun_rise = 0x7f0200e2;
	public static final int travel_weather_ic_sunset = 0x7f0200e3;
	public static final int travel_weather_location_image = 0x7f0200e4;
	public static final int travel_weather_shanghua = 0x7f0200e5;
	public static final int travel_weather_tianqiyubao_ditu = 0x7f0200e6;
	public static final int travel_weather_xian_cu = 0x7f0200e7;
	public static final int travel_weather_xian_xi = 0x7f0200e8;
	public static final int tstar_rating_big = 0x7f0200e9;
	public static final int tstar_rating_small = 0x7f0200ea;
	/**
	 * The twenty-four umeng_ ids run without gaps from 0x7f0200eb to 0x7f020102.
	 */
	public static final int umeng_common_gradient_green = 0x7f0200eb;
	public static final int umeng_common_gradient_orange = 0x7f0200ec;
	public static final int umeng_common_gradient_red = 0x7f0200ed;
	public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0200ee;
	public static final int umeng_update_btn_check_off_holo_light = 0x7f0200ef;
	public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0200f0;
	public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0200f1;
	public static final int umeng_update_btn_check_on_holo_light = 0x7f0200f2;
	public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0200f3;
	public static final int umeng_update_button_cancel_bg_focused = 0x7f0200f4;
	public static final int umeng_update_button_cancel_bg_normal = 0x7f0200f5;
	public static final int umeng_update_button_cancel_bg_selector = 0x7f0200f6;
	public static final int umeng_update_button_cancel_bg_tap = 0x7f0200f7;
	public static final int umeng_update_button_check_selector = 0x7f0200f8;
	public static final int umeng_update_button_close_bg_selector = 0x7f0200f9;
	public static final int umeng_update_button_ok_bg_focused = 0x7f0200fa;
	public static final int umeng_update_button_ok_bg_normal = 0x7f0200fb;
	public static final int umeng_update_button_ok_bg_selector = 0x7f0200fc;
	public static final int umeng_update_button_ok_bg_tap = 0x7f0200fd;
	public static final int umeng_update_close_bg_normal = 0x7f0200fe;
	public static final int umeng_update_close_bg_tap = 0x7f0200ff;
	public static final int umeng_update_dialog_bg = 0x7f020100;
	public static final int umeng_update_title_bg = 0x7f020101;
	public static final int umeng_update_wifi_disable = 0x7f020102;
	/**
	 * update and update1 to update4 take five consecutive ids, 0x7f020103 to 0x7f020107; the
	 * animation update_anim is a separate id in the 0x7f04 range.
	 */
	public static final int update = 0x7f020103;
	public static final int update1 = 0x7f020104;
	public static final int update2 = 0x7f020105;
	public static final int update3 = 0x7f020106;
	public static final int update4 = 0x7f020107;
	/**
	 * user_mygarage_add and user_mygarage_selectbg (0x7f02010a, 0x7f02010b) come before
	 * user_mygarageback (0x7f02010c) because '_' sorts before 'b', and usergarage_default follows
	 * every user_ entry at 0x7f02010d.
	 */
	public static final int user_center = 0x7f020108;
	public static final int user_modify = 0x7f020109;
	public static final int user_mygarage_add = 0x7f02010a;
	public static final int user_mygarage_selectbg = 0x7f02010b;
	public static final int user_mygarageback = 0x7f02010c;
	public static final int usergarage_default = 0x7f02010d;
	public static final int wait_stroke_popbg = 0x7f02010e;
	public static final int way = 0x7f02010f;
	/**
	 * wei2xin (0x7f020110) and wei3xin (0x7f020111) come before weixin1 (0x7f020112) because
	 * digits sort before 'x'.
	 */
	public static final int wei2xin = 0x7f020110;
	public static final int wei3xin = 0x7f020111;
	public static final int weixin1 = 0x7f020112;
	public static final int welcome_background = 0x7f020113;
	/**
	 * wheel_bg, wheel_timebtn and wheel_vall take 0x7f020114 to 0x7f020116.
	 */
	public static final int wheel_bg = 0x7f020114;
	public static final int wheel_timebtn = 0x7f020115;
	public static final int wheel_vall = 0x7f020116;
	public static final int white_round_shape = 0x7f020117;
	/**
	 * xuanzhong and xuanzhong_hui sit on adjacent ids, 0x7f020118 and 0x7f020119.
	 */
	public static final int xuanzhong = 0x7f020118;
	public static final int xuanzhong_hui = 0x7f020119;
	public static final int yintian1 = 0x7f02011a;
	public static final int yintian2 = 0x7f02011b;
	public static final int yintian3 = 0x7f02011c;
	public static final int yutian1 = 0x7f02011d;
	public static final int yutian2 = 0x7f02011e;
	public static final int yutian3 = 0x7f02011f;
	/**
	 * zhuanlun comes last by name, but its id 0x7f020120 is below those of blue_color and grey.
	 */
	public static final int zhuanlun = 0x7f020120;
}
