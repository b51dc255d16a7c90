/*
 * A Timer task that onRecordClick schedules every second; it increments elapsedSeconds on the
 * Timer thread, then posts a TimerTick to update the views.
 */
package com.garrefen.camera

import java.util.Timer
import java.util.TimerTask

class CountdownTask(val activity: EKYCAwarenessActivity,val timer: Timer): TimerTask(){
    override fun run() {
        activity.elapsedSeconds++
        activity.runOnUiThread(
            TimerTick(
                activity,
                timer
            )
        )
    }
}
