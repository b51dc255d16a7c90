/*
 * Sets the given name on a request route; a null route is left untouched.
 */
package cyrinex.ui

import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq

internal class RouteNameApplier(
    private val name: String,
) : (EditSenderRecipientInfoReq.Route?) -> Unit {

    override fun invoke(route: EditSenderRecipientInfoReq.Route?) {
        route?.let { it.name = name }
    }
}
