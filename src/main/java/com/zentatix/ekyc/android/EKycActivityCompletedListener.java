/*
 * Callback that reports the end of the eKYC flow with four boolean outcome flags.
 */
package com.zentatix.ekyc.android;

public interface EKycActivityCompletedListener {
    void onCompleted(boolean isComplete, boolean isRegisterCIFSuccess,
                     boolean isRegisterCSSuccess, boolean isCIFRejected);
}
