/*
 * Declares no members; being final, nothing can extend it.
 */
package com.garrefen.usercore;

public final class CoreFeature {
}
