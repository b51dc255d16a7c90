/*
 * Shows a full-screen dialog in which the user rates a driver from one to five stars, picks
 * reasons or badges, writes optional feedback, marks the driver as a favorite, and submits the
 * rating. Data flows from arguments into fields in onCreate, then onViewCreated wires the adapters
 * and starts a chain: suggestions load first, then delivery reasons, which are merged into the
 * five-star suggestion before any preselected rating is applied. Tapping a star calls
 * selectRating, which resets selections and shows either the reason list (1–4 stars) or the badge
 * list (5 stars). Submitting first fetches city ids, then sends the rate; the success callback
 * stores a result Intent that onDismiss passes to the caller's callback.
 */
package rating

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.recyclerview.widget.RecyclerView

import app.binding2.ItemBadgeBinding
import app.binding2.RateDriverDialogBinding

import com.garrefen.library.model.BadReview
import com.garrefen.library.model.Order
import com.garrefen.library.model.Rate
import com.garrefen.library.model.rating.RatingReason
import com.garrefen.library.model.rating.RatingSuggestion
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.FavoriteDriver
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.SuggestionAdapter
import com.garrefen.userwidget.dialog.PopupDialog
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.garrefen.userwidget.databinding.PopupTwoButtonHorizontalBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import app.analytics.AnalyticsManager
import app.exception.ApiException
import app.util2.setRightIconRes
import app.util2.showToast
import livedata.repository.Status
import app.task.RequestCallback
import app.client.util.AppPreferences
import app.permission.ProgressDialog
import app.repository.OrderFacade
import app.repository.UserRepository
import app.userdata.FavoriteDriverCache
import app.util.DialogUtils
import app.util.DisplayUtils
import app.util.ErrorMessages
import app.util.Logger
import app.util.ToastHelper
import app.util.ViewUtils

import javax.inject.Inject

/**
 * Rate Driver
 */
class RateDriverDialog : BaseServiceDialog() {

    /**
     * Set in onCreateView and read through requireBinding; it is never cleared in this class.
     */
    private var binding: RateDriverDialogBinding? = null

    /**
     * Serves rating suggestions, delivery reasons, favorite-driver lists, city ids and the final
     * rate submission.
     */
    @Inject
    lateinit var dataRepository: OrderFacade

    /**
     * Serves per-star reasons and the add and remove favorite-driver calls.
     */
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Answers whether a driver is a favorite and whether the cached favorite list is stale, so the
     * list is not refetched on every open.
     */
    @Inject
    lateinit var cacheHelper: FavoriteDriverCache

    /**
     * Read from arguments; a successful submission writes the new rating back into this object.
     */
    private var order: Order? = null

    /**
     * Either the non-empty "rental_driver_phone" argument or the order's supplierId; it picks the
     * driver for rental orders and is the phone sent to the favorite calls.
     */
    private var supplierId: String? = null

    /**
     * Kept so doSubmitRating can close an older dialog before opening a new one, and so the submit
     * result callback can close it.
     */
    private var progressDialog: ProgressDialog? = null

    // Rating value
    private var rating: Int = 0
    /**
     * rating stays 0 until a star is chosen, and submitRating refuses 0; extraRating is a
     * preselected star from the arguments, applied once after reasons load and then reset to 0.
     */
    private var extraRating: Int = 0

    // Adapter bind list view
    private var suggestionAdapter: SuggestionAdapter? = null
    /**
     * suggestionAdapter serves ratings of 1–4 and badgeAdapter serves a rating of 5; selectRating
     * clears both on every star change.
     */
    private var badgeAdapter: BadgeAdapter? = null

    // Rating suggestions
    private var suggestions: List<RatingSuggestion>? = null

    // Is rating from reminding?
    private var isReminding: Boolean = false
    /**
     * Compared with 200 before the add-favorite popup is offered; it comes from the cache size or
     * from a fresh fetch.
     */
    private var favoriteCount: Int = 0

    /**
     * Stays null unless the rate submission succeeds, so a plain dismiss hands null to the
     * callback.
     */
    private var resultIntent: Intent? = null
    /**
     * Held as a field rather than in the arguments bundle, because a lambda cannot be put into a
     * Bundle.
     */
    private var onDismissCallback: ((intent: Intent?) -> Unit)? = null

