/*
 * Shows one promotion's details under a collapsing toolbar and hands the chosen promo code back to
 * the calling activity. An activity-scoped PromoViewModel holds the promo. Navigation arguments
 * fill it in onViewCreated, and an observer on its promo LiveData runs bindPromo to show the
 * title, end time, body and image. The apply button finishes the activity with the promo code, or
 * with an empty code in use-later mode, and each exit path logs a promotion_detail event built
 * from the current promo. The binding is non-null only between onCreateView and onDestroyView.
 */
package com.garrefen.userprebooking.voucher

import app.analytics.AnalyticsManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import app.binding4.VoucherDetailsBinding
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Promo
import com.garrefen.usercore.model.analytics.PromotionCodeAttribute
import com.garrefen.userprebooking.R
import com.squareup.picasso.Picasso
import app.util.DateFormatUtils
import app.util.ViewUtils
import app.booking.viewmodel.PromoViewModel

class VoucherDetailsFragment : VoucherDetailsFragmentBase() {

    private var binding: VoucherDetailsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so only
     * view-lifecycle code may use it.
     */
    private val getBinding: VoucherDetailsBinding
        get() = binding!!

    /**
     * Stays null unless the host context implements PromoSelectionListener.
     */
    private var callback: VouchersFragment.PromoSelectionListener? = null
    private lateinit var viewModel: PromoViewModel

