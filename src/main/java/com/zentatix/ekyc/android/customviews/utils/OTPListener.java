/*
 * Callbacks for one-time-code entry: any interaction, and the completed code.
 */
package com.zentatix.ekyc.android.customviews.utils;

public interface OTPListener {
	void onInteractionListener();

	void onOTPComplete(String otp);
}
