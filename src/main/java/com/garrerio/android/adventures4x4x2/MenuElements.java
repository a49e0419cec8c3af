/*
 * Holds one BaseScene's menu state: its sprites, three fonts, level and phase. Both phase and
 * level start at 0, and the owner never changes.
 */
package com.garrerio.android.adventures4x4x2;

import org.andengine.c.g.b_2;

final class MenuElements {
	public MenuElements(BaseScene scene) {
		this.phase = 0;
		this.owner = scene;
	}

	int level;
	int phase;
	org.andengine.c.f.e logoSprite;
	org.andengine.c.f.e backSprite;
	org.andengine.c.f.e quitSprite;
	org.andengine.c.f.e creditSprite;
	org.andengine.c.f.e carSprite;
	b_2 textFont;
	b_2 smallFont;
	b_2 titleFont;
	final BaseScene owner;
}
