/*
 * Lists an order's route stops below a header row and lets the user edit a stop's recipient
 * details, with OrderRoutePresenter deciding what happens. The order arrives as a parcelable
 * extra; the presenter loads it and calls back through UpdateRouteView to show stops, toggle
 * loading or open the editor. A tap on a stop goes to presenter.selectStop with that stop's edit
 * flags. If the editor is opened and returns RESULT_OK, the edited stop goes back to
 * presenter.confirmNewAddress.
 */
package com.garrefen.userpostbooking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.model.Destination
import app.binding2.RouteStopHeaderBinding
import app.binding2.RouteStopItemBinding
import app.binding2.UpdateRouteActivityBinding
import app.api.model.ServiceRequest
import javax.inject.Inject
import app.util2.createIntent
import app.repository.OrderFacade
import app.order.route.OrderRoutePresenter
import app.order.extract.RouteStopInfo
import app.util.NumberFormatter

class UpdateRouteActivity : PostBookingBaseActivity(), UpdateRouteView {
    companion object Launcher {
        private const val PARAM_SERVICE = "extra_service"

        // Request code for editing a stop's recipient info
        private const val REQUEST_CODE_USER_INFO = 222

        /**
         * The order is stored under PARAM_SERVICE, the key onCreate reads it back from.
         */
        fun createIntent(context: Context, order: Order): Intent {
            val intent = Intent(context, UpdateRouteActivity::class.java)
            intent.putExtra(PARAM_SERVICE, order)
            return intent
        }
    }

    /**
     * Must be injected before onCreate builds the presenter, since reading an unset lateinit
     * property throws.
     */
    @Inject
    lateinit var dataRepository: OrderFacade

