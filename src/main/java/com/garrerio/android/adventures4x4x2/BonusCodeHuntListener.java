package com.garrerio.android.adventures4x4x2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the bonus code page that the bonus code hunt message names in a browser.
 */
final class BonusCodeHuntListener implements View.OnClickListener {
	final Adventures4x4Activity activity;

	BonusCodeHuntListener(Adventures4x4Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.game.example")));
	}
}
