package com.garrefen.user.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.repository.UserOrderRepository
import app.task.RequestCallback
import app.util.DateFormatUtils
import app.util.Logger
import app.util.OrderHelper
import com.garrefen.library.model.ListOfOrders
import com.garrefen.library.model.Order
import com.garrefen.library.BaseApplication
import com.garrefen.user.R
import com.squareup.picasso.Picasso
import java.util.ArrayList
import java.util.Calendar

/**
 * Class provide data and RemoteView or each item on widget listview
 */
class WidgetViewsFactory(
    private val context: Context,
    intent: Intent?,
    private val orderRepository: UserOrderRepository
) : RemoteViewsService.RemoteViewsFactory {
    private var orders = ArrayList<Order>()
    /**
     * 0 when the intent or the extra is missing.
     */
    private val appWidgetId: Int = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0

    override fun getCount(): Int {
        return orders.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getLoadingView(): RemoteViews {
        Logger.d("Widget", "getLoadingView")
        return RemoteViews(context.packageName, R.layout.item_loading_widget)
    }

    override fun getViewAt(position: Int): RemoteViews {
        val entityView = RemoteViews(context.packageName, R.layout.item_widget)
        // An out-of-range position returns the bare item layout.
        orders.getOrNull(position)?.let { order ->
            val type: CharSequence?
            val isSameDay =
                order.provider?.deliveryType != null && order.provider?.deliveryType.equals(
                    "SAMEDAY",
                    ignoreCase = true
                )
            val calendar = Calendar.getInstance()
            // acceptTime is in seconds. For example, 1,700,000,000 becomes 1,700,000,000,000 ms.
            calendar.timeInMillis = (order.acceptTime * 1000L).toLong()
            val hour: String =
                DateFormatUtils.formatDateCustom(calendar.timeInMillis, "HH:mm")
            // The end of the window is one hour after acceptance, e.g. 14:30 to 15:30. Past
            // midnight it wraps, so 23:30 becomes 00:30.
            calendar.add(Calendar.HOUR_OF_DAY, 1)
            val endHour: String =
                DateFormatUtils.formatDateCustom(calendar.timeInMillis, "HH:mm")
            type = OrderHelper.getStatusDescription(
                context,
                order.status,
                order.supplierName,
                -1f,
                isSameDay,
                hour,
                endHour
            )

            entityView.setTextViewText(R.id.tvStatus, type)
            entityView.setTextViewText(
                R.id.tvFirstDropOff,
                context.getString(R.string.delivery_to_point, order.path?.get(1)?.address)
            )
            entityView.setTextViewText(
                R.id.tvMoreDropOff,
                context.getString(R.string.more_route_stop, "${(order.path?.size ?: 0) - 2}")
            )
            // Shown only when the path has more than two points.
            entityView.setViewVisibility(
                R.id.tvMoreDropOff,
                if ((order.path?.size ?: 0) > 2) View.VISIBLE else View.GONE
            )

            //Click Handling
            val fillIntent = Intent()
            val extras = Bundle()
            extras.putString("order_id", order.id)
            extras.putString("tracking_screen", "WidgetOrderProcess")
            extras.putString("tracking_event", "click_order")
            fillIntent.putExtras(extras)
            // Merged into the template set in Widget.onUpdate, which opens ClientMainActivity with
            // this order_id.
            entityView.setOnClickFillInIntent(R.id.layoutItemWidget, fillIntent)
            order.serviceIconUrl?.let { url ->
                try {
                    // Picasso's get() blocks until the image loads and throws on the main thread;
                    // getViewAt runs off the main thread. On failure the service icon stays unset.
                    val bitmap = Picasso.get().load(url).get()
                    entityView.setImageViewBitmap(R.id.imvService, bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return entityView
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Called on start. In our case, when the view is created from the AppWidgetProvider. Heavy lifting, e.g. downloading or creating content etc, should be deferred to onDataSetChanged() or getViewAt().
     */
    override fun onCreate() {
        Logger.d("Widget", "onCreate")
        // Without a token the cache has already been cleared, so no load is started.
        if (checkToken()) return
        loadOrders()
    }

    /**
     * Returns true when no token is present, after clearing the cached orders and refreshing the list.
     */
    private fun checkToken(): Boolean {
        val token = BaseApplication.getInstance().sessionToken
        if (token.isNullOrEmpty()) {
            Logger.d("Widget", "No token in remote view")
            val orders = ArrayList<Order>()
            OrderCache.getInstance().replaceUnfinishedOrders(orders)
            AppWidgetManager.getInstance(context)
                ?.notifyAppWidgetViewDataChanged(appWidgetId, R.id.lvOrderStatus)
            return true
        }
        return false
    }

    private fun loadOrders() {
        orderRepository.getOnGoingOrder(callback = object : RequestCallback<ListOfOrders>() {
            override fun onRequest() {

            }

            // On success the notify triggers onDataSetChanged, which reloads the rows from the
            // cache.
            override fun onSuccess(data: ListOfOrders) {
                OrderCache.getInstance().isDataLoaded = true
                val orders = data.orders
                if (orders != null) {
                    OrderCache.getInstance().replaceUnfinishedOrders(orders)
                }
                val widgetManager = AppWidgetManager.getInstance(context)
                widgetManager?.notifyAppWidgetViewDataChanged(
                    appWidgetId,
                    R.id.lvOrderStatus
                )
            }
        })
    }

    /**
     * Called when notifyDataSetChanged() is triggered on the remote adapter. This allows a RemoteViewsFactory to respond to data changes by updating any internal references. Note: expensive tasks can be safely performed synchronously within this method. In the interim, the old data will be displayed within the widget.
     * @see AppWidgetManager.notifyAppWidgetViewDataChanged
     */

    override fun onDataSetChanged() {
        // This is triggered when you call AppWidgetManager notifyAppWidgetViewDataChanged on the collection view corresponding to this factory. You can do heaving lifting in here, synchronously. For example, if you need to process an image, fetch something from the network, etc., it is ok to do it here, synchronously.
        Logger.d("Widget", "onDataSetChanged")
        // Copies the cache values, so row order follows HashMap iteration order.
        orders = OrderCache.getInstance().allOrders.toCollection(ArrayList())
        //retry load orders
        if (!OrderCache.getInstance().isDataLoaded && orders.isEmpty()) {
            Logger.d("Widget", "Refreshing data because of the orders is empty")
            // The flag is set before loading so that repeated empty results trigger only one retry
            // fetch, not a loop.
            OrderCache.getInstance().isDataLoaded = true
            loadOrders()
        }
    }

    /**
     * Called when the last adapter bound to this factory is unbound.
     */
    override fun onDestroy() {
        Logger.d("Widget", "onDestroy")
    }
}
