/*
 * Button that TitleScene shows only when storeFound is false. Its touch logic matches RateSprite:
 * on an e() value of 1 not claimed by super.a it calls openPlayStore, which also marks the game
 * rated. Every touch is claimed.
 */
package com.garrerio.android.adventures4x4x2;

final class OriginalGameSprite extends org.andengine.c.f.e {
	
	final TitleScene scene;

	OriginalGameSprite(TitleScene scene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}

	public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
		if (!super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY)) {
			switch(pSceneTouchEvent.e()) {
				case 1:
					this.scene.openPlayStore();
				default:
					break;
			}
		}
		return true;
	}
}
