/*
 * Tests the garage screens against the stub server: the seeded user's e-bikes are listed, added
 * through MyGarageAddInfo, and deleted from it. Each test launches the activity the garage started
 * and acts on it. It then forwards that activity's result code to the garage with returnTo, as
 * Android would when the activity closes, and waitForRows waits until the reloaded list reaches
 * the expected size. Server calls are counted from the stub server's log, which shows whether a
 * step reached the server at all. The stub data tables show what was stored.
 */
package com.fenretor.yygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenretor.yygo.activity.MyGarageActivity;
import com.fenretor.yygo.activity.MyGarageAddInfo;
import com.fenretor.yygo.activity.TravelActivity;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.stubserver.StubData;
import com.fenretor.yygo.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My garage: the list, adding and deleting e-bikes. */
@RunWith(RobolectricTestRunner.class)
public class GarageTest {

	/** A seeded user with two e-bikes (雅迪, 绿源); the other user has one (爱玛). */
	private static final String USER = "13800000000";

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		TestHost.setUp();
		// Stores the seeded user's phone and code under the same keys phone login stores them in,
		// so the garage loads that user's e-bikes.
		PreferenceUtil.putValue(app, "username", USER);
		PreferenceUtil.putValue(app, "verify", "123456");
	}

	private MyGarageActivity openGarage(int rows) {
		MyGarageActivity garage = TestHost.launch(new Intent(app, MyGarageActivity.class));
		waitForRows(garage, rows);
		return garage;
	}

	private static ListView list(MyGarageActivity garage) {
		return (ListView) garage.findViewById(R.id.mygarage_listview);
	}

	private static void waitForRows(MyGarageActivity garage, int rows) {
		// An adapter that is still null, or one that still holds the old count, keeps the wait
		// going.
		TestHost.waitFor(() -> list(garage).getAdapter() != null && list(garage).getAdapter().getCount() == rows);
	}

	/** Brand and date of each row, as the rows show them. */
	private static List<String> rows(MyGarageActivity garage) {
		ListView list = list(garage);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are built fresh from the adapter, so the result does not depend on what is on
			// screen.
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.garage_brand_text)).getText() + "|"
					+ ((TextView) row.findViewById(R.id.garage_date_text)).getText());
		}
		return rows;
	}

	/**
	 * Counts the log lines that mention the path; comparing the count before and after a step
	 * tells whether the step sent any such request.
	 */
	private static int requests(String path) {
		int n = 0;
		for (String line : StubServer.logLines()) {
			n += line.contains(path) ? 1 : 0;
		}
		return n;
	}

	/** Opens the e-bike screen the garage asked for. */
	private static MyGarageAddInfo open(Intent started) {
		assertEquals(MyGarageAddInfo.class.getName(), started.getComponent().getClassName());
		return TestHost.launch(started);
	}

	/** The e-bike screen has closed: its result goes back to the garage, as Android hands it on. */
	private static void returnTo(MyGarageActivity garage, Intent started, MyGarageAddInfo info) {
		assertTrue(info.isFinishing());
		// Only the result code is passed on; the data intent here is always null.
		shadowOf(garage).receiveResult(started, shadowOf(info).getResultCode(), null);
	}

	private static void type(MyGarageAddInfo info, int id, String text) {
		((EditText) info.findViewById(id)).setText(text);
	}

	@Test
	public void garageListsTheUsersEbikes() {
		MyGarageActivity garage = openGarage(2);
		// Each date text ends with a space, as the row shows it.
		assertEquals(List.of("雅迪|2014 年 5 月 1 日 入库 ", "绿源|2015 年 3 月 8 日 入库 "), rows(garage));
		assertTrue(TestHost.visibleTexts(garage).containsAll(List.of("我的车库", "雅迪", "绿源")));
	}

	@Test
	public void addPicksADateSavesAndTheListShowsIt() {
		MyGarageActivity garage = openGarage(2);
		garage.findViewById(R.id.mygarage_add).performClick();
		Intent started = TestHost.nextStarted();
		MyGarageAddInfo info = open(started);
		TextView save = (TextView) info.findViewById(R.id.top_bar_btn_right);
		assertEquals(View.VISIBLE, save.getVisibility());
		assertEquals("提交", save.getText().toString());

		info.findViewById(R.id.user_garage_purchase_date).performClick();
		// The date field opens a popup of number wheels, and that popup is the latest one
		// Robolectric recorded.
		PopupWindow wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(wheels.isShowing());
		List<NumberPicker> pickers = new ArrayList<NumberPicker>();
		List<TextView> buttons = new ArrayList<TextView>();
		collect(wheels.getContentView(), pickers, buttons);
		// The date text checked below shows the wheels are collected in year, month, day order; 29
		// February exists because 2016 is a leap year.
		pickers.get(0).setValue(2016);
		pickers.get(1).setValue(2);
		pickers.get(2).setValue(29);
		for (TextView button : buttons) {
			// Only the button labelled 确定 is clicked; other text views in the popup are left
			// alone.
			if ("确定".contentEquals(button.getText())) {
				button.performClick();
			}
		}
		assertFalse(wheels.isShowing());
		assertEquals("2016 年 2 月 29 日 入库 ", ((EditText) info.findViewById(R.id.user_garage_purchase_date)).getText().toString());
		type(info, R.id.user_garage_brand, "小牛 N1");
		type(info, R.id.user_garage_description, "买菜 & 接娃");
		save.performClick();
		// Saving goes to the server, so the test waits for the screen to finish instead of
		// checking at once.
		TestHost.waitFor(info::isFinishing);
		assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
		returnTo(garage, started, info);
		waitForRows(garage, 3);
		assertEquals("小牛 N1|2016 年 2 月 29 日 入库 ", rows(garage).get(2));
		// Index 3 of the ebikes table: this user's two seeded rows and the other user's one come
		// first, so the new record is the fourth.
		assertEquals("买菜 & 接娃", StubData.table("ebikes").get(3).getString("description"));

		// Cancel: back to the list, nothing asked of the server.
		int loads = requests("Api/getEbike");
		garage.findViewById(R.id.mygarage_add).performClick();
		Intent again = TestHost.nextStarted();
		MyGarageAddInfo cancelled = open(again);
		type(cancelled, R.id.user_garage_brand, "不要了");
		cancelled.findViewById(R.id.top_bar_btn_back).performClick();
		returnTo(garage, again, cancelled);
		// Half a second of looper time gives any reload the cancel might start a chance to show up
		// in the log.
		TestHost.idleFor(500);
		assertEquals(3, rows(garage).size());
		assertEquals(loads, requests("Api/getEbike"));
	}

	private static void collect(View view, List<NumberPicker> pickers, List<TextView> buttons) {
		// NumberPicker is tested first because it is itself a ViewGroup holding a text field;
		// matching it here keeps that field out of buttons and stops the descent.
		if (view instanceof NumberPicker) {
			pickers.add((NumberPicker) view);
		} else if (view instanceof TextView) {
			buttons.add((TextView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), pickers, buttons);
			}
		}
	}

	@Test
	public void openShowsAnEbikeReadOnlyAndDeleteRemovesIt() {
		MyGarageActivity garage = openGarage(2);
		ListView list = list(garage);
		// Clicks row 0, the 雅迪 record, using the row view built by the adapter.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent started = TestHost.nextStarted();
		MyGarageAddInfo info = open(started);
		EditText brand = (EditText) info.findViewById(R.id.user_garage_brand);
		assertEquals("雅迪", brand.getText().toString());
		assertEquals("2014 年 5 月 1 日 入库 ", ((EditText) info.findViewById(R.id.user_garage_purchase_date)).getText().toString());
		assertEquals("上下班代步", ((EditText) info.findViewById(R.id.user_garage_description)).getText().toString());
		// An existing e-bike opens read-only: its fields are disabled and the submit button is
		// gone.
		assertFalse(brand.isEnabled());
		assertEquals(View.GONE, info.findViewById(R.id.top_bar_btn_right).getVisibility());

		// On this screen user_garage_modify deletes the e-bike, as the toast below shows.
		info.findViewById(R.id.user_garage_modify).performClick();
		TestHost.waitFor(info::isFinishing);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		returnTo(garage, started, info);
		waitForRows(garage, 1);
		assertEquals(List.of("绿源|2015 年 3 月 8 日 入库 "), rows(garage));
	}

	@Test
	public void backFromTheSideMenusGarageLeavesIt() {
		// Starts from a map that is already logged in as USER.
		ActivityController<TravelActivity> map = TestHost.mapLoggedIn(USER, "123456");
		TravelActivity travel = map.get();
		travel.findViewById(R.id.user).performClick();
		travel.findViewById(R.id.Layout_garage).performClick();
		Intent opened = TestHost.nextStarted();
		assertEquals(MyGarageActivity.class.getName(), opened.getComponent().getClassName());
		// The map is paused while the garage is in front and resumed afterwards, following the
		// activity lifecycle.
		map.pause();
		MyGarageActivity garage = TestHost.launch(opened);
		waitForRows(garage, 2);
		garage.findViewById(R.id.top_bar_btn_back).performClick();
		assertTrue(garage.isFinishing());
		map.resume();
		// Back on the map, the side menu's garage entry still shows, so leaving the garage did not
		// close the menu.
		assertTrue(travel.findViewById(R.id.Layout_garage).isShown());
	}

	@Test
	public void addRefusesEmptyFieldsAndBackKeyCancels() {
		MyGarageActivity garage = openGarage(2);
		garage.findViewById(R.id.mygarage_add).performClick();
		Intent started = TestHost.nextStarted();
		MyGarageAddInfo info = open(started);
		int adds = requests("Api/addEbike");
		type(info, R.id.user_garage_brand, "小牛");
		type(info, R.id.user_garage_description, "没选日期");
		// No date was picked, so the submit is refused with a toast and no addEbike request is
		// made.
		info.findViewById(R.id.top_bar_btn_right).performClick();
		TestHost.idleFor(500);
		assertEquals("不能有空的内容哦", ShadowToast.getTextOfLatestToast());
		assertFalse(info.isFinishing());
		assertEquals(adds, requests("Api/addEbike"));

		// A key down followed by a key up, as in a real press; the screen then finishes with
		// result code 3005.
		info.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		info.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(3005, shadowOf(info).getResultCode());
		returnTo(garage, started, info);
	}

	@Test
	public void serverRefusalsKeepTheScreenOpen() {
		MyGarageActivity garage = openGarage(2);
		ListView list = list(garage);
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		MyGarageAddInfo info = open(TestHost.nextStarted());
		// Deleted meanwhile (from another phone): the server no longer knows it.
		StubData.table("ebikes").remove(1);
		info.findViewById(R.id.user_garage_modify).performClick();
		TestHost.waitFor(() -> "抱歉删除失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(info.isFinishing());

		// Logged out meanwhile: the server refuses the add.
		PreferenceUtil.putValue(app, "username", "");
		garage.findViewById(R.id.mygarage_add).performClick();
		MyGarageAddInfo add = open(TestHost.nextStarted());
		type(add, R.id.user_garage_brand, "小牛");
		// Typing the date text directly skips the wheels; it uses the same format the wheels
		// write.
		type(add, R.id.user_garage_purchase_date, "2016 年 2 月 29 日 入库 ");
		type(add, R.id.user_garage_description, "通勤");
		add.findViewById(R.id.top_bar_btn_right).performClick();
		TestHost.waitFor(() -> "抱歉失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(add.isFinishing());
	}
}
