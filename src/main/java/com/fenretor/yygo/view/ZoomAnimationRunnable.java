/*
 * Advances a zoom by one step each time it runs, and reposts itself on the view's handler until
 * the duration has passed. The scale for each step is startScale plus deltaScale times the
 * milliseconds elapsed since startTime, capped at duration.
 */
package com.fenretor.yygo.view;

final class ZoomAnimationRunnable implements Runnable {
	ZoomAnimationRunnable(ImageViewTouchBase imageBase, float duration, long time, float scale, float deltaScale, float x,
			float y) {
		this.view = imageBase;
		this.duration = duration;
		this.startTime = time;
		this.startScale = scale;
		this.deltaScale = deltaScale;
		this.centerX = x;
		this.centerY = y;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();
		// The cap makes a late final run land exactly on startScale + deltaScale * duration.
		float currentMs = Math.min(this.duration, (float) (now - this.startTime));
		// deltaScale is a per-millisecond rate: with startScale 1, deltaScale 0.004 and duration
		// 250, the last step gives 1 + 0.004 * 250 = 2.
		float newScale = this.startScale + this.deltaScale * currentMs;
		this.view.zoomTo(newScale, this.centerX, this.centerY);

		// Keep posting until the duration has elapsed
		if (currentMs < this.duration) {
			// Reposting this same instance keeps the original startTime, so each step is measured
			// from the start of the zoom.
			this.view.handler.post(this);
		}
	}

	private final float centerX, centerY;
	private final long startTime;
	private final float duration, startScale, deltaScale;
	private ImageViewTouchBase view;
}
