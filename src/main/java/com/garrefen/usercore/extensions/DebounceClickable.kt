package com.garrefen.usercore.extensions

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clickable that takes a tap only when [delayMillis] have passed since the last one it took (the settings page's sign-out). */
fun Modifier.debounceClickable(delayMillis: Long, onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { mutableLongStateOf(-delayMillis) }
    clickable {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick.longValue >= delayMillis) {
            lastClick.longValue = now
            onClick()
        }
    }
}
