/*
 * Pauses the player if playing was true, otherwise prepares and starts it, then always calls
 * onFinished, even when the player is null.
 */
package com.garrefen.arcore

import androidx.media3.exoplayer.ExoPlayer

internal class TogglePlaybackAction(
    private val playing: Boolean,
    private val player: ExoPlayer?,
    private val onFinished: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (playing) {
            player?.pause()
        } else {
            player?.prepare()
            player?.play()
        }
        onFinished.invoke()
    }
}
