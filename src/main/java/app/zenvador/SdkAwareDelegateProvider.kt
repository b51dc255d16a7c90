/*
 * Chooses the platform random source. It uses a thread-local one when the Android SDK level is 34
 * or higher, or when no Android build version can be read, and otherwise uses the parent default.
 */
package app.zenvador

open class SdkAwareDelegateProvider : kotlin.internal.jdk7.JDK7PlatformImplementations() {
    override fun defaultPlatformRandom(): kotlin.random.Random =
        if (isSdkAtLeast(34)) kotlin.random.jdk8.PlatformThreadLocalRandom() else super.defaultPlatformRandom()

    // A missing SDK version (non-Android runtime) counts as supported
    private fun isSdkAtLeast(level: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt ?: return true
        return sdkInt >= level
    }

    private object SdkVersion {
        /**
         * Read once by reflection on first use. Any failure, a non-Int value, or a value of zero
         * or below leaves it null.
         */
        val sdkInt: Int? = runCatching {
            val value = Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null)
            if (value is Int) value else null
        }.getOrNull()?.takeIf { it > 0 }
    }
}
