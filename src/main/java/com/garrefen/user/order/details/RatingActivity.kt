/*
 * Lets the user rate an order's driver from one to five stars, pick reasons or badges, add a
 * comment, mark the driver as a favorite and submit. onCreate reads the order and an optional
 * preset rating from the intent and wires the stars, lists and comment field. It then chains
 * fetchRatingSuggestions into fetchRatingReasons, whose callback applies the preset rating once
 * the data is there. selectRating resets the form for the chosen star count, and
 * updateSubmitButton recomputes whether submitting is allowed after each change. Submitting looks
 * up city ids first, then sends the rating and hands the Rate back as the activity result before
 * finishing.
 */
package com.garrefen.user.order.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.library.model.BadReview
import com.garrefen.library.model.Order
import com.garrefen.library.model.Rate
import com.garrefen.library.model.rating.RatingReason
import com.garrefen.library.model.rating.RatingSuggestion
import com.garrefen.library.model.user.FavoriteDriver
import com.garrefen.user.App
import com.garrefen.user.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.squareup.picasso.Picasso

import analytics.AnalyticsTracker
import api.ApiException
import data.DataRepository
import dialog.DialogUtils
import kotlinx.android.synthetic.main.activity_rating.*
import loading.LoadingDialog
import network.ApiCallback
import utils.AlertDialogHelper
import utils.AlertUtils
import utils.AppLocale
import utils.DisplayUtils
import utils.ErrorHandler
import utils.Logger
import utils.ViewUtils
import widget.SimpleTextWatcher

import javax.inject.Inject

class RatingActivity : BaseRatingActivity() {

    /**
     * Chosen star count, 0 until the user or a preset picks one; submitRatingClick refuses to send
     * while it is 0, and selectRating uses it to ignore a repeat of the same rating.
     */
    private var selectedRating = 0
    /**
     * Star count from the "extra_rating" extra, held back until suggestions and reasons have
     * loaded; applyRatingReasons applies it once and resets it to 0, so later reason callbacks do
     * not apply it again.
     */
    private var pendingRating = 0
    private var reasonAdapter: ReasonAdapter? = null
    private var badgeAdapter: BadgeAdapter? = null
    private var order: Order? = null
    /**
     * Per-star texts and reason lists from the server; while null, selectRating falls back to
     * string resources and loadBadges updates neither list.
     */
    private var suggestions: List<RatingSuggestion>? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Only used to set the analytics source of the submit event.
     */
    private var isReminding = false

    @Inject
    lateinit var dataRepository: DataRepository

    /**
     * One listener instance is shared by all five star views; the view's tag tells which star was
     * tapped.
     */
    private val onStarClick: View.OnClickListener = View.OnClickListener { view -> onStarSelected(view) }

    private val onSubmitClick: View.OnClickListener = View.OnClickListener { view -> submitRatingClick(view) }

    /**
     * Puts the fetched reasons on the first five-star suggestion, so the badge grid uses them;
     * lower ratings keep the reasons that came with their own suggestions, and a null list changes
     * nothing. It can run from both onSuccess and onResult, so the preset rating is consumed by
     * the first call and the second finds it at 0.
     */
    private fun applyRatingReasons(reasons: List<RatingReason>?) {
        suggestions?.let { list ->
            val filtered = list.filter { it.rateValue == 5 }.firstOrNull()
            if (filtered != null && reasons != null) {
                filtered.ratingReason = reasons
            }
        }

        // Applied only now so selectRating can read the server texts; for example, launching with
        // extra_rating 4 lights four stars and shows the four-star reasons.
        if (pendingRating > 0) {
            updateStarImages(pendingRating)
            selectRating(pendingRating)
            pendingRating = 0
        }
    }

