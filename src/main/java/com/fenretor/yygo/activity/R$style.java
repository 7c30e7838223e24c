/*
 * Gives each style resource name a fixed int identifier; the ten values are consecutive,
 * 2131230720 for AppBaseTheme through 2131230729 for CustomDialog.
 */
package com.fenretor.yygo.activity;

public final class R$style {
    public static final int AppBaseTheme = 2131230720;
    public static final int AppTheme = 2131230721;
    /**
     * CustomDialog is numerically last though listed third.
     */
    public static final int CustomDialog = 2131230729;
    public static final int DialogUtilAnimation = 2131230727;
    public static final int DialogUtilStyle = 2131230726;
    public static final int myProgressBarStyleLarge = 2131230723;
    public static final int shopevaluateRatingBar = 2131230728;
    public static final int style_dialog = 2131230724;
    public static final int style_translatedialog = 2131230725;
    public static final int timepopwindow_anim_style = 2131230722;
}
