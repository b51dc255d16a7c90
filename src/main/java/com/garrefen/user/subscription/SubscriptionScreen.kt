/*
 * Names the subscription screens, each paired with the route string it stands for in navigation.
 */
package com.garrefen.user.subscription

enum class SubscriptionScreen(val route: String) {
    HomePage("HomePage"),
    Details("SubscriptionDetail"),
    MySubscriptionDetail("MySubscriptionDetail"),
    ConfirmPayment("ConfirmPayment"),
    PaymentStatus("PaymentStatus")
}
