// Stand-in for the payment SDK's navigator (not in the tree): the host activity it shows its screens from.
package navigation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object AppNavigator {
    private var activity: FragmentActivity? = null

    /** Called by the host before the SDK shows anything. */
    fun attach(host: FragmentActivity) {
        activity = host
    }

    fun appContext(): Context =
        checkNotNull(activity) { "AppNavigator: no host attached" }.applicationContext

    val fragmentManager: FragmentManager
        get() = checkNotNull(activity) { "AppNavigator: no host attached" }.supportFragmentManager
}
