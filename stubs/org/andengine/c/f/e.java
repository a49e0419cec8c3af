/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.c.f;

/** A sprite: an entity the size of its texture region. */
public class e extends org.andengine.c.c_2 {
	public final org.andengine.opengl.c.c.b region;

	public e(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, region.b(), region.c());
		this.region = region;
	}
}
