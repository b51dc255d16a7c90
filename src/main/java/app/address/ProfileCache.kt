/*
 * Declares a profile store whose only operation is clearing it.
 */
package app.address

interface ProfileCache {
    fun clear()
}
