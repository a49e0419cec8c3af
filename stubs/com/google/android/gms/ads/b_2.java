/* Stand-in for the obfuscated ads library: the ad view is a plain view that loads and shows nothing. */
package com.google.android.gms.ads;

/** An ad request. */
public final class b_2 {
}
