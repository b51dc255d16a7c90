/*
 * Holds the state of an app rating form. One AppRating object is changed in place by the setters
 * and then reassigned, so observers are notified. The star rating drives a filtered, sorted review
 * list built from the loaded comments. The view observes the LiveData from fetchComments and
 * submitRating with the exposed commentsEvent and submitEvent observers, which turn Resource
 * status into loading, comments and submitResult. The review list is recomputed only when
 * starRating changes, so comments should be loaded before a star is set.
 */
package com.garrefen.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.AppRating
import com.garrefen.library.model.BadReview
import com.garrefen.user.App
import com.garrefen.usercore.model.RatingComment
import errors.NetworkError
import errors.ServerError
import javax.inject.Inject
import repository.UserRepository
import resource.Resource
import resource.Status

class AppRatingViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    companion object

    /**
     * Starts with a default AppRating, so the setters' safe calls act on a real object instead of
     * silently doing nothing.
     */
    private var rating = MutableLiveData<AppRating>(AppRating())
    private val comments = MutableLiveData<List<RatingComment>>()
    private val starRating = MutableLiveData<Int>()

    /**
     * Mapped from starRating only, so new comments do not refresh it. distinctUntilChanged
     * suppresses a re-emission when the same star produces an equal list.
     */
    private val reviews: LiveData<List<BadReview>?> =
        Transformations.distinctUntilChanged(Transformations.map(starRating) { filterComments(it) })
    private val commentValid = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<Boolean>()
    /**
     * 2 means the trimmed text is exactly 181 characters, 1 means 1 to 5 characters, and 0 covers
     * everything else, including empty text.
     */
    private val commentLengthStatus = MutableLiveData<Int>()

    /**
     * The first value is whether the server reported success. The second is whether an error
     * dialog should be shown.
     */
    private val submitResult = MutableLiveData<Pair<Boolean, Boolean>>()

    private val submitEvent =
        Observer<Resource<MessageResponse>> { onSubmitResult(it) }

    private fun onSubmitResult(result: Resource<MessageResponse>) {
        when (result.status) {
            Status.LOADING -> {
                loading.value = true
            }
            Status.SUCCESS -> {
                loading.value = false
                // A missing body or a missing success flag counts as failure.
                val success = result.data?.success ?: false
                submitResult.value = Pair(success, false)
            }

            Status.ERROR -> {
                loading.value = false
                // Only NetworkError and ServerError ask for the dialog. Other errors fail without
                // one.
                val requireShowDialog: Boolean =
                    result.error is NetworkError || result.error is ServerError
                if (requireShowDialog) {
                    submitResult.value = Pair(false, true)
                } else {
                    submitResult.value = Pair(false, false)
                }
            }
            else -> {
                //no-op
            }
        }
    }

    /**
     * Stamps platform, user id and version onto the current rating before sending it. Returns null
     * only if there is no rating object. The caller observes the result with submitEvent.
     */
    fun submitRating(): LiveData<Resource<MessageResponse>>? {
        val appRating = rating.value
        appRating?.platform = "android"
        appRating?.userId = App.Companion.getInstance().getUserId()
        appRating?.version = App.Companion.getInstance().getVersionCode().toString()
        return if (appRating != null) {
            userRepository.submitAppRating(appRating)
        } else null
    }

    private val commentsEvent = Observer<Resource<List<RatingComment>>> { onCommentsResult(it) }

    private fun onCommentsResult(result: Resource<List<RatingComment>>) {
        when(result.status) {
            Status.LOADING -> {
                loading.value = true
            }

            Status.SUCCESS -> {
                loading.value = false
                // Storing comments does not recompute reviews until setRating changes starRating.
                comments.value = result.data
            }

            Status.ERROR -> {
                loading.value = false
            }

            else -> {

            }
        }
    }

    fun setComment(str: String) {
        val appRating = rating.value
        // The comment is stored trimmed, so the length checks in updateSubmitEnabled see the text
        // without surrounding spaces.
        appRating?.comment = str.trim()
        rating.value = appRating
    }

    fun setRatingLabels(ratingLabel: List<String>?) {
        val appRating = rating.value
        appRating?.ratingLabels = ratingLabel
        rating.value = appRating
    }

    fun setRating(rating: Int) {
        val appRating = this.rating.value
        appRating?.rating = rating
        this.rating.value = appRating
        // Setting starRating refilters the reviews for the new star value.
        starRating.value = rating
    }

    fun isRated(rate: Int): Boolean {
        return rating.value?.rating == rate
    }

    fun validateComment(str: String) {
        // Example: "  abc  " trims to 3 characters, giving status 1.
        val queryStr = str.trim()
        commentLengthStatus.value = when {
            queryStr.length == 181 -> 2
            queryStr.isNotEmpty() && queryStr.length < 6 -> 1
            else -> 0
        }

    }

    fun updateSubmitEnabled() {
        val appRating = rating.value

        // The else branch also covers a rating object with no stars set.
        if (appRating?.rating == 5) {
            // With 5 stars the comment is optional,
            // but a non-empty one must be 6 to 180 characters long
            if (appRating.comment.isNullOrEmpty()) {
                commentValid.value = true
                return
            }

            // Example: with 5 stars, a 3-character comment is invalid and a 40-character one is
            // valid.
            commentValid.value = (appRating.comment?.isNotEmpty() ?: false)
            && appRating.comment?.length in 6..180
        } else {
            // Evaluated as (comment 6 to 180 characters) or (no comment and at least one label).
            // Example: 3 stars, no comment and one label gives true; 3 stars with the comment "ok"
            // gives false.
            commentValid.value = (appRating?.comment?.isNotEmpty() ?: false)
                    && appRating?.comment?.length in 6..180
                    ||  (appRating?.comment.isNullOrEmpty() && appRating?.ratingLabels?.isNotEmpty() ?: false )
        }
    }

    fun fetchComments(): LiveData<Resource<List<RatingComment>>> {
       return userRepository.getRatingComments()
    }

    fun getRating() = rating

    fun getCommentsEvent() = commentsEvent

    fun getCommentLengthStatus() = commentLengthStatus

    fun getComments() = comments

    fun getCommentValid() = commentValid

    fun getReviews() = reviews

    fun getLoading() = loading

    fun getSubmitEvent() = submitEvent

    fun getSubmitResult() = submitResult


    /**
     * Returns null until comments are loaded. It keeps active comments whose cost is at least the
     * star value, with a null cost taken as 0, sorts them by sort (null as 0), and maps them to
     * BadReview with missing text as "". Example: at 3 stars, an active comment with cost 4 is
     * kept and one with a null cost is dropped.
     */
    private fun filterComments(starRating: Int): List<BadReview>? {
        if (comments.value == null) {
            return null
        }

        return comments.value!!
            .filter {  it.isActive == true && (it.cost ?: 0) >= starRating }
            .sortedBy { it.sort ?: 0 }
            .map { com.garrefen.library.model.BadReview(if (it.sort != null) it.sort!! else 0, if (it.name != null && it.name!!.name != null) it.name!!.name!! else "",
                if (it.name != null && it.name!!.textEn != null) it.name!!.textEn!! else "", it.code) }
    }
}
