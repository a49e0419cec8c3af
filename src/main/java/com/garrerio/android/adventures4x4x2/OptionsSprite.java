/*
 * Purchase-options button that TitleScene places as playStoreSprite. It calls showPurchaseOptions
 * directly instead of posting through runOnUiThread as the lock sprites do. The cast requires
 * scene.activity to be an Adventures4x4Activity, or a ClassCastException follows.
 */
package com.garrerio.android.adventures4x4x2;

/**
 * Calls showPurchaseOptions only when super.a() returns false and the event type is 1; always returns true.
 */
final class OptionsSprite extends org.andengine.c.f.e {
	
	final TitleScene scene;

	OptionsSprite(TitleScene scene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}

	@Override
	public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
		if (!super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY)) {
			switch(pSceneTouchEvent.e()) {
				case 1:
					((Adventures4x4Activity)this.scene.activity).showPurchaseOptions();
				default:
					break;
			}
		}
		return true;
	}
}
