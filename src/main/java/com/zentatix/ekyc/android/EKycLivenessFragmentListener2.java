/*
 * Callback through which EKycLivenessFragment2 hands over the recorded video's absolute file path.
 */
package com.zentatix.ekyc.android;

interface EKycLivenessFragmentListener2 {
    void onLivenessCaptured(String url);
}