    /**
     * Read from the arguments. When true, the button shows use_later and apply returns an empty
     * code without checking whether the promo is valid.
     */
    private var useLater = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is VouchersFragment.PromoSelectionListener)
            callback = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so other fragments of the same host share this instance and its
        // promo.
        viewModel = ViewModelProvider(requireActivity())[PromoViewModel::class.java]

        // Tied to this fragment's lifecycle and always enabled, so each back press logs
        // back_action and then finishes the activity without setting a result here.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AnalyticsManager.trackScreenEvent(
                        "promotion_detail",
                        "back_action",
                        buildAnalyticsParams()
                    )
                    activity?.finish()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VoucherDetailsBinding.inflate(inflater, container, false)

        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).setSupportActionBar(getBinding.toolbar)

        getBinding.toolbar.setNavigationOnClickListener {
            trackCloseIconClick()
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar is fully collapsed when the offset equals minus (appBar height - toolbar
        // height). For example, with heights 600 and 150 the collapsed offset is -450, and at that
        // offset the title and plain close icon appear.
        getBinding.appBar.addOnOffsetChangedListener { _, verticalOffset ->

            if (verticalOffset == (-(getBinding.appBar.height - getBinding.toolbar.height))) {
                getBinding.collapsingToolbar.title =
                    getBinding.titleText.text
                getBinding.toolbar.setNavigationIcon(R.drawable.ic_action_bar_close_white)
            } else {
                getBinding.collapsingToolbar.title = ""
                getBinding.toolbar.setNavigationIcon(R.drawable.ic_close_white_bg)
            }
        }

        // Bound to viewLifecycleOwner, so updates stop with the view. A null promo leaves the
        // screen unchanged.
        viewModel.promo.observe(viewLifecycleOwner) {
            it?.let {
                bindPromo(it)
            }
        }

        // 加载已有
        arguments?.let {
            val args = VoucherDetailsFragmentArgs.fromBundle(it)
            // useLater must be set before the observer's first bindPromo reads it to pick the
            // button label.
            useLater = args.isUseLater
            // The service is set before the screen_show event below reads it.
            viewModel.serviceProvider = args.service

            args.promo?.let { p ->
                viewModel.selectPromo(p)
                AnalyticsManager.logActionWithAttribute(
                    "promotion_detail", "screen_show", PromotionCodeAttribute(
                        screen = "promotion_detail",
                        serviceId = viewModel.serviceProvider?.id,
                        promoCode = p.id,
                        promoCodeQuantity = p.remainingUse?.toInt(),
                        promoCodeTitle = p.localeDescription,
                        promoCodeExpiredOn = p.endTime,
                    )
                )
            }
            // A promo code, if present, is applied after any promo object, so both can take
            // effect.
            args.promoCode?.let { pc ->
                viewModel.applyPromo(pc)
            }
            val event = Bundle()
            if (useLater) {
                event.putString("applied_promo_code", viewModel.getPromoCode())
            }
            event.putString("service_id", viewModel.serviceProvider?.id)
            event.putString("city_id", viewModel.serviceProvider?.city_id)
        }

        getBinding.applyButton.setOnClickListener {
            activity?.let { a ->
                if (!useLater) {
                    val promo = viewModel.promo.value
                    if (promo == null || !promo.isValid) {
                        trackCloseButtonClick()
                        activity?.finish()
                        return@setOnClickListener
                    }
                }
                val result = Intent()
                result.putExtra("selected_promo_code", if (useLater) "" else viewModel.getPromoCode())
                // The result is set before finish() so that the caller receives it.
                a.setResult(Activity.RESULT_OK, result)
                a.finish()
                if (useLater) {
                    AnalyticsManager.trackScreenEvent(
                        "promotion_detail",
                        "use_later_click",
                        buildAnalyticsParams()
                    )
                } else {
                    AnalyticsManager.trackScreenEvent(
                        "promotion_detail",
                        "begin_order_click",
                        buildAnalyticsParams()
                    )
                }
                // finish() only schedules teardown, so the view model is still readable here.
                clearReferralCodeIfMatches()
            }
        }
    }

    /**
     * If no promo is loaded, every promo field is null. The screen value becomes "promotion
     * detail", and the end time is sent as a Double.
     */
    private fun buildAnalyticsParams(): Bundle {
        val p = viewModel.promo.value
        return bundleOf(
            "promotion_code_title" to p?.localeDescription,
            "promo_code" to p?.id,
            "screen" to "promotion_detail".replace("_", " "),
            "promo_code_expired_on" to p?.endTime?.toDouble(),
            "promo_code_quantity" to p?.remainingUse
        )
    }

    private fun clearReferralCodeIfMatches() {
        val baseApp = UserBaseApp.instance
        // Clears the app-wide referral code only when it equals the applied promo's id. For
        // example, a referral "ABC" with promo id "ABC" becomes null.
        if (baseApp.referralCode == viewModel.promo.value?.id) {
            baseApp.referralCode = null
        }
    }

    private fun trackCloseButtonClick() {
        AnalyticsManager.trackScreenEvent(
            "promotion_detail",
            "close_button_click",
            buildAnalyticsParams()
        )
    }

    private fun trackCloseIconClick() {
        AnalyticsManager.trackScreenEvent(
            "promotion_detail",
            "close_icon_click",
            buildAnalyticsParams()
        )
    }

    private fun bindPromo(promo: Promo) {
        val name = promo.localeDescription
        // If the description is null or empty, the promo id is shown instead.
        getBinding.titleText.text = if (name.isNullOrEmpty()) promo.id else name

        // endTime is in seconds and falls back to the current time when it is missing. For
        // example, 1700000000 becomes 1700000000000 ms before formatting.
        val endTime =
            promo.endTime?.toLong() ?: (System.currentTimeMillis() / 1000L)
        val endTimeStr = DateFormatUtils.formatDate(
            endTime * 1000L,
            "dd/MM/yyyy, HH:mm"
        )
        val expiredTime = getString(R.string.ends_time, endTimeStr)
        getBinding.expiredTimeText.text = expiredTime

        getBinding.webContent.settings.displayZoomControls = false
        getBinding.webContent.settings.builtInZoomControls = false
        getBinding.webContent.isVerticalScrollBarEnabled = false
        getBinding.webContent.isHorizontalScrollBarEnabled = false
        getBinding.webContent.settings.defaultTextEncodingName = "utf-8"
        // Both content views start hidden so that only one is shown, and neither is shown when
        // localeContent is null.
        ViewUtils.hide(getBinding.webContent)
        ViewUtils.hide(getBinding.contentText)

        promo.localeContent?.let {
            if (promo.isHtmlContent == true) {
                // Wrap bare HTML fragments into a complete document
                val rawHtml = if (it.contains("<html>")) it else "<html><body>$it</body></html>"
                val content =
                    if (rawHtml.contains("</html>")) rawHtml else "$rawHtml</body></html>"
                getBinding.webContent.loadDataWithBaseURL(
                    null,
                    content,
                    "text/html; charset=utf-8",
                    "utf-8",
                    null
                )
                ViewUtils.show(getBinding.webContent)
            } else {
                // Plain newlines become <br/> so that line breaks survive the HTML parsing.
                getBinding.contentText.text = HtmlCompat.fromHtml(
                    it.replace("\n", "<br/>"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                ViewUtils.show(getBinding.contentText)
            }
        }

        val thumbUrl = promo.imageUrl
        if (!thumbUrl.isNullOrEmpty()) {
            // The default drawable shows while loading and again if the load fails. The vector
            // variant is used only when there is no URL.
            Picasso.get().load(thumbUrl)
                .placeholder(R.drawable.ic_voucher_default_big)
                .error(R.drawable.ic_voucher_default_big)
                .into(getBinding.thumbImage)
        } else {
            getBinding.thumbImage.setImageResource(R.drawable.ic_voucher_default_big_vector)
        }
        if (useLater) {
            getBinding.applyButton.text = getString(R.string.use_later)
        } else {
            // The label matches the apply button: use_now for a valid promo, otherwise
            // close_label, because apply then just closes the screen.
            val valid = viewModel.promo.value?.isValid == true
            if (valid) {
                getBinding.applyButton.text = getString(R.string.use_now)
            } else {
                getBinding.applyButton.text = getString(R.string.close_label)
            }
        }
    }

}
