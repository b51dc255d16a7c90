/*
 * Has the same two callbacks as CapturedListener: a captured File, or a cancel.
 */
package com.zentatix.ekyc.android;

import java.io.File;

interface CapturedListener2 {
    void onCaptured(File file);

    void onCancel();
}
