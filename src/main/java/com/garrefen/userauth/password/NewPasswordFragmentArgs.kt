/*
 * Turns a Bundle into the new-password screen's arguments. passwordAction comes from its key and
 * is null both when the key is missing and when it holds null.
 */
package com.garrefen.userauth.password

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewPasswordFragmentArgs(
  val passwordAction: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NewPasswordFragmentArgs {
      bundle.setClassLoader(NewPasswordFragmentArgs::class.java.classLoader)
      val __passwordAction : String?
      if (bundle.containsKey("passwordAction")) {
        __passwordAction = bundle.getString("passwordAction")
      } else {
        __passwordAction = null
      }
      return NewPasswordFragmentArgs(__passwordAction)
    }
  }
}
