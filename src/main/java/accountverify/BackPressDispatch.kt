package accountverify

import androidx.activity.k0_2

class BackPressDispatch(

    private val activity: k0_2?
) : () -> Unit {

    override fun invoke() {
        // Does nothing when the activity or its dispatcher is null.
        activity?.onBackPressedDispatcher?.l()
    }
}
