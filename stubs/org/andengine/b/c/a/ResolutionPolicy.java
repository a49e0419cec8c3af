/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.b.c.a;

/** Chooses the size of the surface view when it is measured. */
public abstract class ResolutionPolicy {
	/** Measures the view within the given measure specs and hands the size to view.a(width, height). */
	public abstract void a(org.andengine.opengl.e.i view, int widthMeasureSpec, int heightMeasureSpec);
}
