/*
 * Supplies an order-update callback that does nothing.
 */
package cyrinex.ui

import com.garrefen.library.model.Order
import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq

/**
 * Local no-op required-param callback
 */
internal object NoOpOrderUpdate : (Order, EditSenderRecipientInfoReq) -> Unit {
  /**
   * Both arguments are ignored.
   */
  override fun invoke(order: Order, req: EditSenderRecipientInfoReq) = Unit
}
