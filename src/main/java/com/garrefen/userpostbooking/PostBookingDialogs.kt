/*
 * Builds the dialogs shown after a booking: the order status timeline with an optional proof
 * image, a reorder confirmation, a food-order cancel prompt, a fee breakdown, app rating and
 * complaint prompts, and the sender info sheet. Most entries inflate a layout, fill it from model
 * objects, create the dialog through UserDialogUtils.getMaterialDialog or AlertDialog.Builder, and
 * wire a close button to dismiss it once the dialog object exists. The two list dialogs share one
 * row layout and view holder. OrderTimelineAdapter styles rows by status type, while PartsAdapter
 * only writes label and value pairs. The rating and complaint flows chain together: the rating
 * dialog's complain button opens the complaint dialog, and valid complaint text goes back through
 * the same listener.
 */
package com.garrefen.userpostbooking

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.client.util.AppPreferences
import app.order.extract.OrderExtractor
import app.order.extract.Timeline
import app.order.extract2.OrderNoteExtractor
import app.util.DateFormatUtils
import app.util.OrderHelper
import app.util.RoundedCornersTransform
import app.util.ToastHelper
import app.util.hide
import app.util.show
import app.util2.resolveColor
import app.util2.setLeftIcon
import app.util2.setLeftIconRes
import app.util2.showToast
import com.garrefen.library.BaseActivity
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.Order
import com.garrefen.library.model.OrderPaymentDetails
import com.garrefen.library.model.Route
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.usercore.model.Complain
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.afollestad.materialdialogs.MaterialDialog as Dialog2
import com.afollestad.materialdialogs.DialogAction

/**
 * Stateless holder with no fields. Every function takes its Context and data as arguments, so
 * calls may come in any order.
 */
object PostBookingDialogs {

