/*
 * A non-cancellable spinner dialog with an optional message. setMessage only stores the text. show
 * and showWithMessage display the dialog and then show or hide the message view.
 */
package app.permission

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.binding.LayoutProgressBinding
import app.util.ViewUtils
import com.garrefen.library.R

class ProgressDialog(context: Context) : AlertDialog(context, R.style.ProgressDialogTheme) {
    private lateinit var binding: LayoutProgressBinding
    private var pendingMessage: CharSequence? = null

    override fun setMessage(message: CharSequence?) {
        pendingMessage = message
    }

    fun showWithMessage(message: CharSequence?) {
        try {
            // The first show runs onCreate, which initialises binding, so binding is only read
            // after this call.
            super.show()
            if (message.isNullOrEmpty()) {
                ViewUtils.gone(binding.tvMessage)
            } else {
                ViewUtils.visible(binding.tvMessage)
                binding.tvMessage.text = message
            }
        }catch (ignore: Exception){}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (binding.imvSpin.drawable as AnimationDrawable?)?.start()
        setCancelable(false)
    }

    override fun show() {
        showWithMessage(pendingMessage)
    }
}
