package com.garrerio.android.adventures4x4x2.billing;

/**
 * The outcome of a billing operation: the service's response code (0 is success; negative codes
 * are the helper's own) and a message.
 */
public final class BillingResult {
	public final int response;
	public final String message;

	public BillingResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return this.response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}
