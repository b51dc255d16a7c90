/*
 * Shows a card that contains a ListView of service requests, with each row priced in the
 * provider's currency symbol. setProviderAndRequests stores the data on the card and installs a
 * fresh RequestAdapter. Because RequestAdapter is an inner class, it reads the card's requests and
 * provider fields directly. getView reuses row views through a ViewHolder kept in the view tag.
 * For each request type, it decides which price, commission value and quantity to show.
 */
package com.garrefen.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.cardview.widget.CardView
import formatter.CurrencyFormatter
import com.garrefen.library.model.ServiceProvider
import com.garrefen.userwidget.R
import com.squareup.picasso.Picasso
import request.ServiceRequest

class RequestListCard : CardView {

    private var listView: ListView? = null
    private var requests: List<ServiceRequest>? = null
    private var provider: ServiceProvider? = null

    constructor(context: Context?) : super(context!!, null) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    private fun initView() {
        // Inflating with this as the root attaches the layout to the card and returns the card,
        // and the list is then looked up inside it.
        listView = LayoutInflater.from(context).inflate(R.layout.custom_layout_request_list_card, this)
            .findViewById(R.id.order_item_list)
        listView?.adapter = RequestAdapter()
    }

    fun setProviderAndRequests(provider: ServiceProvider?, requests: List<ServiceRequest>?) {
        this.provider = provider
        this.requests = requests
        // Installing a new adapter instance makes the list rebuild from the updated fields.
        listView!!.adapter =  RequestAdapter()
    }

    inner class RequestAdapter : BaseAdapter() {

        /**
         * Null requests give an empty list, so the card can be shown before any data arrives.
         */
        override fun getCount() = requests?.size ?: 0

        override fun getItem(i: Int) = requests!![i]

        /**
         * Every row reports an id of 0.
         */
        override fun getItemId(i: Int) = 0.toLong()

        override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
            var convertView = view
            val holder: ViewHolder

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.order_item, viewGroup, false)
                holder = ViewHolder()
                holder.name = convertView.findViewById(R.id.request_name)
                holder.value = convertView.findViewById(R.id.request_value)
                holder.icon = convertView.findViewById(R.id.request_icon)
                holder.quantity = convertView.findViewById(R.id.quantity)
                holder.checkbox = convertView.findViewById(com.appsflyer.R.id.checkbox)
                holder.codValue = convertView.findViewById(R.id.cod_value)
                // The holder is cached in the tag, so recycled rows skip the findViewById lookups.
                convertView.setTag(holder)
            } else {
                holder = convertView.getTag() as ViewHolder
            }


            val item = getItem(i) as ServiceRequest
            holder.name!!.text = item.name()
            // This sets the default price. provider must be non-null whenever there are rows,
            // because every price line dereferences it.
            holder.value!!.text = CurrencyFormatter.format(item.amount()) + " " + provider!!.currencySymbol
            if ("COMMISSION_PERCENTAGE" == item.type()) {
                // A percentage commission multiplies amount by codValue. For example, amount 0.1
                // with codValue 50 shows 5 as the price and 50 on the commission line.
                holder.value!!.text = CurrencyFormatter.format(item.amount() * item.codValue()) + " " + provider!!.currencySymbol
                holder.codValue!!.text = context.getString(R.string.value, CurrencyFormatter.format(item.codValue()) + " " + provider!!.currencySymbol)
                holder.codValue!!.visibility = View.VISIBLE
            } else if ("COMMISSION_FLAT" == item.type()) {
                holder.value!!.text = CurrencyFormatter.format(item.amount()) + " " + provider!!.currencySymbol
                holder.codValue!!.text = context.getString(R.string.value, CurrencyFormatter.format(item.codValue()) + " " + provider!!.currencySymbol)
                holder.codValue!!.visibility = View.VISIBLE
            } else {
                // Each visibility is set on both branches because recycled rows keep the previous
                // row's state.
                holder.codValue!!.visibility = View.GONE
            }
            if (item.type() == "PER_UNIT" && item.selected()) {
                holder.quantity!!.visibility = View.VISIBLE
                // Selected per-unit rows show the rounded quantity, but the price uses the
                // unrounded quantity. For example, amount 2.5 with quantity 2.6 shows "3" and 6.5.
                holder.quantity!!.text = "" + Math.round(item.quantity())
                holder.value!!.text = CurrencyFormatter.format(item.amount() * item.quantity()) + " " + provider!!.currencySymbol
            } else {
                // INVISIBLE still reserves the quantity's space, unlike GONE.
                holder.quantity!!.visibility = View.INVISIBLE
            }
            if ("ITEM" == item.type()) {
                // ITEM rows hide the price after it has been computed above.
                holder.value!!.visibility = View.GONE
            } else {
                holder.value!!.visibility = View.VISIBLE
            }
            Picasso.get().load(item.iconUrl()).into(holder.icon)
            // This sets the view's selected state rather than a checked state, so the checkbox
            // appearance follows state_selected.
            holder.checkbox!!.isSelected = item.selected()
            return convertView
        }

        inner class ViewHolder {
            var name: TextView? = null
            var value: TextView? = null
            var icon: ImageView? = null
            var checkbox: View? = null
            var quantity: TextView? = null
            var codValue: TextView? = null
        }
    }

}
