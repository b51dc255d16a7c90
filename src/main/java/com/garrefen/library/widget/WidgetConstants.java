/*
 * Declares an empty final class with no constants or members.
 */
package com.garrefen.library.widget;

public final class WidgetConstants {
}
