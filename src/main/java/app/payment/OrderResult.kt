package app.payment

/**
 * What the backend answers to paying an order through a wallet app (pay-app, change of drop-off
 * settled by wallet): the wallet's app id and the transaction token its SDK pays.
 */
data class OrderResult(
    val appId: Int = 0,
    val token: String? = null
)
