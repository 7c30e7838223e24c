/*
 * Pairs a bitmap with a rotation in degrees. From these it derives the rotated display size and a
 * matrix that draws the rotated bitmap centred inside that size.
 */
package com.fenretor.yygo.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 旋转的图片封装类
 */
public final class RotateBitmap {
	private int rotation;
	private Bitmap bitmap;

	public RotateBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		this.rotation = 0;
	}

	private boolean isRotatedBy90() {
		boolean flag;
		// An odd quotient swaps width and height. For example, 90 gives 1, 270 gives 3 and -90
		// gives -1, all odd, while 180 gives 2. Non-multiples count by quotient, so 135 gives 1
		// and counts as swapped.
		if (this.rotation / 90 % 2 != 0)
			flag = true;
		else
			flag = false;
		return flag;
	}

	public final int getRotation() {
		return this.rotation;
	}

	public final void setRotation(int value) {
		this.rotation = value;
	}

	public final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public final Bitmap getBitmap() {
		return this.bitmap;
	}

	public final Matrix getRotationMatrix() {
		Matrix matrix = new Matrix();
		// A rotation of 0 returns the identity matrix.
		if (this.rotation != 0) {
			// Moves the bitmap centre to the origin, rotates it, then shifts it to the centre of
			// the display box. For example, a 200x100 bitmap at 90 degrees ends centred at
			// (50,100) in a 100x200 box.
			matrix.preTranslate(-(bitmap.getWidth() / 2),
					-(bitmap.getHeight() / 2));
			matrix.postRotate(rotation);
			matrix.postTranslate(getDisplayWidth() / 2, getDisplayHeight() / 2);
		}
		return matrix;
	}

	public final int getDisplayHeight() {
		int height;
		if (isRotatedBy90())
			height = bitmap.getWidth();
		else
			height = bitmap.getHeight();
		return height;
	}

	public final int getDisplayWidth() {
		int width;
		if (isRotatedBy90())
			width = bitmap.getHeight();
		else
			width = bitmap.getWidth();
		return width;
	}
}
