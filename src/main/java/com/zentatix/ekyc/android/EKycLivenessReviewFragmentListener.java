/*
 * Callback contract for the review upload: success, or failure with a message.
 */
package com.zentatix.ekyc.android;

interface EKycLivenessReviewFragmentListener {
    void onLivenessSuccess();
    void onLivenessFail(String message);
}
