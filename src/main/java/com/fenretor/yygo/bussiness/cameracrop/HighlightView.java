/*
 * Keeps a crop rectangle in image coordinates, maps it through a copied image matrix into view
 * coordinates, and uses that mapped rectangle for hit testing, dragging and drawing. setup has to
 * run first, because it assigns the matrix, crop rectangle, image bounds, paints and handle
 * drawables that the other methods read. getHitMode turns a touch point into a bit code, and
 * moveOrResize takes that code as its mode. moveOrResize converts a view-space drag into image
 * units, edits cropRect inside the image bounds, refreshes the cached displayRect and invalidates
 * the view. draw paints a mask outside displayRect, then its border, and its handles unless the
 * touch mode is Move.
 */
package com.fenretor.yygo.bussiness.cameracrop;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fenretor.yygo.R;

final class HighlightView {
    /**
     * 当前View
     */
    private View view;

    /**
     * 是否有焦点
     */
    boolean active;

    /**
     * 是否锁定尺寸比例
     */
    private boolean fixedAspect = false;

    /**
     * 是否圆形
     */
    private boolean circleMode = false;

    /**
     * 矩阵
     */
    Matrix imageMatrix;

    /**
     * 当前手的模式
     */
    private TouchMode mode = TouchMode.None;

    /**
     * 图像的边框
     */
    private RectF imageBounds;

    /**
     * 原比例值
     */
    private float aspectRatio;

    /**
     * 裁剪边框尺寸
     */
    RectF cropRect;

    /**
     * 裁剪边框当前视图所占区域
     */
    Rect displayRect;

    /**
     * 视图画笔
     */
    private final Paint outsidePaint = new Paint();
    /**
     * setup gives both mask paints the same translucent gray.
     */
    private final Paint insidePaint = new Paint();
    /**
     * setup makes this a 3-pixel anti-aliased stroke; draw sets its color on every call to match
     * the active state and the shape.
     */
    private final Paint borderPaint = new Paint();

    /**
     * 图标
     */
    private Drawable circleHandle;
    /**
     * The three handle drawables stay null until setup loads them from resources.
     */
    private Drawable sideHandle;
    private Drawable endHandle;

    /**
     * Only keeps the view, which supplies resources and gets invalidated; the other fields these
     * methods read stay unset until setup runs.
     */
    public HighlightView (View view) {
        this.view = view;
    }

