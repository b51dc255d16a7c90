/*
 * Shows an order's route stops in a list and passes user actions to an UpdateRoutePresenter, which
 * answers through the UpdateRouteView methods implemented here. onCreate builds the presenter and
 * hands it the Order from the launching intent. Tapping a stop row sends its index, id and type to
 * the presenter. openRecipientInfo starts RecipientInfoActivity, and the edited stop that comes
 * back through onActivityResult goes to the presenter's updateStop. showFeeChangeDialog lets the
 * user accept or decline a new fee and reports the choice to the presenter.
 */
package com.garrefen.user.order.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceRequest
import com.garrefen.user.R
import com.garrefen.user.order.create.RecipientInfoActivity

import repository.DataRepository
import stop.StopPoint
import api.ApiException
import updateroute.UpdateRoutePresenter
import updateroute.UpdateRouteView
import util.AlertUtils
import util.NumberFormatUtils

import javax.inject.Inject

class UpdateRouteActivity : BaseActivity(), UpdateRouteView {
    /**
     * Each call builds a fresh adapter and replaces mAdapter, so later notifyStopChanged calls
     * refer to the most recent list.
     */
    override fun showStopPoints(stopPoints: List<StopPoint>) {
        findViewById<RecyclerView>(R.id.mRouteStopRv).layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        mAdapter = RouteStopAdapter(stopPoints)
        findViewById<RecyclerView>(R.id.mRouteStopRv).setAdapter(mAdapter)
    }

    /**
     * An ApiException shows its possibleMessage. Any other throwable shows its own message, or the
     * generic string when that message is null or empty.
     */
    override fun showError(throwable: Throwable) {
        if (throwable is ApiException) {
            AlertUtils.show(this, throwable.possibleMessage)
        } else {
            val message = throwable.message
            if (message == null || message.isEmpty()) {
                AlertUtils.show(this, getString(R.string.something_went_wrong))
            } else {
                AlertUtils.show(this, message)
            }
        }
    }

