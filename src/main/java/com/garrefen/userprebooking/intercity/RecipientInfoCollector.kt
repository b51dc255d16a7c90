/*
 * Copies each recipient info value from the flow into the fragment's views: the province, district
 * and ward names and the two inspection checkboxes. Nothing happens if the fragment's binding is
 * null.
 */
package com.garrefen.userprebooking.intercity

import com.garrefen.library.model.nationwide.NWRecipientInfoV2
import kotlinx.coroutines.flow.FlowCollector

internal class RecipientInfoCollector(private val fragment: IntercityRecipientInfoFragment) : FlowCollector<NWRecipientInfoV2> {

    override suspend fun emit(v: NWRecipientInfoV2) {
        updateFields(v)
    }

    private fun updateFields(v: NWRecipientInfoV2) {
        fragment.binding?.apply {
            // These setText calls run any watchers on the fields, so a missing name goes through
            // the same empty-field error path as a user clearing the field.
            edtProvince.setText(v.province?.name.orEmpty())
            edtDistrict.setText(v.district?.name.orEmpty())
            edtWard.setText(v.ward?.name.orEmpty())
            val inspectAllowed = v.isAllowToInspect
            cbView.isChecked = inspectAllowed

            // The try checkbox can be used only when inspection is allowed; whether it is checked
            // comes separately from isAllowToTry.
            cbTest.isEnabled = inspectAllowed
            cbTest.isChecked = v.isAllowToTry
        }
    }
}
