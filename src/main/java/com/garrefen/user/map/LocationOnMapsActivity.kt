/*
 * Shows a map-based location picker fragment inside a Compose screen and returns the chosen
 * address as the activity result. Compose embeds a remembered FrameLayout with a fixed id, and a
 * one-time effect fills it with the fragment built from the launching intent's extras. A second
 * effect sends status bar height changes to that fragment. The fragment's callback sets the result
 * and closes the activity.
 */
package com.garrefen.user.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import aha.textfield.AppTheme
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.user.R

/**
 * Only a host: all picking happens in the fragment, and the activity finishes as soon as the
 * fragment's callback fires.
 */
class LocationOnMapsActivity : LocationOnMapsBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, which is why the status bar inset is measured and
        // handed to the fragment below.
        enableEdgeToEdge()
        setContent {
            AppTheme {
                val context = LocalContext.current
                // remember keeps one FrameLayout across recompositions, so the fragment's
                // container is not rebuilt. Its id must match the one used by replace and
                // findFragmentById.
                val fragmentContainer = remember {
                    FrameLayout(context).apply {
                        id = R.id.fragment_container_view
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    }
                }
                // A Float in dp, for example 24f for a 24.dp status bar. It is recomputed when the
                // insets change, which restarts the effect keyed on it.
                val statusBarHeight =
                    WindowInsets.statusBars.asPaddingValues().calculateTopPadding().value
                // Pass the current status bar height on to the hosted fragment
                LaunchedEffect(statusBarHeight) {
                    // Before the replace below has committed, the lookup finds no
                    // LocationOnMapsDialogFragment, the safe cast yields null and nothing is set;
                    // the fragment then keeps the height it was created with until this effect runs
                    // again on a changed height.
                    val fragment =
                        supportFragmentManager.findFragmentById(R.id.fragment_container_view)
                    (fragment as? LocationOnMapsDialogFragment)?.statusBarHeight?.value =
                        statusBarHeight
                }
                // Keyed on Unit, so the transaction runs when the content first composes, not on
                // every recomposition.
                LaunchedEffect(Unit) {
                    // Captured here because inside the anonymous callback below, this refers to
                    // the callback object.
                    val activity = this@LocationOnMapsActivity
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.fragment_container_view,
                            LocationOnMapsDialogFragment.newInstance(
                                location = intent.getParcelableExtra<GeoLocation>(
                                    "selected_location"
                                ),
                                skipPermission = intent.getBooleanExtra(
                                    "extra_skip_location_permission",
                                    false
                                ),
                                isPickup = intent.getBooleanExtra(
                                    "extra_is_pickup",
                                    false
                                ),
                                isRide = intent.getBooleanExtra(
                                    "is_ride",
                                    false
                                ),
                                orderId = intent.getStringExtra("order_id"),
                                serviceId = intent.getStringExtra("service_id"),
                                callback = object :
                                    LocationOnMapsDialogFragment.AddressCallback {
                                    // The fragment reports either a chosen address or null.
                                    override fun onAddressSelected(address: GeoAddress?) {
                                        if (address != null) {
                                            // The caller reads the selected address from the
                                            // "address" extra with RESULT_OK.
                                            val resultIntent = Intent()
                                            resultIntent.putExtra("address", address)
                                            activity.setResult(
                                                Activity.RESULT_OK,
                                                resultIntent
                                            )
                                        } else {
                                            // A null address ends the screen as cancelled, with no
                                            // data.
                                            activity.setResult(Activity.RESULT_CANCELED)
                                        }
                                        // Runs in both branches, so any report from the fragment
                                        // closes the screen.
                                        activity.finish()
                                    }
                                },
                                isReportLocation = intent.getBooleanExtra(
                                    "extra_report_location",
                                    false,
                                ),
                                showMyLocationButton = intent.getBooleanExtra(
                                    "extra_skip_location_permission",
                                    true
                                ),
                                statusBarHeightDp = statusBarHeight
                            )
                        )
                        .commit()
                }
                // The factory returns the remembered container, so the same view stays attached as
                // the fragment's host across recompositions.
                AndroidView(
                    factory = { fragmentContainer },
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
        }
    }
}
