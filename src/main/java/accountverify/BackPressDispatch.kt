/*
 * Forwards a back action to the activity's back dispatcher, and does nothing when activity is
 * null.
 */
package accountverify

import androidx.activity.ComponentActivity

class BackPressDispatch(

    private val activity: ComponentActivity?
) : () -> Unit {

    override fun invoke() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