    /**
     * Replaces any open loading dialog with a new one, then requests city ids. The rating is sent
     * from onResult of that request, so submission always waits for the city lookup. Only the
     * first city id is attached; a null or empty list leaves cityId unset.
     */
    private fun submitRating(rate: Rate) {
        AlertDialogHelper.dismiss(loadingDialog)
        loadingDialog = AlertDialogHelper.showLoading(this, -1)
        rate.currentUserId = App.getInstance().getUserId()
        dataRepository.fetchCityIds(object : ApiCallback<List<String>?>() {
            override fun onFinish() {
            }

            override fun onSuccess(cities: List<String>?) {
            }

            override fun onResult(cityIds: List<String>?) {
                if (!cityIds.isNullOrEmpty()) {
                    rate.cityId = cityIds[0]
                }
                dataRepository.submitRating(rate,
                    object : ApiCallback<Unit>() {
                        override fun onFinish() {
                            // Once the activity is finishing, the dialog is not dismissed here.
                            if (!isFinishing) {
                                AlertDialogHelper.dismiss(loadingDialog)
                            }
                        }

                        // The order's rating is updated, a custom toast is shown, and the Rate is
                        // returned to the caller under "extra_rating" with RESULT_OK before the
                        // screen closes.
                        override fun onSuccess(result: Unit) {
                            order!!.userRating = rate.rate
                            showRatingToast(rate.rate)
                            val intent = Intent()
                            intent.putExtra("extra_rating", rate)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }

                        override fun onError(err: Throwable): Boolean {
                            if (!isFinishing) {
                                ErrorHandler.showError(this@RatingActivity, err, R.string.rating_failed)
                            }
                            return super.onError(err)
                        }
                    })
            }
        })
    }

