/*
 * Collects a driver rating for the order passed in the intent, then returns it to the caller. The
 * user picks one to five stars, chooses reason chips or compliment badges, may add a comment, and
 * may mark the driver as a favorite. On start the activity loads rating suggestions and then
 * rating reasons, and only after that applies any rating the caller preselected. Each star change
 * resets the earlier choices, swaps between the reason list and the badge list, and recomputes
 * whether submit is allowed. Submitting fetches city ids, posts the rating, stores the new rating
 * on the order and finishes with RESULT_OK.
 */
package com.garrefen.userpostbooking.rating

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.AppContainer
import cache.CacheHelper
import callback.ApiCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.library.model.BadReview
import com.garrefen.library.model.Order
import com.garrefen.library.model.Rate
import com.garrefen.library.model.rating.RatingReason
import com.garrefen.library.model.rating.RatingSuggestion
import com.garrefen.library.model.reason.Reason
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.usercore.model.FavoriteDriver
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.SuggestionAdapter
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import databinding.ItemBadgeBinding
import dialog.ProgressDialog
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_rating.*
import kotlin.text.indexOf
import kotlin.text.replaceFirst
import kotlin.text.startsWith
import kotlin.text.trim
import network.ApiException
import repository.DataRepository
import repository.UserRepository
import resource.Status
import utils.DimensionUtils
import utils.Logger2
import utils.ProgressHelper
import utils.ToastHelper
import utils.gone
import utils.showApiError
import utils.visible

class RatingActivity : RatingBaseActivity() {

    /**
     * These must be injected before onCreate runs, because loadRatingSuggestions and
     * refreshFavoriteState use them there.
     */
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var cacheHelper: CacheHelper
    @Inject lateinit var dataRepository: DataRepository
    /**
     * Stays null only when the intent has no "order" extra; in that case onCreate finishes before
     * any view is set up.
     */
    private var order: Order? = null
    /**
     * Holds either the rental driver phone or the order's supplierId. It matches the rental driver
     * in foundDrivers, keys the favorite cache lookup, and is sent as the phone number in favorite
     * calls.
     */
    private var driverId: String? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * 0 means no star is chosen yet; the submit listener rejects any value of 0 or below.
     */
    private var selectedRating: Int = 0
    /**
     * It is applied once rating reasons arrive and is then reset to 0, so a later cached or fresh
     * reply does not apply it again.
     */
    private var pendingRating: Int = 0  // Stores rating before suggestions load
    private var suggestionAdapter: SuggestionAdapter? = null
    private var badgeAdapter: BadgeAdapter? = null
    /**
     * Stays null until getRatingSuggestions replies. Each entry carries the texts for one star
     * value, and the 5-star entry also carries the badge list.
     */
    private var suggestions: List<RatingSuggestion>? = null
    /**
     * This only changes the "source" field of the submit analytics event.
     */
    private var isReminding = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        order = intent.getParcelableExtra("order")

        // Finishing before setContentView means no view or listener is ever touched without an
        // order.
        if (order == null) {
            finish()
            return
        }

        // Use the rental driver phone when it is given, otherwise the order's supplier id
        driverId = (if (intent.hasExtra("rental_driver_phone")) {
            intent.getStringExtra("rental_driver_phone")
        }
        else null) ?: order?.supplierId

        // A star count the caller chose in advance; 0 means none. It cannot be applied until
        // suggestions and reasons have loaded.
        pendingRating = intent.getIntExtra("extra_rating", 0)
        isReminding = intent.getBooleanExtra("is_reminding", false)
        // The layout must be set before the synthetic view properties below are read.
        setContentView(R.layout.activity_rating)

