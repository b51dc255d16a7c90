/*
 * An activity that only shows the composable held in showcase.ComposableSingletons.themedContent
 * as its whole content.
 */
package com.garrefen.library.widget_v1.showcaseactivity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class EditTextActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = showcase.ComposableSingletons.themedContent)
    }

}
