/*
 * Builds and shows a read-only dialog of play statistics from two arrays handed in at
 * construction. The constructor only stores the arrays, and run() does all the work. It lays out a
 * vertical column with a scrolling list of one text line per statistic above a row holding a Close
 * button wired to DismissDialogListener. Distances go through GameMenu.formatDistance, times
 * through GameMenu.formatTime, and other counters are appended as raw numbers.
 */
package com.garrerio.android.adventures4x4x2;

import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

final class GameplayStatsDialog implements Runnable {
	final GameMenu owner;
	/**
	 * run() reads indexes 0 to 5, 8 to 18, 21 and 22, so the array needs at least 23 entries or
	 * run() throws ArrayIndexOutOfBoundsException.
	 */
	private final long[] counters;
	/**
	 * Needs at least four entries; Sid and Cindy use indexes 3 and 2, the same numbers as the
	 * StatisticsFloat ids ProfileProgress.checkUnlocks reads for them.
	 */
	private final float[] distances;

	GameplayStatsDialog(GameMenu gameMenu, float[] distances,
			long[] counters) {
		this.owner = gameMenu;
		this.distances = distances;
		this.counters = counters;
	}

	public final void run() {
		Dialog dialog = new Dialog(this.owner.activity);
		dialog.setTitle("Gameplay Stats");

		LinearLayout ll = new LinearLayout(this.owner.activity);
		ll.setOrientation(LinearLayout.VERTICAL);

		// The scroller is added before the button row, so the statistics sit above Close in the
		// outer column.
		ScrollView scroller = new ScrollView(this.owner.activity);
		ll.addView(scroller);

		LinearLayout buttonContainer = new LinearLayout(this.owner.activity);
		buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
		ll.addView(buttonContainer);

		LinearLayout layout = new LinearLayout(this.owner.activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		// A ScrollView hosts a single child, so every statistic line goes into this inner vertical
		// layout instead.
		scroller.addView(layout);

		TextView field = new TextView(this.owner.activity);
		field.setText("Distance driven total:"
				+ GameMenu.formatDistance(this.distances[0]));
		layout.addView(field);

		field = new TextView(this.owner.activity);
		// Display order differs from array order: Sid reads index 3, Cindy index 2, height index
		// 1.
		field.setText("Distance driven with Sid:"
				+ GameMenu.formatDistance(this.distances[3]));
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Distance driven with Cindy:"
				+ GameMenu.formatDistance(this.distances[2]));
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Height travelled:" + GameMenu.formatDistance(this.distances[1]));
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Gold medals:" + this.counters[0]);
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Silver medals:" + this.counters[1]);
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Bronze medals: " + this.counters[2]);
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Failed levels (medal):" + this.counters[3]);
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Bronze trophies won:" + this.counters[4]);
		layout.addView(field);

		field = new TextView(this.owner.activity);
		// Trophy lines jump from index 4 to 21, 22 and then 18, so display order is fixed only
		// here.
		field.setText("Silver trophies won:" + this.counters[21]);
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Gold trophies won:" + this.counters[22]);
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Failed levels (trophy):" + this.counters[18]);
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Time driving:" + GameMenu.formatTime(this.counters[5]));
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Time driving Sid:" + GameMenu.formatTime(this.counters[8]));
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Time driving Cindy:" + GameMenu.formatTime(this.counters[9]));
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Engines blown:" + this.counters[10]);
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Diffs busted:" + this.counters[11]);
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Axles broken:" + this.counters[12]);
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Accessories used:" + this.counters[13]);
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Cargo delivered:" + this.counters[14]);
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Flags passed:" + this.counters[15]);
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Money earned:" + this.counters[16]);
		layout.addView(field);

		field = new TextView(this.owner.activity);
		field.setText("Money spent:" + this.counters[17]);
		layout.addView(field);

		Button button = new Button(this.owner.activity);
		// The listener receives the dialog created above, so Close dismisses exactly this
		// instance.
		button.setOnClickListener(new DismissDialogListener(this, dialog));
		button.setText("Close");
		buttonContainer.addView(button);

		dialog.setContentView(ll);
		dialog.show();
	}
}
