/*
 * Shows a bottom sheet that asks the user to rate the supplier of one order, built from an Order
 * that newInstance puts in the arguments. onCreate reads the order back, onCreateView inflates the
 * binding, and onViewCreated fills in the avatar, name and rating, plate, provider and id, and
 * order time, then wires the five star views to onClick. A star tap turns into a 1–5 rating,
 * closes the sheet and is passed to the host Listener, while cancelling the sheet reports a skip.
 * Showing, rating and cancelling are each logged to analytics under "RemindRating".
 */
package com.garrefen.user.widget

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsManager
import app.databinding.RatingBottomDialogBinding
import app.util.AppUtil
import app.util.NumberFormatter
import app.util.RoundedCornersTransform
import com.garrefen.library.model.Order
import com.garrefen.user.App
import com.garrefen.user.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso

class RatingBottomDialog : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set only when the attaching context implements Listener; otherwise taps and cancels reach no
     * callback.
     */
    private var mListener: Listener? = null
    /**
     * Filled in onCreate from the arguments; a fragment created without newInstance arguments
     * leaves it unset and throws when onViewCreated reads it.
     */
    private lateinit var mOrder: Order

    private var _binding: RatingBottomDialogBinding? = null

    // Valid once onCreateView has inflated the layout.
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) mListener = context
    }

    /**
     * Runs on back press or outside tap, which counts as a skip; dismiss() after a star tap does
     * not call onCancel, so a rating never also reports a skip.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mListener?.onSkip()
        AnalyticsManager.trackEvent(
            "RemindRating",
            "dismiss",
            null
        )
    }

    override fun onClick(v: View?) {
        // Tapping star3 gives 3; any other view gives 0.
        val rate = when (v) {
            binding.star5 -> 5
            binding.star4 -> 4
            binding.star3 -> 3
            binding.star2 -> 2
            binding.star1 -> 1
            else -> 0
        }
        // The sheet closes only when a listener exists; without one it stays open, though the tap
        // is still logged below.
        mListener?.let {
            dismiss()
            it.onClickRate(mOrder, rate)
        }
        // The chosen rating is logged under the "data" key with the "show" action.
        val bundle = Bundle().apply {
            putInt("data",rate)
        }
        AnalyticsManager.trackEventWithBundle(
            "RemindRating",
            "show",
            null,
            bundle
        )
    }

    interface Listener {
        fun onClickRate(order: Order, rate: Int)
        fun onSkip()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the bundle has no order under this key.
            mOrder = it.getParcelable(ARG_PARAM_ORDER)!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = RatingBottomDialogBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userId = App.getInstance().userPhone
        val thumUrl =
            AppUtil.buildThumbnailUrl(userId, mOrder.supplierId, "avatar")
        // The dimension is in pixels and toInt() truncates any fraction.
        var cornerRadius = resources.getDimension(R.dimen.item_image_radius)
        val transform = RoundedCornersTransform(cornerRadius.toInt(), 0)
        Picasso.get().load(thumUrl)
            .transform(transform)
            .placeholder(R.drawable.ic_icon_account)
            .into(binding.mAvatarImg)

        val driverRate = mOrder.driverRating

        // A rating of 0 or below is treated as no rating, so only the plain name is shown; 4.5
        // would be formatted to one decimal and inserted into name_with_rate_star, which is then
        // parsed as HTML.
        if (driverRate > 0)
            binding.mNameTxt.text = Html.fromHtml(
                getString(
                    R.string.name_with_rate_star,
                    mOrder.supplierName,
                    NumberFormatter.instance.formatOneDecimal(driverRate)
                )
            )
        else {
            binding.mNameTxt.text = mOrder.supplierName
        }

        // The plate line is hidden when the plate is null or empty.
        if (TextUtils.isEmpty(mOrder.plateNumber)) {
            binding.mPlateTxt.visibility = View.GONE
        } else {
            binding.mPlateTxt.text = mOrder.plateNumber
        }

        // With no provider, the order id view keeps its layout text.
        mOrder.provider?.let {
            binding.mOrderIdTxt.text =
                "${it.getName()} - #${mOrder.id}"
        }
        // orderTime is in seconds and is widened to Long before multiplying, so 60 becomes 60000
        // ms without Int overflow.
        binding.mTimeTxt.text =
            DateUtils.formatDateTime(
                context,
                1000 * mOrder.orderTime.toLong(),
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
            )

        binding.star1.setOnClickListener(this)
        binding.star2.setOnClickListener(this)
        binding.star3.setOnClickListener(this)
        binding.star4.setOnClickListener(this)
        binding.star5.setOnClickListener(this)
        AnalyticsManager.trackScreen("RemindRating")
    }


    companion object {
        private const val ARG_PARAM_ORDER = "order"
        const val TAG = "RatingBottomDialog"

        /**
         * Creates a rating dialog for the given order.
         */
        fun newInstance(order: Order) = RatingBottomDialog().apply {
            // Stored as a Parcelable so onCreate can read the order again when the fragment is
            // recreated.
            arguments = Bundle().apply {
                putParcelable(ARG_PARAM_ORDER, order)
            }
        }
    }
}
