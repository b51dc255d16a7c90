/*
 * Callbacks reporting a selfie check: success, failure with message, mismatch, or retake.
 */
package com.zentatix.ekyc.android;

interface EKycSelfieCameraListener {
    void onSelfieSuccess();

    void onSelfieFailed(String message);

    void onSelfieNotMatch();

    void onRecapture();

}
