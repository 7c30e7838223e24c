/*
 * Extends SlidingDrawer so that it measures to its content instead of filling its parent, and lets
 * chosen child views handle touches themselves. onMeasure measures the handle first. The content
 * then gets what remains along the drawer's orientation after the handle and topOffset, and the
 * two are summed along that axis while the larger is taken across it. onInterceptTouchEvent turns
 * the touch into screen coordinates and returns false inside any excluded view. On a press inside
 * the handle it flips the handle icon between pressedIcon and normalIcon before deferring to
 * SlidingDrawer. While handleId is 0, no icon toggling happens.
 */
package com.fenretor.yygo.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SlidingDrawer;

import com.fenretor.yygo.R;

public class WrapSlidingDrawer extends SlidingDrawer {
    
    private int handleId = 0;
    private int handleIconId = 0;
    private int normalIcon = 0;
    private int pressedIcon = 0;
    private int[] touchExcludeIds = null;
    
    /**
     * True means the next handle press shows pressedIcon; it flips on each press.
     */
    private boolean iconToggled = true;
    
    /**
     * Whether this is vertical or not.
     */
    private boolean vertical;
    
    /**
     * The offset, taken off the available space along the drawer's orientation.
     */
    private int topOffset;

    public WrapSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);       
        // Orientation is read as a raw int and the offset as a dimension in pixels; when absent, the
        // drawer is vertical with a zero offset.
        int orientation = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", ORIENTATION_VERTICAL);
        this.topOffset = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.topOffset }).getDimensionPixelSize(0, 0);
        // Any orientation other than vertical is treated as horizontal.
        vertical = (orientation == ORIENTATION_VERTICAL);
    }

    /**
     * Reads the same attributes as the two-argument constructor.
     */
    public WrapSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int orientation = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", ORIENTATION_VERTICAL);
        this.topOffset = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.topOffset }).getDimensionPixelSize(0, 0);
        vertical = (orientation == ORIENTATION_VERTICAL);
    }
    
    /**
     * @param v the view
     * @return a <code>Rect</code> containing the (screen) coordinates of
     *         view <code>v</code>
     */
    private static Rect getHandleScreenRect(final View v) {
    	int[] location = new int[2];
        Rect r = new Rect();
        View p = v.getParent() instanceof View
        		? (View)v.getParent()
        		: v;
        // getHitRect is in the parent's coordinates, so the parent's screen position is added; a
        // parent at (0,100) with hit rect (10,5,50,40) gives (10,105,50,140).
        p.getLocationOnScreen(location);
        v.getHitRect(r);
        r.offset(location[0], location[1]);
        return r;
    }
    
    public final void setHandleId(int anId) {
    	handleId = anId;
    }
    public final void setTouchExcludeIds(int[] ids) {
    	this.touchExcludeIds = ids;
    }
    public final void setHandleIconId(int anId) {
    	this.handleIconId = anId;
    }
    public final void setNormalIcon(int anId) {
    	this.normalIcon = anId;
    }
    public final void setPressedIcon(int anId) {
    	this.pressedIcon = anId;
    }
    /**
     * The collapsed and expanded setters write to the same icon view and differ only in the
     * drawable passed.
     */
    public final void setCollapsedIcon(int drawableId) {
    	setHandleIcon(drawableId);
    }
    public final void setExpandedIcon(int drawableId) {
    	setHandleIcon(drawableId);
    }
    private void setHandleIcon(int drawableId) {
    	// handleId and handleIconId must name existing views, since findViewById returns null
    	// otherwise.
    	findViewById(handleId).findViewById(handleIconId).setBackgroundResource(drawableId);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
    	// Allow excluded components to handle touch themselves
    	int[] location = new int[2];
        int x = (int) event.getX();
        int y = (int) event.getY();
        getLocationOnScreen(location);
        // Event coordinates are relative to this view, so adding its screen position makes them
        // comparable with screen rects: a touch at (20,30) on a drawer at (0,400) becomes
        // (20,430).
        x += location[0]; y += location[1];
        if(this.touchExcludeIds != null) {
        	for(int id: this.touchExcludeIds) {
	        	View btn = findViewById(id);
	        	Rect bounds = getHandleScreenRect(btn);
	        	if(bounds.contains(x, y)) {
	        		// Each excluded view must be a Button or this cast throws.
	        		Log.i("MySlidingDrawer on touch",
	        			String.format("Action=%d Button=%s",
	        				event.getAction(), ((Button)btn).getText().toString()
	        		));
	        		// Not intercepting leaves the event to the child, so the drawer does not start
	        		// a drag.
	        		return false;
	        	}
        	}
        }

        // Make icon change when handle touched
    	if(event.getAction() == MotionEvent.ACTION_DOWN && handleId != 0) {
            View handle = findViewById(handleId);
            ImageView icon = (ImageView)handle.findViewById(handleIconId);
            
            Log.i("MySlidingDrawer on touch", String.format("%d,%d", x, y));
            Rect bounds = getHandleScreenRect(handle);
            Log.i("MySlidingDrawer handle screen rect",
            	String.format("%d,%d %d,%d",
            			bounds.left, bounds.top, bounds.right, bounds.bottom
            ));
            // A press outside the handle is not intercepted, and the icon is left unchanged.
            if(!bounds.contains(x, y)) {
            	return false;
            }
            Log.i("MySlidingDrawer", "Hit handle");
            if(iconToggled) {
            	icon.setBackgroundDrawable(getResources().getDrawable(pressedIcon));
            	iconToggled = false;
            } else {
            	icon.setBackgroundDrawable(getResources().getDrawable(normalIcon));
            	iconToggled = true;
            }
        }
        // Reached by non-down events outside excluded views, and by down events on the handle or
        // while handleId is 0.
        return super.onInterceptTouchEvent(event);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Get the size
        int widthSpecSize =  MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize =  MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // Get the views
        View handle = getHandle();
        View content = getContent();

        // Measure the handle
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);

        int width = 0;
        int height= 0;

        // Add up the preferred sizes
        if (vertical) {
        	// With a height spec of 800, a handle of 60 and a topOffset of 20, the content is
        	// offered 720, keeping the parent's spec mode.
        	int availableHeight = heightSpecSize - handle.getMeasuredHeight() - this.topOffset;
        	// Width is the larger of content and handle
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(availableHeight, heightSpecMode));
            width = content.getMeasuredWidth();
            if (handle.getMeasuredWidth() > width) {
               width = handle.getMeasuredWidth();
            }
            // The sum along the axis lets the drawer wrap: content of 300 gives 60+20+300 = 380
            // rather than 800.
            height = handle.getMeasuredHeight()+ this.topOffset + content.getMeasuredHeight();
        } else {
            // Mirrors the vertical case along the width.
            int availableWidth = widthSpecSize - handle.getMeasuredWidth() - this.topOffset;
            // Height is the larger of content and handle
            getContent().measure(MeasureSpec.makeMeasureSpec(availableWidth, widthSpecMode), heightMeasureSpec);
            width = handle.getMeasuredWidth()+ this.topOffset + content.getMeasuredWidth();
            height = content.getMeasuredHeight();
            if (handle.getMeasuredHeight() > height) {
               height = handle.getMeasuredHeight();
            }
        }
         
        // The superclass measurement does not run here, so these sizes are what the drawer
        // reports.
        setMeasuredDimension(width, height);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// Logs every touch action before SlidingDrawer handles it.
    	Log.i("MySlidingDrawer on touch", "Action="+event.getAction());
        return super.onTouchEvent(event);
    }
}
