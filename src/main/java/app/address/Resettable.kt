/*
 * Declares one clear operation with the same signature as Clearable.
 */
package app.address

interface Resettable {
    fun clear()
}
