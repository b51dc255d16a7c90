/*
 * Callback contract with one method taking a string named url on liveness capture.
 */
package com.zentatix.ekyc.android;

interface EKycLivenessFragmentListener {
    void onLivenessCaptured(String url);
}
