/*
 * Declares a single clear operation for anything that can be emptied.
 */
package app.address

interface Clearable {
    fun clear()
}
