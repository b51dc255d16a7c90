/*
 * Shows a 56dp-tall, full-width confirm button, labelled from the confirm string resource, inside
 * a centred box padded by 16dp; clicking it calls onConfirm.
 */
package com.garrefen.user.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bottomsheet.PrimaryButton
import app.bottomsheet.SheetSize
import com.garrefen.user.R
import e1.b

@Composable
private fun ConfirmButtonContent(
    uiState: LocationOnMapViewModel.LocationOnMapUIState,
    onConfirm: () -> Unit
) {

    Box(
        Modifier
            .padding(16.dp)
            .b(),
        contentAlignment = Alignment.Center
    ) {
        // Enablement comes straight from uiState.isButtonConfirmEnable, so when confirming is
        // allowed is decided where the state is built, not here.
        PrimaryButton(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            size = SheetSize.Big,
            text = stringResource(R.string.confirm),
            enable = uiState.isButtonConfirmEnable,
            onClick = { onConfirm() },
        )
    }
}
