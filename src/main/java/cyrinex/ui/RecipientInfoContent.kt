/*
 * Renders one recipient stop inside an edit sheet: read-only address and note, editable name and
 * phone fields, then COD and item values that are shown only when above zero. Edits to the name
 * and phone fields go to RecipientNameChangeHandler and RecipientPhoneChangeHandler. Those
 * handlers write into the order path entry at index and into the edit request. The caller owns
 * those states, along with nameChanged and mobileEdited. The phone text and its error flag live in
 * remembered state local to this composable, and they reset whenever a different stop is passed.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import app.util.NumberFormatter
import androidx.compose.ui.text.input.KeyboardType

/**
 * Recipient section content.
 * Composes: address section, note, contact info section, name field,
 * phone field with invalid-number error, cod, item values.
 */
internal class RecipientInfoContent(
    private val stop: RouteStop,
    private val expanded: Boolean,
    private val index: Int,
    private val nameChanged: MutableState<Boolean>,
    private val orderState: MutableState<Order>,
    private val editRequest: MutableState<EditSenderRecipientInfoReq>,
    private val mobileEdited: MutableState<Boolean>,
) {

    /**
     * Rows are emitted in order into the caller's column, and the expanded flag locks both text
     * fields when the stop is collapsed.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Keyed on stop, so recomposition keeps what the user typed, while a new stop starts again
        // from its stored mobile.
        val mobile = remember(stop) { mutableStateOf(stop.mobile) }
        // This is handed to the phone handler as its change flag, so it turns true once the text
        // differs from stop.mobile. Starting at false keeps the untouched original number free of
        // an error.
        val phoneInvalid = remember(stop) { mutableStateOf(false) }
        DividerV24()

        Spacer(Modifier.height(12.dp))

        // Address section
        Text(
            text = stringResource(R.string.edit_recipient_address_label_title),
            style = AppTypography.labelLarge,
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        Spacer(Modifier.height(12.dp))

        AddressWidget(
            icon = R.drawable.ic_drop_off_light_orange,
            stop = stop,
        )

        Spacer(Modifier.height(16.dp))

        // Note section
        Note(
            tag = stringResource(R.string.edit_recipient_address_note_label_title),
            note = stop.remarks,
        )

        Spacer(Modifier.height(12.dp))

        DividerV24()

        Spacer(Modifier.height(12.dp))

        // Contact info section
        Text(
            text = stringResource(R.string.edit_recipient_contact_info_label_title),
            style = AppTypography.labelLarge,
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        Spacer(Modifier.height(12.dp))

        // Name field
        val nameValue = stop.name ?: ""
        val nameLabel = stringResource(R.string.edit_recipient_name_label_title)
        // The field shows stop.name, not local state. A fresh handler is built on each
        // recomposition and carries index, so its writes target that position.
        TextFieldV24(
            value = nameValue,
            onValueChange = RecipientNameChangeHandler(stop, index, nameChanged, orderState, editRequest),
            modifier = Modifier.padding(horizontal = 16.dp),
            enabled = expanded,
            readOnly = !expanded,
            label = nameLabel,
            shape = SizeTokens.shape8,
            colors = StateColors.resolveColor(
                enabled = expanded,
                readOnly = !expanded,
                textColor = ColorPalette.text,
            ),
        )

        Spacer(Modifier.height(16.dp))

        // Phone field with invalid-number error
        val phoneValue = if (mobile.value != null) mobile.value ?: "" else ""
        val phoneLabel = stringResource(R.string.edit_recipient_phone_label_title)
        // The error needs both conditions. For example, restoring the original number clears the
        // flag and hides the error even if isValidMobile rejects that number.
        val phoneError = if (phoneInvalid.value && !isValidMobile(mobile.value))
            stringResource(R.string.edit_order_info_invalid_phone_number_error_title) else null
        // By argument order, nameChanged becomes the handler's routeEnabled and mobileEdited
        // becomes its saveEnabled. StringFallbackMapper drops each non-digit, so "090 12" becomes
        // "09012".
        TextFieldV24(
            value = phoneValue,
            onValueChange = RecipientPhoneChangeHandler(stop, index, mobile, phoneInvalid, orderState, nameChanged, editRequest, mobileEdited),
            modifier = Modifier.padding(horizontal = 16.dp),
            enabled = expanded,
            readOnly = !expanded,
            label = phoneLabel,
            isError = phoneInvalid.value && !isValidMobile(mobile.value),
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
            valueMapper = StringFallbackMapper,
        )

        Spacer(Modifier.height(16.dp))

        // COD section
        val codLabel = stringResource(R.string.edit_recipient_cod_label_title)
        val codValue = stop.cod
            .takeIf { it.toDouble() > 0.0 }
            ?.let { NumberFormatter.formatGrouped(it.toDouble()) }
            ?.let { "$it\u0111" }
        Note(tag = codLabel, note = codValue)

        Spacer(Modifier.height(16.dp))

        // Item values section
        val itemsLabel = stringResource(R.string.edit_recipient_items_values_label_title)
        // This works the same as COD, but itemValue can be null and is then treated as 0.0, so a
        // missing value also yields null.
        val itemsValue = stop.itemValue
            .takeIf { (it?.toDouble() ?: 0.0) > 0.0 }
            ?.let { NumberFormatter.formatGrouped(it.toDouble()) }
            ?.let { "$it\u0111" }
        Note(tag = itemsLabel, note = itemsValue)
    }
}
