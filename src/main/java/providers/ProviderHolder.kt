/*
 * Empty interface whose companion only ever supplies a null holder.
 */
package providers

interface ProviderHolder {
    companion object {
        fun nullProvider(): ProviderHolder? = null
    }
}
