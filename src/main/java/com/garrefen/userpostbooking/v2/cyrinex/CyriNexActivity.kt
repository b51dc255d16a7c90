/*
 * Hosts the CyriNex compose screen for the order passed in its intent. When the screen reports
 * completion, it hands the edited order and its edit data back as the activity result, then
 * finishes. createIntent builds the launch intent under the same key the activity reads.
 */
package com.garrefen.userpostbooking.v2.cyrinex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.garrefen.library.model.Order
import cyrinex.ui.CyriNexScreen
import com.garrefen.userwidget.AppTheme

class CyriNexActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, with a white status bar scrim in both light and dark
        // modes.
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(Color.WHITE, Color.WHITE))

        super.onCreate(savedInstanceState)

        // API 33 added the typed getParcelableExtra, so older versions fall back to the deprecated
        // untyped call.
        val order: Order? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_ORDER, Order::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_ORDER)
        }

        setContent {
            AppTheme {
                CyriNexScreen(order!!) { orderEdited, editedOrderData ->
                    val resultIntent = Intent().apply {
                        putExtra(EXTRA_ORDER, orderEdited)
                        // If editedOrderData is not Parcelable, the safe cast gives null and the
                        // extra is stored as null.
                        putExtra(EXTRA_EDITED_DATA, editedOrderData as? Parcelable)
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        }
    }

    companion object {
        const val EXTRA_ORDER = "extra:order"
        const val EXTRA_EDITED_DATA = "extra:edited_data"

        fun createIntent(context: Context, order: Order): Intent {
            return Intent(context, CyriNexActivity::class.java).apply {
                putExtra(EXTRA_ORDER, order)
            }
        }
    }
}
