/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.c.d;

import java.util.ArrayList;
import java.util.List;

/** A scene: children, a background and touch areas; a touch goes to the topmost visible area under it. */
public class Scene extends org.andengine.c.c_2 {
	public final List<org.andengine.c.c_2> touchAreas = new ArrayList<>();
	public org.andengine.c.d.a.f background;

	public Scene(int childCapacity) {
		super(0, 0, 0, 0, childCapacity);
	}

	/** Registers a touch area. */
	public void a(org.andengine.c.c_2 area) {
		touchAreas.add(area);
	}

	/** Sets the background. */
	public void a(org.andengine.c.d.a.f background) {
		this.background = background;
	}

	/** Detaches every child and touch area. */
	public void clear() {
		detachChildren();
		touchAreas.clear();
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 event, float sceneX, float sceneY) {
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			org.andengine.c.c_2 area = touchAreas.get(i);
			float localX = (sceneX - area.sceneX()) / area.scale;
			float localY = (sceneY - area.sceneY()) / area.scale;
			if (area.shown() && localX >= 0 && localY >= 0 && localX <= area.g && localY <= area.h)
				return area.a(event, localX, localY);
		}
		return false;
	}
}
