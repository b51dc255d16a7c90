/*
 * Final class with no declared members of any kind.
 */
package com.garrefen.usercore;

public final class CoreMarker {
}
