/*
 * Casts any object to ImageDecoder's header-decoded listener type; other objects throw
 * ClassCastException.
 */
package image;

import android.graphics.ImageDecoder;

public final class ImageDecoderListeners {

	public static ImageDecoder.OnHeaderDecodedListener asHeaderListener(Object listener) {
		return (ImageDecoder.OnHeaderDecodedListener) listener;
	}
}
