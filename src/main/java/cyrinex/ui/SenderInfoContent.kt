/*
 * Renders the sender stop of an edit sheet: read-only address and note, then editable name and
 * phone fields whose edits go to SenderNameChangeHandler and PhoneChangeHandler. Unlike the
 * recipient section, the caller owns every piece of state, including the typed phone text and both
 * error messages. Those messages are held as string resource ids that this class only reads. The
 * expanded flag locks both fields when false, and nameChanged is handed to both handlers.
 */
package cyrinex.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq
import com.garrefen.userpostbooking.R
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import app.bottomsheet.DividerV24
import app.bottomsheet.SizeTokens
import app.bottomsheet.StateColors
import app.bottomsheet.TextFieldV24
import androidx.compose.ui.text.input.KeyboardType

/**
 * Sender section content.
 * Composes: address section, note, contact info section, name field, phone field with validation.
 */
internal class SenderInfoContent(
    private val stop: RouteStop,
    private val expanded: Boolean,
    private val nameErrorRes: MutableState<Int?>,
    private val nameChanged: MutableState<Boolean>,
    private val orderState: MutableState<Order>,
    private val senderName: MutableState<String>,
    private val editRequest: MutableState<EditSenderRecipientInfoReq>,
    private val mobileState: MutableState<String>,
    private val phoneErrorRes: MutableState<Int?>,
    private val mobileEdited: MutableState<Boolean>,
    private val saveEnabled: MutableState<Boolean>,
) {

    /**
     * Rows are emitted in order into the caller's column. The section starts with a divider and
     * carries no COD or item values.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {

        DividerV24()

        Spacer(Modifier.height(12.dp))

        // Address section
        Text(
            text = stringResource(R.string.edit_sender_address_label_title),
            style = AppTypography.labelLarge,
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        Spacer(Modifier.height(12.dp))

        // Uses the location icon from the core UI module, not the drop-off icon of the recipient
        // section.
        AddressWidget(
            icon = com.garrefen.core.ui.R.drawable.ic_location,
            stop = stop,
        )

        Spacer(Modifier.height(16.dp))

        // Note section
        Note(
            tag = stringResource(R.string.edit_sender_address_note_label_title),
            note = stop.remarks,
        )

        Spacer(Modifier.height(12.dp))

        DividerV24()

        Spacer(Modifier.height(12.dp))

        // Contact info section
        Text(
            text = stringResource(R.string.edit_sender_contact_info_label_title),
            style = AppTypography.labelLarge,
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        Spacer(Modifier.height(12.dp))

        // Sender name field
        val senderNameValue = stop.name ?: ""
        val senderNameLabel = stringResource(R.string.edit_sender_sender_name_label_title)
        // A null id means no error; otherwise the id is resolved to text and the field is marked
        // as an error.
        val senderNameError = nameErrorRes.value?.let { stringResource(it) }
        // The field displays stop.name rather than senderName, which is only passed on to the
        // handler. The sender handlers take no index, unlike the recipient ones.
        TextFieldV24(
            value = senderNameValue,
            onValueChange = SenderNameChangeHandler(stop, nameChanged, orderState, senderName, editRequest),
            modifier = Modifier.padding(horizontal = 16.dp),
            enabled = expanded,
            readOnly = !expanded,
            label = senderNameLabel,
            isError = nameErrorRes.value != null,
            supportingText = senderNameError,
            shape = SizeTokens.shape8,
            colors = StateColors.resolveColor(
                enabled = expanded,
                readOnly = !expanded,
                textColor = ColorPalette.text,
            ),
        )

        Spacer(Modifier.height(16.dp))

        // Sender phone field
        val phoneValue = mobileState.value ?: ""
        val phoneLabel = stringResource(R.string.edit_sender_sender_phone_label_title)
        // The id is resolved only when present, so a null phoneErrorRes gives no supporting text.
        val phoneError = if (phoneErrorRes.value != null) stringResource(phoneErrorRes.value!!) else null
        // The text comes from the caller's mobileState, so typed input lasts only as long as that
        // state. Both mobileEdited and saveEnabled reach the handler, and the value passes through
        // StripSpacesMapper rather than the digit-only mapper used for recipients.
        TextFieldV24(
            value = phoneValue,
            onValueChange = PhoneChangeHandler(stop, mobileEdited, mobileState, orderState, nameChanged, editRequest, saveEnabled),
            modifier = Modifier.padding(horizontal = 16.dp),
            enabled = expanded,
            readOnly = !expanded,
            label = phoneLabel,
            isError = phoneErrorRes.value != null,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
            ),
            supportingText = phoneError,
            shape = SizeTokens.shape8,
            colors = StateColors.resolveColor(
                enabled = expanded,
                readOnly = !expanded,
                textColor = ColorPalette.text,
            ),
            valueMapper = StripSpacesMapper,
        )
    }
}
