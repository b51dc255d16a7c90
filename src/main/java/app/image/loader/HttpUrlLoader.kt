/*
 * Turns an OkHttp URL into its string form for loading.
 */
package app.image.loader

import okhttp3.HttpUrl
import app.image.request.Options

internal class HttpUrlLoader : ModelLoader<HttpUrl, String> {

    override fun convert(data: HttpUrl, options: Options): String {return data.toString()}
}
