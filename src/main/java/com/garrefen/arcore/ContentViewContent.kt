/*
 * Draws the scan view centred, and draws the instruction view over it when an instruction URL is
 * usable and no measurement has succeeded yet.
 */
package com.garrefen.arcore

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.extensions.isNotNullOrEmpty

internal class ContentViewContent(
    private val state: ScanState,
    private val url: String?,
    private val activity: ARScanningActivity,
    private val expanded: Boolean,
    private val onClose: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        androidx.compose.foundation.layout.Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // The start button and the instruction are both hidden once a SuccessState arrives,
            // when url is null, or when isNotNullOrEmpty rejects it.
            val showInstruction = state !is ScanState.SuccessState && url != null && url.isNotNullOrEmpty()
            activity.ScanView(
                state = state,
                showStartButton = showInstruction
            )
            if (showInstruction && url != null)
                activity.InstructionView(showBlock = expanded, instructionImageUrl = url, action = onClose)
        }
    }
}
