package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T : Any, K : Any> onResponse(response: T, handleResponseFunc: (suspend (T, Int) -> K?)?, offset: Int): K? {
    return if (handleResponseFunc != null) {
        // The handler receives the page offset and runs on Dispatchers.Default, off the caller's
        // dispatcher.
        withContext(Dispatchers.Default) { handleResponseFunc(response, offset) }
    } else {
        // Without a handler the response is taken as the result itself
        response as? K
    }
}
