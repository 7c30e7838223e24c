/*
 * Dialog that shows one of four sections, chosen by the status passed to its constructor, and
 * collects text from two EditTexts. onCreate inflates the layout, finds the widgets, shows the
 * section that matches status and attaches the listener classes. Those classes read and write this
 * dialog's package-visible and public fields directly. A confirm click trims the matching EditText
 * into firstText or secondText and sends it to firstHandler or secondHandler, which the caller
 * sets. Cancel, close and taps on either layout only dismiss the dialog.
 */
package com.fenretor.yygo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenretor.yygo.activity.NicknameUpdateHandler;
import com.fenretor.yygo.activity.SignatureUpdateHandler;

public final class StatusInputDialog extends Dialog {

	/**
	 * Package-visible so that the two confirm listeners can read them; both stay null until
	 * onCreate runs.
	 */
	EditText firstEdit, secondEdit;
	private Button confirmButton, cancelButton, closeButton, secondConfirmButton;
	/**
	 * These receive the trimmed text as Message.obj from ConfirmClickListener and
	 * SecondConfirmClickListener; they stay null until the setters run.
	 */
	public NicknameUpdateHandler firstHandler;
	public SignatureUpdateHandler secondHandler;
	/**
	 * Hold the last confirmed, trimmed text; only the confirm listeners assign them, not
	 * setFirstText or setSecondText.
	 */
	public String firstText, secondText;
	private LinearLayout outerLayout, contentLayout;
	private View rootView;
	private Context context;
	/**
	 * Selects the section that onCreate shows; any value other than 200, 204, 206 or 208 matches
	 * no case and leaves every visibility as the layout defines it.
	 */
	private int status;
	private ImageView leftIcon, rightIcon, spinnerIcon;

	public StatusInputDialog(Context context, int theme, int status) {
		super(context, theme);
		// The dialog keeps no reference to this InputDialogDismissHandler.
		new InputDialogDismissHandler(this);

		this.context = context;
		this.status = status;
	}

	public final void setFirstHandler(NicknameUpdateHandler handler) {
		firstHandler = handler;
	}

	public final void setSecondHandler(SignatureUpdateHandler handler) {
		secondHandler = handler;
	}

	/**
	 * firstEdit is assigned only in onCreate, which Dialog runs on the first show() or create(),
	 * so calling this earlier with non-null text throws a NullPointerException; null text leaves
	 * the field unchanged.
	 */
	public final void setFirstText(String text) {
		if (text != null) {
			firstEdit.setText(text);
		}
	}

	/**
	 * The same rules as setFirstText apply, for secondEdit.
	 */
	public final void setSecondText(String text) {
		if (text != null) {
			secondEdit.setText(text);
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflated with no parent; every widget below is looked up in this tree after
		// setContentView.
		rootView = LayoutInflater.from(context).inflate(2130903065, null);
		setContentView(rootView);

		// The two layouts are found through the dialog and the rest through rootView; after
		// setContentView(rootView) both searches cover the same tree.
		outerLayout = (LinearLayout) findViewById(2131034201);
		contentLayout = (LinearLayout) findViewById(2131034202);
		firstEdit = (EditText) rootView.findViewById(2131034205);
		confirmButton = (Button) rootView.findViewById(2131034208);
		cancelButton = (Button) rootView.findViewById(2131034207);
		secondEdit = (EditText) rootView.findViewById(2131034211);
		secondConfirmButton = (Button) rootView.findViewById(2131034214);
		closeButton = (Button) rootView.findViewById(2131034213);

		// These three icons are animated only in the 208 case.
		leftIcon = (ImageView) rootView.findViewById(2131034225);
		spinnerIcon = (ImageView) rootView.findViewById(2131034223);
		rightIcon = (ImageView) rootView.findViewById(2131034224);

		// Only the section matching the status code is shown
		switch (status) {
		// Each case makes one section VISIBLE and sets the other three to GONE, so the hidden ones
		// take no layout space.
		case 200:
			rootView.findViewById(2131034200).setVisibility(View.VISIBLE);
			rootView.findViewById(2131034203).setVisibility(View.GONE);
			rootView.findViewById(2131034209).setVisibility(View.GONE);
			rootView.findViewById(2131034221).setVisibility(View.GONE);
			break;
		case 204:
			rootView.findViewById(2131034200).setVisibility(View.GONE);
			rootView.findViewById(2131034203).setVisibility(View.VISIBLE);
			rootView.findViewById(2131034209).setVisibility(View.GONE);
			rootView.findViewById(2131034221).setVisibility(View.GONE);
			break;
		case 206:
			rootView.findViewById(2131034200).setVisibility(View.GONE);
			rootView.findViewById(2131034203).setVisibility(View.GONE);
			rootView.findViewById(2131034209).setVisibility(View.VISIBLE);
			rootView.findViewById(2131034221).setVisibility(View.GONE);
			break;
		case 208:
			rootView.findViewById(2131034200).setVisibility(View.GONE);
			rootView.findViewById(2131034203).setVisibility(View.GONE);
			rootView.findViewById(2131034209).setVisibility(View.GONE);
			rootView.findViewById(2131034221).setVisibility(View.VISIBLE);

			// The loaded animation is cast to AnimationSet, so that resource must define a set or
			// a ClassCastException follows.
			AnimationSet spinnerAnimation = (AnimationSet) AnimationUtils.loadAnimation(context, 2130968591);
			spinnerIcon.setAnimation(spinnerAnimation);
			spinnerAnimation.start();

			// ABSOLUTE values are pixels: leftIcon moves from (0,0) to (3,2) over 500 ms, then
			// jumps back and repeats forever.
			TranslateAnimation leftLowAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
					3, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 2);
			leftLowAnimation.setDuration(500L);
			leftLowAnimation.setRepeatCount(Animation.INFINITE);
			leftLowAnimation.setRepeatMode(Animation.RESTART);
			leftIcon.setAnimation(leftLowAnimation);
			leftLowAnimation.start();

			// Same timing as the left icon but with no vertical travel: rightIcon moves 3 px
			// right, then restarts.
			TranslateAnimation rightLowAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
					3, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
			rightLowAnimation.setDuration(500L);
			rightLowAnimation.setRepeatCount(Animation.INFINITE);
			rightLowAnimation.setRepeatMode(Animation.RESTART);
			rightIcon.setAnimation(rightLowAnimation);
			rightLowAnimation.start();

			break;
		}

		// Listeners are attached whatever the status, so all six widgets must exist in the layout
		// for every section choice.
		outerLayout.setOnClickListener(new OuterDismissListener(this));
		contentLayout.setOnClickListener(new ContentDismissListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		closeButton.setOnClickListener(new CloseClickListener(this));
		secondConfirmButton.setOnClickListener(new SecondConfirmClickListener(this));
	}
}
