package app.util

import android.os.CountDownTimer

/**
 * Debounce mechanism with built-in CountDownTimer
 * NOTE: This class can't be shared between views on which the click action is required to be done not too fast!
 */
class Debouncer(private var debounceMillis: Long) {

    private var timer: CountDownTimer? = null

    /**
     * Debounce until specified duration exceeds, the given action will be called
     */
    fun debounce(runnable: () -> Unit) {
        // Cancelling the pending timer restarts the wait, so only the last action within
        // debounceMillis runs.
        timer?.cancel()
        // The interval equals the duration, so only onFinish does work.
        timer = object : CountDownTimer(debounceMillis, debounceMillis) {

            /**
             * Do nothing on each tick.
             */
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                runnable.invoke()
            }
        }.apply { start() }
    }
}
