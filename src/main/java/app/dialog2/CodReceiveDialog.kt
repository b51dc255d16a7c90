/*
 * Shows a bottom sheet with two HTML-formatted messages from string resources and two buttons: one
 * only closes the sheet, the other opens the bank account destination and then closes it. The
 * binding is inflated in onCreateView and wired up in onViewCreated, which relies on that order.
 */
package app.dialog2

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.ReceiveCodDialogBinding
import app.util2.startActivity
import com.garrefen.usercore.model.Destination
import com.garrefen.userprebooking.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CodReceiveDialog : BottomSheetDialogFragment() {
    private var binding: ReceiveCodDialogBinding? = null

    private fun onCloseClick(view: View?){
        dismiss()
    }

    private fun onBankAccountClick(view: View?){
        // If the fragment has no context, nothing is launched and the sheet only closes.
        context?.startActivity(Destination.BankAccount)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        binding = ReceiveCodDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            laterBtn.setOnClickListener(this@CodReceiveDialog::onCloseClick)
            addAccountBtn.setOnClickListener(this@CodReceiveDialog::onBankAccountClick)
            // Html.fromHtml turns the markup inside these string resources into styled text, so
            // tags there render as formatting instead of appearing literally.
            nwCod1Txt.text = Html.fromHtml(getString(R.string.dialog_message_nw_receive_cod_1))
            nwCod3Txt.text = Html.fromHtml(getString(R.string.dialog_message_nw_receive_cod_3))
        }
    }

    companion object {
        fun newInstance(): CodReceiveDialog {
            return CodReceiveDialog()
        }
    }

}
