/*
 * On success, passes the data, cast to a list of CharSequence?, and the item descriptions to the
 * selection view model; other states are ignored.
 */
package com.garrefen.userprebooking.delivery

import app.state.UiState

private fun EstimateFeeFragment.handleUiState(uiState: UiState) = if (uiState is UiState.Success) selectionViewModel.updateItems(uiState.data as List<CharSequence?>, newOrderInfo.itemDescriptions) else Unit
