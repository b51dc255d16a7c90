/*
 * Shows a bottom-sheet dialog that describes one ServiceProvider passed in through the fragment
 * arguments. newInstance stores the provider under "EXTRA_SERVICE", and onViewCreated reads it
 * back. It then makes the sheet's parent container transparent, opens the sheet fully expanded,
 * and fills the icon, name, fee and description views. The view binding exists only between
 * onCreateView and onDestroyView, so _binding must be read only inside that window.
 */
package com.garrefen.userprebooking.truck.v2.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.garrefen.library.model.ServiceProvider
import com.garrefen.userprebooking.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import app.binding4.VehicleInfoBinding

class ServiceBottomSheet : BottomSheetDialogFragment() {
    companion object {

        fun newInstance(service: ServiceProvider): ServiceBottomSheet {
            val args = bundleOf("EXTRA_SERVICE" to service)
            val fragment = ServiceBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    private var binding: VehicleInfoBinding? = null
    /**
     * Non-null accessor that throws if it is read before onCreateView or after onDestroyView has
     * cleared binding.
     */
    private val _binding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VehicleInfoBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releasing the binding lets the view hierarchy be freed while the fragment instance may
        // live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).backgroundTintMode = PorterDuff.Mode.CLEAR
        (view.parent as View).backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // BottomSheetBehavior.from throws unless the parent's layout params carry a
        // BottomSheetBehavior, so this depends on the dialog's own sheet container being the
        // parent.
        BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        arguments?.let {
            // The typed getParcelable overload exists from API 33. Older releases use the untyped
            // call with a safe cast, so a value of another type becomes null and the views keep
            // their layout defaults.
            val service = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("EXTRA_SERVICE", ServiceProvider::class.java)
            } else {
                it.getParcelable<Parcelable>("EXTRA_SERVICE") as? ServiceProvider
            }
            service?.let { item ->
                Picasso.get().load(item.iconUrl)
                    .into(_binding.ivVehicle)
                _binding.tvVehicleName.text = item.nameBaseOnLocale
                _binding.tvVehicleDescription.text = item.feeDescriptionBaseOnLocale
                _binding.tvItemSize.text = item.descriptionBaseOnLocale
            }

        }
    }
}
