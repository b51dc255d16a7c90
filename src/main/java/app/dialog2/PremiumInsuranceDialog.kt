/*
 * Shows a bottom sheet that offers premium insurance: the add button runs a callback and closes
 * the sheet, and tapping the underlined description opens a web page with the stored title and
 * URL. Factory.newInstance sets the callback, URL and title through the setters before the
 * fragment is shown. The view binding exists only between onCreateView and onDestroyView.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.PremiumInsuranceBinding
import app.util.TextHelper
import com.garrefen.library.WebViewActivity
import com.garrefen.userprebooking.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PremiumInsuranceDialog : BottomSheetDialogFragment() {
    private var onAddClicked: (() -> Unit)? = null
    /**
     * These fields are in memory only. A recreated sheet has lost them, so it is closed instead of
     * shown (see onCreateView).
     */
    private var urlInfo: String? = ""
    private var titleInfo: String? = ""
    fun setOnAddClicked(onAddClicked: (() -> Unit)?) {
        this.onAddClicked = onAddClicked
    }

    fun setTitleInfo(titleInfo: String?) {
        this.titleInfo = titleInfo
    }

    fun setUrlInfo(urlInfo: String?) {
        this.urlInfo = urlInfo
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    private var binding: PremiumInsuranceBinding? = null
    /**
     * Throws if read while binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A recreated sheet has lost its callback, so it is closed instead of shown.
        if (onAddClicked == null && savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
        // The view is still inflated and returned even when dismissal was requested above, because
        // onCreateView must return a non-null View.
        binding = PremiumInsuranceBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The description is drawn with underline styling in the primary_60 color, and the click
        // handler below makes it act as the link.
        requireBinding.messageText.text =
            TextHelper.makeUnderlinedSpan(
                getString(R.string.premium_insurance_description),
                resources.getColor(R.color.primary_60, context?.theme)
            )
        requireBinding.addButton.setOnClickListener {
            onAddClicked?.invoke()
            dismiss()
        }
        requireBinding.messageText.setOnClickListener {
            // A null or empty URL makes the tap do nothing; titleInfo is passed as it is, even
            // when null.
            if (!urlInfo.isNullOrEmpty()) {
                WebViewActivity.start(requireContext(), titleInfo, urlInfo)
            }
        }
    }

    companion object Factory {
        fun newInstance(
            urlInfo: String,
            titleInfo: String,
            onAddClicked: () -> Unit
        ): PremiumInsuranceDialog =
            PremiumInsuranceDialog().apply {
                setOnAddClicked(onAddClicked)
                setUrlInfo(urlInfo)
                setTitleInfo(titleInfo)
            }
    }
}
