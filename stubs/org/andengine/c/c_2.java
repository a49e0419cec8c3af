/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

/** An entity: position, size (g, h), scale, visibility and children. Scaling keeps the top left corner. */
public class c_2 {
	private float x;
	private float y;
	public float g;
	public float h;
	public float scale = 1;
	public boolean visible = true;
	public c_2 parent;
	public final List<c_2> children;

	public c_2(float x, float y, float width, float height) {
		this(x, y, width, height, 8);
	}

	protected c_2(float x, float y, float width, float height, int capacity) {
		this.x = x;
		this.y = y;
		this.g = width;
		this.h = height;
		this.children = new ArrayList<>(capacity);
	}

	public float D() {
		return x;
	}

	public float E() {
		return y;
	}

	public void d(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void c(float x) {
		this.x = x;
	}

	public void c(boolean visible) {
		this.visible = visible;
	}

	public void g(float scale) {
		this.scale = scale;
	}

	/** Width after scaling. */
	public float i() {
		return g * scale;
	}

	/** Height after scaling. */
	public float j() {
		return h * scale;
	}

	/** Resets the scale. */
	public void L() {
		this.scale = 1;
	}

	/** Attaches a child. */
	public void b(c_2 child) {
		child.parent = this;
		children.add(child);
	}

	/** Detaches every child. */
	public void detachChildren() {
		for (c_2 child : children)
			child.parent = null;
		children.clear();
	}

	/** Touch on this entity as a touch area, at local coordinates; true when handled. */
	public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
		return false;
	}

	/** Update step. */
	protected void a(float secondsElapsed) {
		for (c_2 child : children)
			child.a(secondsElapsed);
	}

	/** Writes this entity's position in scene coordinates to out[0] and out[1]. */
	public void a(float[] out) {
		out[0] = sceneX();
		out[1] = sceneY();
	}

	public float sceneX() {
		return parent == null ? x : parent.sceneX() + x * parent.scale;
	}

	public float sceneY() {
		return parent == null ? y : parent.sceneY() + y * parent.scale;
	}

	/** Whether this entity and every parent are visible. */
	public boolean shown() {
		return visible && (parent == null || parent.shown());
	}
}
