/*
 * Error callback that clears the loading flag whatever the error, even null.
 */
package com.garrefen.user.map

import androidx.compose.runtime.MutableState

class ClearFlagOnError(private val loading: MutableState<Boolean>) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        loading.value = false
    }
}
