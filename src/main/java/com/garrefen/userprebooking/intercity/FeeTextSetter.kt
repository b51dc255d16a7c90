/*
 * Puts a fee chosen from the suggestions into the COD field in rounded form; setting the text runs
 * any watcher on that field, such as CodPriceWatcher.
 */
package com.garrefen.userprebooking.intercity

import app.binding4.FragmentIntercityRecipientInfoBinding
import app.util.NumberFormatter

internal class FeeTextSetter(private val binding: FragmentIntercityRecipientInfoBinding) : (Double) -> Unit {

    private fun setFeeText(fee: Double) {
        binding.codSection.codEdit.text = NumberFormatter.instance.formatRounded(fee)
    }

    override fun invoke(fee: Double) = setFeeText(fee)
}
