/*
 * An OkHttp interceptor that forwards each request to the next link in the chain and returns the
 * resulting response without changing it.
 */
package app.network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ContextInterceptor(
    context: Context,
    collector: Any? = null,
    maxContentLength: Any? = null,
    headersToRedact: Any? = null,
    alwaysReadResponseBody: Any? = null
) : Interceptor {

    constructor(context: Context) : this(context, null, null, null, null)

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response
    }
}