    /**
     * Builds a toast from a custom layout. Five stars show a thank-you text in which the '*'
     * character is drawn as a heart image, so that string is expected to contain '*'. Other
     * ratings show a feedback-received text. Each case sets its own leading icon.
     */
    private fun showRatingToast(rating: Int) {
        val inflater = LayoutInflater.from(applicationContext)
        val layout = inflater.inflate(R.layout.layout_toast_order_rated, null)
        val tvMessage = layout.findViewById<TextView>(R.id.tvRatedMessage)
        if (rating == 5) {
            var originalStr = getString(R.string.thank_you_5_stars)
            val mStringBold = SpannableString(originalStr)
            mStringBold.setSpan(
                ImageSpan(applicationContext, R.drawable.ic_heart),
                originalStr.indexOf("*"),
                originalStr.indexOf("*") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvMessage.text = mStringBold
            val start = R.drawable.ic_thumb_up_white
            tvMessage.setCompoundDrawablesWithIntrinsicBounds(start, 0, 0, 0)
        } else {
            tvMessage.text = getString(R.string.thank_you_feedback_received)
            val start = R.drawable.ic_exclamation
            tvMessage.setCompoundDrawablesWithIntrinsicBounds(start, 0, 0, 0)
        }
        val toast = Toast(applicationContext)
        // Anchored at the bottom with a vertical offset of 44 pixels.
        toast.setGravity(Gravity.BOTTOM, 0, 44)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    /**
     * Five stars: the first matching suggestion's reasons become ReasonItems for the badge grid,
     * with a null code turned into an empty key. One to four stars: the reasons become BadReview
     * entries for the reason list. If no suggestion matches the rating, neither adapter is given
     * new items.
     */
    private fun loadBadges(rating: Int) {
        if (rating == 5) {
            val filtered = suggestions?.filter { it.rateValue == rating }
            filtered?.firstOrNull()?.let {
                val list = arrayListOf<ReasonItem>()
                it.ratingReason.forEach { item ->
                    list.add(
                        ReasonItem(
                            item.imageUrl,
                            item.title,
                            item.code ?: ""
                        )
                    )
                }
                badgeAdapter?.setReasons(list)
            }
        } else {
            val filtered = suggestions?.filter { it.rateValue == rating }
            filtered?.firstOrNull()?.let {
                val list = arrayListOf<BadReview>()
                // The position is used as the BadReview's first value, so the third reason in
                // server order gets 2; a missing English name becomes an empty string.
                it.ratingReason.forEachIndexed { index, reason ->
                    list.add(BadReview(index, reason.title, reason.name?.textEn ?: ""))
                }
                reasonAdapter?.setItems(list)
            }
        }
    }

    /**
     * Runs from a delayed post, so the view is checked first; the target y equals the view's own
     * height, and the scroll view limits it to its content.
     */
    private fun scrollToBottom() {
        if (scrollView != null) {
            scrollView.smoothScrollTo(scrollView.width, scrollView.height)
        }
    }

    private fun scrollToTop() {
        scrollView.scrollTo(0, 0)
    }

    /**
     * Yes turns the button off and sends the removal request; Cancel only closes the dialog.
     */
    private fun showRemoveFavoriteDialog(supplierName: String) {
        DialogUtils.showConfirmDialog(
            this,
            getString(R.string.remove_favorite),
            getString(R.string.remove_favorite_message, supplierName),
            R.string.cancel, R.string.yes, R.color.translucent_red,
            R.color.tv_light_theme, object : MaterialDialog.ButtonCallback() {
                override fun onNegative(dialog: MaterialDialog?) {
                    super.onNegative(dialog)
                    dialog?.dismiss()
                }

                override fun onPositive(dialog: MaterialDialog?) {
                    super.onPositive(dialog)
                    dialog?.dismiss()
                    // The view state is flipped before the call because toggleFavoriteDriver
                    // chooses add or remove from btnFavoriteDriver.isSelected; here it becomes
                    // false, so the remove branch runs.
                    updateFavoriteViews(!btnFavoriteDriver.isSelected)
                    toggleFavoriteDriver()
                }
            }
        )
    }

    /**
     * Turns every star off, then turns on stars one through rating; 0 or a value outside 1..5
     * leaves all of them off.
     */
    private fun updateStarImages(rating: Int) {
        imvOneStar.setImageResource(R.drawable.star_off)
        imvTwoStar.setImageResource(R.drawable.star_off)
        imvThreeStar.setImageResource(R.drawable.star_off)
        imvFourStar.setImageResource(R.drawable.star_off)
        imvFiveStar.setImageResource(R.drawable.star_off)

        when (rating) {
            1 -> imvOneStar.setImageResource(R.drawable.star_on)
            2 -> {
                imvOneStar.setImageResource(R.drawable.star_on)
                imvTwoStar.setImageResource(R.drawable.star_on)
            }
            3 -> {
                imvOneStar.setImageResource(R.drawable.star_on)
                imvTwoStar.setImageResource(R.drawable.star_on)
                imvThreeStar.setImageResource(R.drawable.star_on)
            }
            4 -> {
                imvOneStar.setImageResource(R.drawable.star_on)
                imvTwoStar.setImageResource(R.drawable.star_on)
                imvThreeStar.setImageResource(R.drawable.star_on)
                imvFourStar.setImageResource(R.drawable.star_on)
            }
            5 -> {
                imvOneStar.setImageResource(R.drawable.star_on)
                imvTwoStar.setImageResource(R.drawable.star_on)
                imvThreeStar.setImageResource(R.drawable.star_on)
                imvFourStar.setImageResource(R.drawable.star_on)
                imvFiveStar.setImageResource(R.drawable.star_on)
            }
        }
    }

    /**
     * The tag holds the star's position as set in onCreate; the cast needs an Int tag on any view
     * that uses this listener.
     */
    private fun onStarSelected(view: View) {
        val rating: Int = view.tag as Int
        updateStarImages(rating)
        selectRating(rating)
    }

    /**
     * Reads the already-flipped selected state to choose the request. The button is disabled while
     * the request runs and re-enabled in onFinish.
     */
    private fun toggleFavoriteDriver() {
        if (btnFavoriteDriver.isSelected) {
            // Selected: add the driver to favorites
            btnFavoriteDriver.isEnabled = false
            order?.supplierId?.let { sid ->
                // Supplier ids are sent with the 84 country prefix instead of a leading 0
                val supplierId = if (sid.startsWith("84")) sid else sid.replaceFirst(Regex("^0"), "84")
                dataRepository.addFavoriteDriver(
                    supplierId,
                    object : ApiCallback<Unit>() {
                        override fun onFinish() {
                            // Looked up by id with a safe call, so nothing happens if the view is
                            // no longer found.
                            findViewById<AppCompatTextView>(R.id.btnFavoriteDriver)?.isEnabled = true
                        }

                        override fun onSuccess(result: Unit) {
                            Logger.debug("Rating", "Favorite driver successful")
                            // A forced refresh lets syncFavoriteState redraw the button from the
                            // updated cache.
                            fetchFavoriteDrivers(force = true)
                        }

                        override fun onError(err: Throwable): Boolean {
                            if (isFinishing) return false
                            // A 409 response means the driver is already a favorite, so the
                            // selected state is kept and no error is shown.
                            if ((err as? ApiException)?.getCode() == 409) {
                                Logger.debug("Rating", "Driver already existed")
                                return true
                            }
                            // Any other error undoes the early selection.
                            updateFavoriteViews(false)
                            ErrorHandler.showError(this@RatingActivity, err, R.string.favorite_driver_error)
                            return true
                        }
                    }
                )
            }
        } else {
            // Not selected: remove the driver from favorites
            order?.supplierId?.let { sid ->
                val supplierId = if (sid.startsWith("84")) sid else sid.replaceFirst(Regex("^0"), "84")
                btnFavoriteDriver.isEnabled = false
                dataRepository.removeFavoriteDriver(
                    supplierId,
                    object : ApiCallback<Unit>() {
                        override fun onFinish() {
                            btnFavoriteDriver?.isEnabled = true
                        }

                        override fun onSuccess(result: Unit) {
                            Logger.debug("Rating", "Remove favorite driver successful")
                            fetchFavoriteDrivers(force = true)
                            AlertUtils.showMessage(
                                this@RatingActivity,
                                getString(R.string.remove_favorite_driver_successful),
                                AppLocale.dpToPx(this@RatingActivity, 80f).toInt()
                            )
                        }

                        override fun onError(err: Throwable): Boolean {
                            if (isFinishing) return false
                            // Removal failed, so the button goes back to selected.
                            updateFavoriteViews(true)
                            ErrorHandler.showError(this@RatingActivity, err, R.string.favorite_driver_error)
                            return true
                        }
                    }
                )
            }
        }
    }

    /**
     * Icon, label and description all read back isSelected after it is set, so they always match
     * the button state.
     */
    private fun updateFavoriteViews(shouldSelect: Boolean) {
        btnFavoriteDriver?.isSelected = shouldSelect
        btnFavoriteDriver?.setCompoundDrawablesWithIntrinsicBounds(
            if (btnFavoriteDriver?.isSelected == true) R.drawable.ic_red_heart
            else R.drawable.ic_heart_outline,
            0, 0, 0
        )
        btnFavoriteDriver?.text =
            if (btnFavoriteDriver?.isSelected == true) getString(R.string.favorite) else getString(R.string.add_to_favorite)
        findViewById<AppCompatTextView>(R.id.tvAddFavDriverDescription)?.text =
            if (btnFavoriteDriver?.isSelected == true) getString(R.string.add_to_favorite_driver_success_description)
            else getString(R.string.add_to_favorite_driver_description)
    }

    /**
     * With five stars, submitting is allowed with an empty comment or one of at least 6 trimmed
     * characters. With one to four stars, a comment of 6 or more characters is enough on its own;
     * with an empty comment, at least one reason must be selected. A comment of 1 to 5 characters
     * always blocks it; for example, 3 stars, "ok" and one reason gives a disabled button.
     */
    private fun updateSubmitButton() {
        if (selectedRating == 5) {
            submitBtn.isEnabled =
                commentEdit.text.trim().isEmpty() || commentEdit.text.trim().length >= 6
        } else {
            if (commentEdit.text.trim().isNotEmpty() && commentEdit.text.trim().length >= 6) {
                submitBtn.isEnabled = true
            } else {
                submitBtn.isEnabled =
                    commentEdit.text.trim().isEmpty() && !(reasonAdapter?.getSelectedReasons()
                        .isNullOrEmpty())
            }
        }
    }

    /**
     * Reads favorite status from the cache manager; if there is no cache manager, the driver
     * counts as not a favorite.
     */
    private fun syncFavoriteState() {
        order?.supplierId?.let { supplierId ->
            updateFavoriteViews(
                App.getInstance().getCacheManager()?.isFavoriteDriver(supplierId) ?: false
            )
        }
    }

    /**
     * Tapping the current rating again returns early, so the comment and chosen reasons are kept.
     * Any other rating clears both selections and the comment, hides the comment box, error text
     * and favorite views, and then rebuilds the texts and lists for the new rating.
     */
    private fun selectRating(rating: Int) {
        if (rating == selectedRating) return

        badgeAdapter?.clearSelectedBadges()
        reasonAdapter?.clearSelection()
        findViewById<EditText>(R.id.commentEdit).setText("")
        findViewById<EditText>(R.id.commentEdit).setBackgroundResource(R.drawable.bg_rating_comment)
        ViewUtils.gone(commentEdit)
        ViewUtils.gone(tvCommentError)
        ViewUtils.visible(leaveFeedbackTxt)
        ViewUtils.gone(btnFavoriteDriver)
        ViewUtils.gone(findViewById(R.id.tvAddFavDriverDescription))

        selectedRating = rating
        // Reasons apply to ratings up to 4 and badges to 5, so exactly one list is visible for any
        // rating from 1 to 5.
        reasonsListView.visibility = if (selectedRating <= 4) View.VISIBLE else View.GONE
        badgeListView.visibility = if (selectedRating >= 5) View.VISIBLE else View.GONE

        var description = ""
        var header = ""
        val filtered = suggestions?.filter { it.rateValue == selectedRating }
        val suggestion = filtered?.firstOrNull()

        // Server texts take priority. Each star count has its own fallback description, while 1
        // and 2 share a what-went-wrong header and 3 and 4 share an improvement header.
        when (selectedRating) {
            1 -> {
                description = suggestion?.description ?: getString(R.string.rating_1_star)
                header = suggestion?.question ?: getString(R.string.what_wrong)
            }
            2 -> {
                description = suggestion?.description ?: getString(R.string.rating_2_star)
                header = suggestion?.question ?: getString(R.string.what_wrong)
            }
            3 -> {
                description = suggestion?.description ?: getString(R.string.rating_3_star)
                header = suggestion?.question ?: getString(R.string.what_improve)
            }
            4 -> {
                description = suggestion?.description ?: getString(R.string.rating_4_star)
                header = suggestion?.question ?: getString(R.string.what_improve)
            }
            5 -> {
                description = suggestion?.description ?: getString(R.string.rating_5_star)
                header = suggestion?.question ?: getString(R.string.give_compliment)

                // The favorite controls appear only for five stars, since they were hidden above
                // for every rating.
                ViewUtils.visible(btnFavoriteDriver)
                ViewUtils.visible(tvAddFavDriverDescription)
            }
        }
        findViewById<TextView>(R.id.badReviewHeader)?.text = header
        findViewById<TextView>(R.id.descriptionTxt)?.text = description
        // Runs after selectedRating is set, so both calls see the new rating; the reason selection
        // was cleared above, so an empty comment disables submit for one to four stars.
        loadBadges(selectedRating)
        updateSubmitButton()
    }

    /**
     * Skips the request unless it is forced or the cache manager reports a refresh is due; with no
     * cache manager, an unforced call also skips. On success the view is synced from the cache,
     * not from the result list.
     */
    private fun fetchFavoriteDrivers(force: Boolean) {
        if (!force && App.getInstance().getCacheManager()?.shouldFetchFavoriteDrivers() != true) {
            return
        }
        dataRepository.fetchFavoriteDrivers(object : ApiCallback<List<FavoriteDriver>>() {
            override fun onFinish() {
            }

            override fun onSuccess(result: List<FavoriteDriver>) {
                syncFavoriteState()
            }
        })
    }

    /**
     * Both callbacks apply the reasons; applyRatingReasons handles being called twice.
     */
    private fun fetchRatingReasons() {
        dataRepository.fetchRatingReasons(object : ApiCallback<List<RatingReason>>() {
            override fun onFinish() {
            }

            override fun onSuccess(result: List<RatingReason>) {
                applyRatingReasons(result)
            }

            override fun onResult(result: List<RatingReason>) {
                applyRatingReasons(result)
            }
        })
    }

    /**
     * Only onResult stores the suggestions and starts the reason fetch, so reasons are always
     * requested after suggestions are set and can be attached to the five-star entry.
     */
    private fun fetchRatingSuggestions() {
        dataRepository.fetchRatingSuggestions(object : ApiCallback<List<RatingSuggestion>>() {
            override fun onFinish() {
            }

            override fun onSuccess(result: List<RatingSuggestion>) {
            }

            override fun onResult(result: List<RatingSuggestion>) {
                suggestions = result
                fetchRatingReasons()
            }
        })
    }

    /**
     * Needs a chosen rating; order was checked for null in onCreate. The Rate carries the trimmed
     * comment, plus selected reasons only for 1 to 4 stars or badge keys only for 5.
     */
    private fun submitRatingClick(view: View) {
        if (selectedRating <= 0) {
            Toast.makeText(this, R.string.choose_rating_warning, Toast.LENGTH_LONG).show()
            return
        }
        val rate = Rate()
        rate.rate = selectedRating
        rate.orderId = order!!.id

        val comment = commentEdit.text.toString()
        rate.comment = comment.trim().toString()
        rate.lalaApp = App.getInstance().getLalaApp()
        if (selectedRating <= 4) {
            reasonAdapter?.let { rate.suggestions = it.getSelectedReasons() }
        }
        if (selectedRating >= 5) {
            badgeAdapter?.let { rate.badgeIds = it.getSelectedBadges() }
        }
        submitRating(rate)

        // Logged as soon as the request starts, so the event is recorded whether or not the
        // submission succeeds.
        val params = Bundle()
        params.putInt("rating", rate.rate)
        params.putString("comment", rate.comment)
        params.putString("order_id", rate.orderId)
        // Tells the reminder pop-up apart from other entry points, using the is_reminding extra.
        params.putString("source", if (isReminding) "main_rating_pop_up" else "other_rating_case")
        AnalyticsTracker.logEvent(
            "OrderDetail",
            "driver_rating_submit_btn",
            null,
            params
        )
    }

    /**
     * Adding happens at once; removing first asks for confirmation, showing the supplier name or
     * an empty string.
     */
    private fun onFavoriteClick(view: View) {
        if (btnFavoriteDriver.isSelected) {
            // Show confirm dialog before removing supplier from favorite
            val supplierName = order?.supplierName ?: ""
            showRemoveFavoriteDialog(supplierName)
        } else {
            updateFavoriteViews(!btnFavoriteDriver.isSelected)
            toggleFavoriteDriver()
        }
    }

    /**
     * Reveals the comment box and its error text; the scroll is posted 100 ms later so the layout
     * already includes the newly shown field.
     */
    private fun onLeaveFeedbackClick(view: View) {
        ViewUtils.visible(commentEdit)
        ViewUtils.visible(tvCommentError)
        ViewUtils.gone(leaveFeedbackTxt)
        commentEdit.requestFocus()
        Handler().postDelayed({ scrollToBottom() }, 100)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Without an order extra, the activity finishes before any layout is set. The preset rating is
     * stored here but only applied after the data loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        order = intent.getParcelableExtra<Order>("order")
        if (order == null) {
            finish()
            return
        }
        pendingRating = intent.getIntExtra("extra_rating", 0)
        isReminding = intent.getBooleanExtra("is_reminding", false)

        setContentView(R.layout.activity_rating)

        // Reason chips flow in rows from the start edge.
        val flexLayoutManager = FlexboxLayoutManager(this)
        flexLayoutManager.c3(FlexDirection.ROW)
        flexLayoutManager.e3(JustifyContent.FLEX_START)
        reasonsListView.layoutManager = flexLayoutManager
        // The callback rechecks the submit button whenever reasons change, since an empty comment
        // depends on them for one to four stars.
        reasonAdapter = ReasonAdapter {
            updateSubmitButton()
        }
        reasonsListView.adapter = reasonAdapter

        submitBtn.setOnClickListener(onSubmitClick)

        leaveFeedbackTxt.setOnClickListener { onLeaveFeedbackClick(it) }
        // A non-empty comment shorter than 6 trimmed characters gets the error background; for
        // example, "good" (4) turns to the error style, while "" and "great job" do not.
        commentEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().trim().isNotEmpty() && s.toString().trim().length < 6) {
                    findViewById<EditText>(R.id.commentEdit).setBackgroundResource(R.drawable.bg_rating_comment_error)
                } else {
                    findViewById<EditText>(R.id.commentEdit).setBackgroundResource(R.drawable.bg_rating_comment)
                }
                updateSubmitButton()
            }
        })

        badgeAdapter = BadgeAdapter()
        // Badges are laid out three per row.
        badgeListView.layoutManager = GridLayoutManager(this, 3)
        badgeListView.adapter = badgeAdapter

        setSupportActionBar(ratingToolbar)
        ratingToolbar.setNavigationOnClickListener { onBackClick(it) }
        supportActionBar?.y(false)

        // Started before the star listeners are attached; a tap before data arrives uses the
        // fallback strings and shows no reason items.
        fetchRatingSuggestions()

        // These tag values are what onStarSelected reads as the rating.
        imvOneStar.setOnClickListener(onStarClick)
        imvOneStar.tag = 1
        imvTwoStar.setOnClickListener(onStarClick)
        imvTwoStar.tag = 2
        imvThreeStar.setOnClickListener(onStarClick)
        imvThreeStar.tag = 3
        imvFourStar.setOnClickListener(onStarClick)
        imvFourStar.tag = 4
        imvFiveStar.setOnClickListener(onStarClick)
        imvFiveStar.tag = 5

        btnFavoriteDriver.setOnClickListener { onFavoriteClick(it) }
        // Shows the cached favorite state at once, then refreshes in the background only if the
        // cache manager says a refresh is due.
        syncFavoriteState()
        fetchFavoriteDrivers(force = false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item finishes the screen directly, and the result of super is still returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Posted with a delay so the reset to the top happens after layout.
        Handler().postDelayed({ scrollToTop() }, 100)
    }

    /**
     * key becomes the badge id sent with the rating; imageUrl may be a web URL or a drawable name.
     */
    inner class ReasonItem(val imageUrl: String?, val name: String, val key: String)

    /**
     * Selection is kept as keys, not positions, so it is unaffected by setReasons and only cleared
     * by clearSelectedBadges. getSelectedBadges hands out the adapter's own list.
     */
    inner class BadgeAdapter : RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder>() {
        private var reasons: List<ReasonItem>? = null
        private val selectedBadges: MutableList<String> = ArrayList()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BadgeViewHolder {
            return BadgeViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.layout_badge_cell, parent, false)
            )
        }

        override fun onBindViewHolder(
            holder: BadgeViewHolder,
            position: Int,
        ) {
            // URLs starting with "http" are loaded with Picasso at 56 dp square. Any other name is
            // looked up as a drawable in the app package, and exceptions from that lookup are
            // ignored. A null image leaves whatever the recycled view showed.
            val item = reasons!![position]
            item.imageUrl.let { imageName ->
                if (imageName != null) {
                    with(this@RatingActivity) {
                        if (imageName.startsWith("http")) {
                            Picasso
                                .h()
                                .load(imageName)
                                .p(
                                    DisplayUtils.dpToPx(this, 56f).toInt(),
                                    DisplayUtils.dpToPx(this, 56f).toInt()
                                )
                                .into(holder.iconView)
                        } else {
                            try {
                                val resId =
                                    resources.getIdentifier(
                                        imageName,
                                        "drawable",
                                        packageName
                                    )
                                holder.iconView.setImageResource(resId)
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }
            }
            holder.nameView.text = item.name
            // Selection comes from key membership, so recycled views show the right state.
            holder.backgroundView.isSelected = selectedBadges.contains(item.key)
        }

        public override fun getItemCount(): Int {
            return reasons?.size ?: 0
        }

        fun setReasons(items: List<ReasonItem>) {
            reasons = items
            notifyDataSetChanged()
        }

        fun clearSelectedBadges() {
            selectedBadges.clear()
            notifyDataSetChanged()
        }

        fun getSelectedBadges(): MutableList<String> = selectedBadges

        inner class BadgeViewHolder(
            itemView: View,
        ) : RecyclerView.ViewHolder(itemView) {
            val iconView: AppCompatImageView
            val backgroundView: AppCompatImageView
            val nameView: TextView

            init {
                iconView = itemView.findViewById(R.id.imvBadge)
                backgroundView = itemView.findViewById(R.id.imvBadgeBackground)
                nameView = itemView.findViewById(R.id.tvBadgeName)

                val layout = itemView.findViewById<View>(R.id.layoutBadge)
                // A negative adapterPosition means the holder has no current position, so the list
                // is refreshed and the click is ignored.
                layout.setOnClickListener {
                    val itemPosition = adapterPosition
                    if (itemPosition < 0) {
                        notifyDataSetChanged()
                        return@setOnClickListener
                    }
                    val key = reasons!![itemPosition].key
                    // Toggles the key and updates the views directly without notifying the
                    // adapter; the submit button is not rechecked because the five-star rule
                    // ignores badges.
                    if (selectedBadges.contains(key)) {
                        it.isSelected = false
                        backgroundView.isSelected = false
                        selectedBadges.remove(key)
                    } else {
                        it.isSelected = true
                        backgroundView.isSelected = true
                        selectedBadges.add(key)
                    }
                }
            }
        }
    }
}
