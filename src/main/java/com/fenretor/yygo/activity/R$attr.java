/*
 * Ids for the app's custom XML attributes, each a compile-time constant copied into every class
 * that reads it, so a value here has to agree with the id the resource table assigns to that
 * attribute name. All seventy-five values share the 0x7f01 high half and run from 0x7f010000
 * (mode) to 0x7f01004a (abstractWheelViewStyle), but they are not in the alphabetical order of the
 * declarations, so neighbouring lines rarely hold neighbouring numbers.
 */
package com.fenretor.yygo.activity;

public final class R$attr {
	public static final int abstractWheelViewStyle = 0x7f01004a;
	public static final int allowSingleTap = 0x7f01003d;
	public static final int animateOnClick = 0x7f01003e;
	/**
	 * The lowest ids go to mode 0x7f010000, viewAbove 0x7f010001 and viewBehind 0x7f010002, then
	 * behindOffset 0x7f010003, behindWidth 0x7f010004 and behindScrollScale 0x7f010005, with the
	 * touchMode, shadow, fade and selector attributes continuing up to 0x7f01000d.
	 */
	public static final int behindOffset = 0x7f010003;
	public static final int behindScrollScale = 0x7f010005;
	public static final int behindWidth = 0x7f010004;
	public static final int borderRadius = 0x7f010036;
	public static final int bottomOffset = 0x7f01003b;
	public static final int content = 0x7f01003a;
	public static final int direction = 0x7f010038;
	public static final int fadeDegree = 0x7f01000b;
	public static final int fadeEnabled = 0x7f01000a;
	public static final int handle = 0x7f010039;
	public static final int imageBackground = 0x7f010027;
	public static final int isAllVisible = 0x7f010040;
	public static final int isCyclic = 0x7f010047;
	public static final int itemOffsetPercent = 0x7f010041;
	public static final int itemsDimmedAlpha = 0x7f010046;
	public static final int itemsPadding = 0x7f010042;
	/**
	 * The layout_*Percent attributes form one block of nineteen ids from 0x7f01000e
	 * (layout_widthPercent) to 0x7f010020 (layout_paddingRightPercent); layout_heightPercent at
	 * 0x7f01000f is second in that block even though it sorts first here.
	 */
	public static final int layout_heightPercent = 0x7f01000f;
	public static final int layout_marginBottomPercent = 0x7f010014;
	public static final int layout_marginEndPercent = 0x7f010016;
	public static final int layout_marginLeftPercent = 0x7f010011;
	public static final int layout_marginPercent = 0x7f010010;
	public static final int layout_marginRightPercent = 0x7f010013;
	public static final int layout_marginStartPercent = 0x7f010015;
	public static final int layout_marginTopPercent = 0x7f010012;
	public static final int layout_maxHeightPercent = 0x7f010019;
	public static final int layout_maxWidthPercent = 0x7f010018;
	public static final int layout_minHeightPercent = 0x7f01001b;
	public static final int layout_minWidthPercent = 0x7f01001a;
	public static final int layout_paddingBottomPercent = 0x7f01001e;
	public static final int layout_paddingLeftPercent = 0x7f01001f;
	public static final int layout_paddingPercent = 0x7f01001c;
	public static final int layout_paddingRightPercent = 0x7f010020;
	public static final int layout_paddingTopPercent = 0x7f01001d;
	public static final int layout_textSizePercent = 0x7f010017;
	public static final int layout_widthPercent = 0x7f01000e;
	/**
	 * The left-side attributes occupy 0x7f010024 to 0x7f01002a, with imageBackground at 0x7f010027
	 * inside that run, while title, titleTestSize and titleTestColor sit just before it at
	 * 0x7f010021 to 0x7f010023.
	 */
	public static final int leftBackground = 0x7f010026;
	public static final int leftHeight = 0x7f010029;
	public static final int leftMargin = 0x7f01002a;
	public static final int leftTestColor = 0x7f010025;
	public static final int leftText = 0x7f010024;
	public static final int leftWidth = 0x7f010028;
	public static final int mode = 0x7f010000;
	/**
	 * The right-side attributes fill 0x7f01002d to 0x7f010035, directly after
	 * titleLogoImageViewWidth and titleLogoImageViewHeight at 0x7f01002b and 0x7f01002c.
	 */
	public static final int rightBackground = 0x7f01002f;
	public static final int rightHeight = 0x7f010031;
	public static final int rightMargin = 0x7f010032;
	public static final int rightMarginBottom = 0x7f010034;
	public static final int rightMarginTop = 0x7f010033;
	public static final int rightSize = 0x7f010035;
	public static final int rightTestColor = 0x7f01002e;
	public static final int rightText = 0x7f01002d;
	public static final int rightWidth = 0x7f010030;
	/**
	 * The twelve ids from visibleItems (0x7f01003f) to abstractWheelViewStyle (0x7f01004a) are
	 * contiguous; selectionDivider is 0x7f010045, between selectionDividerActiveAlpha (0x7f010044)
	 * and selectionDividerHeight (0x7f010048) rather than ahead of them as the sort order
	 * suggests.
	 */
	public static final int selectionDivider = 0x7f010045;
	public static final int selectionDividerActiveAlpha = 0x7f010044;
	public static final int selectionDividerDimmedAlpha = 0x7f010043;
	public static final int selectionDividerHeight = 0x7f010048;
	public static final int selectionDividerWidth = 0x7f010049;
	public static final int selectorDrawable = 0x7f01000d;
	public static final int selectorEnabled = 0x7f01000c;
	public static final int shadowDrawable = 0x7f010008;
	public static final int shadowWidth = 0x7f010009;
	public static final int title = 0x7f010021;
	public static final int titleLogoImageViewHeight = 0x7f01002c;
	public static final int titleLogoImageViewWidth = 0x7f01002b;
	public static final int titleTestColor = 0x7f010023;
	public static final int titleTestSize = 0x7f010022;
	public static final int topOffset = 0x7f01003c;
	public static final int touchModeAbove = 0x7f010006;
	public static final int touchModeBehind = 0x7f010007;
	public static final int type = 0x7f010037;
	public static final int viewAbove = 0x7f010001;
	public static final int viewBehind = 0x7f010002;
	public static final int visibleItems = 0x7f01003f;
}
