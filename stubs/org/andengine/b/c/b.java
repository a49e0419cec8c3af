/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.b.c;

/** Engine options. */
public class b {
	public final e orientation;
	public final org.andengine.b.c.a.ResolutionPolicy d;
	public final org.andengine.b.a.b camera;
	public final TouchOptions f = new TouchOptions();
	public final AudioOptions g = new AudioOptions();

	public b(e orientation, org.andengine.b.c.a.ResolutionPolicy policy, org.andengine.b.a.b camera) {
		this.orientation = orientation;
		this.d = policy;
		this.camera = camera;
	}

	public static final class TouchOptions {
		/** Multi-touch wanted. */
		public boolean a;
	}

	public static final class AudioOptions {
		public final MusicOptions a = new MusicOptions();
	}

	public static final class MusicOptions {
		/** Music wanted. */
		public boolean a;
	}
}
