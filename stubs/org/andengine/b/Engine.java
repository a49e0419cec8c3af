/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.b;

/** The engine: its options, managers and the scene it shows. */
public class Engine {
	private final org.andengine.b.c.b options;
	public final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
	public final org.andengine.opengl.c.TextureManager textureManager = new org.andengine.opengl.c.TextureManager();
	public final org.andengine.opengl.a.c fontManager = new org.andengine.opengl.a.c();
	public org.andengine.c.d.Scene scene;

	public Engine(org.andengine.b.c.b options) {
		this.options = options;
	}

	public org.andengine.b.c.b d() {
		return options;
	}

	public org.andengine.opengl.c.TextureManager g() {
		return textureManager;
	}

	/** Sets the scene that the engine shows. */
	public void a(org.andengine.c.d.Scene scene) {
		this.scene = scene;
	}
}
