/*
 * Rebuilds the login password screen's optional token from a navigation Bundle. fromBundle sets
 * the class loader first, then yields null when the token key is absent.
 */
package com.garrefen.userauth.password

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginPasswordFragmentArgs(
  val token: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginPasswordFragmentArgs {
      bundle.setClassLoader(LoginPasswordFragmentArgs::class.java.classLoader)
      val __token : String?
      if (bundle.containsKey("token")) {
        __token = bundle.getString("token")
      } else {
        __token = null
      }
      return LoginPasswordFragmentArgs(__token)
    }
  }
}
