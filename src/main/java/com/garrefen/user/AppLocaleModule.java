/*
 * Declares an empty final class that holds no state and no behavior.
 */
package com.garrefen.user;

public final class AppLocaleModule {
}
