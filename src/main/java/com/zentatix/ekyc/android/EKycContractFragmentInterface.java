/*
 * Callback the contract fragment calls after removing itself on back navigation.
 */
package com.zentatix.ekyc.android;

// Fragment Interface
interface EKycContractFragmentInterface {
    void onBackPressed();
}
