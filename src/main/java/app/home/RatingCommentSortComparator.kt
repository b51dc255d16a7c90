/*
 * Sorts rating comments by ascending sort value, treating a null comment or a null sort as 0.
 */
package app.home

import com.garrefen.usercore.model.RatingComment

class RatingCommentSortComparator: Comparator<RatingComment?> {
    override fun compare(first: RatingComment?, second: RatingComment?): Int {
        val firstSort: Int = first?.sort ?: 0
        val secondSort: Int = second?.sort ?: 0
        return firstSort.compareTo(secondSort)
    }
}
