/*
 * Rebuilds the settings screen's navigation arguments from a Bundle. A missing "user" key gives a
 * null user. A present key is read back as User when the User class is Parcelable or Serializable;
 * otherwise the call throws.
 */
package app.userprofile.setting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garrefen.library.model.User
import java.io.Serializable

data class SettingFragmentArgs(
    val user: User? = null
) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingFragmentArgs {
            // Setting the class loader first lets the bundle unparcel the app's User type when get
            // is called.
            bundle.classLoader = SettingFragmentArgs::class.java.classLoader
            val __user: User?
            if (bundle.containsKey("user")) {
                if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
                    Serializable::class.java.isAssignableFrom(User::class.java)
                ) {
                    __user = bundle.get("user") as User?
                } else {
                    throw UnsupportedOperationException(User::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __user = null
            }
            return SettingFragmentArgs(__user)
        }
    }
}
