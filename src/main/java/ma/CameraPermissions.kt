/*
 * Exposes a one-element array holding the camera permission for runtime requests.
 */
package ma

private val permissions = arrayOf(
    android.Manifest.permission.CAMERA
)

fun getPermissions(): Array<String> {
    return permissions
}
