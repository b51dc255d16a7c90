package com.garrefen.userpostbooking.aharent

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.databinding.DataBindingUtil
import app.binding2.CircleImageBinding
import app.binding2.RentTrackingDriverBinding
import app.order.route.TrackingDriverViewModel
import app.util.ImageUtils
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.Order
import com.garrefen.userpostbooking.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Map of the drivers of an hourly rental order: their last positions, refreshed while the screen
 * is shown, and the selected driver's name, plate number and status under the map.
 */
class RentTrackingDriverActivity : RentTrackingBaseActivity(), OnMapReadyCallback {

    private lateinit var binding: RentTrackingDriverBinding
    private val viewModel: TrackingDriverViewModel by viewModels()
    private var googleMap: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RentTrackingDriverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("order", Order::class.java)
        else
            intent.getParcelableExtra<Parcelable>("order") as? Order
        if (order == null) {
            finish()
            return
        }
        viewModel.orderLive.value = order
        // each rented driver's marker (the avatar marker), larger once selected
        val icon = avatarMarker()
        order.rentalSuppliers?.forEach { _ -> viewModel.markerIcons += icon to Bitmap.createScaledBitmap(icon, icon.width * 5 / 4, icon.height * 5 / 4, true) }
        binding.toolbarLayout.title.text = getString(R.string.title_order_detail)
        binding.toolbarLayout.ivBack.setOnClickListener { onBackPressed() }
        binding.backButton.setOnClickListener { onBackPressed() }
        val mapFragment = MyMapFragment()
        supportFragmentManager.beginTransaction().replace(R.id.mapContainer, mapFragment).commitNow()
        mapFragment.getMapAsync(this)
        // the view model hands the first locations here to have their markers made; later ones move them itself
        viewModel.driverLocations.observe(this) { googleMap?.let { viewModel.addDriverMarkers(it) } }
        viewModel.orderLive.observe(this) { showSupplier() }
        viewModel.loadingState.observe(this) { loading -> if (loading == true) showLoading() else hideLoading() }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        ContextCompat.getDrawable(this, R.drawable.ic_new_order_drop_off)?.let {
            ImageUtils.drawableToBitmap(it)?.let { bitmap -> viewModel.showDestinationMarker(bitmap, map) }
        }
        viewModel.addDriverMarkers(map)
    }

    override fun onResume() {
        super.onResume()
        viewModel.startDriverTracking()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopTracking()
    }

    /** The avatar marker layout with the account picture, drawn as a bitmap for the map. */
    private fun avatarMarker(): Bitmap {
        val marker = DataBindingUtil.inflate<CircleImageBinding>(layoutInflater, R.layout.layout_avatar_marker, null, false)
        marker.avatar.setImageResource(R.drawable.ic_icon_account)
        marker.root.measure(0, 0)
        marker.root.layout(0, 0, marker.root.measuredWidth, marker.root.measuredHeight)
        return marker.root.drawToBitmap()
    }

    private fun showSupplier() {
        val supplier = viewModel.selectedSupplier ?: viewModel.availableSuppliers?.firstOrNull()
        binding.setSupplier(supplier)
        binding.setVisible(supplier != null)
        binding.nameText.text = supplier?.name
        binding.phoneText.text = supplier?.plateNumber
        binding.statusText.text = viewModel.order?.status
    }
}
