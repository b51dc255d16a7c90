/*
 * Drives an app rating form. Star, label and comment choices are written into one shared
 * AppRating, which is later submitted through UserRepository. Comments that the caller loads
 * through loadComments and commentsObserver feed badReviews, which is rebuilt on each star
 * selection. Validation fills commentError and canSubmit, and submitObserver turns the submit
 * response into loading and submitResult.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.exception.NetworkError
import app.exception.ServiceUnavailableError
import app.repository.UserRepository
import com.garrefen.library.BaseApplication
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.AppRating
import com.garrefen.library.model.BadReview
import com.garrefen.usercore.model.RatingComment
import livedata.repository.Resource
import livedata.repository.Status
import javax.inject.Inject

class RatingViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {
    /**
     * The update methods change this object in place and then reassign the same object, so
     * observers are notified.
     */
    val rating: MutableLiveData<AppRating> = MutableLiveData(AppRating())
    val comments =  MutableLiveData<List<RatingComment>>()
    private val starRating = MutableLiveData<Int?>()

    /**
     * Rebuilt only when starRating changes, so comments loaded after a star was picked appear at
     * the next selection. It is null while no comments are loaded. For example, star 3 keeps
     * active comments with cost 3 or 5, drops cost 2 or a null cost, and orders them by sort.
     */
    val badReviews = starRating.map {
            starRating ->
        val comments = comments.value ?: return@map null
        comments.filter { it.isActive == true && (it.cost ?: 0) >= starRating!! }
            .sortedWith(RatingCommentSortComparator())
            .map {
            BadReview(
                it.sort ?: 0,
                it.name?.name ?: "",
                it.name?.textEn ?: "",
                it.code
            )
        }
    }.distinctUntilChanged()

    val canSubmit = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val commentError = MutableLiveData<Int>()

    /**
     * The first value is the server-reported success. The second is true only when the failure was
     * a network or service-unavailable error.
     */
    val submitResult = MutableLiveData<Pair<Boolean, Boolean>>()

    val submitObserver = Observer<Resource<MessageResponse>> { response ->
        when(response.status) {
            Status.LOADING -> {
                loading.value = true
            }
            Status.SUCCESS -> {
                loading.value = false
                submitResult.value = Pair(response.data?.success ?: false, false)
            }
            Status.ERROR -> {
                loading.value = false
                if(response.message is NetworkError || response.message is ServiceUnavailableError) {
                    submitResult.value = Pair(false, true)
                } else {
                    submitResult.value = Pair(false, false)
                }
            }
        }
    }

    /**
     * This observer must be attached to the LiveData from loadComments, or comments and badReviews
     * stay empty. An error leaves comments unchanged.
     */
    val commentsObserver = Observer<Resource<List<RatingComment>>> { response ->
        when(response.status) {
            Status.LOADING -> {
                loading.value = true
            }
            Status.SUCCESS -> {
                loading.value = false
                comments.value = response.data
            }
            Status.ERROR -> {
                loading.value = false
            }
        }
    }

    fun loadComments(): LiveData<Resource<List<RatingComment>>> {
        return userRepository.ratingComments()
    }

    fun isRatingSelected(starRating: Int): Boolean {
        return rating.value?.rating == starRating
    }

    fun selectStar(starRating: Int) {
        rating.value?.rating = starRating
        rating.value?.let { rating.value = it }
        this.starRating.value = starRating
    }

    fun updateRatingLabels(ratingLabels: List<String>?) {
        rating.value?.ratingLabels = ratingLabels
        rating.value?.let { rating.value = it }
    }

    fun updateComment(comment: String) {
        rating.value?.comment = comment.trim()
        rating.value?.let { rating.value = it }
    }

    fun submitRating(): LiveData<Resource<MessageResponse>>? {
        // Adds device fields at submit time. Returns null when there is no rating object.
        rating.value?.platform = "android"
        rating.value?.userId = BaseApplication.getInstance().userPhone
        rating.value?.version = BaseApplication.getInstance().versionCode.toString()
        return rating.value?.let { userRepository.submitAppRating(it) }
    }

    fun validateComment(comment: String) {
        // Length is measured after trimming. For example, "  abc  " counts 3 and gives 1, 181 or
        // more characters gives 2, and an empty comment gives 0.
        val comment = comment.trim()
        // 2: over the length limit, 1: too short, 0: valid
        commentError.value = when (comment.length) {
            in MAX_CHARACTER_LIMIT_COMMENT_LIMIT + 1..Int.MAX_VALUE -> 2
            0 -> 0
            in 1..COMMENT_LIMIT - 1 -> 1
            else -> 0
        }
    }

    fun updateCanSubmit() {
        val rating = rating.value

        // With five stars the comment is optional, but a non-empty comment must be 6 to 180
        // characters. The stored comment is already trimmed by updateComment.
        if(rating?.rating == 5) {
            val comment = rating.comment
            canSubmit.value = comment.isNullOrEmpty() || comment.length in COMMENT_LIMIT..MAX_CHARACTER_LIMIT_COMMENT_LIMIT
        } else {
            val comment = rating?.comment

            // Below five stars, or with no rating object, the user needs either a comment of 6 to
            // 180 characters or at least one label with no comment. For example, 3 stars with no
            // comment and one label can be submitted, but the comment "ok" cannot.
            val validComment = comment != null && comment.length in COMMENT_LIMIT..MAX_CHARACTER_LIMIT_COMMENT_LIMIT
            val validWithoutComment = comment.isNullOrEmpty() && rating?.ratingLabels?.isNotEmpty() == true

            canSubmit.value = validComment || validWithoutComment
        }
    }

    companion object {
        /**
         * Minimum and maximum comment lengths shared by validateComment and updateCanSubmit.
         */
        private const val COMMENT_LIMIT = 6
        private const val MAX_CHARACTER_LIMIT_COMMENT_LIMIT = 180
    }
}