        // Reason chips flow left to right and wrap into new rows.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        reasonsListView.layoutManager = flexboxLayoutManager
        // The callback fires when the chip selection changes, so the submit state follows the
        // chosen reasons.
        suggestionAdapter =  SuggestionAdapter {
            updateSubmitButton()
        }
        reasonsListView.adapter = suggestionAdapter
        submitBtn.setOnClickListener(onSubmitClickListener)
        // Reveals the comment box. The scroll is delayed 100 ms so it runs after the newly visible
        // field has been laid out; scrolling to the view's height reaches the bottom.
        leaveFeedbackTxt.setOnClickListener {
            commentEdit.visible()
            tvCommentError.visible()
            leaveFeedbackTxt.gone()
            commentEdit.requestFocus()
            Handler().postDelayed({
                scrollView?.smoothScrollTo(0, scrollView.height)
            }, 100L)
        }
        commentEdit.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                //Comment error
                if(s.toString().trim().isNotEmpty() && s.toString().trim().length < 6){
                    commentEdit.setBackgroundResource(R.drawable.bg_white_color_corner_with_red_border)
                }else {
                    commentEdit.setBackgroundResource(R.drawable.bg_white_color_corner_with_grey_border)
                }

                updateSubmitButton()
            }
        })

        badgeAdapter = BadgeAdapter()
        badgeListView.adapter = badgeAdapter

        ivBack?.setOnClickListener {
            onBackPressed()
        }

        // Suggestions load first; their callback loads the reasons, and that callback applies
        // pendingRating.
        loadRatingSuggestions()

        // Listen for star clicked
        imvOneStar.setOnClickListener(onStarClickListener)
        // Each star's tag holds its star count, and onStarClickListener casts the tag back to Int,
        // so every star needs an Int tag.
        imvOneStar.tag = 1
        imvTwoStar.setOnClickListener(onStarClickListener)
        imvTwoStar.tag = 2
        imvThreeStar.setOnClickListener(onStarClickListener)
        imvThreeStar.tag = 3
        imvFourStar.setOnClickListener(onStarClickListener)
        imvFourStar.tag = 4
        imvFiveStar.setOnClickListener(onStarClickListener)
        imvFiveStar.tag = 5

        // The cached state is shown at once. The server is asked only when cacheHelper reports
        // that a sync is due, because forceReload is false.
        btnFavoriteDriver.setOnClickListener(onFavoriteClicked)
        // Load favorite drivers from local cached
        refreshFavoriteState()
        // Fetch favorite drivers from server
        loadFavoriteDrivers(false)

    }

    /**
     * For 5 stars, the first "*" in the message is drawn as a star image sized to the text line
     * height. Other ratings show a plain message. The custom layout sits at the bottom, offset 44
     * pixels up.
     */
    private fun showRatedToast(rate:Int) {
        val toastView = LayoutInflater.from(applicationContext).inflate(R.layout.layout_toast_order_rated, null)
        val toastRatedMsg = toastView.findViewById<TextView>(R.id.tvRatedMessage)
        if(rate == 5){
            val text = getString(R.string.rated_five_star_msg)
            val spannable = SpannableString(text)
            val d = resources.getDrawable(R.drawable.ic_star_small, null)
            d.setBounds(0, 0, toastRatedMsg.lineHeight, toastRatedMsg.lineHeight)
            val span = ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE)
            spannable.setSpan(span, text.indexOf("*"), text.indexOf("*") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            toastRatedMsg.text = spannable
        }
        else {
            toastRatedMsg.text = getString(R.string.rated_below_five_star_msg)
        }

        val toast = Toast(applicationContext)
        toast.setGravity(Gravity.BOTTOM, 0, 44)
        toast.duration = Toast.LENGTH_LONG
        toast.view = toastView
        toast.show()

    }
    /**
     * Home finishes the activity, and the event is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // Resets the scroll to the top 100 ms after each start, once the layout is ready.
        Handler().postDelayed({
            scrollView!!.scrollTo(0, 0)
        }, 100L)
    }

    /**
     * Drawing the stars happens before onRatingSelected, so the stars still update even when
     * onRatingSelected returns early for a repeated star.
     */
    private val onStarClickListener = View.OnClickListener {
        // Get selected rating
        val rating = it.tag as Int
        // Update star images
        updateStarImages(rating)
        // Do other actions regards selected rating
        onRatingSelected(rating)
    }

    /**
     * Every star is reset first, then the first `rating` stars are filled. For example, 3 fills
     * stars one to three. Any value outside 1..5 leaves all five empty.
     */
    private fun updateStarImages(rating: Int) {
        imvOneStar.setImageResource(R.drawable.ic_order_detail_rate_normal)
        imvTwoStar.setImageResource(R.drawable.ic_order_detail_rate_normal)
        imvThreeStar.setImageResource(R.drawable.ic_order_detail_rate_normal)
        imvFourStar.setImageResource(R.drawable.ic_order_detail_rate_normal)
        imvFiveStar.setImageResource(R.drawable.ic_order_detail_rate_normal)
        when (rating) {
            1 -> {
                imvOneStar.setImageResource(R.drawable.ic_order_detail_rate_select)
            }
            2 -> {
                imvOneStar.setImageResource(R.drawable.ic_order_detail_rate_select)
                imvTwoStar.setImageResource(R.drawable.ic_order_detail_rate_select)
            }
            3 -> {
                imvOneStar.setImageResource(R.drawable.ic_order_detail_rate_select)
                imvTwoStar.setImageResource(R.drawable.ic_order_detail_rate_select)
                imvThreeStar.setImageResource(R.drawable.ic_order_detail_rate_select)
            }
            4 -> {
                imvOneStar.setImageResource(R.drawable.ic_order_detail_rate_select)
                imvTwoStar.setImageResource(R.drawable.ic_order_detail_rate_select)
                imvThreeStar.setImageResource(R.drawable.ic_order_detail_rate_select)
                imvFourStar.setImageResource(R.drawable.ic_order_detail_rate_select)
            }
            5 -> {
                imvOneStar.setImageResource(R.drawable.ic_order_detail_rate_select)
                imvTwoStar.setImageResource(R.drawable.ic_order_detail_rate_select)
                imvThreeStar.setImageResource(R.drawable.ic_order_detail_rate_select)
                imvFourStar.setImageResource(R.drawable.ic_order_detail_rate_select)
                imvFiveStar.setImageResource(R.drawable.ic_order_detail_rate_select)
            }
        }
    }

    /**
     * Tapping the current star again returns early, which keeps the chosen chips, badges and
     * comment. Any other star clears them all and collapses the comment box back to the feedback
     * link.
     */
    private fun onRatingSelected(rating: Int) {
        if (rating == selectedRating) return
        badgeAdapter?.clearSelection()
        suggestionAdapter?.clearSelection()
        commentEdit.setText("")
        commentEdit.setBackgroundResource(R.drawable.bg_white_color_corner_with_grey_border)
        commentEdit.gone()
        tvCommentError.gone()
        leaveFeedbackTxt.visible()
        // The favorite section is hidden here and shown again only in the 5-star branch below.
        lnAddFavorite?.gone()
        // Remember selected rating
        selectedRating = rating
        // Show or hide badge list view
        reasonsListView.visibility = if(selectedRating <= 4) View.VISIBLE else View.GONE
        badgeListView.visibility = if(selectedRating >= 5) View.VISIBLE else View.GONE
        // Takes the first suggestion whose rateValue matches. If suggestions are null or a field
        // is missing, the string resources below are used. For example, 1 or 2 stars fall back to
        // "what wrong", and 3 or 4 fall back to "what improve".
        val suggestion = suggestions?.filter { it.rateValue == selectedRating }?.getOrNull(0)
        var description = ""
        var question = ""
        when(selectedRating){
            1 -> {
                description = suggestion?.description?: getString(R.string.rating_1_star)
                question = suggestion?.question?: getString(R.string.what_wrong)
            }
            2 -> {
                description = suggestion?.description?: getString(R.string.rating_2_star)
                question = suggestion?.question?: getString(R.string.what_wrong)
            }
            3 -> {
                description = suggestion?.description?: getString(R.string.rating_3_star)
                question = suggestion?.question?: getString(R.string.what_improve)
            }
            4 -> {
                description = suggestion?.description?: getString(R.string.rating_4_star)
                question = suggestion?.question?: getString(R.string.what_improve)
            }
            5 -> {
                description = suggestion?.description?: getString(R.string.rating_5_star)
                question = suggestion?.question?: getString(R.string.give_compliment)
                lnAddFavorite?.visible()
            }
        }
        badReviewHeader.text = question
        descriptionTxt.text = description
        // Update badges
        updateBadges(selectedRating)
        // Update submit button
        updateSubmitButton()
    }

    /**
     * The raw resource id goes to the repository. Both the cached reply and the fresh reply store
     * the list and then load reasons, so reasons can load twice.
     */
    private fun loadRatingSuggestions() {
        dataRepository.getRatingSuggestions(R.raw.rating_suggestion, object : ApiCallback<List<RatingSuggestion>?>() {
            override fun onCachedResult(result: List<RatingSuggestion>?) {
                suggestions = result
                loadRatingReasons()
            }

            override fun onSuccess(result: List<RatingSuggestion>?) {
                suggestions = result
                loadRatingReasons()
            }

            override fun onComplete() {}
        })
    }

    /**
     * For 5 stars, the badge list is built from the 5-star suggestion's ratingReason, which
     * applyRatingReasons replaces. If that suggestion is absent, the badges are left as they were.
     * Other ratings fetch reasons from userRepository.
     */
    private fun updateBadges(rating: Int) {
        if (rating == 5) {
            // Load 5-star badges
            val suggestion = suggestions?.filter { it.rateValue == rating }?.getOrNull(0)
            if (suggestion != null) {
                val items = mutableListOf<BadgeItem>()
                suggestion.ratingReason.forEach { ratingReason ->
                    val code = ratingReason.code ?: ""
                    items.add(
                        BadgeItem(
                            imageUrl = ratingReason.imageUrl,
                            name = ratingReason.name,
                            key = code
                        )
                    )
                }
                // Update adapter
                badgeAdapter?.setData(items)
            }
        }
        else {
            // Load bad rating reasons
            loadBadReviews(rating)
        }
    }

    /**
     * Rides and non-rides get different reasons; a null order counts as not a ride.
     */
    private fun loadRatingReasons() {
        // Load rating reasons
        dataRepository.getRatingReasons(order?.isRide ?: false, object : ApiCallback<List<RatingReason>>() {
            override fun onSuccess(result: List<RatingReason>) {
                // We have received rating reasons. We can apply to adapters now
                applyRatingReasons(result)
            }

            override fun onCachedResult(result: List<RatingReason>) {
                // We have received rating reasons. We can apply to adapters now
                applyRatingReasons(result)
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Puts the loaded reasons into the 5-star suggestion, so the 5-star badges come from this list
     * and not from the suggestion file. It runs only after suggestions are stored, so a pending
     * rating finds its texts in place.
     */
    private fun applyRatingReasons(list: List<RatingReason>?) {
        // Set rating reasons into the 5-stars suggestion
        suggestions?.filter { it.rateValue == 5 }?.getOrNull(0)?.also { compliment ->
            list?.also { nonNullList ->
                compliment.ratingReason = nonNullList
            }
        }
        // If there is a pending rating, apply it now
        if (pendingRating > 0) {
            updateStarImages(pendingRating)
            onRatingSelected(pendingRating)
            pendingRating = 0
        }
    }

    /**
     * Each call observes a new LiveData tied to the activity lifecycle. BadReview items are built
     * from each reason's position index and its two titles.
     */
    private fun loadBadReviews(rating: Int) {
        val badReviewsLive =  userRepository.getBadReviews(
            serviceId = order?.serviceId, rateType = rating
        )

        badReviewsLive.observe(this, Observer {
            // Loading and error states are ignored.
            if (it.status != Status.SUCCESS) return@Observer
            // Drops stale results. For example, tap 2 then 3 quickly: a reply for 2 arriving
            // afterwards is discarded, so the chips always match the current star.
            if (rating != selectedRating) return@Observer
            val badRatings = ArrayList<BadReview>()
            (it.data as List<Reason>?)?.forEachIndexed { index, reason ->
                // Convert each reason to a BadReview
                val badReview = BadReview(index, reason.titleVi, reason.titleEn)
                badRatings.add(badReview)
            }
            // Update adapter
            suggestionAdapter?.setData(badRatings)
        })
    }

    /**
     * Comments are trimmed before checking. For 5 stars, submit is enabled with no comment or a
     * comment of 6 or more characters, so "nice" (4 characters) disables it. For other ratings, a
     * comment of 6 or more characters is enough. With no comment, at least one chip must be
     * selected, and a comment of 1 to 5 characters always disables submit.
     */
    private fun updateSubmitButton(){
        val comment: CharSequence? = commentEdit?.text?.trim()
        if(this.selectedRating == 5){
            //with comment:must not be < 6 character
            //no comment: no need to check comment
            submitBtn.isEnabled = comment.isNullOrEmpty() || comment.length >= 6
            return
        }

        //Other ratings:
        //if has comment: must not be < 6 character
        //or if no comment: choose at least 1 suggestion
        submitBtn.isEnabled = (!comment.isNullOrEmpty() && comment.length >= 6) || (   comment.isNullOrEmpty() && suggestionAdapter?.suggestionsSelected?.isNotEmpty() == true)
    }

    /**
     * Without a star, a toast asks for one. For a rental, orderId is the id of the found driver
     * whose supplierId equals driverId, or null when none matches; otherwise it is the order id.
     * Reasons are attached only for 1 to 4 stars, and badges only for 5.
     */
    private val onSubmitClickListener = View.OnClickListener {
        if (selectedRating <= 0) {
            Toast.makeText(this, R.string.please_rate, Toast.LENGTH_LONG).show()
            return@OnClickListener
        }
        val rate = Rate().apply {
            rate = selectedRating
            orderId = if(order?.isRental == true) order?.foundDrivers()?.firstOrNull{ it.supplierId == driverId}?.id else order!!.id
            comment = commentEdit!!.text.toString().trim()
            lalaApp = AppContainer.getInstance().lalaApp
        }

        // Save which reason users selected
        if (selectedRating <= 4) {
            if (suggestionAdapter != null) {
                rate.suggestions = suggestionAdapter!!.suggestionsSelected
            }
        }
        // Save which badge users selected
        if (selectedRating >= 5) {
            if (badgeAdapter != null) {
                rate.badgeIds = badgeAdapter!!.selectedIds
            }
        }
        // Submit selected rating to the server
        submitRating(rate = rate)
        //============analytics============
        val bundle = Bundle()
        bundle.putInt("rating", rate.rate)
        bundle.putString("comment", rate.comment)
        bundle.putString("order_id", rate.orderId)
        bundle.putString("source", if(isReminding) "main_rating_pop_up" else "other_rating_case")
        AnalyticsTracker.logEvent(
            "OrderDetail", "driver_rating_submit_btn", null, bundle
        )
    }

    /**
     * Any earlier progress dialog is dismissed before a new one is shown, so repeated taps do not
     * stack dialogs. The rating is posted only from the city ids' onCachedResult; onSuccess does
     * nothing. When ids exist, the first one becomes rate.cityId.
     */
    private fun submitRating(rate: Rate) {
        // Initialize Progress dialog
        ProgressHelper.dismiss(progressDialog)
        progressDialog = ProgressHelper.show(this, -1)
        // Set current user id
        rate.currentUserId = AppContainer.getInstance().currentUserId
        // Load city ids, then post rating to the server
        dataRepository.getCityIds(object : ApiCallback<List<String>?>() {
            override fun onCachedResult(result: List<String>?) {
                if (!result.isNullOrEmpty()) {
                    rate.cityId = result[0]
                }
                dataRepository.rateOrder(rate, object : ApiCallback<Unit>() {
                    override fun onError(error: Throwable): Boolean {
                        // No error dialog is shown while the activity is finishing.
                        if (!isFinishing) {
                            showApiError(this@RatingActivity, error, R.string.something_went_wrong)
                        }
                        return super.onError(error)
                    }

                    override fun onComplete() {
                        // Dismiss progress dialog
                        if (!isDestroyed) {
                            ProgressHelper.dismiss(progressDialog)
                        }
                    }

                    // Updates the local order: the matching rental driver's rating, or userRating
                    // otherwise. It then shows the toast and returns the Rate under
                    // "extra_rating", plus the driver phone for rentals, so the caller can tell
                    // which driver was rated.
                    override fun onSuccess(response: Unit) {
                        if (order?.isRental == true) {
                            order?.foundDrivers()?.firstOrNull { it.supplierId == driverId }?.rating = rate.rate
                        } else {
                            order!!.userRating = rate.rate
                        }
                        showRatedToast(rate.rate)
                        val intent = Intent()
                        intent.putExtra("extra_rating", rate)
                        if (order?.isRental == true) {
                            intent.putExtra("rental_driver_phone", driverId)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                })
            }

            override fun onComplete() {}

            override fun onSuccess(result: List<String>?) {}
        })
    }

    /**
     * Removing a favorite asks for confirmation first, naming the rental driver or the supplier
     * ("" when neither has a name). Adding flips the button right away, before the server call.
     */
    private val onFavoriteClicked = View.OnClickListener { view ->
        if (btnFavoriteDriver.isSelected) {
            val supplierName = if(order?.isRental == true) order?.foundDrivers()?.firstOrNull{ it.supplierId == driverId}?.name else order?.supplierName
            showRemoveFavoriteDialog(supplierName?: "")
        } else {
            updateFavoriteButton(!btnFavoriteDriver.isSelected)
            toggleFavoriteDriver()
        }
    }

    private fun showRemoveFavoriteDialog(driverName: String) {
        UserDialogUtils.showDialog(context = this, title = getString(R.string.remove_fav_driver_title), message = getString(R.string.remove_fav_driver_description, driverName), negativeStringRes = R.string.cancel, positiveStringRes = R.string.remove, negativeTextColorRes = R.color.dark_blue, positiveTextColorRes = R.color.asahi_red_2 , callback = object : MaterialDialog.ButtonCallback(){
            override fun onNegative(dialog: MaterialDialog?) {
                super.onNegative(dialog)
                dialog?.dismiss()
            }

            // Confirming flips the button first, because toggleFavoriteDriver decides add or
            // remove from the button's current selected state.
            override fun onPositive(dialog: MaterialDialog?) {
                super.onPositive(dialog)
                dialog?.dismiss()
                updateFavoriteButton(!btnFavoriteDriver.isSelected)
                toggleFavoriteDriver()
            }
        })
    }
    /**
     * Does nothing when driverId is null, and the button keeps its current state.
     */
    private fun refreshFavoriteState() {
        driverId?.also { supplierId ->
            updateFavoriteButton(cacheHelper.isFavoriteDriver(supplierId))
        }
    }

    /**
     * The selected state alone decides the icon, the label and the description text.
     */
    private fun updateFavoriteButton(isAdded: Boolean) {
      btnFavoriteDriver?.isSelected = isAdded

        btnFavoriteDriver?.setCompoundDrawablesWithIntrinsicBounds(if (btnFavoriteDriver?.isSelected == true) R.drawable.ic_heart_filled else R.drawable.ic_heart_outlined, 0, 0, 0)
        btnFavoriteDriver?.text = if (btnFavoriteDriver?.isSelected == true) getString(R.string.added_favorite_driver) else getString(R.string.favorite_driver)
        tvAddFavDriverDescription?.text = if (btnFavoriteDriver?.isSelected == true) getString(R.string.added_favorite_driver_description) else getString(R.string.favorite_driver_description)
    }

    /**
     * The caller must have flipped isSelected already: selected means add, and unselected means
     * remove. The button stays disabled until onComplete so a second tap cannot start a parallel
     * call.
     */
    private fun toggleFavoriteDriver() {
        if (btnFavoriteDriver.isSelected) {
            // Disable the button to prevent rapid clicks while adding
            btnFavoriteDriver.isEnabled = false
            // Add the driver to favorites
           driverId?.apply {
                // If the number does not start with "84", its first "0" is replaced by "84". For
                // example, "0912345678" becomes "84912345678".
                dataRepository.addFavoriteDriver(phoneNumber = if(!startsWith("84")) replaceFirst("0", "84") else this, apiCallback = object : ApiCallback<Unit>(){
                    override fun onSuccess(result: Unit) {
                        Logger2.debug("Rating", "Favorite driver successful")
                        loadFavoriteDrivers(true)
                    }

                    override fun onComplete() {
                        btnFavoriteDriver?.isEnabled = true
                    }

                    override fun onError(e: Throwable): Boolean {
                        if (isFinishing) return false
                         // A 409 keeps the button selected and shows no error. Any other error
                         // turns the button back to not selected and shows the error.
                         if (e is ApiException && e.statusCode == 409) {
                            Logger2.debug("Rating", "Driver already existed")
                        } else {
                             updateFavoriteButton(false)
                             showApiError(this@RatingActivity, e, R.string.something_went_wrong_and_retry)
                        }
                        return true
                    }
                })

            }
        } else {
            driverId?.apply {
                btnFavoriteDriver.isEnabled = false
                dataRepository.removeFavoriteDriver(phoneNumber = if(!startsWith("84")) replaceFirst("0", "84") else this, apiCallback = object : ApiCallback<Unit>(){
                    override fun onSuccess(result: Unit) {
                        Logger2.debug("Rating", "Remove favorite driver successful")
                        loadFavoriteDrivers(true)
                        // The toast offset is 80 dp converted to pixels for this screen.
                        ToastHelper.show(this@RatingActivity, getString(R.string.remove_favorite_driver_successful), DimensionUtils.dp2Px(this@RatingActivity, 80f).toInt())
                    }

                    override fun onComplete() {
                        btnFavoriteDriver?.isEnabled = true
                    }

                    override fun onError(e: Throwable): Boolean {
                        if (isFinishing) return false
                        // Removing failed, the driver is still a favorite
                        updateFavoriteButton(true)
                        showApiError(this@RatingActivity, e, R.string.something_went_wrong_and_retry)
                        return true
                    }
                })
            }
        }
    }

    /**
     * forceReload skips the cache's sync check. On success the button is refreshed from
     * cacheHelper, not from the returned list.
     */
    private fun loadFavoriteDrivers(forceReload: Boolean) {
        if (!forceReload) {
            if (!cacheHelper.shouldSyncFavoriteDrivers()) return
        }
        dataRepository.getFavoriteDrivers(object : ApiCallback<List<FavoriteDriver>?>() {
            override fun onComplete() {}
            override fun onSuccess(result: List<FavoriteDriver>?) {
                refreshFavoriteState()
            }
        })
    }
    /**
     * Selection is tracked by badge key, not by position. setData keeps the selected keys; only
     * clearSelection, called on each star change, empties them. selectedIds becomes rate.badgeIds
     * on submit.
     */
    inner class BadgeAdapter : RecyclerView.Adapter<BadgeViewHolder?>() {
        val selectedIds: MutableList<String> = ArrayList()
        private var items: List<BadgeItem> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
            val binding = ItemBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BadgeViewHolder(binding)
        }

        /**
         * Null becomes an empty list, and the whole list is redrawn.
         */
        fun setData(items: List<BadgeItem>? = mutableListOf()) {
            this.items = items ?: emptyList()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
            holder.bind(items[position])
        }

        fun clearSelection(){
            selectedIds.clear()
            notifyDataSetChanged()
        }
        inner class BadgeViewHolder(private val binding: ItemBadgeBinding) : RecyclerView.ViewHolder(binding.root) {

            init {
                binding.root.setOnClickListener {
                    val position = absoluteAdapterPosition

                    // Guards against positions outside the list, such as -1 when the holder is not
                    // bound. For an empty list the range 0..-1 matches nothing. A tap toggles the
                    // key and updates only this row's binding, without notifying the adapter.
                    if (position in 0..items.size - 1) {
                        if (selectedIds.contains(items[absoluteAdapterPosition].key)) {
                            binding.setIsSelected(false)
                            selectedIds.remove(items[position].key)
                        } else {
                            binding.setIsSelected(true)
                            selectedIds.add(items[position].key)
                        }
                    }
                }
            }
            /**
             * Values starting with "http" load as URLs. Any other value is looked up as a drawable
             * name in this app's package. A null imageUrl sets no image at all.
             */
            fun bind(badge: BadgeItem) {
                binding.setName(badge.name)
                binding.setIsSelected(selectedIds.contains(badge.key))
                badge.imageUrl?.apply {
                    if (startsWith("http")) {
                        binding.setImageUrl(this)
                    } else {
                        // Otherwise the value names a local drawable
                        try {
                            binding.setImageRes(resources.getIdentifier(badge.imageUrl, "drawable", packageName))
                        } catch (e: Exception) {

                        }
                    }
                }

            }
        }
    }

    companion object {
        const val MAX_BADGE_COUNT: Int = 8
    }

    /**
     * key is the value stored in selectedIds and sent as the badge id.
     */
    inner class BadgeItem(val imageUrl: String?, val name: String, val key: String)
}
