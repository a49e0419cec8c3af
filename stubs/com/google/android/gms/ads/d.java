/* Stand-in for the obfuscated ads library: the ad view is a plain view that loads and shows nothing. */
package com.google.android.gms.ads;

/** Ad sizes in dp. */
public final class d {
	public static final d a = new d(320, 50);
	public static final d f = new d(300, 250);
	public final int width;
	public final int height;

	private d(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
