/*
 * Drives the city picker end to end under Robolectric: each test goes from the splash to the map,
 * clicks the city button and launches the picker from the intent the map started. The tests then
 * read the list rows, touch the side bar, tap a city or the header, and check both the result the
 * picker returns and the message the map queues for itself. queued walks the main looper's pending
 * messages, so a test can see a map message before it runs and check that it is gone afterwards.
 */
package com.fenretor.yygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenretor.yygo.activity.LocationChange;
import com.fenretor.yygo.activity.TravelActivity;
import com.fenretor.yygo.activity.WelcomeActivity;
import com.fenretor.yygo.bean.SortModel;
import com.fenretor.yygo.common.SortLetterComparator;
import com.fenretor.yygo.common.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** The city picker, opened from the map's city button (request 406). */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

	private TravelActivity map;
	private Intent pickerIntent;
	private LocationChange picker;
	private ListView list;

	@Before
	public void setUp() {
		TestHost.setUp();
		TestHost.setPosition(TestHost.LAT, TestHost.LNG);
	}

	/** A later launch: the splash opens the map, whose city button opens the picker. */
	private void openPicker() {
		// Marks the app as launched before, so the next activity the splash starts is the one used
		// as the map.
		AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirstLaunch(false);
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		final Intent[] next = new Intent[1];
		// Polls until the splash has started its next activity; that intent is then launched as
		// the map.
		TestHost.waitFor(() -> (next[0] = TestHost.nextStarted()) != null);
		map = TestHost.launch(next[0]);
		map.findViewById(R.id.catagerySelect_up).performClick();
		ShadowActivity.IntentForResult started = shadowOf(map).getNextStartedActivityForResult();
		assertEquals(406, started.requestCode);
		pickerIntent = started.intent;
		assertEquals(LocationChange.class.getName(), pickerIntent.getComponent().getClassName());
		picker = TestHost.launch(pickerIntent);
		list = (ListView) picker.findViewById(R.id.city_listview);
	}

	private static String text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
	}

	/** The message of that kind waiting on the main looper for the map's handler, or null. */
	private static Message queued(int what) {
		// Reads the head of the MessageQueue's private linked list by reflection; each message
		// links to the next through its next field.
		Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
		// Skips messages of other kinds and those aimed at other handlers, which are matched by
		// the handler's simple class name.
		while (m != null && !(m.what == what && m.getTarget().getClass().getSimpleName().equals("TravelMessageHandler"))) {
			m = ReflectionHelpers.getField(m, "next");
		}
		return m;
	}

	@Test
	public void listShowsEveryCityUnderItsLetter() {
		openPicker();
		assertEquals("选择城市", ((TextView) picker.findViewById(R.id.setting_bar_title)).getText().toString());
		// The seven visible texts from index 2 on are the top rows of the list, with the group
		// letters interleaved.
		assertEquals("[A, 安庆, B, 蚌埠, 北京, C, 长沙]",
				TestHost.visibleTexts(picker).subList(2, 9).toString());
		ListAdapter adapter = list.getAdapter();
		StringBuilder rows = new StringBuilder();
		// Every row is built through the adapter, so rows off screen count too; text gives an
		// empty string for a hidden view, which is why a letter shows only before the first city
		// of its group.
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			rows.append(text(row, R.id.city_letter)).append(text(row, R.id.city_name)).append(' ');
		}
		assertEquals("A安庆 B蚌埠 北京 C长沙 成都 D大连 F福州 G广州 贵阳 H哈尔滨 海口 杭州 合肥 J济南 K昆明 L兰州 "
				+ "N南昌 南京 南宁 宁波 Q青岛 S上海 沈阳 深圳 石家庄 苏州 T太原 天津 W武汉 芜湖 X西安 Z郑州 ", rows.toString());
	}

	private void touchLetter(View sideBar, int action, int index) {
		// Aims at the middle of the label at index, out of 27 labels: index 18 lands at 18.5 / 27
		// of the height, which the bar maps to "S".
		float y = (index + 0.5f) * sideBar.getHeight() / 27;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, sideBar.getWidth() / 2f, y, 0);
		sideBar.dispatchTouchEvent(event);
		event.recycle();
		// Lets queued work on the main looper run before the checks.
		TestHost.idleFor(100);
	}

	@Test
	public void sideBarLetterShowsAndJumps() {
		openPicker();
		View sideBar = picker.findViewById(R.id.city_sidrbar);
		TextView hint = (TextView) picker.findViewById(R.id.city_dialog);
		touchLetter(sideBar, MotionEvent.ACTION_DOWN, 18);
		assertEquals("S", hint.getText().toString());
		assertEquals(View.VISIBLE, hint.getVisibility());
		// 上海 is row 21: counting the rows above it, A 安庆 is row 0 and Q 青岛 is row 20.
		assertEquals(21, list.getFirstVisiblePosition());
		assertEquals("S", text(list.getChildAt(0), R.id.city_letter));
		assertEquals("上海", text(list.getChildAt(0), R.id.city_name));
		// No city under E: the letter shows, the list stays.
		touchLetter(sideBar, MotionEvent.ACTION_MOVE, 4);
		assertEquals("E", hint.getText().toString());
		assertEquals(21, list.getFirstVisiblePosition());
		touchLetter(sideBar, MotionEvent.ACTION_UP, 4);
		assertEquals(View.INVISIBLE, hint.getVisibility());
	}

	@Test
	public void tappingACityMovesTheMapThere() {
		openPicker();
		// Row 2 is 北京, whose coordinates come back as the pinlat and pinlng extras.
		shadowOf(list).performItemClick(2);
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(39.9042, result.getDoubleExtra("pinlat", 0), 1e-9);
		assertEquals(116.4074, result.getDoubleExtra("pinlng", 0), 1e-9);

		// Hands the picker's result to the map as Android would; message 409 with the new centre
		// then waits on the main looper.
		shadowOf(map).receiveResult(pickerIntent, Activity.RESULT_OK, result);
		Message move = queued(409);
		assertNotNull(move);
		Bundle target = (Bundle) move.obj;
		assertEquals(39.9042, target.getDouble("ctiychange_lat"), 1e-9);
		assertEquals(116.4074, target.getDouble("ctiychange_lng"), 1e-9);
		// Once the looper has run, the map's handler has consumed message 409.
		TestHost.idleFor(100);
		assertNull(queued(409));
	}

	@Test
	public void tappingTheHeaderReturnsWithNoChange() {
		openPicker();
		// The header bar closes the picker with RESULT_OK but no data intent, and the map then
		// queues no move.
		picker.findViewById(R.id.setting_bar_layout).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertNull(shadowOf(picker).getResultIntent());
		shadowOf(map).receiveResult(pickerIntent, Activity.RESULT_OK, null);
		assertNull(queued(409));
	}

	@Test
	public void citiesUnderTheSameSignSortAsEqual() {
		SortModel a = new SortModel(), b = new SortModel();
		a.setSortLetters("#");
		b.setSortLetters("#");
		// Two cities filed under # compare as 0.
		assertEquals(0, new SortLetterComparator().compare(a, b));
	}
}
