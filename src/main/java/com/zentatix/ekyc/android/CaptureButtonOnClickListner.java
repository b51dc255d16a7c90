/*
 * Callback interface that receives the View that was clicked.
 */
package com.zentatix.ekyc.android;

import android.view.View;

interface CaptureButtonOnClickListner {
    void onClicked(View view);
}
