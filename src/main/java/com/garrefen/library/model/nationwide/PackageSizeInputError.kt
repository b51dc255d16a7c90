/*
 * Enumerates three package size input error kinds: MIN, MAX and EMPTY.
 */
package com.garrefen.library.model.nationwide

enum class PackageSizeInputError {
    MIN,
    MAX,
    EMPTY
}
