/*
 * Gives each layout resource name a fixed int identifier; ShopEvaluate.onCreate passes
 * sshopvaluate to setContentView, which is how these values are consumed. The 68 constants run
 * from 2130903040 for cropimage up to 2130903107 for welcome_activity, each entry one above the
 * previous one in the alphabetical listing. Because they are static final ints with constant
 * initialisers, Java copies their values into any referring class when that class is compiled, so
 * a changed value here only reaches classes compiled again against it.
 */
package com.fenretor.yygo.activity;

public final class R$layout {
    public static final int cropimage = 2130903040;
    public static final int custom_datepicker = 2130903041;
    public static final int custom_datepicker_dialog = 2130903042;
    public static final int dialogtuil_view = 2130903043;
    public static final int feedback = 2130903044;
    public static final int guide01 = 2130903045;
    public static final int guide02 = 2130903046;
    public static final int guide03 = 2130903047;
    public static final int guide_activity = 2130903048;
    public static final int head = 2130903049;
    public static final int home_page_title = 2130903050;
    public static final int include_custom_refreshfooter = 2130903051;
    public static final int include_custom_refreshheader = 2130903052;
    public static final int include_sexpicker = 2130903053;
    public static final int include_timepicker = 2130903054;
    public static final int item = 2130903055;
    public static final int item_carbrandmodel = 2130903056;
    public static final int item_poi_result = 2130903057;
    public static final int listfooter_more = 2130903058;
    public static final int main_left_fragment = 2130903059;
    public static final int main_topbarr = 2130903060;
    public static final int pop_dialog_item_chargeisable = 2130903061;
    public static final int pop_dialog_item_nonet = 2130903062;
    public static final int pop_dialog_item_progress = 2130903063;
    public static final int pop_dialog_item_prompt = 2130903064;
    public static final int pop_dialog_null = 2130903065;
    public static final int pw_time = 2130903066;
    public static final int repair_userdetailinfo = 2130903067;
    public static final int setting_mmp = 2130903068;
    public static final int sgin_register_remind = 2130903069;
    public static final int sgin_register_success = 2130903070;
    public static final int sgin_register_want = 2130903071;
    public static final int share_listitempop_selpeople = 2130903072;
    public static final int shopinfo_detail = 2130903073;
    public static final int shopinfo_detail_ischager = 2130903074;
    public static final int sign_detailinfo = 2130903075;
    public static final int slidingmenumain = 2130903076;
    /**
     * The layout ShopEvaluate inflates; the views inside it are then looked up in ShopEvaluate by
     * raw numeric IDs rather than through constants in this file.
     */
    public static final int sshopvaluate = 2130903077;
    public static final int test = 2130903078;
    public static final int topbar_include_leftview = 2130903079;
    /**
     * travel and travel_include_mainbottom sit at 2130903080 and 2130903081; the similarly spelled
     * ttavel_include_mainbottom is a separate entry at 2130903093, so the two names are not
     * interchangeable.
     */
    public static final int travel = 2130903080;
    public static final int travel_include_mainbottom = 2130903081;
    public static final int travel_include_ways_item = 2130903082;
    public static final int travel_locationchange = 2130903083;
    public static final int travel_pinpopview = 2130903084;
    public static final int travel_popview_chargeinfo = 2130903085;
    public static final int travel_popview_pininfo = 2130903086;
    public static final int travel_popview_shopinfo = 2130903087;
    public static final int travel_weatherinfo = 2130903088;
    /**
     * tshopinfo_detail (2130903089) and shopinfo_detail (2130903073) are distinct identifiers, as
     * are their _ischager variants at 2130903091 and 2130903074.
     */
    public static final int tshopinfo_detail = 2130903089;
    public static final int tshopinfo_detail_content = 2130903090;
    public static final int tshopinfo_detail_ischager = 2130903091;
    public static final int tshopinfo_detail_ischager_content = 2130903092;
    public static final int ttavel_include_mainbottom = 2130903093;
    public static final int ttavel_include_mainbottom_content = 2130903094;
    public static final int umeng_common_download_notification = 2130903095;
    public static final int umeng_update_dialog = 2130903096;
    public static final int user = 2130903097;
    public static final int user_info = 2130903098;
    public static final int user_mygarage = 2130903099;
    public static final int user_mygarage_item = 2130903100;
    public static final int user_mygarage_vehicledata = 2130903101;
    public static final int user_selsex_pw = 2130903102;
    public static final int user_setting = 2130903103;
    public static final int user_verification = 2130903104;
    public static final int user_verification_phone = 2130903105;
    public static final int weather = 2130903106;
    /**
     * Highest value: 2130903107 is cropimage's 2130903040 plus 67, matching its place as the 68th
     * and final name.
     */
    public static final int welcome_activity = 2130903107;
}
