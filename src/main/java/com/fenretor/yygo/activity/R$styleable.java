/*
 * Describes custom view attribute sets in the form Android's TypedArray lookups use: each int[]
 * lists the attribute identifiers of one view, and each Name_attr int is an index into the array
 * of the same Name. A view passes the array to obtainStyledAttributes and reads one attribute by
 * its index, so index k must stay paired with the k-th array entry. For example TopBar_title = 0
 * selects 2130772001 and TopBar_rightSize = 20 selects 2130772021, the last of the 21 TopBar
 * entries.
 */
package com.fenretor.yygo.activity;

public final class R$styleable {
    /**
     * visibleItems is index 0 and isCyclic index 8, the first and last slots of the nine-entry
     * AbstractWheelView array, so visibleItems reads 2130772031 and isCyclic 2130772039.
     */
    public static final int AbstractWheelView_isAllVisible = 1;
    public static final int AbstractWheelView_isCyclic = 8;
    public static final int AbstractWheelView_itemOffsetPercent = 2;
    public static final int AbstractWheelView_itemsDimmedAlpha = 7;
    public static final int AbstractWheelView_itemsPadding = 3;
    public static final int AbstractWheelView_selectionDivider = 6;
    public static final int AbstractWheelView_selectionDividerActiveAlpha = 5;
    public static final int AbstractWheelView_selectionDividerDimmedAlpha = 4;
    public static final int AbstractWheelView_visibleItems = 0;
    /**
     * The seven MultiDirectionSlidingDrawer indices 0 to 6 match the seven entries 2130772024 to
     * 2130772030; direction at 0 reads 2130772024.
     */
    public static final int MultiDirectionSlidingDrawer_allowSingleTap = 5;
    public static final int MultiDirectionSlidingDrawer_animateOnClick = 6;
    public static final int MultiDirectionSlidingDrawer_bottomOffset = 3;
    public static final int MultiDirectionSlidingDrawer_content = 2;
    public static final int MultiDirectionSlidingDrawer_direction = 0;
    public static final int MultiDirectionSlidingDrawer_handle = 1;
    public static final int MultiDirectionSlidingDrawer_topOffset = 4;
    /**
     * PercentLayout_Layout has nineteen entries, so its indices run 0 to 18; widthPercent at 0
     * reads 2130771982, and paddingRightPercent at 18 reads 2130772000.
     */
    public static final int PercentLayout_Layout_layout_heightPercent = 1;
    public static final int PercentLayout_Layout_layout_marginBottomPercent = 6;
    public static final int PercentLayout_Layout_layout_marginEndPercent = 8;
    public static final int PercentLayout_Layout_layout_marginLeftPercent = 3;
    public static final int PercentLayout_Layout_layout_marginPercent = 2;
    public static final int PercentLayout_Layout_layout_marginRightPercent = 5;
    public static final int PercentLayout_Layout_layout_marginStartPercent = 7;
    public static final int PercentLayout_Layout_layout_marginTopPercent = 4;
    public static final int PercentLayout_Layout_layout_maxHeightPercent = 11;
    public static final int PercentLayout_Layout_layout_maxWidthPercent = 10;
    public static final int PercentLayout_Layout_layout_minHeightPercent = 13;
    public static final int PercentLayout_Layout_layout_minWidthPercent = 12;
    public static final int PercentLayout_Layout_layout_paddingBottomPercent = 16;
    public static final int PercentLayout_Layout_layout_paddingLeftPercent = 17;
    public static final int PercentLayout_Layout_layout_paddingPercent = 14;
    public static final int PercentLayout_Layout_layout_paddingRightPercent = 18;
    public static final int PercentLayout_Layout_layout_paddingTopPercent = 15;
    public static final int PercentLayout_Layout_layout_textSizePercent = 9;
    public static final int PercentLayout_Layout_layout_widthPercent = 0;
    /**
     * RoundImageView has two entries: borderRadius at 0 reads 2130772022 and type at 1 reads
     * 2130772023.
     */
    public static final int RoundImageView_borderRadius = 0;
    public static final int RoundImageView_type = 1;
    /**
     * SlidingMenu has fourteen entries, indices 0 to 13; for example behindOffset = 3 selects the
     * fourth entry, 2130771971.
     */
    public static final int SlidingMenu_behindOffset = 3;
    public static final int SlidingMenu_behindScrollScale = 5;
    public static final int SlidingMenu_behindWidth = 4;
    public static final int SlidingMenu_fadeDegree = 11;
    public static final int SlidingMenu_fadeEnabled = 10;
    public static final int SlidingMenu_mode = 0;
    public static final int SlidingMenu_selectorDrawable = 13;
    public static final int SlidingMenu_selectorEnabled = 12;
    public static final int SlidingMenu_shadowDrawable = 8;
    public static final int SlidingMenu_shadowWidth = 9;
    public static final int SlidingMenu_touchModeAbove = 6;
    public static final int SlidingMenu_touchModeBehind = 7;
    public static final int SlidingMenu_viewAbove = 1;
    public static final int SlidingMenu_viewBehind = 2;
    /**
     * TopBar indices 0 to 20 cover all 21 array entries; imageBackground = 6 selects the seventh
     * entry, 2130772007.
     */
    public static final int TopBar_imageBackground = 6;
    public static final int TopBar_leftBackground = 5;
    public static final int TopBar_leftHeight = 8;
    public static final int TopBar_leftMargin = 9;
    public static final int TopBar_leftTestColor = 4;
    public static final int TopBar_leftText = 3;
    public static final int TopBar_leftWidth = 7;
    public static final int TopBar_rightBackground = 14;
    public static final int TopBar_rightHeight = 16;
    public static final int TopBar_rightMargin = 17;
    public static final int TopBar_rightMarginBottom = 19;
    public static final int TopBar_rightMarginTop = 18;
    public static final int TopBar_rightSize = 20;
    public static final int TopBar_rightTestColor = 13;
    public static final int TopBar_rightText = 12;
    public static final int TopBar_rightWidth = 15;
    public static final int TopBar_title = 0;
    public static final int TopBar_titleLogoImageViewHeight = 11;
    public static final int TopBar_titleLogoImageViewWidth = 10;
    public static final int TopBar_titleTestColor = 2;
    public static final int TopBar_titleTestSize = 1;
    /**
     * Both wheel views' divider attributes are index 0 because each of their arrays holds a single
     * entry: 2130772041 for the horizontal view and 2130772040 for the vertical one.
     */
    public static final int WheelHorizontalView_selectionDividerWidth = 0;
    public static final int WheelVerticalView_selectionDividerHeight = 0;
    /**
     * Array order fixes what each index constant above means; inserting or reordering elements
     * here without renumbering the indices would make reads return the wrong attribute.
     */
    public static final int[] AbstractWheelView = { 2130772031, 2130772032, 2130772033, 2130772034, 2130772035,
            2130772036, 2130772037, 2130772038, 2130772039 };
    public static final int[] MultiDirectionSlidingDrawer = { 2130772024, 2130772025, 2130772026, 2130772027,
            2130772028, 2130772029, 2130772030 };
    /**
     * These identifiers are consecutive from 2130771982 to 2130772000, just below TopBar's first
     * value 2130772001.
     */
    public static final int[] PercentLayout_Layout = { 2130771982, 2130771983, 2130771984, 2130771985, 2130771986,
            2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995,
            2130771996, 2130771997, 2130771998, 2130771999, 2130772000 };
    public static final int[] RoundImageView = { 2130772022, 2130772023 };
    public static final int[] SlidingMenu = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973,
            2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981 };
    public static final int[] TopBar = { 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006,
            2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015,
            2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021 };
    public static final int[] WheelHorizontalView = { 2130772041 };
    public static final int[] WheelVerticalView = { 2130772040 };
}