    companion object {

        /**
         * Builds the dialog with its arguments; a null rate puts no usable value, so getInt falls
         * back to 0 and no star is preselected.
         */
        fun newInstance(
            order: Order,
            rate: Int? = null,
            isDialogMod: Boolean = false,
            rentalDriverPhone: String? = null,
            rateCallback: ((intent: Intent?) -> Unit)? = null
        ): RateDriverDialog {
            val rateOrderDialog = RateDriverDialog()
            rateOrderDialog.arguments = bundleOf(
                "order" to order,
                "extra_rating" to rate,
                "is_reminding" to isDialogMod,
                "rental_driver_phone" to rentalDriverPhone
            )
            rateOrderDialog.onDismissCallback = rateCallback
            return rateOrderDialog
        }

    }

    // ==========================================================
    // # region Lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the keys written by newInstance. An empty rental phone falls through to the
        // order's supplierId, for example "" becomes order.supplierId.
        super.onCreate(savedInstanceState)
        arguments?.apply {
            order = getParcelable("order")
            extraRating = getInt("extra_rating", 0)
            isReminding = getBoolean("is_reminding")
            supplierId = getString("rental_driver_phone")
                ?.takeIf { it.isNotEmpty() }
                ?: order?.supplierId
        }
    }

    /**
     * Drops the window title so only the inflated layout shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; onStart then sizes the window to match the parent.
        binding = RateDriverDialogBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Runs on every dismiss path (back arrow, submit success or system dismiss) and reports
     * resultIntent, which is null unless a rating went through.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke(resultIntent)
    }

    override fun onStart() {
        super.onStart()
        // The transparent background lets the layout's own shape show, and MATCH_PARENT on both
        // axes makes the dialog fill the screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    /**
     * Lists must exist before loadSuggestions, because its callbacks can call selectRating, which
     * uses both adapters. Favorites load without a forced refresh, so a fresh cache is only
     * counted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLists(requireBinding())
        setupFeedbackWatcher(requireBinding())
        setupClickListeners(requireBinding())
        loadSuggestions()
        updateFavoriteState()
        loadFavoriteDrivers(false)

        // Delayed by 100 ms so the scroll runs after the first layout pass has set the content
        // height.
        Handler().postDelayed({ scrollToTop() }, 100L)
    }

    // endregion
    // ==========================================================

    // ==========================================================
    // # region Initial
    private fun setupLists(b: RateDriverDialogBinding) {
        // Suggestion question
        val layoutManager = FlexboxLayoutManager(context).apply {
            // Rows wrap reason chips left to right, like flowing text.
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        b.reasonsListView.layoutManager = layoutManager
        // A tap on any suggestion rechecks whether submit may be enabled.
        suggestionAdapter = SuggestionAdapter { updateSubmitButton() }
        b.reasonsListView.adapter = suggestionAdapter

        // Badges
        badgeAdapter = BadgeAdapter()
        b.badgeListView.adapter = badgeAdapter
    }

    private fun setupFeedbackWatcher(b: RateDriverDialogBinding) {
        // The watcher recolors the feedback border and calls updateSubmitButton on every edit.
        b.edtFeedback.addTextChangedListener(RatingTextWatcher(b, this))
    }

    private fun setupClickListeners(b: RateDriverDialogBinding) {

        // A single click handler is bound through the layout; any view whose id is not matched is
        // treated as a star and is handled through its tag.
        b.setAction { v ->
            when (v.id) {
                R.id.ivBack -> dismiss()
                R.id.submitBtn -> submitRating()
                R.id.leaveFeedbackTxt -> focusFeedbackComment(requireBinding())
                R.id.btnFavoriteDriver -> onFavoriteClicked(requireBinding())
                else -> onStarClicked(v)
            }
        }
    }

    // endregion
    // ==========================================================

    // ==========================================================
    // # region Events
    private fun onStarClicked(v: View) {
        // Each star view carries its number as a tag; a missing or non-numeric tag ignores the
        // click.
        val rating = v.tag?.toString()?.toIntOrNull() ?: return
        updateStarImages(requireBinding(), rating)
        selectRating(rating)
    }

    /**
     * A selected heart means the driver is already a favorite, so the tap asks to remove them; for
     * rentals the name comes from the found driver whose supplierId matches.
     */
    private fun onFavoriteClicked(b: RateDriverDialogBinding) {
        if (b.btnFavoriteDriver.isSelected) {
            val name = if (order?.isRental == true) {
                order?.foundDrivers()
                    ?.find { it.supplierId == supplierId }
                    ?.name
            } else {
                order?.supplierName
            }
            confirmRemoveFavorite(name.orEmpty())
            return
        }
        // No more favorites are offered once 200 are stored.
        if (favoriteCount >= 200) {
            ToastHelper.showMessage(context, R.string.max_favorite_driver_error)
            return
        }
        // The button is flipped before toggleFavoriteDriver runs because that method reads
        // isSelected to choose between add and remove.
        showTwoButtonPopup {
            setFavoriteButton(b, !b.btnFavoriteDriver.isSelected)
            toggleFavoriteDriver()
        }
    }

    // endregion
    // ==========================================================

    // ==========================================================
    // # region Ui
    private fun updateFavoriteState() {
        // Without a driver id the button keeps its layout default.
        val supplierId = supplierId ?: return
        setFavoriteButton(
            b = requireBinding(),
            isFavorited = cacheHelper.isFavoriteDriver(supplierId)
        )
    }

    /**
     * A repeated tap on the same star returns early, so selections and typed feedback survive.
     */
    private fun selectRating(starRating: Int) {
        if (starRating == rating) {
            return
        }

        // Reset data
        badgeAdapter?.clearSelection()
        // Clearing selections and text before the new star prevents reasons from one star group
        // from being submitted under another.
        suggestionAdapter?.clearSelection()
        requireBinding().edtFeedback.setText("")
        requireBinding().edtFeedback.setBackgroundResource(R.drawable.bg_white_color_corner_with_grey_border)

        ViewUtils.hide(requireBinding().edtFeedback)
        ViewUtils.hide(requireBinding().tvFeedbackHint)
        ViewUtils.show(requireBinding().leaveFeedbackTxt)
        ViewUtils.hide(requireBinding().addFavoriteLayout)

        // Rating value
        rating = starRating

        // Suggestion and badges
        requireBinding().reasonsListView.visibility =
            if (rating <= 4) View.VISIBLE else View.GONE
        // Exactly one list shows: for example rating 3 shows reasonsListView and rating 5 shows
        // badgeListView.
        requireBinding().badgeListView.visibility =
            if (rating >= 5) View.VISIBLE else View.GONE

        // Title and description
        val ratingSuggestion = suggestions?.find { it.rateValue == rating }
        // Text from the loaded suggestion for this star wins; the string resources are fallbacks
        // when suggestions are missing or lack that star.
        val question: String
        val description: String

        when (rating) {
            1 -> {
                description = ratingSuggestion?.description ?: getString(R.string.rating_1_star)
                question =
                    ratingSuggestion?.question ?: getString(R.string.what_wrong)
            }
            2 -> {
                description = ratingSuggestion?.description ?: getString(R.string.rating_2_star)
                question =
                    ratingSuggestion?.question ?: getString(R.string.what_wrong)
            }
            3 -> {
                description = ratingSuggestion?.description ?: getString(R.string.rating_3_star)
                question =
                    ratingSuggestion?.question ?: getString(R.string.what_improve)
            }
            4 -> {
                description = ratingSuggestion?.description ?: getString(R.string.rating_4_star)
                question =
                    ratingSuggestion?.question ?: getString(R.string.what_improve)
            }
            5 -> {
                description = ratingSuggestion?.description ?: getString(R.string.rating_5_star)
                question = ratingSuggestion?.question ?: getString(R.string.give_compliment)
                // The add-favorite block is shown only for five stars; selectRating hid it above
                // for every other value.
                ViewUtils.show(requireBinding().addFavoriteLayout)
            }
            else -> {
                // Any value outside 1–5 blanks the header and description.
                description = ""
                question = ""
            }
        }

        requireBinding().badReviewHeader.text = question
        requireBinding().tvDescription.text = description

        // Loads the content for the newly shown list, then rechecks the submit state for the new
        // star.
        showReasonsForStar(rating)
        updateSubmitButton()
    }

    /**
     * Five-star badges come from the local suggestion whose ratingReason was filled by
     * applyReasons; if that data is missing the badge list is left as it was. Other stars fetch
     * reasons from the server.
     */
    private fun showReasonsForStar(rating: Int) {
        if (rating == 5) {
            val reasons = suggestions?.filter { it.rateValue == rating }
                ?.firstOrNull()
                ?.ratingReason?.map {
                    // A null reason code becomes an empty key.
                    ReasonItem(it.imageUrl, it.displayName, it.code.orEmpty())
                } ?: return
            badgeAdapter?.setData(reasons)
        } else {
            loadReasons(rating)
        }
    }

    /**
     * Sets the selection flag, heart icon, label and banner text together so all four always
     * agree.
     */
    private fun setFavoriteButton(
        b: RateDriverDialogBinding,
        isFavorited: Boolean
    ) {
        // Right icon
        b.btnFavoriteDriver.isSelected = isFavorited
        b.btnFavoriteDriver.setRightIconRes(
            if (isFavorited) R.drawable.ic_heart_filled
            else R.drawable.ic_heart_outlined
        )

        // Button label and banner describe
        b.btnFavoriteDriver.setText(
            if (isFavorited) R.string.added_favorite_driver
            else R.string.favorite_driver
        )
        b.tvFavoriteDescription.setText(
            if (isFavorited) R.string.added_favorite_driver_description
            else R.string.favorite_driver_description
        )
    }

    /**
     * Asks before removing; on confirm the button is flipped to unselected first so
     * toggleFavoriteDriver takes its remove branch.
     */
    private fun confirmRemoveFavorite(driverName: String) {
        if (context == null) return
        UserDialogUtils.showDialog(
            requireContext(),
            getString(R.string.remove_fav_driver_title),
            getString(R.string.remove_fav_driver_description, driverName),
            R.string.cancel,
            R.string.remove,
            R.color.dark_blue,
            R.color.asahi_red_2,
            {
                setFavoriteButton(requireBinding(), !requireBinding().btnFavoriteDriver.isSelected)
                toggleFavoriteDriver()
            }
        )
    }

    // endregion
    // ==========================================================

    // ==========================================================
    // # region Behaviors
    private fun loadDeliveryReasons() {
        // Cached and fresh results both go through applyReasons, so that method can run twice.
        dataRepository.fetchRatingReasons(order?.provider?.deliveryType, object : RequestCallback<List<RatingReason>>() {
            override fun onRequest() {
            }

            override fun onCacheLoaded(cache: List<RatingReason>) {
                applyReasons(cache)
            }

            override fun onSuccess(result: List<RatingReason>) {
                applyReasons(result)
            }
        })
    }

    private fun loadSuggestions() {
        // Suggestions come from a raw resource through the repository; each delivery (cache or
        // fresh) triggers a reasons load so the five-star entry gets its reasons.
        dataRepository.fetchRatingSuggestions(R.raw.rating_suggestion, object : RequestCallback<List<RatingSuggestion>>() {
            override fun onRequest() {
            }

            override fun onCacheLoaded(cache: List<RatingSuggestion>) {
                suggestions = cache
                loadDeliveryReasons()
            }

            override fun onSuccess(result: List<RatingSuggestion>) {
                suggestions = result
                loadDeliveryReasons()
            }
        })
    }

    /**
     * Observed with this fragment as lifecycle owner; only SUCCESS updates the list, so loading
     * and error states leave the old chips in place.
     */
    private fun loadReasons(rating: Int) {
        userRepository.getReasons(
            serviceId = order?.serviceId,
            groupStar = rating
        ).observe(this) {
            if (it.status != Status.SUCCESS) {
                return@observe
            }
            val data = arrayListOf<BadReview>()
            // The list index becomes each BadReview id, for example the third reason gets id 2.
            it.data?.forEachIndexed { i, reason ->
                data.add(BadReview(i, reason.titleVi, reason.titleEn))
            }
            suggestionAdapter?.setData(data)
        }
    }

    /**
     * When not forced and the cache is fresh, only the count is taken from the cache;
     * toggleFavoriteDriver forces a reload after each change.
     */
    private fun loadFavoriteDrivers(forceReload: Boolean) {
        if (!forceReload && !cacheHelper.isFavoriteDriverListStale()) {
            favoriteCount = cacheHelper.favoriteDriverIds.size
            return
        }
        dataRepository.fetchFavoriteDrivers(object : RequestCallback<List<FavoriteDriver>>() {
            override fun onRequest() {
            }

            override fun onSuccess(result: List<FavoriteDriver>) {
                updateFavoriteState()
                // The button state is refreshed from the cache before the count is updated.
                favoriteCount = result?.size ?: 0
            }
        })
    }

    /**
     * Builds a Rate from the current UI state; rentals rate the found driver matching supplierId,
     * so orderId is null if no driver matches.
     */
    private fun submitRating() {
        if (rating <= 0) {
            context?.showToast(R.string.please_rate)
            return
        }

        val rate = Rate()
        rate.rate = rating
        rate.orderId = if (order?.isRental == true) {
            order?.foundDrivers()
                ?.find { it.supplierId == supplierId }
                ?.id
        } else {
            order?.id
        }
        rate.comment = requireBinding().edtFeedback.text?.toString()?.trim().orEmpty()
        rate.isLalaApp = UserBaseApp.getInstance().lalaApp()

        // Reasons are sent only for 1–4 stars and badge keys only for 5 stars, matching the list
        // that selectRating showed.
        if (rating <= 4) {
            suggestionAdapter?.let {
                rate.suggestions = it.suggestionsSelected // Suggestions
            }
        }

        if (rating >= 5) {
            badgeAdapter?.let {
                rate.badgeIds = it.getSelectedKeys() // Badge
            }
        }

        // whenCreated runs the submission only once the lifecycle reaches at least CREATED;
        // cancelling the launch scope afterwards ends that coroutine.
        lifecycleScope.launch {
            val scope = this
            this@RateDriverDialog.whenCreated {
                doSubmitRating(rate)
                scope.cancel()
            }
        }

        // Submit log
        Bundle().apply {
            putInt("rating", rate.rate)
            putString("comment", rate.comment)
            putString("order_id", rate.orderId)
            putString("source", if (isReminding) "main_rating_pop_up" else "other_rating_case")
            putString("service_id", order?.serviceId)
            putInt("order_count", AppPreferences.getCompletedOrderCount())
        }.also {
            AnalyticsManager.logEvent("OrderDetail", "driver_rating_submit_btn", null, it)
        }
    }

    private fun doSubmitRating(rate: Rate) {
        // Any earlier progress dialog is closed first so repeated taps leave only one on screen.
        DialogUtils.dismissSafely(progressDialog)
        progressDialog =
            context?.let { DialogUtils.showProgressDialog(it, -1) }

        rate.currentUserId = UserBaseApp.getInstance().currentUserId()
        // City ids are fetched first; RatingSubmitCallback adds the city to the rate and then
        // sends it.
        dataRepository.loadCityIds(RatingSubmitCallback(this, rate))
    }

    /**
     * Shows a custom long toast at the bottom; the five-star message puts a small star image over
     * its first "*".
     */
    private fun showRatedToast(rating: Int) {
        if (context == null) return
        val layout = layoutInflater.inflate(R.layout.layout_toast_order_rated, null)
        val text = layout.findViewById<TextView>(R.id.tvRatedMessage)

        if (rating == 5) {
            val spannableString = SpannableString(getString(R.string.rated_five_star_msg))
            val builder = SpannableString(spannableString)

            ResourcesCompat.getDrawable(resources, R.drawable.ic_star_small, null)?.apply {
                // The star is sized to the text line height so it fits inline.
                setBounds(0, 0, text.lineHeight, text.lineHeight)
                val imageSpan = ImageSpan(this, DynamicDrawableSpan.ALIGN_BASELINE)
                // Covers one character starting at the first "*"; if the string had no "*",
                // indexOf would return -1 and the span range would be invalid.
                builder.setSpan(
                    imageSpan,
                    spannableString.indexOf("*"),
                    spannableString.indexOf("*") + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            text.text = builder
        } else {
            text.text = getString(R.string.rated_below_five_star_msg)
        }

        val gravityBottom = Gravity.BOTTOM
        val xOffset = 0
        // Offsets are in pixels as passed to setGravity.
        val yOffset = 44
        Toast(requireContext()).apply {
            setGravity(gravityBottom, xOffset, yOffset)
            duration = Toast.LENGTH_LONG
            view = layout
            show()
        }
    }

    /**
     * Reads the already-flipped button: selected means add, unselected means remove. The button is
     * disabled while a request runs.
     */
    private fun toggleFavoriteDriver() {
        // Favorite button is selected
        if (requireBinding().btnFavoriteDriver.isSelected) {
            requireBinding().btnFavoriteDriver.isEnabled = false
            val driverPhone = supplierId ?: return
            // A phone not starting with "84" has its leading "0" replaced, for example
            // "0901234567" becomes "84901234567"; a phone with neither prefix passes unchanged.
            userRepository.addFavoriteDriver(if (!driverPhone.startsWith("84")) driverPhone.replaceFirst(Regex("^0"), "84") else driverPhone, object : RequestCallback<Unit>() {
                override fun onSuccess(result: Unit) {
                    Logger.log("Rating", "Favorite driver successful")
                    loadFavoriteDrivers(true)
                }

                override fun onError(error: Throwable): Boolean {
                    if (context == null) {
                        return false
                    }
                    // A duplicate is not treated as a failure, so the heart stays filled.
                    if (error is ApiException && error.getCode() == 409) { // Duplicated driver
                        Logger.log("Rating", "Driver already existed")
                        return true
                    }
                    // Reverts the optimistic selection and shows the error.
                    setFavoriteButton(requireBinding(), false)
                    ErrorMessages.showError(
                        requireContext(), error, R.string.something_went_wrong_and_retry
                    )
                    return true
                }

                override fun onRequest() {
                    // Re-enables the button when the callback's onRequest runs.
                    requireBinding().btnFavoriteDriver.isEnabled = true
                }
            })
            return
        }
        // Removal uses the same phone normalization as adding.
        val driverPhone = supplierId
        if (driverPhone != null) {
            requireBinding().btnFavoriteDriver.isEnabled = false
            userRepository.removeFavoriteDriver(
                if (!driverPhone.startsWith("84")) {
                    driverPhone.replaceFirst(Regex("^0"), "84")
                } else driverPhone, object : RequestCallback<Unit>() {
                    override fun onSuccess(result: Unit) {
                        Logger.log("Rating", "Remove favorite driver successful")
                        loadFavoriteDrivers(true)
                        // The favorites reload above runs even after the view is gone; only the
                        // toast needs a context.
                        if (context == null) return
                        ToastHelper.showMessageWithOffset(
                            requireContext(),
                            getString(R.string.remove_favorite_driver_successful),
                            DisplayUtils.dpToPx(requireContext(), 80f).toInt()
                        )
                    }

                    override fun onError(error: Throwable): Boolean {
                        if (context == null) {
                            return true
                        }
                        // Restores the filled heart because the removal failed.
                        setFavoriteButton(requireBinding(), true)
                        ErrorMessages.showError(
                            requireContext(), error, R.string.something_went_wrong_and_retry
                        )
                        return true
                    }

                    override fun onRequest() {
                        requireBinding().btnFavoriteDriver.isEnabled = true
                    }
                })
        }
    }

    /**
     * The popup's layout is set up by FavoriteDialogBinder once its view exists; the callback runs
     * only on the positive button.
     */
    private fun showTwoButtonPopup(callback: () -> Unit) {
        val popup = PopupDialog.newInstance(R.layout.popup_two_button_horizontal)
        popup.setOnViewCreated(FavoriteDialogBinder(popup, callback))
        popup.show(parentFragmentManager, PopupDialog::class.java.simpleName)
    }

    /**
     * Reveals the feedback box, then scrolls after 100 ms so the layout has grown before
     * scrolling.
     */
    private fun focusFeedbackComment(b: RateDriverDialogBinding) {
        ViewUtils.show(b.edtFeedback)
        ViewUtils.show(b.tvFeedbackHint)
        ViewUtils.hide(b.leaveFeedbackTxt)
        b.edtFeedback.requestFocus()
        Handler().postDelayed({
            scrollToFeedback(b)
        }, 100)
    }

    private fun scrollToFeedback(b: RateDriverDialogBinding) {
        // Scrolling to the view height jumps to the bottom, where the feedback box sits.
        b.scrollView.smoothScrollTo(0, b.scrollView.height)
    }

    private fun scrollToTop() {
        requireBinding().scrollView.scrollTo(0, 0)
    }

    /**
     * Stores delivery reasons on the five-star suggestion, which showReasonsForStar later turns
     * into badges. A null result keeps any earlier reasons.
     */
    private fun applyReasons(result: List<RatingReason>?) {
        suggestions?.find { it.rateValue == 5 }?.apply {
            if (result != null) {
                ratingReason = result
            }
        }
        // Applies the preselected star once; resetting it to 0 stops the second call (cache, then
        // fresh) from resetting the user's choice.
        if (extraRating > 0) {
            updateStarImages(requireBinding(), extraRating)
            selectRating(extraRating)
            extraRating = 0
        }
    }

    /**
     * Feedback is trimmed, so spaces alone count as empty.
     */
    private fun updateSubmitButton() {
        val feedback = requireBinding().edtFeedback.text?.trim()

        // Rating 5 can empty feedback
        if (rating == 5) {
            // For 5 stars, empty feedback or 6 or more characters enables submit, for example "ok"
            // disables it.
            requireBinding().submitButton.isEnabled = feedback.isNullOrEmpty() || feedback.length >= 6
            return
        }

        // For 1–4 stars: 6 or more characters enable submit; 1–5 characters disable it; empty
        // feedback enables it only if a suggestion is selected.
        requireBinding().submitButton.isEnabled = if (feedback.isNullOrEmpty() || feedback.length < 6) {
            if (feedback.isNullOrEmpty()) {
                !suggestionAdapter?.suggestionsSelected.isNullOrEmpty()
            } else false
        } else true

    }

    /**
     * Lights stars up to starRating, for example 3 fills stars 1–3 and leaves 4–5 plain; 0 leaves
     * all plain.
     */
    private fun updateStarImages(b: RateDriverDialogBinding, starRating: Int) {

        val starViews = listOf(
            b.ivStar1, b.ivStar2, b.ivStar3, b.ivStar4, b.ivStar5
        )

        starViews.forEachIndexed { index, it ->
            val resId = if (starRating < index + 1) {
                R.drawable.ic_order_detail_rate_normal
            } else null

            (resId ?: R.drawable.ic_order_detail_rate_select).also { resource ->
                it?.setImageResource(resource)
            }
        }
    }

    // endregion
    // ----------------------------------------------------------
    private fun requireBinding() = binding!!

    // ==========================================================
    // # region Class
    inner class BadgeAdapter : RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder>() {

        /**
         * Replaced wholesale by setData; selectedKeys holds the keys of tapped badges.
         */
        private var badges: List<ReasonItem> = emptyList()
        private val selectedKeys: MutableList<String> = mutableListOf()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BadgeViewHolder {
            val binding = ItemBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BadgeViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: BadgeViewHolder,
            position: Int
        ) {
            holder.bind(badges[position])
        }

        override fun getItemCount() = badges.size

        /**
         * A null list shows nothing.
         */
        fun setData(badges: List<ReasonItem>?) {
            this.badges = badges.orEmpty()
            notifyDataSetChanged()
        }

        /**
         * Returns the live list, not a copy, so submitRating reads whatever is selected at that
         * moment.
         */
        fun getSelectedKeys(): List<String> {
            return selectedKeys
        }

        /**
         * Called on every star change so badge picks do not carry over.
         */
        fun clearSelection() {
            selectedKeys.clear()
            notifyDataSetChanged()
        }

        inner class BadgeViewHolder(
            private val binding: ItemBadgeBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * The position is checked against the list so a tap during an update or removal is
             * ignored; each tap toggles that badge's key in or out of the selection.
             */
            init {
                binding.root.setOnClickListener {
                    absoluteAdapterPosition.takeIf { it in badges.indices }?.also { position ->
                        val item = badges[position]
                        val badgeId = item.key

                        if (selectedKeys.contains(badgeId)) {
                            binding.setVisible(false)
                            selectedKeys.remove(badgeId)
                        } else {
                            binding.setVisible(true)
                            selectedKeys.add(badgeId)
                        }
                    }
                }
            }

            /**
             * Selection state is read from selectedKeys so recycled rows show the right state.
             */
            fun bind(item: ReasonItem) {
                binding.setTitle(item.name)
                binding.setVisible(selectedKeys.contains(item.key))

                // Icons starting with "http" are passed as a URL; other values are looked up as
                // drawable names in the app package.
                item.icon?.also { icon ->

                    if (icon.startsWith("http")) {
                        binding.setSubtitle(icon)

                    } else {
                        try {
                            // getIdentifier returns 0 when no drawable has that name; the catch
                            // silences any exception from the lookup.
                            val resId = resources.getIdentifier(
                                item.icon, "drawable", activity?.packageName
                            )
                            binding.setBadgeCount(resId)
                        } catch (e: Exception) {
                            // do nothing
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the generic two-button popup with add-favorite texts and wires its buttons.
     */
    class FavoriteDialogBinder(
        private val dialog: PopupDialog,
        private val callback: () -> Unit
    ) : (ViewDataBinding?) -> Unit {
        override fun invoke(binding: ViewDataBinding?) {
            (binding as? PopupTwoButtonHorizontalBinding)?.apply {
                setHasBanner(true)
                setNegativeLabel(dialog.getString(R.string.cancel))
                setPositiveLabel(dialog.getString(R.string.add))
                setTitle(dialog.getString(R.string.add_favorite_driver_title))
                setBody(dialog.getString(R.string.add_favorite_driver_subtitle))
                ivBanner.setImageResource(R.drawable.ic_no_favorite_drive)

                // Cancel only closes; Add closes the popup and then runs the callback that flips
                // and saves the favorite.
                btnNegative.setOnClickListener { dialog.dismiss() }
                btnPositive.setOnClickListener {
                    dialog.dismiss()
                    callback.invoke()
                }
            }
        }
    }

    /**
     * Keeps the feedback border in step with the submit rules and rechecks the button after every
     * edit.
     */
    class RatingTextWatcher(
        private val b: RateDriverDialogBinding,
        private val rateDriverDialog: RateDriverDialog
    ) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            val length = s.toString().trim().length
            // Red border only for 1–5 trimmed characters, for example "abc"; empty or 6 or more
            // characters keep the grey border.
            if (length == 0 || length >= 6) {
                b.edtFeedback.setBackgroundResource(R.drawable.bg_white_color_corner_with_grey_border)
            } else {
                b.edtFeedback.setBackgroundResource(R.drawable.bg_white_color_corner_with_red_border)
            }
            rateDriverDialog.updateSubmitButton()
        }
    }

    /**
     * A badge row: the icon is a URL or a drawable name, and the key is sent as a badge id.
     */
    class ReasonItem(
        val icon: String?,
        val name: String,
        val key: String
    )

    /**
     * Receives the city-id lookup; the rate is sent from onCacheLoaded, so nothing is sent unless
     * that callback runs.
     */
    class RatingSubmitCallback(
        private val owner: RateDriverDialog,
        private val rate: Rate
    ) : RequestCallback<List<String>>() {

        override fun onRequest() {
        }

        /**
         * Intentionally empty; the submission is started only from the cached city list.
         */
        override fun onSuccess(result: List<String>) {
        }

        override fun onCacheLoaded(cache: List<String>) {
            // The first city id is attached when present; otherwise the rate is sent without one.
            if (!cache.isNullOrEmpty()) {
                rate.cityId = cache[0]
            }

            owner.dataRepository.rateOrder(rate, RatingSubmitResultCallback(owner, rate))
        }

        /**
         * Handles the server reply to the rate submission for the owning dialog.
         */
        class RatingSubmitResultCallback(
            private val owner: RateDriverDialog,
            private val rate: Rate
        ) : RequestCallback<Unit>() {

            /**
             * The progress dialog is closed only while the dialog is still attached to a context.
             */
            override fun onRequest() {
                if (owner.getContext() != null) {
                    DialogUtils.dismissSafely(owner.progressDialog)
                } else return
            }

            /**
             * Writes the new rating into the order so the caller sees it: for rentals on the
             * matching found driver, otherwise on the order itself.
             */
            override fun onSuccess(result: Unit) {
                // Update rating
                if (owner.order?.isRental == true) {
                    owner.order?.foundDrivers()?.find { it.supplierId == owner.supplierId }
                        ?.rating = rate.rate.toDouble()
                } else {
                    owner.order!!.userRating = rate.rate.toDouble()
                }

                owner.showRatedToast(rate.rate)

                // Result for dismiss callback
                owner.resultIntent = Intent().apply {
                    putExtra("extra_rating", rate)
                    // Append driver phone for rental orders

                    owner.order?.takeIf { it.isRental }?.also {
                        putExtra("rental_driver_phone", owner.supplierId)
                    }
                }

                if (owner.getContext() == null) return
                // Allows dismissal even after the state has been saved, so a late reply still
                // closes the dialog.
                owner.dismissAllowingStateLoss()
            }

            /**
             * Shows an error only while attached, then defers to the base callback's handling.
             */
            override fun onError(error: Throwable): Boolean {
                if (owner.getContext() != null) {
                    ErrorMessages.showError(owner.requireContext(), error, R.string.something_went_wrong)
                } else return false

                return super.onError(error)
            }

        }
    }

    // endregion
    // ----------------------------------------------------------

}
