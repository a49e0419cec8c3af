/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.opengl.e;

import android.content.Context;
import android.view.View;

/**
 * The render surface: measured through the engine options' resolution policy, within the space it
 * is given or within the fixed size handed over (the stored screen offset); tells the activity once
 * it is laid out. It draws nothing.
 */
public class i extends View {
	private org.andengine.b.Engine engine;
	private org.andengine.f.a.b activity;
	private int fixedWidth;
	private int fixedHeight;

	public i(Context context) {
		super(context);
	}

	/** Hands over the engine and the activity; a fixed size of 0 by 0 leaves the space to the layout. */
	public void a(org.andengine.b.Engine engine, org.andengine.f.a.b activity, int fixedWidth, int fixedHeight) {
		this.engine = engine;
		this.activity = activity;
		this.fixedWidth = fixedWidth;
		this.fixedHeight = fixedHeight;
	}

	/** Sets the measured size; the resolution policy calls it. */
	public void a(int width, int height) {
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (fixedWidth > 0 && fixedHeight > 0) {
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY);
		}
		engine.d().d.a(this, widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		post(new Runnable() {
			public void run() {
				activity.onSurfaceCreated();
			}
		});
	}
}
