/*
 * Packs an ImageViewTouchBase, a RotateBitmap and a recycle flag so that setImageState can be
 * called with them later, from run().
 */
package com.fenretor.yygo.view;

import com.fenretor.yygo.common.RotateBitmap;

final class ImageSetRunnable implements Runnable {
	ImageSetRunnable(ImageViewTouchBase imageBase, RotateBitmap bitmap, boolean recycle) {
		this.view = imageBase;
		this.image = bitmap;
		this.recycle = recycle;
	}

	@Override
	public final void run() {
		this.view.setImageState(this.image, this.recycle);
	}

	private final RotateBitmap image;
	private final boolean recycle;
	private ImageViewTouchBase view;
}
