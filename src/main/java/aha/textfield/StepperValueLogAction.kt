/*
 * Sends each integer it receives to Logger as "stepper value N" under "component"; e.g. 3 logs
 * "stepper value 3".
 */
package aha.textfield

import app.util.Logger

internal object StepperValueLogAction : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        Logger.log(TAG, "stepper value $value")
    }

    private const val TAG = "component"
}
