package com.garrerio.android.adventures4x4x2;

import android.view.View;

/**
 * Fits the ratio of width to height into the space the surface view is given and keeps the size
 * it chose in width and height.
 */
final class ScreenResolutionPolicy extends org.andengine.b.c.a.ResolutionPolicy {
	private final float ratio;
	public int width;
	public int height;

	ScreenResolutionPolicy(int width, int height) {
		this.ratio = (float) width / height;
		this.width = width;
		this.height = height;
	}

	@Override
	public void a(org.andengine.opengl.e.i view, int widthMeasureSpec, int heightMeasureSpec) {
		int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);
		if (specWidth > specHeight * this.ratio) {
			this.height = specHeight;
			this.width = Math.round(specHeight * this.ratio);
		} else {
			this.width = specWidth;
			this.height = Math.round(specWidth / this.ratio);
		}
		view.a(this.width, this.height);
	}
}
