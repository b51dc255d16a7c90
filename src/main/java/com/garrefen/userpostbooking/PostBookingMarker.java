/*
 * Empty final class; it declares no fields or methods.
 */
package com.garrefen.userpostbooking;

public final class PostBookingMarker {
}
