// Stand-in for Google Maps (play-services-maps, com.google.android.gms.maps), not the real code: the map is
// Google Play services' renderer, which this host lacks; see MapView for what the stand-in draws.
// A camera move: the camera it leads to from the map's current camera, size and padding.
package com.google.android.gms.maps;

import android.graphics.Rect;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current, int width, int height, Rect padding, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
