/*
 * Shows one voucher's details and hands the user's choice back to the host activity as an activity
 * result. onViewCreated reads the navigation arguments and either selects a promo passed in or
 * asks the activity-scoped VoucherDetailsViewModel to load one by code. The callback registered on
 * the view model's promo holder passes each non-null promo to bindPromo, which fills the title,
 * expiry, content, image and button label. The button label and onApplyClicked follow the same
 * three-way rule: view-only mode closes, a valid promo returns its code, anything else goes back.
 */
package com.garrefen.user.order.voucher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.garrefen.library.model.Promo
import com.garrefen.library.widget.HtmlTextView
import com.garrefen.library.widget.TheWebView
import com.garrefen.user.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import html.HtmlUtils
import utils.DateTimeUtils
import utils.ViewUtils

class VoucherDetailsFragment : BaseVoucherDetailsFragment() {

    /**
     * Scoped to the host activity, so it outlives this fragment's view and is shared with other
     * fragments of the same activity.
     */
    private lateinit var voucherDetailsViewModel: VoucherDetailsViewModel
    private var listener: VouchersFragment.PromoCodeListener? = null
    /**
     * Set from the navigation arguments; when true the button reads Close and tapping it returns
     * an empty code instead of the selected one.
     */
    private var isViewOnly = false

    // Shows the promo title in the toolbar once the app bar is fully collapsed.
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val appBarLayoutHeight = requireView().findViewById<AppBarLayout>(R.id.appBar).height
        // Collapsed means the app bar has scrolled up by its height minus the toolbar height, e.g.
        // a 600px app bar with a 150px toolbar is collapsed at offset -450.
        if (verticalOffset == -(appBarLayoutHeight - requireView().findViewById<Toolbar>(R.id.toolbar).height)) {
            val collapsingToolbarLayout = requireView().findViewById<CollapsingToolbarLayout>(R.id.collapseToolbar)
            collapsingToolbarLayout.title = requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back_white)
        } else {
            // Every other offset, including a partly collapsed bar, clears the title and restores
            // the other back icon.
            requireView().findViewById<CollapsingToolbarLayout>(R.id.collapseToolbar).title = ""
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
        }
    }

    private fun onPromoChanged(promo: Promo?) {
        if (promo != null) {
            bindPromo(promo)
        }
    }

    /**
     * The result extra "selected_promo_code" is what VouchersActivity.start's caller receives; the
     * code returned is the view model's selected code, set by either selectPromo or loadPromo.
     */
    private fun onApplyClicked(view: View) {
        val activity = activity ?: return

        if (isViewOnly) {
            val data = Intent().putExtra("selected_promo_code", "")
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        } else {
            val promo = voucherDetailsViewModel.promo.f()
            if (promo != null && promo.isValid) {
                val data = Intent().putExtra("selected_promo_code", voucherDetailsViewModel.promoCode)
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            } else {
                val activity = this.activity ?: return
                activity.onBackPressed()
            }
        }
    }

    private fun bindPromo(promo: Promo) {
        // Falls back to the promo id when there is no localized description.
        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text =
            if (!promo.localeDescription.isNullOrEmpty())
                promo.localeDescription
            else
                promo.id

        requireView().findViewById<AppCompatTextView>(R.id.tvExpiredTime).text = getString(
            R.string.email_template_2, DateTimeUtils.dateFormat(
                (promo.endTime?.toLong() ?: (System.currentTimeMillis() / 1000)) * 1000,
                "dd/MM/yyyy, HH:mm"
            )
        )

        with(requireView().findViewById<TheWebView>(R.id.webContent)) {
            settings.displayZoomControls = false
            settings.builtInZoomControls = false
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.defaultTextEncodingName = "utf-8"
        }

        // Both content views start hidden so at most one is shown, and neither is shown when
        // localeContent is null.
        ViewUtils.hide(requireView().findViewById(R.id.webContent))
        ViewUtils.hide(requireView().findViewById(R.id.tvContent))

        val localeContent = promo.localeContent
        if (localeContent != null) {
            if (promo.isHtmlContent == true) {
                var htmlText = localeContent
                // Fragments are wrapped so the WebView gets a full document, e.g. "<p>Hi</p>"
                // becomes "<html><body><p>Hi</p></body></html>"; each tag pair is only added when
                // its own tag is absent.
                if (!htmlText.contains("<html>")) {
                    htmlText = "<html><body>$htmlText"
                }
                if (!htmlText.contains("</html>")) {
                    htmlText += "</body></html>"
                }
                requireView().findViewById<TheWebView>(R.id.webContent).loadData(
                    htmlText,
                    "text/html",
                    "utf-8"
                )
                ViewUtils.show(requireView().findViewById(R.id.webContent))
            } else {
                // Newlines are turned into <br/> first because HTML parsing would otherwise
                // collapse them.
                requireView().findViewById<HtmlTextView>(R.id.tvContent).text =
                    HtmlUtils.fromHtml(localeContent.replace("\n", "<br/>"), 63)
                ViewUtils.show(requireView().findViewById(R.id.tvContent))
            }
        }

        if (!promo.imageUrl.isNullOrEmpty()) {
            Picasso.get()
                .load(promo.imageUrl)
                .n(R.drawable.ic_placeholder_square)
                .e(R.drawable.ic_placeholder_square)
                .into(requireView().findViewById<ImageView>(R.id.imvThumb))
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            requireView().findViewById<AppCompatImageView>(R.id.imvThumb)
                .setImageResource(R.drawable.ic_placeholder_square_vector)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.imvThumb)
                .setImageResource(R.drawable.ic_placeholder_square)
        }

        if (isViewOnly) {
            requireView().findViewById<MaterialButton>(R.id.btnApply).text = getString(R.string.close)
        } else {
            // Mirrors the branches of onApplyClicked so the label matches what a tap will do.
            val promo = voucherDetailsViewModel.promo.f()
            if (promo != null && promo.isValid) {
                requireView().findViewById<MaterialButton>(R.id.btnApply).text = getString(R.string.txt_use_voucher)
            } else {
                requireView().findViewById<MaterialButton>(R.id.btnApply).text = getString(R.string.btn_go_back)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only kept when the host activity implements the listener; otherwise it stays null.
        if (context is VouchersFragment.PromoCodeListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        voucherDetailsViewModel = ViewModelProvider(requireActivity()).get(VoucherDetailsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_voucher_details, container, false)

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).setSupportActionBar(view?.findViewById<Toolbar>(R.id.toolbar))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppBarLayout>(R.id.appBar)
            .b { appBarLayout: AppBarLayout, i: Int ->
                this.onAppBarOffsetChanged(
                    appBarLayout,
                    i
                )
            }

        // Registered before the arguments are applied, and non-null promos from it reach bindPromo
        // through onPromoChanged.
        voucherDetailsViewModel.promo.i(viewLifecycleOwner) { promo ->
            onPromoChanged(
                promo
            )
        }

        arguments?.let {
            val args = VoucherDetailsFragmentArgs.fromBundle(it)
            isViewOnly = args.isViewOnly
            args.promo?.let { promo ->
                voucherDetailsViewModel.selectPromo(
                    promo
                )
            }
            // If both a promo and a code are given, this runs second, so the selected code becomes
            // promoCode rather than the promo's id.
            args.promoCode?.let { promoCode -> voucherDetailsViewModel.loadPromo(promoCode) }
        }

        requireView().findViewById<MaterialButton>(R.id.btnApply)
            .setOnClickListener { view -> onApplyClicked(view) }
    }
}
