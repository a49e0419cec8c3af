/*
 * Holds the billing connection state and guards each step. The checks throw once the helper is
 * disposed or before setup is done, and the async flag allows one operation at a time.
 * handleActivityResult takes the purchase screen's result for the matching request code, ends the
 * async flag, and turns the result code into a BillingResult. It then passes that result, with the
 * product id parsed from the purchase JSON, to the purchase listener.
 */
package com.garrerio.android.adventures4x4x2.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State of the in-app billing (version 3) connection: the service, setup, one asynchronous
 * operation at a time, and the purchase that is under way.
 */
public final class BillingHelper {
	private static final String TAG = "BillingHelper";
	/**
	 * Index equals code, so getResponseDesc(7) is "7:Item Already Owned".
	 */
	private static final String[] RESPONSE_DESCRIPTIONS = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
			+ "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");

	public Context context;
	/** The public key the billing data is signed with; kept, no signature is checked. */
	public final String signatureBase64;
	public IInAppBillingService service;
	public BillingServiceConnection serviceConnection;
	public boolean setupDone;
	public boolean disposed;
	public boolean subscriptionsSupported;
	public int requestCode;
	public PurchaseFinishedListener purchaseListener;
	public String purchasingItemType;
	private String asyncOperation;

	public BillingHelper(Context context, String signatureBase64) {
		// The application context keeps the helper from holding the activity.
		this.context = context.getApplicationContext();
		this.signatureBase64 = signatureBase64;
	}

	public void checkNotDisposed() {
		if (this.disposed)
			throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
	}

	public void checkSetupDone(String operation) {
		if (!this.setupDone)
			throw new IllegalStateException("Illegal state for operation (" + operation + "): IAB helper is not set up.");
	}

	/**
	 * Synchronized so two threads cannot both see null and start. A second start before
	 * flagEndAsync throws, naming both operations.
	 */
	public synchronized void flagStartAsync(String operation) {
		if (this.asyncOperation != null)
			throw new IllegalStateException("Can't start async operation (" + operation + ") because another async operation (" + this.asyncOperation + ") is in progress.");
		this.asyncOperation = operation;
	}

	public synchronized void flagEndAsync() {
		this.asyncOperation = null;
	}

	public void logDebug(String message) {
		Log.d(TAG, message);
	}

	public void logError(String message) {
		Log.e(TAG, message);
	}

	public int getResponseCodeFromBundle(Bundle bundle) {
		return responseCode(bundle == null ? null : bundle.get("RESPONSE_CODE"));
	}

	/**
	 * A missing code counts as 0 (OK). Any Number type is accepted, and any other type throws.
	 */
	private int responseCode(Object code) {
		if (code == null)
			return 0;
		if (code instanceof Number)
			return ((Number) code).intValue();
		logError("Unexpected type for response code: " + code.getClass().getName());
		throw new RuntimeException("Unexpected type for response code: " + code.getClass().getName());
	}

	public static String getResponseDesc(int code) {
		if (code >= 0 && code < RESPONSE_DESCRIPTIONS.length)
			return RESPONSE_DESCRIPTIONS[code];
		// Out of range codes, such as 12 or -1, give "12:Unknown" or "-1:Unknown".
		return code + ":Unknown";
	}

	/**
	 * Reads the result of the purchase screen started with requestCode and reports it to the
	 * purchase listener; false when the result is not for this helper.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Checked before the disposed and setup checks, so results meant for other request codes
		// return false untouched.
		if (requestCode != this.requestCode)
			return false;
		checkNotDisposed();
		checkSetupDone("handleActivityResult");
		// The flag is ended before reporting, so a listener that starts another purchase does not
		// hit flagStartAsync's exception.
		flagEndAsync();
		if (data == null) {
			reportPurchase(new BillingResult(-1002, "Null data in IAB result"), null);
			return true;
		}
		// Missing extras give code 0.
		int response = responseCode(data.getExtras() == null ? null : data.getExtras().get("RESPONSE_CODE"));
		String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
		// Only RESULT_OK together with code 0 counts as success.
		if (resultCode == Activity.RESULT_OK && response == 0) {
			try {
				reportPurchase(new BillingResult(0, "Success"), new JSONObject(purchaseData).getString("productId"));
			} catch (JSONException | NullPointerException e) {
				reportPurchase(new BillingResult(-1002, "Failed to parse purchase data."), null);
			}
		} else if (resultCode == Activity.RESULT_OK) {
			// The service's own code is passed through, for example 7 for an item already owned.
			reportPurchase(new BillingResult(response, "Problem purchasing item."), null);
		} else if (resultCode == Activity.RESULT_CANCELED) {
			reportPurchase(new BillingResult(-1005, "User canceled."), null);
		} else {
			reportPurchase(new BillingResult(-1006, "Unknown purchase response."), null);
		}
		return true;
	}

	/**
	 * With no listener set, the result is only logged.
	 */
	private void reportPurchase(BillingResult result, String productId) {
		logDebug("Purchase finished: " + result.message);
		if (this.purchaseListener != null)
			this.purchaseListener.onPurchaseFinished(result, productId);
	}
}
