/* Stand-in for the obfuscated ads library: the ad view is a plain view that loads and shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** The ad view: keeps its unit, size and last request; loads and shows nothing. */
public class e extends View {
	public String adUnitId;
	public d adSize;
	public b_2 request;

	public e(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(d adSize) {
		this.adSize = adSize;
	}

	/** Loads an ad: here only the request is kept. */
	public void a(b_2 request) {
		this.request = request;
	}
}
