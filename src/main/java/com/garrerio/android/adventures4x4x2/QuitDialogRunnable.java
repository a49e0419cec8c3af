/*
 * Shows the exit confirmation that TitleScene.handleBackPressed posts to the UI thread, with a
 * title and message picked at random. Quit goes to QuitConfirmListener and Back to game goes to
 * BackToGameListener, both built with this runnable so they can reach the scene.
 */
package com.garrerio.android.adventures4x4x2;

import java.util.Random;

final class QuitDialogRunnable implements Runnable {

	final TitleScene scene;
	
	QuitDialogRunnable(TitleScene scene) {
		this.scene = scene;
	}
	
	public void run() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(scene.activity);
		Random random = new Random();
		String question = "";
		// nextInt(5) yields 0 to 4, so every case is reachable and default only shares the case 4
		// text.
		switch (random.nextInt(5)) {
		case 0:
			question = "Return to the daily grind?";
			break;
		case 1:
			question = "Leaving already?";
			break;
		case 2:
			question = "Too tough for you?";
			break;
		case 3:
			question = "Pit stop time huh?";
			break;
		case 4:
		default:			
			question = "Need a break?";
		}
		builder.setTitle(question);
		String[] answers = {"If you answer yes, then you won't be playing the game.  Was this really what you intended?",
				"It seems that you might have accidentally pressed the back button.  This will quit" + " the game.  Is that what you wanted to do?",
				"Surely there's time for just one more level.  But I guess if you're about to run out of battery then you should exit.  Is that what you want?",
				"Hope you had fun, come back soon",
				"Are you sure you want to give up already and return to reality?"
		};
		// The message index comes from a second nextInt(5) call made apart from the title's, so
		// any of the five titles can pair with any of the five messages. setCancelable(false)
		// leaves the two buttons as the only way to close the dialog.
		builder.setMessage(answers[random.nextInt(5)])
		       .setCancelable(false)
		       .setNegativeButton("Quit", new QuitConfirmListener(this))
		       .setPositiveButton("Back to game", new BackToGameListener(this));
		android.app.AlertDialog areYouSure = builder.create();
		areYouSure.show();
	}

}
