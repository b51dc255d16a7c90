/*
 * Holds a private flag that starts false and is only read through getFlag.
 */
package state2

import androidx.lifecycle.ViewModel

class FlagViewModel : ViewModel() {
    private var flag = false

    fun getFlag(): Boolean {
        return flag
    }
}
