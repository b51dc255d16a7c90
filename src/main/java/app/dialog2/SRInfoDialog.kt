/*
 * Shows a bottom sheet with a title, linkified content text and one confirm button that dismisses
 * the sheet and then runs a callback. The companion's show turns null arguments into empty strings
 * and sets every field before showing, because onViewCreated reads these fields only once.
 */
package app.dialog2

import android.os.Bundle
import android.text.SpannableString
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding4.LayoutSpecialRequestInfoBinding
import com.garrefen.library.widget.ExpandedBottomSheetDialog
import com.garrefen.userprebooking.R

class SRInfoDialog : ExpandedBottomSheetDialog() {
    var title: String = ""
    var content: String = ""
    var url: String = ""
    var onConfirm: (() -> Unit)? = null
    var confirmTextRes: Int = 0
    private lateinit var binding: LayoutSpecialRequestInfoBinding

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutSpecialRequestInfoBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The url goes into the binding's description variable and the title into its title
        // variable.
        binding.setDescription(url)
        binding.setTitle(title)

        // Empty content leaves the title view blank instead of linkifying an empty span.
        if (this.content.count() > 0) {
            val spannable = SpannableString(this.content)

            try {
                // Linkify.ALL marks web, email and phone patterns; if it throws, the exception is
                // printed and the content is still shown without links.
                Linkify.addLinks(spannable, Linkify.ALL)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            binding.titleView.text = spannable
        } else {
            binding.titleView.text = ""
        }

        // The sheet is dismissed before onConfirm runs, so the callback executes after the dismiss
        // request.
        binding.descriptionView.setOnClickListener {
            dismiss()
            onConfirm?.run {
                this()
            }
        }
        // A confirmTextRes of 0 or below falls back to R.string.confirm, so passing posRes = 0 to
        // show gives the default label.
        binding.descriptionView.setText(getString(if (confirmTextRes <= 0) {
            R.string.confirm
        } else {
            confirmTextRes
        }))
    }


    companion object {
        fun show(fragmentManager: FragmentManager, title: String?, content: String?, url: String?, posRes: Int, onSelect: () -> Unit) {
            val dialog: SRInfoDialog = SRInfoDialog()
            dialog.title = title ?: ""
            dialog.content = content ?: ""
            dialog.url = url ?: ""
            dialog.onConfirm = onSelect
            dialog.confirmTextRes = posRes
            dialog.show(fragmentManager, "SRInfoDialog")
        }
    }
}
