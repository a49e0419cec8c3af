/*
 * Touch handler for the padlock that TitleScene.showCreditLock adds. While creditsRedeemed is
 * false it claims every touch, and on an e() value of 1 not claimed by super.a it posts
 * CreditUnlockRunnable to the UI thread and then calls c(false). Once redeemed it returns false
 * without calling super.a.
 */
package com.garrerio.android.adventures4x4x2;

final class CreditLockSprite extends org.andengine.c.f.e {
	final TitleScene scene;

	CreditLockSprite(TitleScene scene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}
	
	@Override
	public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
		if (!((Adventures4x4Activity)this.scene.activity).creditsRedeemed) {
			if (!super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY)) {
				switch(pSceneTouchEvent.e()) {
					case 1:
						this.scene.activity.runOnUiThread(new CreditUnlockRunnable(this));
						this.c(false);
					default:
						break;
				}
			}
			return true;
		}
		return false;
	}
}
