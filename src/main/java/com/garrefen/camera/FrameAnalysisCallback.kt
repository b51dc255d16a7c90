/*
 * Passed to FaceAnalyzer as its frame callback; it ignores the bitmap and scale, enables the
 * capture button, pauses further analysis and fills the frame progress to 1 of 1.
 */
package com.garrefen.camera

import android.annotation.SuppressLint
import android.graphics.Bitmap

@SuppressLint("UnsafeOptInUsageError")
internal class FrameAnalysisCallback(private val activity: EKYCAwarenessActivity)  : (Bitmap, Int) -> Unit{
    override fun invoke(bitmap: Bitmap, scale: Int) {
        activity.binding.captureButton.isEnabled = true
        activity.analyzer?.pause()
        activity.binding.viewFinderFrame.setProgress(1, 1)
    }
}
