/*
 * Screen for rating a shop: a rating bar, a comment box, six toggleable tag labels and a submit
 * button, with separate listener classes and an HTTP callback each given this activity. onCreate
 * inflates the layout, finds each view by numeric ID, attaches those listeners and reads the
 * "shopId" intent extra. setLabels swaps all six tags between positive and negative wording, and
 * onClick flips each tag's selected flag with its colour and background. Leaving by finish or the
 * back key plays UiCache animations, and onResume and onPause bracket the page for StatsTracker.
 */
package com.fenretor.yygo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.view.TopBarView;

public class ShopEvaluate extends Activity implements View.OnClickListener {
	private Button submitButton;
	private TopBarView topBar;
	private RatingBar ratingBar;
	/**
	 * Fields without private, such as this one, shopId, score, ratingValue, content, the selected
	 * flags and callback, are package-visible, so same-package classes handed this activity can
	 * read or change them.
	 */
	EditText commentInput;
	String shopId;
	String remark;
	private TextView tag1;
	private TextView tag2;
	private TextView tag3;
	private TextView tag4;
	private TextView tag5;
	private TextView tag6;
	/**
	 * Starting score 0 and rating value 3.0 stay as set here unless other code changes them;
	 * nothing in this class writes either after construction.
	 */
	int score = 0;
	float ratingValue = 3.0F;
	String content = "";
	private String[] negativeLabels = { "服务态度恶劣", "收费不合理", "车未修好", "修理速度慢",
			"配件不齐全", "位置不好找" };
	private String[] positiveLabels = { "服务态度好", "价格实惠", "修理迅速", "完美解决问题",
			"配件齐全", "位置好找" };
	/**
	 * tag1 starts unselected while tags 2 to 6 start selected; onClick inverts the matching flag
	 * on every tap.
	 */
	boolean tag1Selected = false;
	boolean tag2Selected = true;
	boolean tag3Selected = true;
	boolean tag4Selected = true;
	boolean tag5Selected = true;
	boolean tag6Selected = true;
	/**
	 * One callback per activity instance, constructed with this activity during construction,
	 * before onCreate runs.
	 */
	HttpCallback callback = new ShopEvaluateCallback(this);

	/**
	 * Writes index i of the chosen six-entry array into tag i+1, so both arrays must keep exactly
	 * six labels in matching positions; true picks positiveLabels, false negativeLabels.
	 */
	final void setLabels(boolean positive) {
		if (positive) {
			this.tag1.setText(this.positiveLabels[0]);
			this.tag2.setText(this.positiveLabels[1]);
			this.tag3.setText(this.positiveLabels[2]);
			this.tag4.setText(this.positiveLabels[3]);
			this.tag5.setText(this.positiveLabels[4]);
			this.tag6.setText(this.positiveLabels[5]);
			return;
		}
		this.tag1.setText(this.negativeLabels[0]);
		this.tag2.setText(this.negativeLabels[1]);
		this.tag3.setText(this.negativeLabels[2]);
		this.tag4.setText(this.negativeLabels[3]);
		this.tag5.setText(this.negativeLabels[4]);
		this.tag6.setText(this.negativeLabels[5]);
	}

	@Override
	public void finish() {
		super.finish();
		// overridePendingTransition has to come right after finish() for Android to apply these
		// animations to this transition.
		overridePendingTransition(UiCache.peekInstance().getOutToRightAnim(),
				UiCache.peekInstance().getInFromLeftAnim());
	}

