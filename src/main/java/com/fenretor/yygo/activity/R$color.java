/*
 * Ids for the app's color resources, used with calls such as Resources.getColor or setTextColor
 * after a resource lookup. The thirty-eight values share the 0x7f06 high half and cover 0x7f060000
 * to 0x7f060025 with no gaps, but they are assigned in an order unrelated to the alphabetical
 * listing. Because each is a compile-time constant inlined into its callers, a number here that
 * differs from the packaged resource table makes a lookup return some other color or throw
 * Resources.NotFoundException.
 */
package com.fenretor.yygo.activity;

public final class R$color {
	/**
	 * Name order and id order differ: backgroundcolor_bg is 0x7f060004 while black, listed after
	 * it, is 0x7f060002, so no id can be derived from a neighbour's.
	 */
	public static final int backgroundcolor_bg = 0x7f060004;
	public static final int black = 0x7f060002;
	public static final int black_bg = 0x7f060017;
	public static final int black_color = 0x7f060008;
	public static final int black_gray = 0x7f06001d;
	public static final int black_stroke = 0x7f060009;
	public static final int black_textcolor = 0x7f06000a;
	public static final int blackstroke_color = 0x7f06000f;
	public static final int blue = 0x7f06001e;
	/**
	 * blue2gray_selector (0x7f060024) and yellow2gray_selector (0x7f060025) hold the two highest
	 * color ids.
	 */
	public static final int blue2gray_selector = 0x7f060024;
	public static final int child_item_bg = 0x7f060013;
	public static final int child_item_divede = 0x7f060010;
	public static final int dialogutil_blue = 0x7f060016;
	public static final int dialogutil_gray = 0x7f060015;
	public static final int gold = 0x7f06001a;
	public static final int gray = 0x7f06000c;
	public static final int gray_color = 0x7f06000d;
	public static final int gray_color_sign = 0x7f06000e;
	public static final int green = 0x7f06001f;
	public static final int group_item_bg = 0x7f060014;
	public static final int image_loading_bg = 0x7f060012;
	public static final int orange_corlor = 0x7f060007;
	public static final int pull_refresh_textview = 0x7f060019;
	public static final int red = 0x7f060006;
	public static final int statusbar_bg = 0x7f06001c;
	public static final int tb_munion_item_force = 0x7f060023;
	public static final int text_color_grey = 0x7f060022;
	public static final int text_color_yellow = 0x7f060021;
	public static final int textcololr_shopinfo = 0x7f06001b;
	public static final int translate = 0x7f060011;
	public static final int transparent = 0x7f060018;
	public static final int transparent_common_color = 0x7f060003;
	/**
	 * wheel_timebtn_nor and wheel_timebtn_pre take the two lowest ids, 0x7f060000 and 0x7f060001,
	 * and are distinct from the drawable wheel_timebtn, which lives in the 0x7f02 range.
	 */
	public static final int wheel_timebtn_nor = 0x7f060000;
	public static final int wheel_timebtn_pre = 0x7f060001;
	public static final int write_color = 0x7f06000b;
	public static final int yellow = 0x7f060020;
	public static final int yellow2gray_selector = 0x7f060025;
	public static final int yellow_color = 0x7f060005;
}
