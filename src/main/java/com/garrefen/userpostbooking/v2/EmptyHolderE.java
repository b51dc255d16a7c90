/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.garrefen.userpostbooking.v2;

public final class EmptyHolderE {
}
