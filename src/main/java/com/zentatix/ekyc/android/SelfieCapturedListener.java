/*
 * Callback that receives a single File for each capture.
 */
package com.zentatix.ekyc.android;

import java.io.File;

interface SelfieCapturedListener {
    public void onCaptured(File selfieFile);
}
