package com.garrefen.user.appwidget

import android.content.Intent
import android.widget.RemoteViewsService
import app.repository.UserOrderRepository
import javax.inject.Inject

/**
 * Class use for providing data for widget listview, each item widget is holding RemoteView
 */
class WidgetService : WidgetServiceBase() {
    @Inject
    lateinit var orderRepository: UserOrderRepository

    /**
     * A new factory is built per binding and carries the widget id from the intent.
     * orderRepository must be injected before this runs.
     */
    override fun onGetViewFactory(intent: Intent?): RemoteViewsService.RemoteViewsFactory {
        return WidgetViewsFactory(
            applicationContext,
            intent,
            orderRepository
        )
    }
}
