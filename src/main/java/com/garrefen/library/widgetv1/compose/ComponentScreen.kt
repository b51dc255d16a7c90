/*
 * An activity whose only job is to host ComponentScreenContent as its Compose content when it is
 * created.
 */
package com.garrefen.library.widgetv1.compose

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import aha.textfield.ComponentScreenContent

class ComponentScreen : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComponentScreenContent()
        }
    }
}
