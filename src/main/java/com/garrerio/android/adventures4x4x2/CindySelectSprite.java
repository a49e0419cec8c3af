/*
 * Tap area for driver 1 on the title screen. On an e() value of 1, and only if characterId is not
 * already 1, it posts CindyToastRunnable to the UI thread and calls selectDriver(1). It claims
 * every touch by returning true.
 */
package com.garrerio.android.adventures4x4x2;

final class CindySelectSprite extends org.andengine.c.c.b {

	final TitleScene scene;

	CindySelectSprite(TitleScene scene, float pX, float pWidth, float pHeight, org.andengine.opengl.d.e pRectangleVertexBufferObject) {
		// The y position is fixed at 0, so callers supply only x, width and height.
		super(pX, 0, pWidth, pHeight, pRectangleVertexBufferObject);
		this.scene = scene;
	}
	
	@Override
	public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
		switch(pSceneTouchEvent.e()) {
			case 1:
				if (((Adventures4x4Activity)this.scene.activity).characterId != 1) {
					this.scene.activity.runOnUiThread(new CindyToastRunnable(this));
					this.scene.selectDriver(1);
				}
			default:
				break;
		}
		return true;
	}
}
