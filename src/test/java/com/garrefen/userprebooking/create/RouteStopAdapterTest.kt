package com.garrefen.userprebooking.create

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding4.ItemEstimateFeeRouteStopBinding
import org.robolectric.RuntimeEnvironment
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.userwidget.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules of the route stop list the order screens show (stops). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteStopAdapterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val order = NewOrderInfo(
        routeStops = arrayListOf("A", "B", "C", "D", "E").mapTo(ArrayList()) { RouteStop(address = it) }
    )

    private fun rowText(adapter: RouteStopAdapter, position: Int, id: Int): String {
        val parent = FrameLayout(context)
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView.findViewById<TextView>(id).text.toString()
    }

    @Test
    fun collapsedListShowsTwoStopsThenTheCountOfTheOthers() {
        val adapter = RouteStopAdapter(context, order, collapseDropOff = true)
        assertEquals(3, adapter.itemCount)
        assertEquals("B", rowText(adapter, 1, R.id.addressText))
        assertEquals("2", rowText(adapter, 1, R.id.indicatorText))
        assertEquals(context.getString(R.string.more_route_stop, "3"), rowText(adapter, 2, R.id.routeText))
    }

    @Test
    fun theFeeReviewListsTheDropOffsAndFoldsAllButTheLast() {
        // The pick-up stands above this list; past four drop-offs the folded list shows only the last.
        val adapter = app.d2d.ui.RouteStopAdapter({ _, _ -> }, {})
        adapter.submitRouteStops(order.routeStops + RouteStop(address = "F"), null)
        fun address(position: Int): String {
            val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light)), 0)
            adapter.onBindViewHolder(holder, position)
            return DataBindingUtil.getBinding<ItemEstimateFeeRouteStopBinding>(holder.itemView)!!
                .apply { executePendingBindings() }.tvPrice.text.toString()
        }
        assertEquals(listOf("F"), (0 until adapter.itemCount).map(::address))
        adapter.toggleExpanded()
        assertEquals(listOf("B", "C", "D", "E", "F"), (0 until adapter.itemCount).map(::address))
    }

    @Test
    fun uncollapsedListShowsEveryStop() {
        val adapter = RouteStopAdapter(context, order)
        assertEquals(5, adapter.itemCount)
        assertEquals("E", rowText(adapter, 4, R.id.addressText))
    }

    @Test
    fun anItemRowReusedForAStopWithoutDescriptionsShowsNoneOfTheLastStops() {
        // The item description screen's rows: one holder shows "Books" of the first stop, then a stop with no
        // description (an empty list, as a new stop has, or none at all).
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val books = RouteStop(address = "A").apply { itemDescription = "Books"; itemDescriptions = arrayListOf(ItemDescription(keyword = "Books", text = "Books")) }
        val adapter = RouteStopItemAdapter(activity, listOf(books, RouteStop(address = "B"), RouteStop(address = "C").apply { itemDescriptions = null }), null, false) {}
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        for (position in 1..2) {
            adapter.onBindViewHolder(holder, 0)
            adapter.onBindViewHolder(holder, position)
            assertEquals(emptyList<ItemDescription>(), holder.binding.itemDescriptionView.getItems())
            assertEquals(View.GONE, holder.binding.itemDescriptionView.visibility)
        }
    }
}
