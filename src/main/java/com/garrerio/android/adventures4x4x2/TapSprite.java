/*
 * Menu sprite that its BaseScene builds with an index; that index is the first argument to
 * selectItem, and the second is always -1.
 */
package com.garrerio.android.adventures4x4x2;

/**
 * Menu item sprite that passes its index to the owning BaseScene when touched.
 */
final class TapSprite extends org.andengine.c.f.e {

	final BaseScene scene;
	private final int index;

	TapSprite(BaseScene scene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pSpriteVertexBufferObject, int index) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
		this.index = index;
	}

	@Override
	public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
		switch(pSceneTouchEvent.e()) {
			case 1:
				// The bounds test is strict, so a point exactly on an edge is ignored. With g of
				// 200, a local x of 0 or 200 does nothing, while 199.5 selects.
				if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < this.g && pTouchAreaLocalY > 0 && pTouchAreaLocalY < this.h) {
					scene.selectItem(index, -1);
				}
			default:
				break;
		}
		return true;
	}
}
