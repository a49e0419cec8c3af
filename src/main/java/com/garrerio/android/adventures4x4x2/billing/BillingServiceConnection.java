/*
 * Finishes billing setup once the service binds. It stores the service interface on the shared
 * helper, asks whether in-app billing version 3 is supported, records subscription support and the
 * setupDone flag, and reports exactly one BillingResult to the callback. Disconnection only clears
 * the service reference and leaves setupDone as it was.
 */
package com.garrerio.android.adventures4x4x2.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * Takes the bound billing service, checks that it supports in-app billing version 3 and reports
 * the outcome to the callback.
 */
public final class BillingServiceConnection implements ServiceConnection {
	private final BillingHelper helper;
	private final ItemActionCallback callback;

	public BillingServiceConnection(BillingHelper helper, ItemActionCallback callback) {
		this.helper = helper;
		this.callback = callback;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// If the helper was disposed while the bind was pending, returning here leaves service
		// unset and never calls the callback.
		if (this.helper.disposed)
			return;
		this.helper.logDebug("Billing service connected.");
		this.helper.service = IInAppBillingService.Stub.asInterface(binder);
		String packageName = this.helper.context.getPackageName();
		try {
			int response = this.helper.service.isBillingSupported(3, packageName, "inapp");
			// A nonzero code ends setup here and passes that code through, so setupDone stays
			// false and subscriptions are never queried.
			if (response != 0) {
				this.callback.onSetupFinished(new BillingResult(response, "Error checking for billing v3 support."));
				return;
			}
			// Subscription support is optional: any nonzero answer just leaves the flag false, and
			// setup still succeeds.
			this.helper.subscriptionsSupported = this.helper.service.isBillingSupported(3, packageName, "subs") == 0;
			this.helper.setupDone = true;
		} catch (RemoteException e) {
			// A RemoteException from either query ends up here.
			this.callback.onSetupFinished(new BillingResult(-1001, "RemoteException while setting up in-app billing."));
			return;
		}
		this.callback.onSetupFinished(new BillingResult(0, "Setup successful."));
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		this.helper.logDebug("Billing service disconnected.");
		this.helper.service = null;
	}
}
