/*
 * Passed to FaceAnalyzer as its start callback; it disables the capture button and resets the
 * frame progress to -1 of 1.
 */
package com.garrefen.camera

import android.annotation.SuppressLint

@SuppressLint("UnsafeOptInUsageError")
internal class AnalysisStartCallback(val activity: EKYCAwarenessActivity): () -> Unit{
    override fun invoke() {
        activity.binding.captureButton.isEnabled = false
        activity.binding.viewFinderFrame.setProgress(-1, 1)
    }
}
