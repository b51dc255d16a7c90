/*
 * Shows a non-cancellable confirm dialog with a title, a message, an optional icon, one confirm
 * button and a close button. showConfirmDialog fills the instance through its setters before show.
 * onViewCreated copies those fields into the views, so the setters only take effect when called
 * before the view is created. Confirm dismisses and reports true to the callback; close only
 * dismisses.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding2.DialogClosableConfirmBinding
import com.garrefen.userpostbooking.R

class ConfirmDialog: DialogFragment() {
    private var binding: DialogClosableConfirmBinding? = null
    private val getBinding get() = binding!!
    private var title: String? = null
    private var message: String? = null
    private var buttonText: String? = null
    /**
     * 0 means no icon: onViewCreated applies the resource only when it is above zero and otherwise
     * leaves the layout's image.
     */
    private var iconRes: Int = 0
    private var onConfirm: ((Confirm: Boolean) -> Unit)? = null
    companion object {
        fun showConfirmDialog(fragmentManager: FragmentManager,
                              title: String,
                              message: String,
                              btnTitle: String,
                              iconRes: Int,
                              onConfirm: (Confirm: Boolean) -> Unit) {
            with(ConfirmDialog()) {
                setMessage(message)
                setTitle(title)
                setButtonText(btnTitle)
                setIconRes(iconRes)
                setOnConfirm(onConfirm)
                show(fragmentManager, "ClosableConfirmDialog")
            }
        }
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setButtonText(buttonText: String?) {
        this.buttonText = buttonText
    }

    fun setIconRes(iconRes: Int) {
        this.iconRes = iconRes
    }

    fun setOnConfirm(onConfirm: ((Confirm: Boolean) -> Unit)?) {
        this.onConfirm = onConfirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog_Alert);
        // With isCancelable false, back presses and outside taps do not close the dialog, so only
        // the two buttons dismiss it.
        this.isCancelable = false
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding  = DialogClosableConfirmBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog window exists; it stretches the dialog to full
        // width and sizes its height to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.apply {
            // Null fields are shown as empty text.
            tvTitle.text = title ?: ""
            tvMessage.text = message ?: ""
            if (iconRes > 0) {
                iconImg.setImageResource(iconRes)
            }
            confirmBtn.text = buttonText ?: ""
            confirmBtn.setOnClickListener(::onConfirmClick)
            closeBtn.setOnClickListener(::onCancelClick)
        }
    }

    private fun onConfirmClick(v: View) {
        dismiss()
        onConfirm?.invoke(true)
    }

    /**
     * No callback runs here, so the caller never receives false from this dialog.
     */
    private fun onCancelClick(v: View) {
        dismiss()
    }
}
