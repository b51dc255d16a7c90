/*
 * Draws each home-screen widget and refreshes the shared OrderCache in response to its broadcasts.
 * onUpdate builds one RemoteViews per widget id, wiring deep-link buttons, a refresh broadcast and
 * a list whose rows come from WidgetService and open ClientMainActivity through a fill-in
 * template. onReceive first checks the session token: without one it empties the cache and redraws
 * the lists; with one it fetches either a single order or all ongoing orders for each id in the
 * widget_ids_key extra. The two callback classes write results into OrderCache, mark it loaded and
 * call notifyAppWidgetViewDataChanged so the list factory rereads the cache.
 */
package com.garrefen.user.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import app.analytics.AnalyticsManager
import app.repository.UserOrderRepository
import app.task.RequestCallback
import app.util.Logger
import com.garrefen.library.model.ListOfOrders
import com.garrefen.library.model.Order
import com.garrefen.library.BaseApplication
import com.garrefen.user.ClientMainActivity
import com.garrefen.user.R
import java.util.Arrays
import javax.inject.Inject

/**
 * Class use to handle all of action on widget (click, refresh ...)
 */
class Widget : WidgetReceiverBase() {
    /**
     * Being lateinit, this must be injected before onReceive reaches a fetch call, or the access
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var orderRepository: UserOrderRepository
    /**
     * From Android 12 on, a PendingIntent must state its mutability, so IMMUTABLE is added there;
     * FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the new extras.
     */
    private val pendingIntentFlags =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
    companion object{
        const val MAX_ORDERS = 8
    }

