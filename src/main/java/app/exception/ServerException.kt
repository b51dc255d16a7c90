/*
 * ApiException subtype built from a raw response string; its companion object is empty.
 */
package app.exception

class ServerException(responseString: String?) : ApiException(responseString) {
    companion object
}
