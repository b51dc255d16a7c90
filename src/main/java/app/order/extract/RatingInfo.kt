/*
 * Reads the rating the user gave the driver, chooses a star-label string resource for it, and
 * decides whether the rating stays hidden.
 */
package app.order.extract

import com.garrefen.library.R
import com.garrefen.library.model.Order

class RatingInfo : OrderExtractor {
    override fun getType(): Int = 28
    var driverRating: Int = 0
        private set
    private var ratingLabel: Int = 0
    private var ratingHidden: Boolean = true
    /**
     * Window handed to allowShowRating; set it before extractFromOrder.
     */
    var ratingWindow: Long = 259200L

    override fun extractFromOrder(order: Order?, param: Any?) {
        driverRating = order?.driverRatingByUser ?: 0
        // Hidden only for a non-null order outside the window with no positive rating.
        ratingHidden = order != null && !order.allowShowRating(ratingWindow) && driverRating <= 0
        // A rating of 0, a negative one, or one above 5 all get the 5-star label.
        ratingLabel = when (driverRating) {
            1 -> R.string.rating_1_star
            2 -> R.string.rating_2_star
            3 -> R.string.rating_3_star
            4 -> R.string.rating_4_star
            else -> R.string.rating_5_star
        }
    }
}
