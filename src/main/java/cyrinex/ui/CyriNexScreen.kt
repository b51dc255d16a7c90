package cyrinex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import app.util.NumberFormatter
import com.garrefen.library.model.Order
import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq

/**
 * Screen to edit the sender's and the recipients' names and phone numbers of a booked order. Each
 * stop of the order is a section; the update button hands the edited order and the request of
 * what changed to [onUpdate].
 */
@Composable
fun CyriNexScreen(
    order: Order,
    onUpdate: (Order, EditSenderRecipientInfoReq) -> Unit = NoOpOrderUpdate,
) {
    val focusManager = LocalFocusManager.current
    val orderState = remember { mutableStateOf(order) }
    val editData = remember { mutableStateOf(EditSenderRecipientInfoReq()) }
    val routeEnabled = remember { mutableStateOf(false) }
    val saveEnabled = remember { mutableStateOf(true) }
    val noteVisible = remember { mutableStateOf(true) }
    val sender = order.path?.firstOrNull()
    val senderName = remember { mutableStateOf(sender?.name ?: "") }
    val senderMobile = remember { mutableStateOf(sender?.mobile ?: "") }
    val senderNameError = remember { mutableStateOf<Int?>(null) }
    val senderPhoneError = remember { mutableStateOf<Int?>(null) }
    val senderMobileEdited = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        validateFieldsSuspend(senderName, senderMobile, senderNameError, senderPhoneError, editData, saveEnabled)
    }

    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        CyriNexComposables.titleLambda()
        Column(modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState())) {
            if (sender != null) {
                SenderInfoContent(
                    sender, true, senderNameError, routeEnabled, orderState, senderName, editData,
                    senderMobile, senderPhoneError, senderMobileEdited, saveEnabled,
                ).invoke(this)
            }
            order.path?.forEachIndexed { index, stop ->
                if (index > 0) {
                    RecipientInfoContent(stop, true, index, routeEnabled, orderState, editData, saveEnabled).invoke(this)
                }
            }
        }
        EditOrderContent(
            canSave = saveEnabled.value,
            onUpdate = { edited, request ->
                ToggleExpandCallback(focusManager).invoke(false)
                onUpdate(edited, request)
            },
            order = orderState,
            editData = editData,
            changed = 0,
            routeEnabled = routeEnabled,
            noteVisible = noteVisible,
        ).invoke()
    }
}

internal fun getOrder(state: MutableState<Order>): Order = state.value

internal fun getEditData(state: MutableState<EditSenderRecipientInfoReq>): EditSenderRecipientInfoReq = state.value

internal fun isRouteEnabled(state: MutableState<Boolean>): Boolean = state.value

internal fun setRouteEnabled(state: MutableState<Boolean>, enabled: Boolean) {
    state.value = enabled
}

internal fun isNoteVisible(state: MutableState<Boolean>): Boolean = state.value

internal fun setSaveEnabled(state: MutableState<Boolean>, enabled: Boolean) {
    state.value = enabled
}

internal fun getMobile(state: MutableState<String>): String = state.value

internal fun setMobile(state: MutableState<String>, mobile: String) {
    state.value = mobile
}

internal fun getRecipientName(state: MutableState<String>): String = state.value

internal fun setRecipientName(state: MutableState<String>, name: String) {
    state.value = name
}

/** A Vietnamese mobile number, as the recipient form checks it. */
internal fun isValidMobile(phone: String?): Boolean = !phone.isNullOrEmpty() && NumberFormatter.isVnMobile(phone)

/**
 * Applies [change] to the route of the request for the stop at [pathIndex], adding that route
 * first when the request has none for it yet.
 */
internal fun updateRoute(
    request: EditSenderRecipientInfoReq,
    pathIndex: Int,
    change: EditSenderRecipientInfoReq.Route?.() -> Unit,
) {
    val route = request.data.firstOrNull { it.pathIndex == pathIndex }
        ?: EditSenderRecipientInfoReq.Route(pathIndex).also { request.data.add(it) }
    route.change()
}
