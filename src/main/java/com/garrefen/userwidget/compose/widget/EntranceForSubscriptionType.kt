/*
 * Enumerates three constants: Bike, Truck and AfterBooking.
 */
package com.garrefen.userwidget.compose.widget

enum class EntranceForSubscriptionType {
    Bike, Truck, AfterBooking
}
