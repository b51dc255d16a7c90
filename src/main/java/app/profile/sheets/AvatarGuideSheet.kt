/*
 * Bottom sheet that plays an animated GIF guide from the app assets and runs a caller callback
 * when the user confirms. The callback is a constructor argument, so only the instance built by
 * create holds it. onViewCreated wires the button and loads the animation, and onConfirmClick
 * calls the callback and then closes the sheet.
 */
package app.profile.sheets

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.userprofile.binding.EiAvatarDialogBinding
import com.garrefen.userprofile.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Every parameter has a default, so a no-argument constructor exists, and an instance built that
 * way gets a no-op onConfirm.
 */
class AvatarGuideSheet(
    private val onConfirm: () -> Unit = {},
) : BottomSheetDialogFragment() {

    private lateinit var binding: EiAvatarDialogBinding

    companion object {
        fun create(callback: () -> Unit): AvatarGuideSheet {
            return AvatarGuideSheet(callback)
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A recreated instance has lost its callback, so it is closed instead of shown.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        binding = EiAvatarDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmBtn.setOnClickListener(::onConfirmClick)
        // Glide loads the GIF from the assets folder and plays it in the instruction image.
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(requireContext())
            .load(Uri.parse("file:///android_asset/avatar.gif"))
        requestBuilder.into(binding.imvInstruction)
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before the sheet is closed.
        onConfirm()
        dismiss()
    }
}
