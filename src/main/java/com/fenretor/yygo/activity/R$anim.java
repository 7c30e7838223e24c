/*
 * Android resource ids for the app's animation resources, held as compile-time int constants that
 * code passes to calls such as AnimationUtils.loadAnimation or overridePendingTransition, which
 * look the id up in the packaged resource table.
 */
package com.fenretor.yygo.activity;

public final class R$anim {
	/**
	 * Values share the high half 0x7f04 and rise by one in name order, from 0x7f040000 here to
	 * 0x7f040010 for weather_cloudy_alpha_anim, seventeen ids in all.
	 */
	public static final int alpha_scale_in = 0x7f040000;
	public static final int alpha_scale_out = 0x7f040001;
	public static final int dialogutil_dialog_in = 0x7f040002;
	public static final int dialogutil_dialog_out = 0x7f040003;
	public static final int in_alpha_scale = 0x7f040004;
	public static final int in_from_left = 0x7f040005;
	public static final int in_from_right = 0x7f040006;
	public static final int out_alpha_scale = 0x7f040007;
	public static final int out_to_left = 0x7f040008;
	public static final int out_to_right = 0x7f040009;
	public static final int slide_down_out = 0x7f04000a;
	public static final int slide_up_in = 0x7f04000b;
	public static final int timepicker_anim_enter_bottom = 0x7f04000c;
	public static final int timepicker_anim_exit_bottom = 0x7f04000d;
	public static final int update_anim = 0x7f04000e;
	public static final int waitting_state = 0x7f04000f;
	public static final int weather_cloudy_alpha_anim = 0x7f040010;
}
