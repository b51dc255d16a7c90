/*
 * Callback for a capture step that receives either a File or a cancellation.
 */
package com.zentatix.ekyc.android;

import java.io.File;

interface CapturedListener {
    void onCaptured(File file);

    void onCancel();
}