    /**
     * Shows the order's status timeline in a white rounded dialog, with rows built by
     * OrderHelper.buildTimeline. The proof image area starts hidden. It is revealed only when the
     * order needs the indicator or has its document returned, and the first path stop also carries
     * a non-empty porInfo, which Picasso then loads into porImg.
     */
    @JvmStatic
    fun showTimelineDialog(context: Context, order: Order) {
        // Returns without showing anything when the inflate chain yields null.
        val view = LayoutInflater.from(context)?.inflate(R.layout.dialog_timeline, null, false)
            ?: return
        val closeBtn = view.findViewById<View>(R.id.closeBtn)
        val porImg: ImageView? = view.findViewById(R.id.porImg)
        val porLayout: View? = view.findViewById(R.id.porLayout)
        val timeLineList: RecyclerView? = view.findViewById(R.id.timelineList)
        timeLineList?.adapter = OrderTimelineAdapter(OrderHelper.buildTimeline(order))
        // The close listener below captures this dialog, so it can only be attached after show
        // returns the instance.
        val dialog = UserDialogUtils.getMaterialDialog(context).customView(view, false).show()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_white_corner_radius_12)
        closeBtn?.setOnClickListener { v -> closeTimelineDialog(dialog, v) }
        // Hiding first keeps the image area hidden on every path that does not reach the image
        // load below.
        porLayout?.hide()
        if (order.shouldShowPRIndicator() || order.isDocReturned) {
            val picName: String? = order.path?.firstOrNull()?.porInfo
            if (picName?.isNotEmpty() == true) {
                porLayout?.show()
                val radius = 4.toFloat()
                // Converts 4dp into pixels for the current display. At a density of 2.0 this gives
                // 8.0, which toInt truncates to 8.
                val mRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, radius, view.resources.displayMetrics
                ).toInt()
                val transformation = RoundedCornersTransform(mRadius, 0)
                Picasso.get()
                    .load(picName)
                    .transform(transformation)
                    .into(porImg)
            }
        }
    }

    private fun closeTimelineDialog(dialog: Dialog2, view: View) {
        dialog.dismiss()
    }

    /**
     * The negative button only dismisses. The positive button hands the caller's callback straight
     * to the builder, so a null callback leaves that button with no extra action. The dialog is
     * already showing when it is returned.
     */
    @JvmStatic
    fun showCancelFoodOrderDialog(context: Context, callback: DialogInterface.OnClickListener?): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.cancel_food_order_title)
            .setMessage(R.string.cancdel_food_order_message)
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.cancel_this_order, callback)
            .show()
    }

    /**
     * Asks the user to confirm a reorder with confirm and back buttons, passing the caller's
     * handlers into getMaterialDialog. Both message branches parse the string as legacy HTML, so
     * markup inside either resource is rendered rather than shown as text.
     */
    @JvmStatic
    fun showReorderDialog(
        context: Context,
        time: Long,
        onPositive: ((Dialog2) -> Unit)? = null,
        onNegative: ((Dialog2) -> Unit)? = null
    ): Dialog2 {
        val dialog = UserDialogUtils.getMaterialDialog(
            context,
            onPositive,
            onNegative
        ).title(R.string.reorder)
            .positiveText(R.string.confirm)
            .negativeText(R.string.back)
        // A positive time means a scheduled pickup and formats it into the message; zero or
        // negative uses the immediate message.
        val message = if (time > 0) {
            val pickUpFormatDate = DateFormatUtils.formatDateRange(context, time)
            val src = context.getString(R.string.reorder_schedule_message, pickUpFormatDate)
            HtmlCompat.fromHtml(src, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else HtmlCompat.fromHtml(context.getString(R.string.reorder_now_message), HtmlCompat.FROM_HTML_MODE_LEGACY)
        return dialog.content(message).show()
    }

    /**
     * Reuses the timeline layout to list label and value pairs under a title supplied by the
     * caller, and always hides the proof image area. Unlike the timeline dialog, this one is built
     * first, given a transparent window background and wired to its close button, and only then
     * shown.
     */
    @JvmStatic
    fun showPartsDialog(context: Context, title: String, parts: List<OrderNoteExtractor>) {
        val root = LayoutInflater.from(context)?.inflate(R.layout.dialog_timeline, null, false)
            ?: return
        root.findViewById<View?>(R.id.porLayout)?.hide()
        root.findViewById<AppCompatTextView?>(R.id.title)?.text = title
        root.findViewById<RecyclerView?>(R.id.timelineList)?.adapter = PartsAdapter(parts)
        val dialog = UserDialogUtils.getMaterialDialog(context).customView(root, false).build()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        root.findViewById<View?>(R.id.closeBtn)?.setOnClickListener {
            closeSimpleDialog(dialog, it)
        }
        dialog.show()
    }

    private fun closeSimpleDialog(dialog: Dialog2, view: View) {
        dialog.dismiss()
    }

    /**
     * Fills the fee breakdown from estimateFeeDetail and shows it. Returns null only when there is
     * no estimate or inflation yields null. Optional fee rows appear only for non-empty strings,
     * the total gets a payment icon, and the total COD and premium rows depend on the route and
     * the premium amount. A non-null dialogBackgroundRes replaces the window background after
     * showing.
     */
    @JvmStatic
    fun showFeeInfoDialog(
        context: Context,
        estimateFeeDetail: EstimateFeeDetail?,
        route: Route?,
        payment: OrderPaymentDetails?,
        serviceName: String,
        dialogBackgroundRes: Int? = null,
        isRideOrder: Boolean = false,
        isShowServiceFee: Boolean = true
    ): Dialog2? {
        estimateFeeDetail ?: return null

        val view = LayoutInflater.from(context)?.inflate(R.layout.dialog_fee_info, null)
            ?: return null

        val closeBtn = view.findViewById<View>(R.id.close_btn)
        val serviceTxt = view.findViewById<TextView>(R.id.serviceFeeTxt)
        val stopTxt = view.findViewById<TextView>(R.id.stopFeeTxt)
        val addTxt = view.findViewById<TextView>(R.id.requestFeeTxt)
        val itemTxt = view.findViewById<TextView>(R.id.itemFeeTxt)
        val weightLayout = view.findViewById<View>(R.id.weightFeeLayout)
        val weightTxt = view.findViewById<TextView>(R.id.weightFeeValue)
        val stopLayout = view.findViewById<View>(R.id.stopFeeLayout)
        val requestLayout = view.findViewById<View>(R.id.requestFeeLayout)
        val itemLayout = view.findViewById<View>(R.id.itemFeeLayout)
        val feeInfoImg = view.findViewById<View>(R.id.feeInfoIcon)
        val discountTxt = view.findViewById<TextView>(R.id.discountTxt)
        val discountLayout = view.findViewById<View>(R.id.discountLayout)
        val totalTxt = view.findViewById<TextView>(R.id.totalTxt)
        val totalCODText = view.findViewById<TextView>(R.id.totalCODTxt)
        val totalCODLayout = view.findViewById<View>(R.id.totalCODLayout)
        val totalCODInfo = view.findViewById<View>(R.id.totalCODInfoImg)
        val premiumFeeLayout = view.findViewById<View>(R.id.premiumFeeLayout)
        val premiumFeeInfoIcon = view.findViewById<View>(R.id.premiumFeeInfo)
        val premiumFeeTxt = view.findViewById<TextView>(R.id.premiumFeeTxt)
        val hourFeeLayout = view.findViewById<View>(R.id.hourFeeLayout)
        val hourFeeTxt = view.findViewById<TextView>(R.id.hourFeeTxt)

        // For ride orders the labels are swapped before the rows are filled. The fee info icon is
        // also hidden, so the click listener attached to it later cannot be reached by a tap.
        if (isRideOrder) {
            view.findViewById<TextView?>(R.id.serviceFeeLabel)?.setText(R.string.trip_fee)
            view.findViewById<TextView?>(R.id.requestFeeLabel)?.setText(R.string.add_ons_fee)
            view.findViewById<TextView?>(R.id.stopFeeLabel)?.setText(R.string.additional_stop_surcharge)
            feeInfoImg.hide()
        }

        val serviceLayout = view.findViewById<LinearLayout?>(R.id.standardFeeLayout)
        // The service row needs both a non-empty service fee string and isShowServiceFee. If
        // either check fails the row is gone, although serviceTxt still receives the string on the
        // next line.
        serviceLayout?.visibility =
            if (estimateFeeDetail.serviceFeeString?.isNotEmpty() == true && isShowServiceFee)
                View.VISIBLE
            else
                View.GONE

        serviceTxt?.text = estimateFeeDetail.serviceFeeString
        totalTxt?.text = estimateFeeDetail.totalString

        // Each of the six chains from here on shows its row with the text when the string is
        // non-empty. When the string is null or empty the chain yields null, and the elvis branch
        // hides the row.
        estimateFeeDetail.weightFeeString
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                weightTxt?.text = it
                weightLayout?.show()
            } ?: weightLayout?.hide()

        estimateFeeDetail.stopFeeString
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                stopTxt?.text = it
                stopLayout?.show()
            } ?: stopLayout?.hide()

        estimateFeeDetail.hourFeeString
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                hourFeeTxt.text = it
                hourFeeLayout?.show()
            } ?: hourFeeLayout?.hide()

        estimateFeeDetail.addittionalFeeString
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                addTxt.text = it
                requestLayout?.show()
            } ?: requestLayout?.hide()

        estimateFeeDetail.itemsFee
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                itemTxt.text = it
                itemLayout?.show()
            } ?: itemLayout?.hide()

        estimateFeeDetail.discountString
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                discountTxt.text = it
                discountLayout?.show()
            } ?: discountLayout?.hide()

        feeInfoImg?.setOnClickListener { onFeeInfoClick(context, it) }

        totalCODInfo?.setOnClickListener { onTotalCodInfoClick(context, it) }

        // Without a payment, or when no payment icon could be applied, the cash icon is shown
        var paymentIconSet = false
        // A balance payment on a child account takes the corporate icon no matter what iconUrl
        // holds. Every other payment goes by its icon URL.
        payment?.let {
            if (it.methodType == PaymentMethod.BALANCE.value && estimateFeeDetail.isChildAccount()) {
                totalTxt.setLeftIconRes(R.drawable.ic_corporate)
                paymentIconSet = true
            } else {
                val iconUrl = it.iconUrl
                if (!iconUrl.isNullOrEmpty()) {
                    val iconTarget = object : Target {
                            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                if (bitmap != null) {
                                    totalTxt?.setLeftIcon(BitmapDrawable(context.resources, bitmap))
                                }
                            }
                            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                                totalTxt?.setLeftIconRes(R.drawable.ic_cash_sender)
                            }
                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                        }
                    // The text view holds the target so it stays alive until the load ends.
                    totalTxt?.setTag(R.id.totalTxt, iconTarget)
                    Picasso.get().load(iconUrl)
                        .resizeDimen(R.dimen.payment_icon_size, R.dimen.payment_icon_size)
                        .into(iconTarget)
                    // The flag is set as soon as the load is queued, not when the bitmap arrives.
                    // If the download fails, onBitmapFailed applies the cash icon itself.
                    paymentIconSet = true
                } else if (totalTxt != null) {
                    // An empty icon URL passes resource 0 and still marks the icon as set, so the
                    // cash fallback below is skipped for this payment.
                    totalTxt.setLeftIconRes(0)
                    paymentIconSet = true
                }
            }
        }

        // Given the branches above, this applies the cash icon when payment is null. The only
        // other unset case needs totalTxt to be null, which this check excludes.
        if (!paymentIconSet && totalTxt != null) {
            totalTxt.setLeftIconRes(R.drawable.ic_cash_sender)
        }

        // A null route yields null here as well. The layout therefore shows only when there is a
        // route and getTotalCODString returns a non-null string.
        val totalCodStr = route?.getTotalCODString(estimateFeeDetail.currency)

        if (route != null && totalCodStr != null) {
            totalCODLayout?.show()
            totalCODText?.text = totalCodStr
        } else totalCODLayout?.hide()

        // A null premium fee counts as 0.0, so both null and zero hide the row. A value such as
        // 1.5 shows the text from premiumFeeString and arms the info icon, whose toast names
        // serviceName.
        if ((estimateFeeDetail.premiumServiceFee ?: 0.0) > 0) {
            premiumFeeTxt?.text = estimateFeeDetail.premiumFeeString()
            premiumFeeLayout?.show()
            premiumFeeInfoIcon?.setOnClickListener { onPremiumFeeInfoClick(context, serviceName, it) }
        } else
            premiumFeeLayout?.hide()

        val dialog = UserDialogUtils.getMaterialDialog(context).customView(view, false).show()
        // Removes the padding on the dialog's view so the custom layout is not inset by it.
        dialog.view.setPadding(0, 0, 0, 0)

        dialogBackgroundRes?.let {
            dialog.window?.setBackgroundDrawableResource(it) }
        // Like the timeline dialog, the close button captures the shown instance, so it is wired
        // only after show.
        closeBtn?.setOnClickListener { closeFeeDialog(dialog, it) }

        return dialog
    }

    private fun onFeeInfoClick(context: Context, v: View) {
        context.showToast(R.string.fee_info)
    }

    private fun onTotalCodInfoClick(context: Context, v: View) {
        context.showToast(R.string.total_cod_info)
    }

    /**
     * The premium explanation has serviceName formatted into its string and goes through
     * ToastHelper, while the other two info icons use showToast.
     */
    private fun onPremiumFeeInfoClick(context: Context, serviceName: String, v: View) {
        ToastHelper.show(
            context,
            context.getString(R.string.premium_fee_info, serviceName)
        )
    }

    private fun closeFeeDialog(dialog: Dialog2, view: View) {
        dialog.dismiss()
    }

    /**
     * Shows a rating prompt that cannot be cancelled. All four buttons share one listener, which
     * branches on the clicked view's id in onRatingAction. The dialog is built, wired, shown and
     * then returned. The result is null only when inflation yields null.
     */
    @JvmStatic
    fun showRatingDialog(context: Context, onItemAddListener: UserDialogUtils.DialogListener?): Dialog2? {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rating_app, null, false)
            ?: return null
        val dialog = UserDialogUtils.getMaterialDialog(context).cancelable(false).customView(view, true).build()
        val onClick = View.OnClickListener { v -> onRatingAction(context, onItemAddListener, dialog, v) }
        view.findViewById<Button?>(R.id.rate_btn)?.setOnClickListener(onClick)
        view.findViewById<Button?>(R.id.dont_ask_btn)?.setOnClickListener(onClick)
        view.findViewById<Button?>(R.id.complain_btn)?.setOnClickListener(onClick)
        view.findViewById<Button?>(R.id.other_time_btn)?.setOnClickListener(onClick)
        dialog.show()
        return dialog
    }

    /**
     * The rate button opens the store listing for this app's own package id. If no app handles the
     * market scheme, it falls back to the web store page. Rate and don't-ask both set the
     * installed time to 0, complain opens the complaint dialog, and other-time takes no extra
     * step. Every button then dismisses this dialog.
     */
    private fun onRatingAction(
        context: Context,
        onItemAddListener: UserDialogUtils.DialogListener?,
        dialog: Dialog2,
        v: View
    ) {
        val playStorePackageId = context.packageName
        when (v.id) {
            R.id.rate_btn -> {
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$playStorePackageId")
                        )
                    )
                } catch (android: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$playStorePackageId")
                        )
                    )
                }

                AppPreferences.setInstalledTime(0L)
            }

            R.id.dont_ask_btn -> AppPreferences.setInstalledTime(0L)

            // The complaint dialog is opened before this rating dialog is dismissed on the step
            // below.
            R.id.complain_btn -> showComplainDialog(context, onItemAddListener)
        }

        dialog.dismiss()
    }

    /**
     * Shows a complaint prompt that cannot be cancelled, with back and submit buttons. Submit runs
     * submitComplain with the edit field captured here. Returns the shown dialog, or null when
     * inflation yields null.
     */
    fun showComplainDialog(
        context: Context,
        onItemAddListener: UserDialogUtils.DialogListener?
    ): Dialog2? {
        val view = LayoutInflater.from(context)?.inflate(R.layout.dialog_complain_app, null, false)
            ?: return null
        val complainEditText: EditText? = view.findViewById(R.id.complain_edit)
        return UserDialogUtils.getMaterialDialog(context).cancelable(false).negativeText(R.string.back)
            .positiveText(R.string.submit)
            .customView(view, false).onPositive { dialog, action ->
                submitComplain(
                    complainEditText,
                    context,
                    onItemAddListener,
                    dialog,
                    action
                )
            }.show()
    }

    private fun submitComplain(
        complainEditText: EditText?,
        context: Context,
        onItemAddListener: UserDialogUtils.DialogListener?,
        dialog: Dialog2,
        action: DialogAction
    ) {
        // Needs at least 12 characters. With 11 characters the error message is set on the field;
        // with 12 a Complain carrying the text goes to the listener. A missing field counts as
        // length 0, and with a null listener valid text is not passed anywhere.
        if ((complainEditText?.text?.length ?: 0) >= 12) {
            if (onItemAddListener != null) {
                onItemAddListener.onItemAdded(
                    Complain(complainEditText?.text?.toString() ?: "")
                )
            }
        } else {
            complainEditText?.error = context.getString(R.string.please_enter_at_least_12)
        }
    }

    /**
     * Opens RecipientInfoDialog for the given stop and returns silently when provider or stop is
     * null. The dialog is created even when context is not a BaseActivity. It is shown only
     * through a BaseActivity's fragment manager, under the tag showSenderInfo, and its results
     * come back through SenderInfoCallback.
     */
    fun showSenderInfoDialog(
        context: Context,
        provider: ServiceProvider?,
        stop: RouteStop?,
        listener: UserDialogUtils.DialogListener?,
        hasCOD: Boolean,
        canEditCOD: Boolean,
        validateFullInfo: Boolean
    ) {
        val activity = context as? BaseActivity
        provider ?: return
        stop ?: return
        val dialog = RecipientInfoDialog.newInstance(
            provider,
            stop,
            hasCOD,
            canEditCOD,
            validateFullInfo
        )
        activity?.let {
            dialog.showDialog(it.supportFragmentManager, "showSenderInfo", SenderInfoCallback(listener))
        }
    }

    /**
     * Binds timeline entries into rows. Every element must be a Timeline, because onBindViewHolder
     * casts each one and any other OrderExtractor would throw ClassCastException.
     */
    class OrderTimelineAdapter(private val parts: List<OrderExtractor>) :
        RecyclerView.Adapter<OrderTimelineAdapter.TimelineViewHolder>() {
        /**
         * Looks up its five child views once for each row view. PartsAdapter reuses this holder,
         * so item_timeline must contain all five ids, since the fields are non-null.
         */
        class TimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val timeView: TextView = itemView.findViewById(R.id.time)
            val textView: TextView = itemView.findViewById(R.id.text)
            val topLine: View = itemView.findViewById(R.id.top_line_v)
            val indicator: ImageView = itemView.findViewById(R.id.indicator_v)
            val bottomLine: View = itemView.findViewById(R.id.bottom_line_v)
        }

        // Maps a timeline status type to its label; failed and success use the package form when a count is set
        private fun timelineTextRes(index: Int, position: Int): Int = when (index) {
            1 -> R.string.timeline_created
            2 -> R.string.timeline_confirmed
            3 -> R.string.timeline_accepted
            4 -> R.string.timeline_boarded
            5 -> R.string.timeline_completed
            6 -> R.string.timeline_canceled
            7 -> if (position > 0) R.string.timeline_failed_package else R.string.timeline_failed
            8 -> if (position > 0) R.string.timeline_success_package else R.string.timeline_success
            9 -> R.string.timeline_return
            10 -> R.string.timeline_paying
            11 -> R.string.timeline_returning
            12 -> R.string.timeline_delivering
            13 -> R.string.timeline_finding_driver
            14 -> R.string.timeline_picking_up
            16 -> R.string.status_returning_doc
            // Any index not listed, such as 15, falls through to 0, which onBindViewHolder treats
            // as having no label.
            17 -> R.string.status_doc_returned
            else -> 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_timeline, parent, false)
            return TimelineViewHolder(view)
        }

        override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
            val timeline = parts[position] as Timeline
            // Timestamps are in seconds and are scaled to milliseconds, so 1000 becomes 1000000.
            // The first row shows both date and time, and later rows show the time only.
            holder.timeView.text =
                if (position == 0)
                    DateFormatUtils.formatDateTime12h(timeline.timestamp * 1000)
                else
                    DateFormatUtils.formatTime12h(timeline.timestamp * 1000)

            val textDesRes = timelineTextRes(timeline.index, timeline.position)

            // Only a mapped resource sets the text. For 0 the row keeps whatever text the view
            // already held. timeline.position is passed as the format argument, and strings
            // without a placeholder ignore it.
            if (textDesRes > 0) {
                holder.textView.text = holder.textView.context.getString(textDesRes, timeline.position)
            }
            // The connecting line is hidden above the first row and below the last, so a list with
            // a single entry shows neither line.
            holder.topLine.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            holder.bottomLine.visibility =
                if (position == parts.size - 1) View.INVISIBLE else View.VISIBLE

            // Indicator and time are made visible on every bind because a recycled row may have
            // had them hidden by the branches below.
            holder.indicator.show()
            holder.timeView.show()


            // One branch is picked by index. 6 gets the red cancel icon. 11 to 14 get the orange
            // refresh icon with the time hidden. 16 gets the returning-doc icon with the time
            // hidden. 9 and 17 get the green return icon. All others get the grey check, and 7
            // then also hides the icon and uses black text.
            if (timeline.index == 6) {
                holder.indicator.setImageResource(R.drawable.ic_timeline_cancel)
                holder.textView.setTextColor(holder.textView.context.resolveColor(R.color.red))
            } else if (listOf(12, 14, 11, 13).contains(timeline.index)) {
                holder.indicator.setImageResource(R.drawable.ic_refreshing)
                holder.textView.setTextColor(
                    holder.textView.context.resolveColor(
                        R.color.orange
                    )
                )

                holder.timeView.visibility = View.GONE
            } else if (timeline.index == 16) {
                holder.indicator.setImageResource(R.drawable.ic_timeline_returning_doc)
                holder.textView.setTextColor(
                    holder.textView.context.resolveColor(
                        R.color.primary_50
                    )
                )
                holder.timeView.visibility = View.GONE
            } else if (listOf(9, 17).contains(timeline.index)) {
                holder.indicator.setImageResource(R.drawable.ic_timeline_return)
                holder.textView.setTextColor(holder.textView.context.resolveColor(R.color.green_40))
            } else {

                holder.indicator.setImageResource(R.drawable.ic_check_grey)
                holder.textView.setTextColor(
                    holder.textView.context.resolveColor(
                        R.color.gray_50_new
                    )
                )

                // Index 7 overrides the grey defaults set just above, so this step must stay after
                // them.
                if (timeline.index == 7) {
                    holder.indicator.hide()
                    holder.textView.setTextColor(holder.textView.context.resolveColor(R.color.neutral_black))
                }
            }
        }

        override fun getItemCount(): Int = parts.size
    }

    /**
     * Reuses the timeline row holder for plain pairs: the label goes to the text view and the
     * value to the time view. The indicator and text colour are left as the layout defines them,
     * and the connecting lines follow the same first and last rule as the timeline.
     */
    private class PartsAdapter(private val parts: List<OrderNoteExtractor>) :
        RecyclerView.Adapter<OrderTimelineAdapter.TimelineViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTimelineAdapter.TimelineViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_timeline, parent, false)
            return OrderTimelineAdapter.TimelineViewHolder(view)
        }

        override fun onBindViewHolder(holder: OrderTimelineAdapter.TimelineViewHolder, position: Int) {
            holder.topLine.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            holder.bottomLine.visibility =
                if (position == parts.size - 1) View.INVISIBLE else View.VISIBLE

            val part = parts[position]
            holder.textView.text = part.label
            holder.timeView.text = part.value
        }

        override fun getItemCount(): Int = parts.size
    }

    /**
     * Passes RecipientInfoDialog results on to the generic listener. An updated stop is passed as
     * the item and a cancel as null, so the listener tells the two apart by checking for null.
     */
    class SenderInfoCallback(private val listener: UserDialogUtils.DialogListener?) :
        RecipientInfoDialog.RouteStopListener {
        override fun onStopUpdated(routeStop: RouteStop) {
            listener?.onItemAdded(routeStop)
        }

        override fun onCancel() {
            listener?.onItemAdded(null)
        }
    }
}
