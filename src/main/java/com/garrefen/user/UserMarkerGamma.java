/*
 * Declares an empty final class with no fields, methods or data.
 */
package com.garrefen.user;

public final class UserMarkerGamma {
}
