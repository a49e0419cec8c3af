/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.opengl.c.c;

/** A texture region: a part of an atlas with a width and a height. */
public class b {
	public final org.andengine.opengl.c.a.a.a_2 atlas;
	private float width;
	private float height;

	public b(org.andengine.opengl.c.a.a.a_2 atlas, float width, float height) {
		this.atlas = atlas;
		this.width = width;
		this.height = height;
	}

	public float b() {
		return width;
	}

	public float c() {
		return height;
	}

	public void a(float width) {
		this.width = width;
	}

	public void b(float height) {
		this.height = height;
	}
}
