package com.garrefen.library

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat

/**
 * Base of the screens that follow the device's location: while the screen is resumed and the
 * location permission is granted, each fix of the GPS and network providers reaches
 * onLocationUpdated (the last known one first). It also sets up the screen's toolbar, and when the
 * screen comes back after idleTimeoutMillis() in the background, calls logout().
 */
abstract class LocationActivity : BaseActivity(), LocationListener {
    private var pausedAt = 0L

    /** The screen's tab bar, for what is shown over it (the root view is BaseActivity's). */
    protected var tabView: View? = null
        private set

    open fun onLocationUpdated(location: Location) {}

    /** How long, in ms, the screen may stay in the background before logout(); 0 never. */
    open fun idleTimeoutMillis(): Long = 0L

    /** A translucent navigation bar drawn over the content. */
    open fun isTranslucent(): Boolean = false

    open fun setupToolbar() {}

    open fun showBackButton(): Boolean = false

    fun setTabView(view: View?) {
        tabView = view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isTranslucent()) window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupToolbar()
        supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton())
    }

    override fun onResume() {
        super.onResume()
        val timeout = idleTimeoutMillis()
        if (timeout > 0 && pausedAt > 0 && SystemClock.elapsedRealtime() - pausedAt > timeout) {
            logout()
        }
        pausedAt = 0L
        startLocationUpdates()
    }

    override fun onPause() {
        pausedAt = SystemClock.elapsedRealtime()
        stopLocationUpdates()
        super.onPause()
    }

    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        if (!hasLocationPermission()) return
        val manager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { runCatching { manager.isProviderEnabled(it) }.getOrDefault(false) }
        providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let(::onLocationUpdated)
        providers.forEach { manager.requestLocationUpdates(it, 10_000L, 10f, this) }
    }

    private fun stopLocationUpdates() {
        (getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        onLocationUpdated(location)
    }
}
