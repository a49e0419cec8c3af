/*
 * Builds and shows the purchase dialog: a vertical layout with a ScrollView of option buttons
 * above a horizontal row holding Close. One button is added for each of fullGameUnlocked,
 * allCarsUnlocked and creditsUnlocked that is still false, and each button's listener keeps this
 * runnable so it can reach the activity. If no button is added, a notice text takes their place.
 */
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

	public void run() {
		// Counts the option buttons added. For example, when only fullGameUnlocked is true it ends
		// at 2 and no notice is shown; when all three flags are true it stays 0.
		int offered = 0;
		final Dialog dialog = new Dialog(this.activity);
		dialog.setTitle("Purchase Options");
		LinearLayout linearLayout = new LinearLayout(this.activity);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		ScrollView scrollView = new ScrollView(this.activity);
		linearLayout.addView(scrollView);
		LinearLayout buttonRow = new LinearLayout(this.activity);
		buttonRow.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.addView(buttonRow);
		LinearLayout optionList = new LinearLayout(this.activity);
		optionList.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(optionList);
		// Option buttons go into optionList inside the ScrollView, so a long list scrolls while
		// the Close row below stays in view.
		if (!this.activity.fullGameUnlocked) {
			Button button = new Button(this.activity);
			button.setOnClickListener(new UnlockGameListener(this));
			button.setText("Unlock full game");
			optionList.addView(button);
			offered++;
		}
		if (!this.activity.allCarsUnlocked) {
			offered++;
			Button button = new Button(this.activity);
			button.setOnClickListener(new UnlockCarsListener(this));
			button.setText("Unlock all cars");
			optionList.addView(button);
		}
		if (!this.activity.creditsUnlocked) {
			offered++;
			Button button = new Button(this.activity);
			button.setOnClickListener(new BuyCreditsListener(this));
			button.setText("10,000,000 credits");
			optionList.addView(button);
		}
		if (offered == 0) {
			TextView textView = new TextView(this.activity);
			textView.setText("There are no more items available for purchase at "+ "this time");
			optionList.addView(textView);
		}
		// Close is added in every case, however many options are offered.
		Button button = new Button(this.activity);
		// Unlike the option listeners, CloseDialogListener receives the dialog as well as this
		// runnable.
		button.setOnClickListener(new CloseDialogListener(this, dialog));
		button.setText("Close");
		buttonRow.addView(button);
		optionList.setVerticalScrollBarEnabled(true);
		dialog.setContentView(linearLayout);
		dialog.show();
	}
}
