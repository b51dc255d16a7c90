/*
 * Bottom sheet that plays an animated guide for the front or back of an ID document and runs a
 * callback when the user confirms. The document type passed to create decides which asset GIF
 * onViewCreated loads. onConfirmClick calls the callback and then closes the sheet.
 */
package app.profile.sheets

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.userprofile.binding.EiIdDialogBinding
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.userprofile.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Both parameters have defaults, so a no-argument constructor exists, and an instance built that
 * way has a null type and a no-op callback.
 */
class IdGuideSheet(
    private val documentType: DocumentType? = null,
    private val onConfirm: () -> Unit = {},
) : BottomSheetDialogFragment() {

    companion object {
        fun create(
            documentType: DocumentType?,
            onConfirm: () -> Unit,
        ): IdGuideSheet {
            return IdGuideSheet(
                documentType = documentType,
                onConfirm = onConfirm,
            )
        }
    }

    private lateinit var binding: EiIdDialogBinding

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A recreated instance has lost its document type and callback, so it is closed instead of shown.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        binding = EiIdDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmBtn.setOnClickListener(::onConfirmClick)
        // Only TYPE_ID_BACK selects the back animation; any other type, including null, shows the
        // front one.
        if (documentType == DocumentType.TYPE_ID_BACK) {
            val requestBuilder: RequestBuilder<Drawable> =
                Glide.with(requireContext()).load(Uri.parse("file:///android_asset/id_back.gif"))
            requestBuilder.into(binding.imvInstruction)
        } else {
            val requestBuilder: RequestBuilder<Drawable> =
                Glide.with(requireContext()).load(Uri.parse("file:///android_asset/id_front.gif"))
            requestBuilder.into(binding.imvInstruction)
        }
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before the sheet closes.
        onConfirm()
        dismiss()
    }
}
