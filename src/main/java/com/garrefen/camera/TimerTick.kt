/*
 * Runs on the UI thread for each CountdownTask tick and shows the remaining seconds and the
 * progress. With countdownSeconds 5 the ticks show 04, 03, 02, 01 and 00. At 00 it stops the
 * recording, which then finalizes through recordingListener, and cancels the timer.
 */
package com.garrefen.camera

import java.util.Timer

internal class TimerTick(val activity: EKYCAwarenessActivity,val timer: Timer): Runnable{
    override fun run() {
        val binding = activity.binding
        binding.timeText.text = String.format("00:%s", (activity.countdownSeconds - activity.elapsedSeconds).toString().padStart(2, '0'))
        binding.viewFinderFrame.setProgress(activity.countdownSeconds - activity.elapsedSeconds, activity.countdownSeconds)

        if (activity.elapsedSeconds == activity.countdownSeconds) {
            activity.recording?.stop()
            activity.recording = null

            timer.cancel()
        }
    }
}