    /**
     * Returns true when a token is present; otherwise clears the cached orders and refreshes the list.
     */
    private fun checkToken(context: Context, appWidgetIds: IntArray?): Boolean {
        val token = BaseApplication.getInstance().sessionToken
        // Both a null and an empty token count as logged out; the lists are then emptied so each
        // widget falls back to its empty view.
        if (token.isNullOrEmpty()) {
            Logger.d("Widget", "No token in Widget")
            val orders = ArrayList<Order>()
            OrderCache.getInstance().replaceUnfinishedOrders(orders)
            val widgetManager = AppWidgetManager.getInstance(context)
            widgetManager?.notifyAppWidgetViewDataChanged(
                appWidgetIds,
                R.id.lvOrderStatus
            )
            return false
        }
        return true
    }
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(
            context,
            appWidgetManager,
            appWidgetId,
            newOptions
        )
    }

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // A broadcast without this extra yields null, so no fetch runs, but the token check and
        // the analytics event still happen.
        val appWidgetIds = intent?.getIntArrayExtra("widget_ids_key")
        Logger.d("Widget", "onReceive: $appWidgetIds")
        if (!checkToken(context, appWidgetIds)) return
        appWidgetIds?.forEach {
            // Single tap
            val orderId = intent?.getStringExtra("order_id")
            // An order_id extra selects a single-order fetch; otherwise all ongoing orders are
            // reloaded. For example, ids [3, 7] with no order_id start two getOnGoingOrder calls,
            // each notifying only its own widget.
            if (!orderId.isNullOrEmpty()) {
                orderRepository.fetchOrderDetail(orderId, BaseApplication.getInstance().userPhone, null, OrderFetchCallback(context, it))
            } else {
                // Click refresh button
                orderRepository.getOnGoingOrder(callback = OrdersFetchCallback(context, it))
            }
        }
        // The event is chosen from the cache as it stands when onReceive runs, not from the
        // results of the fetches started above.
        val action =
            if (OrderCache.getInstance().allOrders.isNotEmpty()) "WidgetOrderProcess" else "WidgetNoOrder"
        AnalyticsManager.trackEvent(action, "refresh_btn", null)
    }

    /**
     * Use when refresh the widget, listview, or something like that
     */
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        Logger.d("Widget", "onUpdate: ${Arrays.toString(appWidgetIds)}")
        appWidgetIds?.forEach { widgetId ->
            val views =
                RemoteViews(context?.packageName, R.layout.layout_widget)
            Logger.d("Widget", "Refreshing: $widgetId")
            // Setup empty button
            var intent = Intent(Intent.ACTION_VIEW).apply {
                // The book-now button and the app-name button open the same deep link and differ
                // only in their tracking extras.
                data = Uri.parse("garrefen://new_order")
                putExtra("tracking_event", "book_order_btn")
                putExtra("tracking_screen", "WidgetNoOrder")
            }
            // The app-name intent below has the same action and data, so it uses a different
            // request code.
            var pendingIntent =
                PendingIntent.getActivity(context, 1992, intent, pendingIntentFlags)
            views.setOnClickPendingIntent(R.id.tvBookNow, pendingIntent)

            //Setup Listview
            val svcIntent = Intent(context, WidgetService::class.java)
            svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            // Intent equality ignores extras, so the intent's own URI is copied into its data to
            // make each widget id's adapter intent distinct and give each widget its own factory.
            svcIntent.data = Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME))
            views.setRemoteAdapter(R.id.lvOrderStatus, svcIntent)
            // The empty layout is shown whenever the factory reports a count of zero.
            views.setEmptyView(R.id.lvOrderStatus, R.id.layoutEmptyOrder)

            // ClickParam when we tap listview order widget
            intent = Intent(context, ClientMainActivity::class.java)
            pendingIntent = Intent(intent).run {
                // This template must be mutable on Android 12 and later, because each list row
                // merges its fill-in intent with order_id and tracking extras into it.
                PendingIntent.getActivity(
                    context,
                    1996,
                    this,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            views.setPendingIntentTemplate(R.id.lvOrderStatus, pendingIntent)

            // Click refresh when we tap button refresh
            intent = Intent()
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            // Every id from this onUpdate call goes into one extra, so a single tap on refresh
            // reloads all of these widgets in onReceive.
            intent.putExtra("widget_ids_key", appWidgetIds)
            pendingIntent = PendingIntent.getBroadcast(context, 1990, intent, pendingIntentFlags)
            views.setOnClickPendingIntent(R.id.imvRefresh, pendingIntent)

            // ClickParam to open app when we tap to app name
            intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("garrefen://new_order")
                putExtra("tracking_event", "click")
                putExtra("tracking_screen", "Widget")
            }
            pendingIntent =
                PendingIntent.getActivity(context, 1993, intent, pendingIntentFlags)
            views.setOnClickPendingIntent(R.id.tvAppName, pendingIntent)
            // Without this push the click wiring and adapter built above never reach the home
            // screen.
            appWidgetManager?.updateAppWidget(widgetId, views)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Adds one fetched order to the cache without checking whether it is finished, then redraws
     * only the widget that asked for it.
     */
    private class OrderFetchCallback(
        private val context: Context,
        private val widgetId: Int
    ) : RequestCallback<Order>() {
        override fun onRequest() {

        }

        override fun onSuccess(data: Order) {
            if (data != null) {
                // Marking the cache loaded stops onDataSetChanged in the factory from starting its
                // own reload.
                OrderCache.getInstance().isDataLoaded = true
                OrderCache.getInstance().addOrder(data)
                val widgetManager = AppWidgetManager.getInstance(context)
                widgetManager?.notifyAppWidgetViewDataChanged(
                    widgetId,
                    R.id.lvOrderStatus
                )
            }
        }
    }

    /**
     * Replaces the cache with the fetched unfinished orders, then redraws the list of the widget
     * that asked.
     */
    private class OrdersFetchCallback(
        private val context: Context, private val widgetId: Int
    ) : RequestCallback<ListOfOrders>() {
        override fun onRequest() {
        }

        override fun onSuccess(data: ListOfOrders) {
            OrderCache.getInstance().isDataLoaded = true
            val orders = data.orders
            // A null list leaves the previous cache in place, while an empty list clears it; in
            // both cases the cache is marked loaded and the list is notified.
            if (orders != null) {
                OrderCache.getInstance().replaceUnfinishedOrders(orders)
            }
            val widgetManager = AppWidgetManager.getInstance(context)
            // The notification makes the factory's onDataSetChanged copy the updated cache into
            // its rows.
            widgetManager?.notifyAppWidgetViewDataChanged(
                widgetId,
                R.id.lvOrderStatus
            )
        }
    }
}
