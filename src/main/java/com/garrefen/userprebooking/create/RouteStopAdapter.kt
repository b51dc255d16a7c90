/*
 * Lists the route stops of a `NewOrderInfo`, one indicator row per stop. With `collapseDropOff`
 * true, positions from 2 on use a summary view type, and there are at most three rows.
 * `buildStopPoint` assembles each stop's `RouteStopInfo`: the active delivery-option request, all
 * requests at that path index, the fee's distance and currency, and an extra generated COD request
 * for one payment method.
 */
package com.garrefen.userprebooking.create

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.model.ServiceRequest
import app.order.extract.RouteStopInfo
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.userwidget.MoreDropOffViewHolder
import com.garrefen.userwidget.StopPointViewHolder
import com.garrefen.userwidget.databinding.ItemMoreDropoffBinding
import com.garrefen.userwidget.databinding.ItemStopPointIndicatorBinding

class RouteStopAdapter(
  context: Context,
  private val orderInfo: NewOrderInfo,
  private val collapseDropOff: Boolean? = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val inflater: LayoutInflater = LayoutInflater.from(context)

  /**
   * `setLast` compares against `itemCount`, so with collapsing and more than three stops, no stop
   * row is marked last.
   */
  private fun buildStopPoint(index: Int): RouteStopInfo {
    val stopInfo = RouteStopInfo()
    stopInfo.position = index
    stopInfo.setLast(itemCount - 1 == index)
    stopInfo.routeStop = orderInfo.routeStops[index]
    if (orderInfo.currentService != null
      && orderInfo.currentService!!.requests != null
    ) {
      // The first active delivery-option request for this index is used.
      for (request in orderInfo.currentService!!.requests!!) {
        if (request.pathIndex == index) {
          if (request.isDeliveryOption && request.isActive) {
            stopInfo.request = request
            break
          }
        }
      }
      // `requests` is assigned only when the service has at least one request.
      if (orderInfo.currentService!!.requests!!.size > 0) {
        val requests = ArrayList<ServiceRequest>()
        for (request in orderInfo.currentService!!.requests!!) {
          if (request.pathIndex == index) {
            requests.add(request)
          }
        }
        stopInfo.requests = requests
      }
    }
    // Without a current fee, distance is 0.0 and currency is null.
    stopInfo.distance = if (orderInfo.currentFee != null) orderInfo.currentFee!!
      .distance else 0.0
    stopInfo.currency = if (orderInfo.currentFee != null) orderInfo.currentFee!!.currency else null
    // The requests list is created for any COD stop whose status is not `FAILED`. A generated
    // request with fixed labels is added only when the COD method matches the value checked below.
    if (stopInfo.routeStop.codPaymentMethod != null && "FAILED"
        != stopInfo.routeStop.status
    ) {
      if (stopInfo.requests == null) {
        stopInfo.requests = ArrayList()
      }
      val request = ServiceRequest()
      request.pathIndex = index
      if (stopInfo.routeStop.codPaymentMethod == "vnpay") {
        request.setCategoryLabel("VN_PAY_HARD_CODE_ID")
        request.nameViVn = "Thanh toán COD bằng QR Code (VNPAY) "
        request.nameEnUs = "COD payment via QR Code (VNPAY)"
        request.localizedName = "COD payment via QR Code (VNPAY)"
        stopInfo.requests!!.add(request)
      }
    }
    return stopInfo
  }

  /**
   * For example, 5 stops collapsed give 3 rows: stops 0 and 1, then a summary.
   */
  override fun getItemCount() = if (collapseDropOff==true && orderInfo.routeStops.size >3) {
    3
  } else orderInfo.routeStops.size

  /**
   * With collapsing, position 2 is a summary row even when there are only three stops.
   */
  override fun getItemViewType(position: Int) = if (collapseDropOff==true && position>= 2) {
      1
  }else {
    0
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is StopPointViewHolder) {
      holder.setData(buildStopPoint(position))
    } else if (holder is MoreDropOffViewHolder) {
      // Passes the number of stops after the first two; for 5 stops this is 3.
      holder.bind(orderInfo.routeStops.size - 2)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    if (viewType == 1) {
      val binding = ItemMoreDropoffBinding.inflate(inflater, parent, false)
      return MoreDropOffViewHolder(binding)
    }
    val binding = ItemStopPointIndicatorBinding.inflate(inflater, parent, false)
    return StopPointViewHolder(binding)
  }
}
