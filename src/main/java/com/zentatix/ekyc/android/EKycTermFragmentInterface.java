/*
 * Notified by EKycTermFragment after it removes itself on back navigation.
 */
package com.zentatix.ekyc.android;

interface EKycTermFragmentInterface {
    void onBackPressed();
}
