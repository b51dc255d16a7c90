/*
 * Lifecycle stage carried by each Resource and NetworkState.
 */
package livedata.repository

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
