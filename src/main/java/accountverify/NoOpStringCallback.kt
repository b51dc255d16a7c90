/*
 * Default selection callback that ignores the given account type string.
 */
package accountverify

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
