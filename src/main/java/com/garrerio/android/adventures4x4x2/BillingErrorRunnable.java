/*
 * Shows a long toast telling the player that the billing system failed. Because it is a Runnable,
 * a caller can post it to the UI thread, where a Toast is created and shown.
 */
package com.garrerio.android.adventures4x4x2;

import android.widget.Toast;

final class BillingErrorRunnable implements Runnable {

    final Adventures4x4Activity activity;

    BillingErrorRunnable(Adventures4x4Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast
            .makeText(
                activity,
                "An error occurred accessing the billing system, please restart the game and retry",
                Toast.LENGTH_LONG).show();
    }
}
