/*
 * Shows a centered dialog sized in density-independent units, whose behavior is picked in onCreate
 * by a mode code. Tip and refresh-setting modes close themselves after 2000 and 1000 ms: a
 * DismissThread posts a delayed message to dismissHandler, which calls dismiss. Message-notify
 * mode puts the stored message into a text view. Choice mode wires two option views to onClick,
 * which shows a progress bar, locks both options and passes 0 or 1 to the callback. The content
 * layout must contain the view ids that the chosen mode looks up.
 */
package com.fenretor.yygo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenretor.yygo.R;
import com.fenretor.yygo.callback.GenericCallback;

public final class PromptDialog extends Dialog implements View.OnClickListener {
	private static final int MODE_INFO_REFRESH_SETTING = 201;
	private static final int MODE_INFO_MESSAGE_NOTIFY = 202;
	private static final int MODE_INFO_TIP = 203;
	private static final int MODE_CHOICE = 209;

	private int mode;
	private String message;

	private GenericCallback choiceListener;
	
	private TextView messageView;
	private TextView firstOption;
	private TextView secondOption;
	private ProgressBar progressBar;

	/**
	 * Built with the dialog, so the handler binds to the looper of the thread that constructs the
	 * dialog.
	 */
	public Handler dismissHandler = new DismissHandler(this);

	/**
	 * Default size used by the convenience constructors; it is multiplied by screen density, so
	 * 160 at density 2.0 gives 320 pixels.
	 */
	private static int defaultWidth = 160;
	private static int defaultHeight = 120;

	private static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	private void scheduleDismiss(final int delayMillis) {
		new DismissThread(this, delayMillis).start();
	}

	/**
	 * The content view is set before the window is sized; width and height are scaled by density
	 * and truncated to int. The message stays null with this constructor.
	 */
	public PromptDialog(
			Context context, int width, int height,
			int layoutResId, int style,
			int aMode, GenericCallback aCallback) {
		super(context, style);
		this.mode = aMode;
		this.choiceListener = aCallback;
		this.setContentView(layoutResId);

		Window window = getWindow();  
	    WindowManager.LayoutParams wlp = window.getAttributes();  
	  
	    float density = getDensity(context);  
	    wlp.width = (int)(width * density);  
	    wlp.height = (int)(height * density);  
	    wlp.gravity = Gravity.CENTER;  
	    window.setAttributes(wlp);  
	}
	
	/**
	 * Same setup as the public sizing constructor but also stores the message; only the message
	 * convenience constructor reaches it.
	 */
	private PromptDialog(
			Context context, int width, int height, 
			int layoutResId, int style, 
			int aMode, String aMessage, GenericCallback aCallback) {
		super(context, style);
		this.mode = aMode;
		this.message = aMessage;
		this.choiceListener = aCallback;
		this.setContentView(layoutResId);

		Window window = getWindow();  
	    WindowManager.LayoutParams wlp = window.getAttributes();  
	  
	    float density = getDensity(context);  
	    wlp.width = (int)(width * density);  
	    wlp.height = (int)(height * density);  
	    wlp.gravity = Gravity.CENTER;  
	    window.setAttributes(wlp);  
	}

	/**
	 * Dialog of the default size with the caller's layout, style and mode.
	 */
	public PromptDialog(Context context, int layoutResId, int style, int aMode, GenericCallback callback) {
		this(context, defaultWidth, defaultHeight, 
				layoutResId, style, 
				aMode, callback);
	}

	/**
	 * Dialog of the default size with the caller's layout, style, mode and message.
	 */
	public PromptDialog(Context context, int layoutResId, int style, int aMode, String aMessage, GenericCallback aCallback) {
		this(context, defaultWidth, defaultHeight,
				layoutResId, style,
				aMode, aMessage, aCallback);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// A mode code other than the four constants adds no behavior, and the dialog stays open
		// until closed elsewhere.
		switch(this.mode) {
		case MODE_INFO_TIP:
			scheduleDismiss(2000);
			break;
		case MODE_INFO_MESSAGE_NOTIFY:
			this.messageView = (TextView)findViewById(R.id.dialog_message_text);
			// The message is null if the dialog was built without one.
			this.messageView.setText(message);
			break;
		// This mode needs a non-null callback for onClick.
		case MODE_CHOICE:
			this.firstOption = (TextView)findViewById(R.id.dialog_first_option);
			this.firstOption.setOnClickListener(this);
			this.secondOption = (TextView)findViewById(R.id.dialog_second_option);
			this.secondOption.setOnClickListener(this);
			this.progressBar = (ProgressBar)findViewById(R.id.dialog_progress_bar);
			// Hidden until an option is chosen.
			this.progressBar.setVisibility(View.GONE);
			break;
		case MODE_INFO_REFRESH_SETTING:
			scheduleDismiss(1000);
			break;
		default:
			break;
		}
	}

	@Override
	public final void onClick(View view) {
		// Both branches make both options unclickable before delivering, so a second tap cannot
		// deliver a second choice; the dialog itself stays open.
		switch (view.getId()) {
		case R.id.dialog_first_option:
			// Delegate to choice handler
			this.progressBar.setVisibility(View.VISIBLE);
			this.firstOption.setSelected(true);
			this.secondOption.setClickable(false);
			this.firstOption.setClickable(false);
			// 0 stands for the first option and 1 for the second.
			this.choiceListener.deliver(0);
			break;
		case R.id.dialog_second_option:
			this.progressBar.setVisibility(View.VISIBLE);
			this.secondOption.setSelected(true);
			this.firstOption.setClickable(false);
			this.secondOption.setClickable(false);			
			this.choiceListener.deliver(1);
			break;
		default:
			break;
		}
	}
}
