/*
 * Holds no fields or methods and cannot be subclassed.
 */
package com.garrefen.usercore;

public final class CoreHooks {
}
