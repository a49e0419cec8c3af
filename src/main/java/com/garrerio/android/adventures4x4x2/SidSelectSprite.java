/*
 * Tap area for driver 0, sized by TitleScene from camera proportions. On an e() value of 1, and
 * only if characterId is not already 0, it posts SidToastRunnable and calls selectDriver(0). It
 * returns true for every event.
 */
package com.garrerio.android.adventures4x4x2;

final class SidSelectSprite extends org.andengine.c.c.b {

	final TitleScene scene;
	
	SidSelectSprite(TitleScene scene, float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pRectangleVertexBufferObject) {
		super(pX, pY, pWidth, pHeight, pRectangleVertexBufferObject);
		this.scene = scene;
	}
	
	@Override
	public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
		switch(pSceneTouchEvent.e()) {
			case 1:
				if (((Adventures4x4Activity)this.scene.activity).characterId != 0) {
					this.scene.activity.runOnUiThread(new SidToastRunnable(this));
					this.scene.selectDriver(0);
				}
			default:
				break;
		}
		return true;
	}

}
