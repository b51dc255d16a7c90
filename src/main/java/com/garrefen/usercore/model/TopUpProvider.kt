/*
 * Lists the top-up providers, each carrying its lowercase provider string.
 */
package com.garrefen.usercore.model

enum class TopUpProvider(val provider: String) {
    MOMO("momo"),
    ZALOPAY("zalopay")
}
