package audio

import android.app.Activity
import android.media.AudioManager

/**
 * Sound set-up of a screen: its volume keys change the media volume, the stream the app's sounds
 * play on.
 */
object AudioUtils {
    fun init(activity: Activity) {
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
    }
}
