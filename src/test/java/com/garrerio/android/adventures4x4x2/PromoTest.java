/*
 * Redeems promo codes through the bonus dialog against the server Host.startPromo runs, checking
 * each toast and the credit balance. Without that server, the redeem must fail with the IO toast.
 * redeem finds the code field as the first child of the layout holding the e-mail note, so it
 * depends on that layout order.
 */
package com.garrerio.android.adventures4x4x2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.promo.PromoServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PromoTest {

	/** Enters the code in the promo code dialog of the bonus dialog and gives the toast that follows. */
	static String redeem(Adventures4x4Activity game, String code) {
		// Clearing toasts first makes Host.toast wait for the toast this redeem produces instead
		// of returning an older one.
		ShadowToast.reset();
		Host.tap(game.y().scene, "Bonus Features and Rewards");
		Host.click("Enter Promo Code");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		LinearLayout fields = (LinearLayout) Host.find(dialog.getWindow().getDecorView(), "* Providing your e-mail address is optional, but will be required if you ever need to recover your unlocked item").getParent();
		((EditText) fields.getChildAt(0)).setText(code);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return Host.toast();
	}

	@Test
	public void bonusCodesAreAnsweredByThePromoServer() throws Exception {
		// The server is stopped in the finally block, so a failing assertion does not leave port
		// 443 bound for later tests.
		PromoServer promo = Host.startPromo();
		try {
			Adventures4x4Activity game = Host.start().get();
			Host.tap(game.y().scene, "Play");
			// Only the first accepted code adds credits: the balance goes from 0 to 500 and must
			// still be 500 after the three refusals below.
			assertEquals("Thanks for visiting the web site, enjoy your 500 bonus credits!", redeem(game, "DIRT500"));
			assertEquals(500, game.credits);
			assertEquals("You have already redeemed this bonus!", redeem(game, "TRAIL500"));
			assertTrue(redeem(game, "DIRT500").startsWith("Unrecognised code."));
			assertTrue(redeem(game, "NOSUCHCODE").startsWith("Unrecognised code."));
			assertEquals(500, game.credits);
		} finally {
			promo.stop();
		}
	}

	@Test
	public void noPromoServerGivesTheIoError() {
		Adventures4x4Activity game = Host.start().get();
		Host.tap(game.y().scene, "Play");
		// No server is started here, so the connection fails and the toast must begin with the IO
		// failure text.
		assertTrue(redeem(game, "DIRT500").startsWith("Downloading fail (IO)"));
	}
}
