/*
 * Inflates the top_bar layout into itself and offers setters for the title text, the right
 * button's visibility and the listener. The back and right buttons get listener objects that are
 * handed this view, so the listener can be set or replaced after construction.
 */
package com.fenretor.yygo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenretor.yygo.R;

/**
 * Back button clicks go to leftClick and right button clicks to rightClick of the current
 * listener.
 */
public class TopBarView extends LinearLayout {
	private ImageButton backButton;
	private TextView titleView;
	private Button rightButton;
	
	/**
	 * Null until setListener is called.
	 */
	TopBarListener listener;
	
	public TopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View v = inflate(context, R.layout.top_bar, this);
    	backButton = (ImageButton)v.findViewById(R.id.top_bar_btn_back);
    	v.findViewById(R.id.top_bar_btn_menu);
    	titleView = (TextView)v.findViewById(R.id.top_bar_title);
    	rightButton = (Button)v.findViewById(R.id.top_bar_btn_right);
    	
    	backButton.setOnClickListener(new LeftClickListener(this));
    	rightButton.setOnClickListener(new RightClickListener(this));
	}
	
	public final void setTitle(String aTitle) {
		titleView.setText(aTitle);
	}
	public final void setListener(TopBarListener aListener) {
		listener = aListener;
	}
	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public final void setRightButtonVisibility(int visibility) {
		rightButton.setVisibility(visibility);
	}
}