    private lateinit var binding: UpdateRouteActivityBinding
    private lateinit var adapter: StopAdapter
    private lateinit var presenter: OrderRoutePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UpdateRouteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.update_rout_info)

        presenter = OrderRoutePresenter(this, dataRepository)
        // Without an order extra nothing is loaded and the list stays empty.
        val order: Order? = intent.getParcelableExtra(PARAM_SERVICE)
        if (order != null) {
            presenter.loadOrder(order)
        }
    }

    /**
     * Each call builds a new adapter and layout manager, replacing the ones shown before.
     */
    override fun showStops(stopPoints: List<RouteStopInfo>) {
        binding.routeStopList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = StopAdapter(stopPoints)
        binding.routeStopList.adapter = adapter
    }

    override fun openStopEditor(stopPoint: RouteStop, d2dRequest: ServiceRequest?, index: Int) {
        val intent = createIntent(Destination.RecipientInfo,
                "route_stop" to stopPoint,
                "update_route_info" to true,
                "d2d_request" to d2dRequest,
                "index" to index)
        // createIntent may return null, and then no editor opens.
        intent?.let { startActivityForResult(it, REQUEST_CODE_USER_INFO) }
    }

    /**
     * Maps the presenter's loading flag onto the base activity's loading indicator.
     */
    override fun setLoading(visible: Boolean) {
        if (visible) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results count only for the editor's request code, RESULT_OK and non-null data with a
        // route_stop extra; d2d_request may be absent and is passed on as null.
        if (requestCode == REQUEST_CODE_USER_INFO && Activity.RESULT_OK == resultCode && data != null) {
            val stop: RouteStop? = data.getParcelableExtra("route_stop")
            val d2dRequest: ServiceRequest? = data.getParcelableExtra("d2d_request")
            if (stop != null) {
                presenter.confirmNewAddress(stop, d2dRequest)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow closes the screen.
        return if (android.R.id.home == item.itemId) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    inner class StopAdapter(private val stopPoints: List<RouteStopInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * One extra row for the header: three stops give four rows.
         */
        override fun getItemCount(): Int {
            return stopPoints.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                headerViewType
            } else {
                stopViewType
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
            // Adapter rows are shifted by the header, so row 2 shows stopPoints[1]. The header
            // row's holder is not a ClickableStopViewHolder, so nothing is bound for it.
            val position = pos - 1
            val stopViewHolder = holder as? ClickableStopViewHolder
            if (stopViewHolder != null) {
                val itemBinding = stopViewHolder.binding
                val context: Context = this@UpdateRouteActivity
                // The stop index is kept in the row tag, which the click listener reads to find
                // the stop.
                itemBinding.root.tag = position
                val stop = stopPoints[position].routeStop

                // Without a name the note line shows the short address in orange and the full
                // address is hidden; with a name the full address is shown.
                if (stop.name.isNullOrEmpty()) {
                    itemBinding.noteText.text = stop.getShortAddress(context, position, itemCount)

                    itemBinding.addressText.visibility = View.GONE
                    itemBinding.noteText.visibility = View.VISIBLE
                    itemBinding.noteText.setTextColor(context.resources.getColor(R.color.orange))
                } else {
                    itemBinding.addressText.text = stop.address

                    itemBinding.addressText.visibility = View.VISIBLE
                    itemBinding.noteText.visibility = View.GONE
                    itemBinding.noteText.setTextColor(context.resources.getColor(R.color.neutral_black))
                }
                // The note text is then replaced by name and phone together, name alone or phone
                // alone, as available.
                itemBinding.noteText.visibility = View.VISIBLE
                if (!stop.name.isNullOrBlank() && !stop.mobile.isNullOrBlank()) {
                    itemBinding.noteText.text = context.getString(R.string.name_symbol_phone, stop.name, stop.mobile)
                } else if (!stop.name.isNullOrBlank()) {
                    itemBinding.noteText.text = stop.name
                } else if (!stop.mobile.isNullOrBlank()) {
                    itemBinding.noteText.text = stop.mobile
                } else {
                    // With neither name nor phone, the note stays visible only if it already holds
                    // text, such as the short address set above.
                    itemBinding.noteText.visibility = if (itemBinding.noteText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                // A cod value of zero or less hides distanceText; a positive value fills it with
                // the formatted amount rendered as HTML.
                if (stop.cod <= 0.0) {
                    itemBinding.distanceText.visibility = View.GONE
                } else {
                    itemBinding.distanceText.text = Html.fromHtml(getString(R.string.route_stop_cod_with_value,NumberFormatter.instance.formatSmart(stop.cod)))
                    itemBinding.distanceText.visibility = View.VISIBLE
                }
                itemBinding.addressText.tag = position
                itemBinding.noteText.tag = position
                itemBinding.iconImage.tag = position

                // The last stop has no divider below it.
                if (position == stopPoints.size - 1) {
                    itemBinding.divider.visibility = View.GONE
                } else {
                    itemBinding.divider.visibility = View.VISIBLE
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val vh: RecyclerView.ViewHolder
            // Any view type other than stopViewType gets the header layout.
            if (viewType == stopViewType) {
                val itemBinding = RouteStopItemBinding.inflate(layoutInflater, parent, false)
                vh = ClickableStopViewHolder(itemBinding)
            } else {
                val itemBinding = RouteStopHeaderBinding.inflate(layoutInflater, parent, false)
                vh = StopViewHolder(itemBinding)
            }
            return vh
        }

        private val headerViewType = 0

        private val stopViewType = 1

        inner class StopViewHolder(private val binding: RouteStopHeaderBinding) : RecyclerView.ViewHolder(binding.root)

        inner class ClickableStopViewHolder(val binding: RouteStopItemBinding) : RecyclerView.ViewHolder(binding.root) {

            init {
                // view is the row root, so both tags give the same stop index.
                binding.root.setOnClickListener { view ->
                    val stopInfo = stopPoints[binding.root.tag as Int]
                    presenter.selectStop(view.tag as Int, stopInfo.isInfoEditable, stopInfo.isAddressEditable)
                }
            }
        }
    }
}
