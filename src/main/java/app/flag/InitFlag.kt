/*
 * Holds a process-wide switch, off at start, that enable() turns on.
 */
package app.flag

object InitFlag {

    private var enabled = false
    private val tag = InitFlag::class.java.canonicalName

    @JvmStatic
    fun enable() {
        enabled = true
    }


}
