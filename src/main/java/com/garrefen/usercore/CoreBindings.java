/*
 * Empty final class with no fields, methods or explicit constructor.
 */
package com.garrefen.usercore;

public final class CoreBindings {
}
