/*
 * Sets the given mobile on a request route, doing nothing when the route is null.
 */
package cyrinex.ui

import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq

internal class RouteMobileApplier(
    private val mobile: String,
) : (EditSenderRecipientInfoReq.Route?) -> Unit {

    override fun invoke(route: EditSenderRecipientInfoReq.Route?) {
        route?.let { it.mobile = mobile }
    }
}
