/*
 * Exercises the two detail screens the map opens, one for repair shops and one for chargers,
 * together with the rating screen and the charger report dialog. Each entry is fetched through
 * ShopListLoader from the stub server, as the map's list gets it, and is passed in the intent
 * extra "shopinfodetail". openDetail returns only after the photo fetched from the server is on
 * screen. The tests click rows and buttons, then check toasts, started intents, the result handed
 * back to the map and the rows the stub keeps in shopEvaluations and chargerEvaluations. A login
 * is faked through preferences, as in the settings tests.
 */
package com.fenretor.yygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.fenretor.yygo.activity.ShopEvaluate;
import com.fenretor.yygo.activity.ShopInfoDetail;
import com.fenretor.yygo.activity.ShopInfoDetailCharger;
import com.fenretor.yygo.activity.setting.SettingActivity;
import com.fenretor.yygo.bean.ShopItemInfo;
import com.fenretor.yygo.chargermap.ChargerFeedbackDialog;
import com.fenretor.yygo.chargermap.ShopListLoader;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.stubserver.StubData;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shop and charger details the map opens, rating a shop and reporting a charger. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailTest {

	/**
	 * The tag texts the rating screen shows for a high and for a low star count, in the order of
	 * TAGS.
	 */
	private static final String[] POSITIVE = { "服务态度好", "价格实惠", "修理迅速", "完美解决问题", "配件齐全", "位置好找" };
	private static final String[] NEGATIVE = { "服务态度恶劣", "收费不合理", "车未修好", "修理速度慢", "配件不齐全", "位置不好找" };
	/**
	 * The six tag views in order; the 1-based indexes of the selected tags form the stored
	 * shoplabel, so tags 1 and 3 give "1,3".
	 */
	private static final int[] TAGS = { R.id.shopevalte_comment1_text, R.id.shopevalte_comment2_text,
			R.id.shopevalte_comment3_text, R.id.shopevalte_comment4_text, R.id.shopevalte_comment5_text,
			R.id.shopevalte_comment6_text };

	@Before
	public void setUp() {
		TestHost.setUp();
	}

	/** An entry of the map's list around the default place, as ShopListLoader builds it from the server's answer. */
	private static ShopItemInfo fromServer(boolean chargers, String id) {
		// The loader hands its list to a callback that may run later, so the list is collected
		// here and polled for.
		final List<List<ShopItemInfo>> got = new ArrayList<>();
		// loadNearby takes longitude before latitude, while LatLng takes latitude first; the same
		// default point is both the search centre and the user's position the distances are
		// measured from.
		new ShopListLoader((items, useCharger) -> got.add(items)).loadNearby(TestHost.LNG, TestHost.LAT, chargers,
				new LatLng(TestHost.LAT, TestHost.LNG));
		TestHost.waitFor(() -> !got.isEmpty());
		for (ShopItemInfo item : got.get(0)) {
			if (item.getShopId().equals(id)) {
				return item;
			}
		}
		// Fails the test when the wanted id is not among the results.
		throw new AssertionError("no entry " + id);
	}

	/**
	 * The map's intent for its info window's name (R.id.infoName), started as it starts it; returns
	 * once the screen's photo, fetched from the server, is shown.
	 */
	private static <T extends Activity> T openDetail(Class<T> screen, ShopItemInfo item) {
		Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), screen);
		Bundle bundle = new Bundle();
		// The whole entry travels as a Serializable under the key the detail screens read.
		bundle.putSerializable("shopinfodetail", item);
		intent.putExtras(bundle);
		T detail = TestHost.launch(intent);
		// The shop screen and the charger screen keep their photo in different views.
		ImageView photo = (ImageView) detail.findViewById(screen == ShopInfoDetail.class ? R.id.value_imgview : R.id.charger_imgview);
		// A BitmapDrawable in the view is taken as the sign that the server's photo has arrived.
		TestHost.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
		return detail;
	}

	/** What a phone login stores. */
	private static void logIn() {
		PreferenceUtil.putValue(RuntimeEnvironment.getApplication(), "username", "13800000000");
		PreferenceUtil.putValue(RuntimeEnvironment.getApplication(), "verify", "123456");
		PreferenceUtil.putValue(RuntimeEnvironment.getApplication(), "nickname", "小骑");
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The seeded photos are 64x48 placeholders. */
	private static void assertPhotoShown(Activity a, int id) {
		// A width of 64 tells the seeded photo apart from any other image.
		assertEquals(64, ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap().getWidth());
	}

	/** Asserts the screen handed the map the entry's position with result 500 and closed. */
	private static void assertBackToMapWithPosition(Activity a, ShopItemInfo item) {
		// Gives the click's handling 100 ms to set the result before it is read.
		TestHost.idleFor(100);
		assertEquals(500, shadowOf(a).getResultCode());
		Intent result = shadowOf(a).getResultIntent();
		// The position goes back as strings under "Lat" and "Lon", equal to the strings the entry
		// holds.
		assertEquals(item.getmShopLat(), result.getStringExtra("Lat"));
		assertEquals(item.getmShopLong(), result.getStringExtra("Lon"));
		assertTrue(a.isFinishing());
	}

	// Job 1
	@Test
	public void shopDetailShowsTheShopAndItsPhoto() {
		ShopItemInfo shop = fromServer(false, "1");
		ShopInfoDetail detail = openDetail(ShopInfoDetail.class, shop);
		assertEquals("绿源电动车维修店", text(detail, R.id.value_shopname));
		assertEquals("已有36人咨询", text(detail, R.id.value_consult_count));
		assertEquals("安徽省合肥市庐阳区长江中路88号", text(detail, R.id.value_shopaddress));
		// The distance depends on the default point, so only its range is fixed, and the label is
		// checked against the same number.
		assertTrue(shop.getmShopDistance() > 100 && shop.getmShopDistance() < 1000);
		assertEquals("距您" + shop.getmShopDistance() + "米", text(detail, R.id.value_distance));
		assertEquals(4.5f, ((RatingBar) detail.findViewById(R.id.value_rating)).getRating(), 0.01f);
		assertEquals("4.5", text(detail, R.id.value_score));
		assertEquals("12人评价", text(detail, R.id.value_commentnum));
		assertEquals("专业维修电动车十年，电池、电机都能修。", text(detail, R.id.value_shop_introduction));
		assertEquals("可充电", text(detail, R.id.value_havecharger));
		assertEquals("提供上门服务", text(detail, R.id.value_visiting_service));
		assertPhotoShown(detail, R.id.value_imgview);
	}

	@Test
	public void emptyIntroductionAndNoCharger() {
		// Each entry is fetched and opened on its own, so each screen shows only its own shop's
		// fields.
		assertEquals("暂无简介", text(openDetail(ShopInfoDetail.class, fromServer(false, "2")), R.id.value_shop_introduction));
		assertEquals("暂无简介", text(openDetail(ShopInfoDetail.class, fromServer(false, "4")), R.id.value_shop_introduction));
		assertEquals("不可充电", text(openDetail(ShopInfoDetail.class, fromServer(false, "3")), R.id.value_havecharger));
	}

	// Job 2
	@Test
	public void callOpensTheDialerOnlyForAMobile() {
		// Robolectric's package manager knows no dialer, so one is registered with an ACTION_DIAL
		// filter for tel: data, letting the dial intent resolve.
		ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dial");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
		IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
		dial.addCategory(Intent.CATEGORY_DEFAULT);
		dial.addDataScheme("tel");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, dial);

		ShopInfoDetail mobile = openDetail(ShopInfoDetail.class, fromServer(false, "1"));
		mobile.findViewById(R.id.btn_callme).performClick();
		Intent started = TestHost.nextStarted();
		assertEquals(Intent.ACTION_DIAL, started.getAction());
		assertEquals("tel:13855110001", started.getDataString());

		// Shop 3's number is not a mobile number, so the click starts nothing and shows the
		// empty-phone error string.
		ShopInfoDetail landline = openDetail(ShopInfoDetail.class, fromServer(false, "3"));
		landline.findViewById(R.id.btn_callme).performClick();
		assertNull(TestHost.nextStarted());
		assertEquals(landline.getString(R.string.error_msg_store_phone_empty), ShadowToast.getTextOfLatestToast());
	}

	// Job 3
	@Test
	public void goThereRowsReturnThePositionToTheMap() {
		ShopItemInfo shop = fromServer(false, "1");
		// All four rows must return the same position to the map; each needs a new screen, because
		// the first click closes it.
		for (int row : new int[] { R.id.value_shopaddress, R.id.value_distance, R.id.callme, R.id.layout_call }) {
			ShopInfoDetail detail = openDetail(ShopInfoDetail.class, shop);
			detail.findViewById(row).performClick();
			assertBackToMapWithPosition(detail, shop);
		}
	}

	private static ShopEvaluate rateFromDetail() {
		ShopInfoDetail detail = openDetail(ShopInfoDetail.class, fromServer(false, "1"));
		// The rating button starts ShopEvaluate carrying only the shop's id, "1" for this shop.
		detail.findViewById(R.id.layout_button).performClick();
		Intent rate = TestHost.nextStarted();
		assertEquals("1", rate.getStringExtra("shopId"));
		return TestHost.launch(rate);
	}

	private static List<String> tagTexts(ShopEvaluate rate) {
		List<String> texts = new ArrayList<>();
		for (int id : TAGS) {
			texts.add(text(rate, id));
		}
		return texts;
	}

	// Job 4
	@Test
	public void rateAShop() {
		logIn();
		ShopEvaluate rate = rateFromDetail();
		// Before any star is set, the positive tags show; four stars keep them and two stars swap
		// in the negative set, so the texts follow the rating.
		assertEquals(Arrays.asList(POSITIVE), tagTexts(rate));
		RatingBar stars = (RatingBar) rate.findViewById(R.id.shopevaluate_ratingbar);
		stars.setRating(4);
		assertEquals(Arrays.asList(POSITIVE), tagTexts(rate));
		stars.setRating(2);
		assertEquals(Arrays.asList(NEGATIVE), tagTexts(rate));
		// Only tag 3 is clicked, yet the stored labels are "1,3", so tag 1 must already be
		// selected when the screen opens.
		rate.findViewById(R.id.shopevalte_comment3_text).performClick();
		((TextView) rate.findViewById(R.id.shopevalte_comment_edit)).setText("修得又快又好");
		rate.findViewById(R.id.shopevalte_submit_btn).performClick();
		TestHost.waitFor(rate::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		JSONObject stored = StubData.table("shopEvaluations").get(0);
		assertEquals("1", stored.getString("shopid"));
		assertEquals("1,3", stored.getString("shoplabel"));
		// The stored score is the last star count set, 2.
		assertEquals(2.0f, stored.getFloatValue("score"), 0.01f);
		assertEquals("修得又快又好", stored.getString("evaluation"));
		assertEquals("小骑", stored.getString("nickname"));
		// The map's next search counts it: 12 ratings at 4.5 and this one.
		ShopItemInfo shop = fromServer(false, "1");
		// The worked number: (12 × 4.5 + 2) / 13 = 56 / 13 ≈ 4.31, which the list reports rounded
		// to one decimal as 4.3.
		assertEquals(13, shop.getmCommentNum());
		assertEquals(4.3f, shop.getmScore(), 0.001f);
	}

	@Test
	public void ratingNeedsALoginAndATagAndResendsTheSameTags() {
		ShopEvaluate rate = rateFromDetail();
		View submit = rate.findViewById(R.id.shopevalte_submit_btn);
		// Without a stored login the submit stops at the login reminder.
		submit.performClick();
		assertEquals(rate.getString(R.string.login_reminder_text), ShadowToast.getTextOfLatestToast());

		logIn();
		// Tag 1 starts out selected, so this click deselects it and leaves no tag; the submit is
		// then refused and the screen stays open.
		rate.findViewById(R.id.shopevalte_comment1_text).performClick();
		submit.performClick();
		assertEquals("请选中至少一个标签", ShadowToast.getTextOfLatestToast());
		assertFalse(rate.isFinishing());

		rate.findViewById(R.id.shopevalte_comment2_text).performClick();
		rate.findViewById(R.id.shopevalte_comment5_text).performClick();
		// Two quick submits with tags 2 and 5 both reach the server with "2,5", so the first send
		// does not clear the selection. The four toasts are the login reminder, the missing-tag
		// message and two successes.
		submit.performClick();
		submit.performClick();
		TestHost.waitFor(() -> ShadowToast.shownToastCount() == 4);
		assertEquals(2, StubData.table("shopEvaluations").size());
		for (JSONObject stored : StubData.table("shopEvaluations")) {
			assertEquals("2,5", stored.getString("shoplabel"));
		}
	}

	// Job 5
	@Test
	public void chargerDetailShowsTheChargerAndNavigates() {
		ShopItemInfo charger = fromServer(true, "14");
		ShopInfoDetailCharger detail = openDetail(ShopInfoDetailCharger.class, charger);
		assertEquals("大东门充电站", text(detail, R.id.charger_shopname));
		assertEquals("安徽省合肥市瑶海区长江东路5号", text(detail, R.id.value_shopaddress));
		// The charger's distance is shown in kilometres with one decimal, where the shop's is
		// shown in metres.
		assertEquals("距您1.9公里", text(detail, R.id.value_distance));
		assertEquals(3.0f, ((RatingBar) detail.findViewById(R.id.charger_rating)).getRating(), 0.01f);
		assertEquals("3.0", text(detail, R.id.charger_score));
		assertEquals("2人评价", text(detail, R.id.charger_commentnum));
		assertPhotoShown(detail, R.id.charger_imgview);
		// The charger layout returns the position to the map, as the shop's rows do.
		detail.findViewById(R.id.shopdetail_charger_layout).performClick();
		assertBackToMapWithPosition(detail, charger);
	}

	private static TextView option(Dialog dialog, int id) {
		return (TextView) dialog.findViewById(id);
	}

	// Job 6
	@Test
	public void reportAChargerPostsTheAnswer() {
		logIn();
		ShopInfoDetailCharger detail = openDetail(ShopInfoDetailCharger.class, fromServer(true, "12"));
		detail.findViewById(R.id.layout_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The second option is stored as unusable = 1, together with the charger id and the stored
		// user name.
		option(dialog, R.id.dialog_second_option).performClick();
		TestHost.waitFor(() -> !dialog.isShowing());
		assertEquals("提交成功谢谢您的反馈", ShadowToast.getTextOfLatestToast());
		JSONObject stored = StubData.table("chargerEvaluations").get(0);
		assertEquals("12", stored.getString("chargerid"));
		assertEquals(1, stored.getIntValue("unusable"));
		assertEquals("13800000000", stored.getString("username"));
	}

	@Test
	public void reportNeedsALoginAndAKnownCharger() {
		ShopInfoDetailCharger detail = openDetail(ShopInfoDetailCharger.class, fromServer(true, "12"));
		detail.findViewById(R.id.layout_button).performClick();
		assertEquals(detail.getString(R.string.charger_feedback_need_login), ShadowToast.getTextOfLatestToast());
		// Without a login no dialog is created at all.
		assertNull(ShadowDialog.getLatestDialog());

		logIn();
		// Built directly with null as its second argument, the dialog's report fails: the error
		// toast shows and the table stays empty.
		new ChargerFeedbackDialog(detail, null).showDialog();
		Dialog dialog = ShadowDialog.getLatestDialog();
		option(dialog, R.id.dialog_first_option).performClick();
		TestHost.waitFor(() -> !dialog.isShowing());
		assertEquals("抱歉您的反馈未能成功提交", ShadowToast.getTextOfLatestToast());
		assertTrue(StubData.table("chargerEvaluations").isEmpty());
	}

	@Test
	public void promptDialogShowsTheCallersLayout() {
		// Built on its own, without the map, since only the prompt dialog opened by the update
		// check is examined.
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.update_id).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("拼命检测中...", option(dialog, R.id.dialog_message_text).getText().toString());
		// The message sits under the same parent as a ProgressBar that is its first child, which
		// is the layout this caller supplies.
		assertTrue(((android.view.ViewGroup) option(dialog, R.id.dialog_message_text).getParent())
				.getChildAt(0) instanceof ProgressBar);
		// Waits for the check to end and close the dialog, so nothing is still pending when the
		// test finishes.
		TestHost.waitFor(() -> !dialog.isShowing());
	}
}
