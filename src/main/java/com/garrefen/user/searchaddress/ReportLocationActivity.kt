/*
 * Reads the address text and coordinates from the launching intent and shows them in the
 * ReportLocationNav composable, closing the activity when that content calls onBack.
 */
package com.garrefen.user.searchaddress

import android.os.Bundle
import androidx.activity.compose.setContent

class ReportLocationActivity : BaseReportLocationActivity() {
    companion object {}
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val address = intent.getStringExtra("address")
        // Both coordinates fall back to 200.0 when the extra is missing.
        val lat = intent.getDoubleExtra("lat", 200.0)
        val long = intent.getDoubleExtra("long", 200.0)
        val isPickup = intent.getBooleanExtra("is_pickup", true)
        setContent {
            ReportLocationNav(address, lat, long, onBack = {
                finish()
            })
        }
    }
    
    
}
