/*
 * Creates a new, default MediaMetadataRetriever.BitmapParams through a single static call.
 */
package media;

import android.media.MediaMetadataRetriever;

public final class BitmapParamsFactory {

    public static MediaMetadataRetriever.BitmapParams createBitmapParams() {
        return new MediaMetadataRetriever.BitmapParams();
    }
}