    override fun showEmptyState() {
        Toast.makeText(this, R.string.ds_no_route_available, Toast.LENGTH_LONG).show()
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    override fun showUpdateSuccess() {
        Toast.makeText(this, R.string.update_route_success, Toast.LENGTH_LONG).show()
    }

    /**
     * Acts only on results for REQUEST_UPDATE_INFO that finished with RESULT_OK and carry data. A
     * missing "route_stop" extra drops the result, while the request may be null and is passed on
     * as is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_UPDATE_INFO == requestCode
            && Activity.RESULT_OK == resultCode && data != null
        ) {
            val routeStop = data.getParcelableExtra<RouteStop>("route_stop")
            val request = data.getParcelableExtra<ServiceRequest?>("d2d_request")
            if (routeStop != null) {
                mPresenter.updateStop(routeStop, request)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_route)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.update_route_title))
        // dataRepository must already be injected here, because it is read once when the presenter
        // is built. The presenter has to exist before loadOrder or any adapter click uses it.
        mPresenter = UpdateRoutePresenter(this, dataRepository)
        // The key matches the one written by createIntent. Without an order nothing is loaded and
        // the list is never shown.
        val order = intent.getParcelableExtra<Order>("extra_service")
        if (order != null) {
            mPresenter.loadOrder(order)
        }
    }

    /**
     * The toolbar's up arrow, enabled in onCreate, just closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both buttons forward to the presenter. If the dialog is dismissed another way, neither
     * onFeeConfirmed nor onFeeDeclined is called.
     */
    override fun showFeeChangeDialog(oldFee: String, newFee: String) {
        val builder = AlertDialog.Builder(this, 0)
        // The title string is parsed as HTML, so markup in the resource renders styled.
        builder.setTitle(Html.fromHtml(getString(R.string.customer_suggested_new_fee_ind, newFee)))
        builder.setMessage(getString(R.string.old_price_ind, oldFee))
        builder.setNegativeButton(R.string.action_decline) { dialog, which -> mPresenter.onFeeDeclined() }
        builder.setPositiveButton(R.string.action_accept) { dialog, which -> mPresenter.onFeeConfirmed() }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The "route_stop" and "d2d_request" keys are the same ones onActivityResult reads back, so
     * the result can be handed straight to updateStop.
     */
    override fun openRecipientInfo(stopPoint: RouteStop, request: ServiceRequest?, index: Int) {
        val intent = Intent(this, RecipientInfoActivity::class.java)
        intent.putExtra("route_stop", stopPoint)
        intent.putExtra("update_route_info", true)
        intent.putExtra("d2d_request", request)
        intent.putExtra("index", index)
        startActivityForResult(intent, REQUEST_UPDATE_INFO)
    }

    /**
     * index is a position in the stop list, and adding 1 skips the header row, so stop 0 redraws
     * adapter position 1. mAdapter is lateinit, so this must not run before showStopPoints.
     */
    override fun notifyStopChanged(index: Int) {
        mAdapter.notifyItemChanged(index + 1)
    }

    private lateinit var mPresenter: UpdateRoutePresenter
    @Inject
    lateinit var dataRepository: DataRepository
    private lateinit var mAdapter: RouteStopAdapter

    /**
     * Adapter positions are one ahead of stop indices because position 0 is always a header.
     */
    inner class RouteStopAdapter(stopPoints: List<StopPoint>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var headerViewType = 0
        private val itemViewType = 1
        private var stopPoints: List<StopPoint> = stopPoints
        /**
         * Only StopViewHolder rows are bound. The header has no data to bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Row 0 is the header, so stops start at position 1
            val stopPointPos = position - 1
            if (holder is StopViewHolder) {
                // The list index is stored in the tag so the click listener in StopViewHolder
                // finds the right stop, even after the row is recycled.
                holder.itemView.tag = stopPointPos
                val rootView = holder.rootView!!
                val stopPoint = stopPoints[stopPointPos].routeStop()
                // With no name, the address line is hidden and nameTxt shows the short address in
                // the toolbar_bkg colour. Otherwise the full address is shown and nameTxt uses
                // black_087.
                if (stopPoint.name.isNullOrEmpty()) {
                    rootView.findViewById<AppCompatTextView>(R.id.nameTxt).text =
                        stopPoint.getShortAddress(this@UpdateRouteActivity, stopPointPos, itemCount)
                    rootView.findViewById<AppCompatTextView>(R.id.addressTxt).visibility = View.GONE
                    rootView.findViewById<AppCompatTextView>(R.id.nameTxt).visibility = View.VISIBLE
                    rootView.findViewById<AppCompatTextView>(R.id.nameTxt)
                        .setTextColor(resources.getColor(R.color.toolbar_bkg))
                } else {
                    rootView.findViewById<AppCompatTextView>(R.id.addressTxt).text = stopPoint.address
                    rootView.findViewById<AppCompatTextView>(R.id.addressTxt).visibility = View.VISIBLE
                    rootView.findViewById<AppCompatTextView>(R.id.nameTxt).visibility = View.GONE
                    rootView.findViewById<AppCompatTextView>(R.id.nameTxt)
                        .setTextColor(resources.getColor(R.color.black_087))
                }
                // This overrides the visibility set just above, so nameTxt starts visible before
                // the name and mobile rules pick its text.
                rootView.findViewById<AppCompatTextView>(R.id.nameTxt).visibility = View.VISIBLE
                // Name and mobile together use the placeholder format; otherwise whichever of the
                // two is non-blank is shown. With neither, nameTxt keeps the text it already has,
                // which is the short address when the name was empty, and is hidden only if that
                // text is empty.
                if (!stopPoint.name.isNullOrBlank()
                    && !stopPoint.mobile.isNullOrBlank()
                ) {
                    rootView.findViewById<AppCompatTextView>(R.id.nameTxt).text = getString(
                        R.string.name_mobile_placeholder,
                        stopPoint.name,
                        stopPoint.mobile
                    )
                } else if (!stopPoint.name.isNullOrBlank()) {
                    rootView.findViewById<AppCompatTextView>(R.id.nameTxt).text = stopPoint.name
                } else {
                    if (!stopPoint.mobile.isNullOrBlank()) {
                        rootView.findViewById<AppCompatTextView>(R.id.nameTxt).text = stopPoint.mobile
                    } else {
                        rootView.findViewById<AppCompatTextView>(R.id.nameTxt).visibility =
                            if (rootView.findViewById<AppCompatTextView>(R.id.nameTxt).text.isNullOrEmpty()
                            ) View.GONE else View.VISIBLE
                    }
                }
                // A cash-on-delivery amount of zero or below hides the detail line. A positive
                // amount is formatted and shown through the HTML string.
                if (stopPoint.cod <= 0) {
                    rootView.findViewById<AppCompatTextView>(R.id.detailTxt).visibility = View.GONE
                } else {
                    rootView.findViewById<AppCompatTextView>(R.id.detailTxt).text =
                        Html.fromHtml(getString(R.string.cod_amount_ind, NumberFormatUtils.format(stopPoint.cod)))
                    rootView.findViewById<AppCompatTextView>(R.id.detailTxt).visibility = View.VISIBLE
                }
                rootView.findViewById<AppCompatTextView>(R.id.addressTxt).tag = stopPointPos
                rootView.findViewById<AppCompatTextView>(R.id.nameTxt).tag = stopPointPos
                rootView.findViewById<AppCompatImageView>(R.id.deleteBtn).tag = stopPointPos
                // The last stop has no divider below it
                if (stopPointPos == stopPoints.size - 1) {
                    rootView.findViewById<View>(R.id.divider).visibility = View.GONE
                } else {
                    rootView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
                }
            }
        }

        /**
         * One extra row is added for the header, so three stops give four rows and an empty list
         * still shows the header.
         */
        override fun getItemCount(): Int {
            return stopPoints.size + 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == itemViewType) {
                StopViewHolder(inflate(parent, R.layout.simple_favourite_delete))
            } else {
                HeaderViewHolder(inflate(parent, R.layout.update_route_header))
            }
        }

        /**
         * Only position 0 gets the header type; every other position is a stop row.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 0) headerViewType else itemViewType
        }

        inner class StopViewHolder(val rootView: View?) : RecyclerView.ViewHolder(
            rootView!!
        ) {
            init {
                // v is the row's itemView, so both tags hold the same stop index set in
                // onBindViewHolder. The presenter receives that index with the stop's id and type.
                itemView.setOnClickListener { v ->
                    val stopPoint = stopPoints[itemView.tag as Int]
                    mPresenter.onDeleteStop(v.tag as Int, stopPoint.stopId(), stopPoint.stopType())
                }
            }
        }

        inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(
            itemView
        )
    }

    /**
     * createIntent launches this screen with the order stored under the key that onCreate reads.
     */
    companion object OrderIntentFactory {
        /**
         * onActivityResult matches this request code to recognise results coming back from
         * RecipientInfoActivity.
         */
        private const val REQUEST_UPDATE_INFO = 222
        fun createIntent(context: Context, order: Order): Intent {
            val intent = Intent(context, UpdateRouteActivity::class.java)
            intent.putExtra("extra_service", order)
            return intent
        }
    }
}
