/*
 * Matches a photo state whose local path equals the given id.
 */
package app.booking.viewmodel

internal class MatchIdPredicate(private val id: String) : (PhotoState) -> Boolean {
    override operator fun invoke(photoState: PhotoState) = photoState.localPath == id
}
