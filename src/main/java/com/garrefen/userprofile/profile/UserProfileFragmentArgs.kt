/*
 * Turns a navigation Bundle into a value holding an optional user and an updateCategory flag;
 * missing keys default to null and false.
 */
package com.garrefen.userprofile.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garrefen.library.model.User
import java.io.Serializable

public data class UserProfileFragmentArgs(
  public val user: User? = null,
  public val updateCategory: Boolean = false,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UserProfileFragmentArgs {
      // Setting this class loader lets a Parcelable User stored in the bundle be read back.
      bundle.setClassLoader(UserProfileFragmentArgs::class.java.classLoader)
      val __user : User?
      if (bundle.containsKey("user")) {
        // Before casting a present "user" value, this checks that User implements Parcelable or
        // Serializable, and throws UnsupportedOperationException otherwise.
        if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
            Serializable::class.java.isAssignableFrom(User::class.java)) {
          __user = bundle.get("user") as User?
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __user = null
      }
      val __updateCategory : Boolean
      if (bundle.containsKey("updateCategory")) {
        __updateCategory = bundle.getBoolean("updateCategory")
      } else {
        __updateCategory = false
      }
      return UserProfileFragmentArgs(__user, __updateCategory)
    }
  }
}
