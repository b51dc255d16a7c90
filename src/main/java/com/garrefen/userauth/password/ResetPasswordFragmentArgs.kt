/*
 * Turns a navigation Bundle into the reset-password screen's arguments, reading
 * forgotPasswordToken under the key PasswordDirections writes. fromBundle sets the class loader
 * before reading and yields null when the key is absent.
 */
package com.garrefen.userauth.password

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResetPasswordFragmentArgs(
  val forgotPasswordToken: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
      bundle.setClassLoader(ResetPasswordFragmentArgs::class.java.classLoader)
      val __forgotPasswordToken : String?
      if (bundle.containsKey("forgotPasswordToken")) {
        __forgotPasswordToken = bundle.getString("forgotPasswordToken")
      } else {
        __forgotPasswordToken = null
      }
      return ResetPasswordFragmentArgs(__forgotPasswordToken)
    }
  }
}
