/*
 * Wraps the openEstimateFee action ID in argument-free NavDirections, for a NavController to
 * navigate with.
 */
package com.garrefen.userprebooking.delivery

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garrefen.userprebooking.R

class EstimateFeeNavigation {
    companion object {
        /**
         * Each call builds a new object.
         */
        fun createOpenAction(): NavDirections = ActionOnlyNavDirections(R.id.openEstimateFee)
    }
}
