/*
 * Builds the instruction block shown inside an animated visibility scope: a fixed-height rounded
 * box that can host a video, above a full-width "got it" button. The ExoPlayer is owned outside
 * and passed in. When expanded is true, the player is prepared, started and attached to a new
 * PlayerView. The button only forwards the click to onGotIt.
 */
package com.garrefen.arcore

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import aha.textfield.AppButton
import ui.theme.AppColors
import aha.textfield.ButtonType
import androidx.compose.ui.res.stringResource

internal class InstructionContent(
    private val onGotIt: () -> Unit,
    private val expanded: Boolean,
    private val player: ExoPlayer?
): @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(396.dp)
                    .padding(top = 16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFF3B4D78)),
                contentAlignment = Alignment.Center
            ) {
                // When collapsed, no PlayerView is created, so the box shows only its background
                // colour and the player is neither prepared nor started here.
                if (expanded) {
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = { context ->
                            PlayerView(context).apply {
                                if (expanded) {
                                    this@InstructionContent.player?.prepare()
                                    this@InstructionContent.player?.play()
                                }
                                // The left-hand player is PlayerView's own property and the
                                // right-hand one is this class's ExoPlayer, so this assignment
                                // attaches the video to the view.
                                player = this@InstructionContent.player
                            }
                        }
                    )
                }
            }
            AppButton(
                text = stringResource(id = R.string.ar_got_it),
                type = ButtonType.SECONDARY,
                backgroundColor = AppColors.buttonColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 28.dp),
                textColor = AppColors.textColor,
                onClick = { onGotIt() }
            )
        }
    }
}
