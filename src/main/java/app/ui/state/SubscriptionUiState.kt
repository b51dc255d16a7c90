/*
 * Immutable screen state pairing an optional subscription response with a loading flag.
 */
package app.ui.state

import com.garrefen.usercore.api.response.SubscriptionResDTO

data class SubscriptionUiState(
    val data: SubscriptionResDTO? = null,
    val loading: Boolean = false
)
