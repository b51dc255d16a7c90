/*
 * Builds lists of BadReview items from parallel string-array resources, pairing each text with the
 * key at the same index. The user list can gain one extra text and key, both appended at the end
 * so their indices stay aligned, and is then sorted by text. The two driver lists keep resource
 * order. Each call overwrites the shared badReviews field before reading it, so it holds the texts
 * of the latest call only.
 */
package com.garrefen.library.model

import android.content.Context
import com.garrefen.library.R
import java.text.Collator

/**
 * Bad review factory
 *
 * Object để creates danh sách các bad review tương ứng với script định nghĩa trong [R.array.bad_reviews_user]
 */
object BadReviewFactory {

    /**
     * lateinit, so each create function assigns it before its loop reads it.
     */
    private lateinit var badReviews: Array<String>
    /**
     * Create bad review list
     *
     * Creates danh sách các bad review tương ứng với script định nghĩa trong [R.array.bad_reviews_user]
     */
    fun createBadReviewList(
        context: Context,
        provider: ServiceProvider?,
        addBadIntendToDrinkAlcoholic: Boolean
    ): List<BadReview> {
        val badReviewList = ArrayList<BadReview>()
        badReviews = context.resources.getStringArray(R.array.bad_reviews_user)
        // The extra text is added only when both conditions hold; the identical check below adds
        // its key, so both arrays grow by one together.
        if (provider != null && addBadIntendToDrinkAlcoholic) {
            val reviews = badReviews.toCollection(ArrayList())
            reviews.add(context.getString(R.string.driver_not_uniform))
            badReviews = reviews.toTypedArray()
        }
        var badReviewKeys = context.resources.getStringArray(R.array.bad_reviews_user_keys)
        if (provider != null && addBadIntendToDrinkAlcoholic) {
            val reviewKeys = badReviewKeys.toCollection(ArrayList())
            reviewKeys.add(context.getString(R.string.driver_not_uniform_keys))
            badReviewKeys = reviewKeys.toTypedArray()
        }
        // Keys are read by the text's index, so the key array must be at least as long as the text
        // array.
        for (i in badReviews.indices) {
            // i is the resource position before sorting, so after the sort below these indices no
            // longer follow list order.
            val badReview = BadReview.createBadReview(context, i, badReviews[i], badReviewKeys[i])
            badReviewList.add(badReview)
        }

        //sort
        val collator = Collator.getInstance()
        // PRIMARY strength ignores case and accent differences, e.g. "A" and "a" compare equal;
        // sortWith is stable, so such ties keep their resource order.
        collator.strength = Collator.PRIMARY
        badReviewList.sortWith(
            Comparator { lhs, rhs -> compareReviews(collator, lhs, rhs) }
        )

        return badReviewList
    }

    /**
     * Create bad review for driver list
     */
    fun createBadReviewListDriver(context: Context): List<BadReview> {
        val badReviewList = ArrayList<BadReview>()
        badReviews = context.resources.getStringArray(R.array.bad_reviews_driver)
        val badReviewKeys = context.resources.getStringArray(R.array.bad_reviews_driver_keys)
        // Same index pairing as above: the driver key array must be at least as long as the text
        // array.
        for (i in badReviews.indices) {
            val badReview =
                BadReview.createBadReview(context, i, badReviews[i], badReviewKeys[i])
            badReviewList.add(badReview)
        }

        return badReviewList
    }

    /**
     * Create bad review for driver for ride list
     */
    fun createBadReviewListDriverForRide(context: Context): List<BadReview> {
        val badReviewList = ArrayList<BadReview>()
        badReviews = context.resources.getStringArray(R.array.bad_reviews_driver_for_ride)
        val badReviewKeys = context.resources.getStringArray(R.array.bad_reviews_driver_for_ride_keys)
        // Same pairing rule for the ride arrays; this list is returned unsorted.
        for (i in badReviews.indices) {
            val badReview =
                BadReview.createBadReview(context, i, badReviews[i], badReviewKeys[i])
            badReviewList.add(badReview)
        }
        return badReviewList
    }

    private fun compareReviews(collator: Collator, lhs: BadReview, rhs: BadReview): Int {
        // Compares only the text; keys and indices play no part in the order.
        return collator.compare(lhs.text, rhs.text)
    }
}
