/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.c.g;

import android.graphics.Paint;

/** A text: its size is the size of its lines in its font. */
public class b_2 extends org.andengine.c.c_2 {
	public final CharSequence text;
	public final org.andengine.opengl.a.a_2 font;

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, c options, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, 0, 0);
		this.font = font;
		this.text = text;
		Paint paint = new Paint();
		paint.setTypeface(font.typeface);
		paint.setTextSize(font.size);
		String[] lines = text.toString().split("\n");
		for (String line : lines)
			this.g = Math.max(this.g, paint.measureText(line));
		this.h = lines.length * font.size;
	}
}
