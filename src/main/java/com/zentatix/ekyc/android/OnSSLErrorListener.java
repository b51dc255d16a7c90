/*
 * Argumentless callback; EKycVPOInforFragment's implementation removes that fragment.
 */
package com.zentatix.ekyc.android;

interface OnSSLErrorListener {

    void onSSLError();
}
