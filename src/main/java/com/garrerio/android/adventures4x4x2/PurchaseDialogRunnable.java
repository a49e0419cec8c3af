package com.garrerio.android.adventures4x4x2;

import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

final class PurchaseDialogRunnable implements Runnable {

	final Adventures4x4Activity activity;

	PurchaseDialogRunnable(Adventures4x4Activity activity) {
		this.activity = activity;
	}

	/**
	 * Builds Android views and a Dialog, so it must run on the UI thread.
	 */
	public void run() {
		// Counts the purchase buttons added, so an empty list gets a message instead of a blank
		// dialog.
		int n = 0;
		final Dialog dialog = new Dialog(this.activity);
		dialog.setTitle("Purchase Options");
		LinearLayout linearLayout = new LinearLayout(this.activity);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		ScrollView scrollView = new ScrollView(this.activity);
		// The scroll view holds the purchase options; the horizontal row under it holds only
		// Close.
		linearLayout.addView(scrollView);
		LinearLayout linearLayout2 = new LinearLayout(this.activity);
		linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.addView(linearLayout2);
		LinearLayout linearLayout3 = new LinearLayout(this.activity);
		linearLayout3.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(linearLayout3);
		// Each option is offered only while its unlock flag is still false.
		if (!this.activity.fullGameUnlocked) {
			Button button = new Button(this.activity);
			button.setOnClickListener(new UnlockGameListener(this));
			button.setText("Unlock full game");
			linearLayout3.addView(button);
			n++;
		}
		if (!this.activity.allCarsUnlocked) {
			n++;
			Button button = new Button(this.activity);
			button.setOnClickListener(new UnlockCarsListener(this));
			button.setText("Unlock all cars");
			linearLayout3.addView(button);
		}
		if (!this.activity.creditsUnlocked) {
			n++;
			Button button = new Button(this.activity);
			button.setOnClickListener(new BuyCreditsListener(this));
			button.setText("10,000,000 credits");
			linearLayout3.addView(button);
		}
		// All three items are already unlocked.
		if (n == 0) {
			TextView textView = new TextView(this.activity);
			textView.setText("There are no more items available for purchase at "+ "this time");
			linearLayout3.addView(textView);
		}
		// Close is added in every case, whatever n is.
		Button button = new Button(this.activity);
		button.setOnClickListener(new CloseDialogListener(this, dialog));
		button.setText("Close");
		linearLayout2.addView(button);
		linearLayout3.setVerticalScrollBarEnabled(true);
		dialog.setContentView(linearLayout);
		dialog.show();
	}
}