    /**
     * 矩阵值对应
     */
    private Rect mapToDisplay () {
        // Maps a copy, so cropRect itself stays in image coordinates, then rounds each edge to the
        // nearest pixel.
        RectF displayRect = new RectF(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
        imageMatrix.mapRect(displayRect);
        return new Rect(Math.round(displayRect.left), Math.round(displayRect.top), Math.round(displayRect.right), Math.round(displayRect.bottom));
    }

    /**
     * 获取一个点对应的区域
     */
    public final int getHitMode (float x, float y) {
        // Codes: 1 means no hit, 2 left, 4 right, 8 top, 16 bottom, 32 inside. In rectangle mode
        // the edge bits are ORed onto the starting 1, so a corner combines two edges. moveOrResize
        // tests single bits, so the extra 1 does not matter there.
        int mode = 1;
        final Rect r = mapToDisplay();

        // A circle is hit on its outline, within 20 pixels of the radius, as a single edge chosen
        // by the dominant axis, or inside as a move; these codes carry no 1 bit.
        if (circleMode) {
            // 获取移动的圆圈
            float dx = x - r.centerX();
            float dy = y - r.centerY();
            int dist = (int) Math.sqrt(dx * dx + dy * dy);
            // The radius comes from the cached displayRect, which matches r while displayRect is
            // current.
            int radius = displayRect.width() / 2;
            // Example: center (200,150), radius 50, touch (200,98): dx 0, dy -52, dist 52, within
            // 20 of 50; |dy| is larger and dy is negative, so the code is 8 (top).
            if (Math.abs(dist - radius) <= 20) {
                // 在圆周附近，拉伸
                mode = Math.abs(dy) > Math.abs(dx) ? dy < 0 ? 8 : 16 : dx < 0 ? 2 : 4;
            } else {
                // 简易移动
                if (dist < radius) {
                    mode = 32;
                }
            }
        } else {
            // 边和角的触摸范围为20像素
            boolean verticalCheck = y >= r.top - 20 && y < r.bottom + 20;
            // The edge bands run 20 pixels past each end of an edge, so a corner can be grabbed
            // from slightly outside the box.
            boolean horizCheck = x >= r.left - 20 && x < r.right + 20;

            // 确定哪个正在拖动，左右，上下，或鼠标区域
            if (Math.abs(r.left - x) < 20 && verticalCheck) mode |= 2;
            // Example: r = (100,100,300,200), touch (298,102) is near both the right and the top
            // edge, giving 1|4|8 = 13, a corner drag.
            if (Math.abs(r.right - x) < 20 && verticalCheck) mode |= 4;
            if (Math.abs(r.top - y) < 20 && horizCheck) mode |= 8;
            if (Math.abs(r.bottom - y) < 20 && horizCheck) mode |= 16;

            // 如果拖动方式不存在，检查是否在矩形内(移动)
            if (mode == 1 && r.contains((int) x, (int) y)) mode = 32;
        }

        // Outside the box and away from every edge band, the result stays 1.
        return mode;
    }

    /**
     * 返回裁剪矩形
     */
    public final Rect getCropRect () {
        // Returns image coordinates, cutting each edge down with the int cast instead of rounding
        // as mapToDisplay does.
        return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
    }

    /**
     * 区域移动或（拖动）拉伸
     */
    final void moveOrResize (int mode, float dx, float dy) {
        // This local copy, taken before any edit, gives the view-to-image scale; the field with
        // the same name is refreshed after the edit.
        Rect displayRect = mapToDisplay();

        // 1 表示不在任何区域，不处理
        if (mode != 1) {
            // Every code other than 1 and 32 is handled as a resize.
            if (mode == 32) { // 在中间，移动区域
                float bWidth = cropRect.width();
                float bHeight = cropRect.height();
                // Scales view pixels to image units by the crop's image size over its on-screen
                // size; a crop 400 units wide shown 200 pixels wide turns dx 10 into 20.
                float dxTo = (bWidth / displayRect.width() * dx);
                float dyTo = (bHeight / displayRect.height() * dy);

                // Keeps the old on-screen area, so the redraw covers both where the box was and
                // where it lands.
                Rect invalRect = new Rect(this.displayRect);

                // 移动后保持裁剪框在图像范围内
                cropRect.offset(dxTo, dyTo);
                // The first offset undoes any overshoot past the left or top image edge, and the
                // next undoes overshoot past the right or bottom edge.
                cropRect.offset(Math.max(0, imageBounds.left - cropRect.left), Math.max(0, imageBounds.top - cropRect.top));
                cropRect.offset(Math.min(0, imageBounds.right - cropRect.right), Math.min(0, imageBounds.bottom - cropRect.bottom));
                this.displayRect = mapToDisplay();

                invalRect.union(this.displayRect);
                // Widened by 10 pixels on every side, so the border stroke and handles drawn just
                // outside displayRect are repainted too.
                invalRect.inset(-10, -10);

                view.invalidate(invalRect);
            } else { // 拉伸
                // Only axes whose edge bits are set take the drag: 6 is left|right and 24 is
                // top|bottom.
                float xDelta = ((mode & 6) == 0 ? 0 : dx);
                float yDelta = ((mode & 24) == 0 ? 0 : dy);

                float bWidth = cropRect.width();
                float bHeight = cropRect.height();
                float dxTo = (bWidth / displayRect.width() * xDelta);
                float dyTo = (bHeight / displayRect.height() * yDelta);

                // Dragging the left or top edge outward gives a negative delta, so its sign is
                // flipped and outward means growth; a left drag of dx -10 at scale 2 gives dxTo
                // -20 and xMove +20.
                float xMove = ((mode & 2) != 0 ? -1 : 1) * dxTo;
                float yMove = ((mode & 8) != 0 ? -1 : 1) * dyTo;

                // With a locked ratio the other axis follows, and a horizontal change wins;
                // aspectRatio 1.5 with xMove 30 gives yMove 20.
                if (fixedAspect) {
                    if (xMove != 0) {
                        yMove = xMove / aspectRatio;
                    } else {
                        if (yMove != 0) xMove = aspectRatio * yMove;
                    }
                }

                RectF r = new RectF(cropRect);

                // 限制增长不超出图像范围
                if (xMove > 0 && r.width() + 2 * xMove > imageBounds.width()) {
                    // inset grows both sides, so twice the move is checked; with image width 1000,
                    // crop 900 and xMove 80 the width would be 1060, so xMove becomes 50 and the
                    // crop fills the width.
                    xMove = (imageBounds.width() - r.width()) / 2;
                    if (fixedAspect) yMove = xMove / aspectRatio;
                }

                if (yMove > 0 && r.height() + 2 * yMove > imageBounds.height()) {
                    yMove = (imageBounds.height() - r.height()) / 2;
                    if (fixedAspect) xMove = aspectRatio * yMove;
                }

                // A negative inset grows both sides equally, so an edge drag resizes about the
                // center instead of moving only the dragged edge.
                r.inset(-xMove, -yMove);

                // 检查边框的大小，最小为25像素
                float minSizeWidth = 25;
                // The minimum is 25 image units; a narrower or shorter box is widened about its
                // center.
                float minSizeHeight = 25;

                if (r.width() < minSizeWidth) {
                    r.inset(-(minSizeWidth - r.width()) / 2, 0);
                }
                if (fixedAspect) {
                    // With a locked ratio the minimum height follows from the width; aspectRatio 2
                    // gives 12.5.
                    minSizeHeight = minSizeWidth / aspectRatio;
                }
                if (r.height() < minSizeHeight) {
                    r.inset(0, -(minSizeHeight - r.height()) / 2);
                }

                // 检查裁剪矩形超出图像的范围
                if (r.left < imageBounds.left) {
                    // The box is shifted back toward the image on at most one side per axis; the
                    // right side is checked only when the left is inside.
                    r.offset(imageBounds.left - r.left, 0);
                } else if (r.right > imageBounds.right) {
                    r.offset(-(r.right - imageBounds.right), 0);
                }
                if (r.top < imageBounds.top) {
                    r.offset(0, imageBounds.top - r.top);
                } else if (r.bottom > imageBounds.bottom) {
                    r.offset(0, -(r.bottom - imageBounds.bottom));
                }

                // cropRect is the RectF passed to setup, so the caller's object changes as well.
                cropRect.set(r);
                this.displayRect = mapToDisplay();
                // Resizing repaints the whole view, unlike the partial invalidate in the move
                // branch.
                view.invalidate();
            }
        }
    }

    /**
     * 绘制裁剪框、遮罩和拖动图标
     */
    protected final void draw (Canvas canvas) {
        // save pairs with the restore in each branch below, so the clip limits only the mask fill and not the
        // border or handles.
        canvas.save();
        Path path = new Path();
        // When inactive, only a black outline is drawn, with no mask or handles, and the save is
        // restored at once.
        if (!active) {
            borderPaint.setColor(Color.BLACK);
            canvas.drawRect(displayRect, borderPaint);
            canvas.restore();
        } else {

            Rect viewDrawingRect = new Rect();
            // The mask covers the view's whole drawing rect, and the clip below cuts the crop
            // shape out of it.
            view.getDrawingRect(viewDrawingRect);

            if (circleMode) {

                float width = displayRect.width();
                float height = displayRect.height();

                // The circle is centered in displayRect, and its radius is half the width; the
                // height does not affect the radius.
                path.addCircle(
                        displayRect.left + (width / 2), displayRect.top + (height / 2), width / 2,
                        Path.Direction.CW);
                borderPaint.setColor(0xFFEF04D6);
            } else {
                path.addRect(new RectF(displayRect), Path.Direction.CW);
                borderPaint.setColor(0xFFFF8A00);
            }

            try {
                // DIFFERENCE removes the crop shape from the clip, so the fill darkens only the
                // outside. If clipPath throws, the exception is printed and the fill covers the
                // whole view.
                canvas.clipPath(path, Region.Op.DIFFERENCE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            canvas.drawRect(viewDrawingRect, active ? insidePaint : outsidePaint);

            // Restored before the border is drawn, so the clip does not cut away the outline of
            // the path it traces.
            canvas.restore();
            canvas.drawPath(path, borderPaint);

            // Handles are hidden while the box is being moved.
            if (mode != TouchMode.Move) {
                if (circleMode) {
                    int width = circleHandle.getIntrinsicWidth();
                    int height = circleHandle.getIntrinsicHeight();

                    // Places the handle on the circle at 45 degrees, up and right of the center: a
                    // radius of 100 gives a delta of 71, so the point is (cx+71, cy-71), and the
                    // handle is centered there.
                    int delta = (int) Math.round(Math.cos(Math.PI / 4) * (displayRect.width() / 2.0));
                    int x = displayRect.left + displayRect.width() / 2 + delta - (width / 2);
                    int y = displayRect.top + displayRect.height() / 2 - delta - (height / 2);

                    circleHandle.setBounds(x, y, x + circleHandle.getIntrinsicWidth(), y + circleHandle.getIntrinsicHeight());
                    circleHandle.draw(canvas);
                } else {
                    // Side handles sit at mid-height on the left and right edges and end handles
                    // at mid-width on the top and bottom edges, each centered by half its
                    // intrinsic size.
                    int left = displayRect.left + 1;
                    int right = displayRect.right + 1;
                    int top = displayRect.top + 4;
                    int bottom = displayRect.bottom + 3;

                    int sideHalfWidth = sideHandle.getIntrinsicWidth() / 2;
                    int sideHalfHeight = sideHandle.getIntrinsicHeight() / 2;
                    int endHalfHeight = endHandle.getIntrinsicHeight() / 2;
                    int endHalfWidth = endHandle.getIntrinsicWidth() / 2;

                    int xMiddle = displayRect.left + ((displayRect.right - displayRect.left) / 2);
                    int yMiddle = displayRect.top + ((displayRect.bottom - displayRect.top) / 2);

                    sideHandle.setBounds(left - sideHalfWidth, yMiddle - sideHalfHeight, left + sideHalfWidth, yMiddle + sideHalfHeight);
                    sideHandle.draw(canvas);

                    sideHandle.setBounds(right - sideHalfWidth, yMiddle - sideHalfHeight, right + sideHalfWidth, yMiddle + sideHalfHeight);
                    sideHandle.draw(canvas);

                    endHandle.setBounds(xMiddle - endHalfWidth, top - endHalfHeight, xMiddle + endHalfWidth, top + endHalfHeight);
                    endHandle.draw(canvas);

                    endHandle.setBounds(xMiddle - endHalfWidth, bottom - endHalfHeight, xMiddle + endHalfWidth, bottom + endHalfHeight);
                    endHandle.draw(canvas);
                }
            }
        }
    }

    /**
     * 裁剪范围的初始化
     */
    public final void setup (
            Matrix m,
            Rect imageRect,
            RectF cropRect,
            boolean circle,
            boolean fixedAspect) {

        // A circle forces a locked ratio, so a resize keeps the crop's initial width-to-height
        // ratio.
        if (circle) fixedAspect = true;

        // The matrix is copied, so later changes to m do not reach this object; updateDisplayRect
        // remaps from the copy held here.
        imageMatrix = new Matrix(m);
        // The RectF is kept, not copied, and moveOrResize edits it in place.
        this.cropRect = cropRect;
        this.imageBounds = new RectF(imageRect);
        this.fixedAspect = fixedAspect;
        this.circleMode = circle;

        // The ratio is fixed from the initial crop, so 300 by 200 gives 1.5 for every later locked
        // resize.
        aspectRatio = this.cropRect.width() / this.cropRect.height();
        displayRect = mapToDisplay();

        insidePaint.setARGB(125, 50, 50, 50); // 裁剪框外的遮罩颜色
        outsidePaint.setARGB(125, 50, 50, 50);

        borderPaint.setStrokeWidth(3);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);

        // Every setup call returns the touch mode to None, so handles are drawn again.
        mode = TouchMode.None;

        Resources resources = view.getResources();
        sideHandle = resources.getDrawable(R.drawable.jiaoxiang);
        endHandle = resources.getDrawable(R.drawable.jiaoxiang1);
        circleHandle = resources.getDrawable(R.drawable.crop_oval_wide_handle);
    }

    public final void setMode (TouchMode newMode) {
        // Repaints only when the mode actually changes, since draw hides the handles in Move.
        if (newMode != mode) {
            mode = newMode;
            view.invalidate();
        }
    }

    /**
     * 根据new matrix重新计算显示区域
     */
    public final void updateDisplayRect() {
        // Run this after imageMatrix changes, because draw and the circle hit test read this
        // cached rectangle instead of remapping.
        displayRect = mapToDisplay();
    }
}
