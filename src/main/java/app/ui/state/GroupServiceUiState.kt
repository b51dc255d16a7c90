/*
 * Immutable screen state holding voucher banners and a loading flag, empty by default.
 */
package app.ui.state

import com.garrefen.usercore.model.VoucherBanner

data class GroupServiceUiState(
    val loading: Boolean = false,
    val data: List<VoucherBanner> = emptyList()
)
