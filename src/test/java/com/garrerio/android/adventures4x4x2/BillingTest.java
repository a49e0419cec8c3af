/*
 * Drives purchase restore and buying against the billing service that Host.registerBilling sets
 * up, checking unlock flags, dialogs and toasts. startAndRestore wraps the activity's
 * inventoryListener before setup, so a test can wait until the restore answer has arrived; the
 * restored slot records that answer. Without a registered service, setup never finishes. When
 * every SKU is already owned, the game is expected to create no billing helper at all.
 */
package com.garrerio.android.adventures4x4x2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import com.garrerio.android.adventures4x4x2.billing.BillingResult;
import com.garrerio.android.adventures4x4x2.billing.InventoryListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	/**
	 * This is an array so the lambda in startAndRestore can write to it. JUnit creates a new test
	 * instance per method, so each test starts with null here.
	 */
	final BillingResult[] restored = new BillingResult[1];

	/** Starts the game and waits until the owned products have been checked. */
	Adventures4x4Activity startAndRestore() {
		ActivityController<Adventures4x4Activity> controller = Robolectric.buildActivity(Adventures4x4Activity.class);
		// The original listener is kept and called first, so the game applies its unlocks before
		// the result is recorded.
		InventoryListener products = controller.get().inventoryListener;
		// The listener is replaced on the controller's activity before Host.start calls setup, so
		// the replacement is already in place when setup runs.
		controller.get().inventoryListener = (result, catalog) -> {
			products.onProductsChecked(result, catalog);
			restored[0] = result;
		};
		Adventures4x4Activity game = Host.start(controller).get();
		// Fails if no restore result arrives within the 5 second limit of Host.idle.
		assertTrue(Host.idle(() -> restored[0] != null));
		return game;
	}

	@Test
	public void restoreWithNothingOwnedUnlocksNothing() {
		Host.registerBilling();
		Adventures4x4Activity game = startAndRestore();
		assertTrue(restored[0].isSuccess());
		assertFalse(game.fullGameUnlocked || game.allCarsUnlocked || game.creditsUnlocked);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void restoreWithFullGameOwnedUnlocksIt() {
		Host.registerBilling().markOwned("lic");
		Adventures4x4Activity game = startAndRestore();
		// The return value is not asserted; the dialog title and credit check below show whether
		// the unlock happened.
		Host.idle(() -> game.fullGameUnlocked);
		assertEquals("Full Game Unlocked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals(2000, game.credits);
		// Registers the provider under its authority so the content resolver query below reaches
		// it.
		Robolectric.setupContentProvider(UpdateProvider.class, "com.garrerio.provider.adventures4x4x2provider");
		Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
				.query(android.net.Uri.parse("content://com.garrerio.provider.adventures4x4x2provider/resource"), null, null, null, null);
		assertTrue(cursor.moveToFirst());
		assertEquals("k1p", cursor.getString(0));
		cursor.close();
	}

	@Test
	public void buyRequestIsAnsweredUnpaid() {
		Host.registerBilling();
		Adventures4x4Activity game = startAndRestore();
		Host.tap(game.y().scene, "OptionsSprite");
		Host.click("Unlock all cars");
		assertNotNull(shadowOf(game).getLastIntentSenderRequest());
		// A cancelled result must leave the cars locked. The next steps then fake a paid result
		// for SKU "cars".
		game.onActivityResult(0, Activity.RESULT_CANCELED, new Intent());
		assertFalse(game.allCarsUnlocked);

		game.purchaseItem("cars");
		// These extras mimic the service's purchase reply: response code 0, plus purchase data
		// JSON whose productId names the SKU.
		Intent paid = new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"cars\"}");
		game.onActivityResult(0, Activity.RESULT_OK, paid);
		assertTrue(game.allCarsUnlocked);
		assertEquals("All Cars Unlock Available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		Host.click("Redeem unlock now");
		assertEquals("All Cars Unlocked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void noBillingServiceMeansNoPurchase() {
		Adventures4x4Activity game = Host.start().get();
		// No service was registered, so the bind never connects and setupDone stays false.
		assertFalse(game.billingHelper.setupDone);
		game.purchaseItem("lic");
		assertEquals("An error occurred accessing the billing system, please restart the game and retry", Host.toast());
		assertFalse(game.fullGameUnlocked);
	}

	@Test
	public void nothingLeftToBuySetsUpNoBilling() {
		com.android.vending.billing.BillingServiceStandIn billing = Host.registerBilling();
		for (String sku : new String[] { "lic", "cars", "credits" })
			billing.markOwned(sku);
		// The first start sees all three SKUs owned. The game started next is the one expected to
		// have no billing helper and to answer a purchase with the unavailable toast.
		startAndRestore();
		Adventures4x4Activity game = Host.start().get();
		assertNull(game.billingHelper);
		game.purchaseItem("lic");
		assertEquals("In-app purchases are not available on this device.", Host.toast());
	}
}
