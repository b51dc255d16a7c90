/*
 * Shows a bottom sheet with a grid of voucher banner menu items. newInstance stores the items and
 * the ride-hailing flag in arguments, and onCreate reads them back. onViewCreated then builds an
 * adapter whose clicks go to onAction and close the sheet. The binding exists only from
 * createContentView until onDestroyView.
 */
package com.garrefen.user.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.DialogMenuBinding
import app.home2.VoucherMenu
import com.garrefen.library.widget.BaseBottomSheetDialog
import com.garrefen.user.R
import com.garrefen.usercore.model.VoucherBanner

class VoucherBannerFragment : BaseBottomSheetDialog() {

    companion object {
        fun newInstance(
            items: List<VoucherBanner>,
            isEnableRideHaling: Boolean,
            onAction: (Int, Any?) -> Unit
        ): VoucherBannerFragment {
            val fragment = VoucherBannerFragment()
            // These keys must match the ones read in onCreate.
            fragment.arguments = bundleOf(
                "items" to items,
                "enable_ride_hailing" to isEnableRideHaling
            )
            // onAction is a plain field and is not kept in arguments, so it is null on an instance
            // the system recreates.
            fragment.onAction = onAction
            return fragment
        }
    }

    private var _menuBinding: DialogMenuBinding? = null

    /**
     * Throws NullPointerException if read before createContentView or after onDestroyView.
     */
    private val menuBinding: DialogMenuBinding
        get() = _menuBinding!!

    private var items: List<VoucherBanner>? = null
    private var enableRideHailing: Boolean = true

    var onAction: ((Int, Any?) -> Unit)? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _menuBinding = DialogMenuBinding.inflate(inflater, container, false)
        return menuBinding.root
    }

    override fun getTitle(): String {
        return getString(R.string.other_service)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        items = arguments?.getParcelableArrayList("items")
        // A missing arguments bundle leaves the flag true, but a bundle without the key yields
        // false from getBoolean.
        enableRideHailing = arguments?.getBoolean("enable_ride_hailing") ?: true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _menuBinding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A click passes the position and item to onAction, if it is set, and then dismisses the
        // sheet.
        val adapter = VoucherMenu.VoucherMenuAdapter(requireContext()) { position, item ->
            onAction?.invoke(position, item)
            dismiss()
        }.apply {
            setCollapseLongMenu(false)
        }

        // With null items the adapter is attached with no menu; otherwise the grid uses four
        // columns.
        items?.let {
            adapter.setMenu(
                menuItems = it,
                spanCount = 4,
                enableRide = enableRideHailing
            )
        }

        menuBinding.recyclerView.adapter = adapter
    }
}
