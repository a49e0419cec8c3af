/* Stand-in for the obfuscated ads library: the ad view is a plain view that loads and shows nothing. */
package com.google.android.gms.ads;

/** Builds ad requests. */
public final class c {
	public b_2 a() {
		return new b_2();
	}
}
