/*
 * Two-case sealed visibility flag whose cases are singleton data objects, so `==` and `when` match
 * them directly.
 */
package app.ui.state

sealed class Visibility {
    data object Gone : Visibility()
    data object Visible : Visibility()
}
