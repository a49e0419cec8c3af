package com.garrerio.android.adventures4x4x2;

import com.example.promo.PromoServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the game under Robolectric with the host's part done (music, the billing
 * stand-in, the promo stand-in) and prints what the title scene holds. mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Host.registerBilling();
		PromoServer promo = Host.startPromo();
		try {
			Adventures4x4Activity game = Host.start().get();
			System.out.println("Title scene of " + game.getClass().getSimpleName() + ", camera " + game.cameraWidth + "x" + game.cameraHeight + ":");
			for (String line : Host.describe(game.y().scene))
				System.out.println("  " + line);
		} finally {
			promo.stop();
		}
	}
}
