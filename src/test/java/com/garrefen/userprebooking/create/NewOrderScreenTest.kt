package com.garrefen.userprebooking.create

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import app.binding4.MapHomeBinding
import app.binding4.ServiceSelectionBindingImpl
import backend.StandInServer
import com.garrefen.user.Screen
import com.garrefen.userprebooking.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 11: the new order screen opens its map home (NewOrderFragment) and inflates it through the prebooking binding mapper. */
@RunWith(RobolectricTestRunner::class)
class NewOrderScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandInServer.start()
        }
    }

    @Test
    fun theNewOrderScreenShowsItsMapHomeWithTheRoutePanel() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Screen.launch(Intent(app, NewOrderActivity::class.java), follow = 0).get() as NewOrderActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment
        assertTrue("$fragment", fragment is NewOrderFragment)

        val binding = DataBindingUtil.getBinding<ViewDataBinding>(fragment!!.requireView())
        assertTrue("$binding", binding is MapHomeBinding)
        assertTrue((binding as MapHomeBinding).routeInfo is ServiceSelectionBindingImpl)
        assertTrue(Screen.texts(activity).contains(app.getString(R.string.add_stop_point)))
    }
}