	@Override
	public void onClick(View tag) {
		// Each tag toggles between the selected and unselected text colour and background
		switch (tag.getId()) {
		// Case values are the same IDs onCreate uses for tag1 to tag6, so a tap on tagN lands in
		// case N; selected uses colour 2131099682 with background 2130837526, unselected
		// 2131099681 with 2130837534.
		case 2131034262:
			if (!this.tag1Selected) {
				this.tag1Selected = true;
				this.tag1.setTextColor(getResources().getColor(2131099682));
				this.tag1.setBackgroundResource(2130837526);
			} else if (this.tag1Selected) {
				this.tag1Selected = false;
				this.tag1.setTextColor(getResources().getColor(2131099681));
				this.tag1.setBackgroundResource(2130837534);
			}
			break;
		case 2131034263:
			if (!this.tag2Selected) {
				this.tag2Selected = true;
				this.tag2.setTextColor(getResources().getColor(2131099682));
				this.tag2.setBackgroundResource(2130837526);
			} else if (this.tag2Selected) {
				this.tag2Selected = false;
				this.tag2.setTextColor(getResources().getColor(2131099681));
				this.tag2.setBackgroundResource(2130837534);
			}
			break;
		case 2131034264:
			if (!this.tag3Selected) {
				this.tag3Selected = true;
				this.tag3.setTextColor(getResources().getColor(2131099682));
				this.tag3.setBackgroundResource(2130837526);
			} else if (this.tag3Selected) {
				this.tag3Selected = false;
				this.tag3.setTextColor(getResources().getColor(2131099681));
				this.tag3.setBackgroundResource(2130837534);
			}
			break;
		case 2131034265:
			if (!this.tag4Selected) {
				this.tag4Selected = true;
				this.tag4.setTextColor(getResources().getColor(2131099682));
				this.tag4.setBackgroundResource(2130837526);
			} else if (this.tag4Selected) {
				this.tag4Selected = false;
				this.tag4.setTextColor(getResources().getColor(2131099681));
				this.tag4.setBackgroundResource(2130837534);
			}
			break;
		case 2131034266:
			if (!this.tag5Selected) {
				this.tag5Selected = true;
				this.tag5.setTextColor(getResources().getColor(2131099682));
				this.tag5.setBackgroundResource(2130837526);
			} else if (this.tag5Selected) {
				this.tag5Selected = false;
				this.tag5.setTextColor(getResources().getColor(2131099681));
				this.tag5.setBackgroundResource(2130837534);
			}
			break;
		case 2131034267:
			if (!this.tag6Selected) {
				this.tag6Selected = true;
				this.tag6.setTextColor(getResources().getColor(2131099682));
				this.tag6.setBackgroundResource(2130837526);
			} else if (this.tag6Selected) {
				this.tag6Selected = false;
				this.tag6.setTextColor(getResources().getColor(2131099681));
				this.tag6.setBackgroundResource(2130837534);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before any findViewById call, otherwise the lookups return null
		// and the listener setup below fails on a null reference.
		setContentView(R$layout.sshopvaluate);
		this.topBar = ((TopBarView) findViewById(2131034139));
		this.topBar.setListener(new ShopEvaluateTitleListener(this));
		this.topBar.setTitle("评价");
		this.topBar.setRightButtonVisibility(View.GONE);
		this.submitButton = ((Button) findViewById(2131034269));
		this.ratingBar = ((RatingBar) findViewById(2131034260));
		this.commentInput = ((EditText) findViewById(2131034268));
		this.tag1 = ((TextView) findViewById(2131034262));
		this.tag2 = ((TextView) findViewById(2131034263));
		this.tag3 = ((TextView) findViewById(2131034264));
		this.tag4 = ((TextView) findViewById(2131034265));
		this.tag5 = ((TextView) findViewById(2131034266));
		this.tag6 = ((TextView) findViewById(2131034267));
		this.tag1.setOnClickListener(this);
		this.tag2.setOnClickListener(this);
		this.tag3.setOnClickListener(this);
		this.tag4.setOnClickListener(this);
		this.tag5.setOnClickListener(this);
		this.tag6.setOnClickListener(this);
		this.ratingBar
				.setOnRatingBarChangeListener(new RatingChangeListener(this));
		this.commentInput.addTextChangedListener(new EvaluateTextWatcher(this));
		this.submitButton
				.setOnClickListener(new EvaluateSubmitClickListener(this));
		// Read last; if the intent carries no "shopId" extra, shopId stays null.
		this.shopId = getIntent().getStringExtra("shopId");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled here by finishing, and the event is still passed on to the superclass
		// afterwards.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(
					UiCache.peekInstance().getOutToRightAnim(),
					UiCache.peekInstance().getInFromLeftAnim());
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// pause and pageEnd mirror resume and pageStart in onResume with the same page name, so
		// the two strings must stay identical.
		StatsTracker.pause(this);
		StatsTracker.pageEnd("ShopEvaluate");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.resume(this);
		StatsTracker.pageStart("ShopEvaluate");
	}
}
