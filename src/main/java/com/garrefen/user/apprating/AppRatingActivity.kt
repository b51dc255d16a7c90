/*
 * Runs a five-star app rating screen with a comment box and selectable suggestion chips, and
 * forwards every user input to RatingViewModel. Star taps, comment edits and chip selections each
 * call into the view model. The view model's LiveData then drives the chip list, the submit
 * button's enabled state, the loading indicator, the comment error styling and the final result.
 * Tapping submit observes the LiveData returned by submitRating with the view model's own
 * observer. handleSubmitResult decides whether the screen stays open or closes.
 */
package com.garrefen.user.apprating

import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.user.R
import app.databinding.AppRatingBinding
import app.home.RatingViewModel
import app.util.ToastHelper
import app.util.ViewUtils
import com.garrefen.userwidget.SuggestionAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * Handles clicks for all five stars and the submit button through the single onClick dispatcher.
 */
class AppRatingActivity : AppRatingActivityBase(), View.OnClickListener {
    private lateinit var binding: AppRatingBinding
    private lateinit var appRatingViewModel: RatingViewModel
    private var suggestionAdapter: SuggestionAdapter? = null

    /**
     * Labels shown under the stars, indexed by star minus one, so the string array needs at least
     * five entries.
     */
    private lateinit var ratingValue: List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        binding.imvStar1.setOnClickListener(this)
        binding.imvStar2.setOnClickListener(this)
        binding.imvStar3.setOnClickListener(this)
        binding.imvStar4.setOnClickListener(this)
        binding.imvStar5.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
        ratingValue = resources.getStringArray(R.array.app_rating_value).toList()
        binding.commentEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The comment is trimmed before both validation and storage, so leading and
                // trailing spaces never count toward its length.
                val comment = s.toString().trim()
                appRatingViewModel.validateComment(comment)
                appRatingViewModel.updateComment(comment)
            }
        })
        // On every change in chip selection, the adapter's whole current selection is passed to
        // the view model, not just the chip that changed.
        suggestionAdapter = SuggestionAdapter {
            appRatingViewModel.updateRatingLabels(suggestionAdapter?.suggestionsSelected)
        }
        // Row direction with flex-start lets the suggestion chips wrap across lines from the left.
        val flexboxLayoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rcvComments.apply {
            layoutManager = flexboxLayoutManager
            adapter = suggestionAdapter
        }
        appRatingViewModel = ViewModelProvider(this)[RatingViewModel::class.java].apply {
            this.badReviews.observe(this@AppRatingActivity) {
                suggestionAdapter?.setData(it)
            }
            this.canSubmit.observe(this@AppRatingActivity) {
                binding.submitBtn.isEnabled = it
            }
            // Each rating change asks the view model to recompute canSubmit, and that result then
            // enables or disables the submit button.
            this.rating.observe(this@AppRatingActivity) {
                appRatingViewModel.updateCanSubmit()
            }
            this.loading.observe(this@AppRatingActivity) {
                if (it) showLoading() else hideLoading()
            }
            this.commentError.observe(this@AppRatingActivity) {
                // Code 1 shows the minimum-length message and code 2 the maximum-length message,
                // both with a red border. Any other value restores the grey border and hides the
                // error text.
                when (it) {
                    1 -> {
                        binding.commentEdit.setBackgroundResource(R.drawable.bg_white_color_corner_with_red_border)
                        binding.tvCommentError.text = getString(R.string.feedback_min_length)
                        ViewUtils.show(binding.tvCommentError)
                    }
                    2 -> {
                        binding.commentEdit.setBackgroundResource(R.drawable.bg_white_color_corner_with_red_border)
                        binding.tvCommentError.text = getString(R.string.feedback_max_length)
                        ViewUtils.show(binding.tvCommentError)
                    }
                    else -> {
                        binding.commentEdit.setBackgroundResource(R.drawable.bg_white_color_corner_with_grey_border)
                        ViewUtils.hide(binding.tvCommentError)
                    }
                }
            }
            this.submitResult.observe(this@AppRatingActivity) {
                handleSubmitResult(it)
            }
            this.loadComments().observe(this@AppRatingActivity, this.commentsObserver)
        }
    }

    /**
     * The first flag means success: show a toast, return RESULT_OK and close. On failure, a true
     * second flag shows a generic error and keeps the screen open for a retry. A false second flag
     * shows the rating-failed message and closes without setting a result.
     */
    private fun handleSubmitResult(
        it: Pair<Boolean, Boolean>
    ) {
        if (it.first) {
            val message = getString(R.string.rating_app_success)
            ToastHelper.showSuccess(this@AppRatingActivity, message)
            setResult(RESULT_OK)
            finish()
        } else {
            if (it.second) {
                ToastHelper.showError(this@AppRatingActivity, getString(R.string.something_went_wrong))
            } else {
                ToastHelper.showError(this@AppRatingActivity, getString(R.string.rating_app_failed))
                finish()
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen, but the call still falls through to super, so its return value
        // is what gets reported.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun selectRating(star: Int) {
        // Tapping the star that is already selected does nothing, so the suggestion chips keep
        // their selection.
        if (appRatingViewModel.isRatingSelected(star)) return
        highlightStars(star)
        adjustFeedbackLayout()
        appRatingViewModel.selectStar(star)
        // Chips are cleared after the new star is recorded, because a different star may come with
        // a different set of suggestions.
        suggestionAdapter?.clearSelection()
    }

    private fun highlightStars(star: Int) {
        binding.imvStar1.setAlpha(0.3f)
        binding.imvStar2.setAlpha(0.3f)
        binding.imvStar3.setAlpha(0.3f)
        binding.imvStar4.setAlpha(0.3f)
        binding.imvStar5.setAlpha(0.3f)
        // The stars do not fill cumulatively: only the tapped star is at full opacity. For
        // example, star 3 leaves stars 1, 2, 4 and 5 at 0.3, and the label comes from
        // ratingValue[2].
        when (star) {
            1 -> binding.imvStar1.setAlpha(1f)
            2 -> binding.imvStar2.setAlpha(1f)
            3 -> binding.imvStar3.setAlpha(1f)
            4 -> binding.imvStar4.setAlpha(1f)
            5 -> binding.imvStar5.setAlpha(1f)
        }
        binding.tvRatingValue.text = ratingValue[star - 1]
    }

    private fun adjustFeedbackLayout() {
        // This runs only on the first star tap. After that the instruction layout is gone, isShown
        // is false, and the rating row stays anchored below tvRatingValue.
        if (binding.layoutRatingInstruction.isShown) {
            ViewUtils.gone(binding.layoutRatingInstruction)
            ViewUtils.show(binding.tvRatingValue)
            val param = binding.layoutRating.layoutParams as RelativeLayout.LayoutParams
            param.addRule(RelativeLayout.BELOW, R.id.tvRatingValue)
            binding.layoutRating.layoutParams = param
            ViewUtils.show(binding.layoutRatingComment)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imvStar1 -> selectRating(1)
            R.id.imvStar2 -> selectRating(2)
            R.id.imvStar3 -> selectRating(3)
            R.id.imvStar4 -> selectRating(4)
            R.id.imvStar5 -> selectRating(5)
            R.id.submitBtn -> {
                // If submitRating returns null, nothing is observed and the tap has no visible
                // effect.
                appRatingViewModel.submitRating()?.observe(
                    this@AppRatingActivity,
                    appRatingViewModel.submitObserver
                )
            }
        }
    }
}
