/*
 * Declares a suspending interceptor whose chain exposes the current Request2 and its Size2.
 */
package app.interceptor

import app.request.Request2
import app.request.Response2
import app.size.Size2

interface Interceptor {

    suspend fun intercept(chain: Chain): Response2

    interface Chain {
        val request: Request2
        val size: Size2
    }
}
