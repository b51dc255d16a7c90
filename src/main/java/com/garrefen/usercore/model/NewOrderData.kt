/*
 * HomeData item holding new order info, with highlight and ride-service flags that default to
 * false.
 */
package com.garrefen.usercore.model

import com.garrefen.library.model.NewOrderInfo

class NewOrderData(
    var newOrderInfo: NewOrderInfo? = null,
    var needHighlight:Boolean = false,
    var hasRideService: Boolean = false
) : HomeData()
