/*
 * Parses any string into a Uri; it never returns null.
 */
package app.image.loader

import android.net.Uri
import androidx.core.net.toUri
import app.image.request.Options

internal class StringUriLoader : ModelLoader<String, Uri> {

    override fun convert(data: String, options: Options): Uri {return data.toUri()}
}
