/*
 * Same single-File callback shape as SelfieCapturedListener, but a separate type.
 */
package com.zentatix.ekyc.android;

import java.io.File;

interface SelfieCapturedListener2 {
    public void onCaptured(File selfieFile );
}
