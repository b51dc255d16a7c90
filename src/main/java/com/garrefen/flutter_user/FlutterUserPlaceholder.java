package com.garrefen.flutter_user;

/**
 * Empty final class with no fields or methods.
 */
public final class FlutterUserPlaceholder {
}
