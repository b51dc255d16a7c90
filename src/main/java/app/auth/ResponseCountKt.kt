package app.auth

import okhttp3.Response

/**
 * Returns the number of responses in the chain of prior responses,
 * this response included.
 */
fun Response.responseCount(): Int {
    var result: Response? = this
    var responseCount = 1
    // Follows priorResponse links; a response with one prior response counts 2.
    while (result?.priorResponse.also { result = it } != null) {
        responseCount++
    }

    return responseCount
}
