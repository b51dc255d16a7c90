package com.garrefen.userpostbooking.v2;

import android.app.PictureInPictureParams;

/**
 * Factory for creating PictureInPictureParams.Builder instances.
 */
public final class PipParamsBuilderFactory {

    /**
     * Creates a new, mutable PictureInPictureParams.Builder instance.
     *
     * @return A new PictureInPictureParams.Builder ready for configuration.
     */
    public static PictureInPictureParams.Builder createPipParamsBuilder() {
        // PictureInPictureParams.Builder exists only from API level 26, so callers must check the
        // SDK level first.
        return new PictureInPictureParams.Builder();
    }
}
