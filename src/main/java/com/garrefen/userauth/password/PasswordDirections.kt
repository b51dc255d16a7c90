/*
 * Provides the navigation action toward password reset. actionToResetPassword wraps an optional
 * forgot-password token, and each arguments read creates a fresh Bundle with that token.
 */
package com.garrefen.userauth.password

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garrefen.userauth.R

class PasswordDirections private constructor() {
  private data class ActionRequestLinkToResetPassword(
    val forgotPasswordToken: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_request_link_to_reset_password

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key matches the one ResetPasswordFragmentArgs.fromBundle reads, and it is written
        // even when the token is null.
        result.putString("forgotPasswordToken", this.forgotPasswordToken)
        return result
      }
  }

  public companion object {
    public fun actionToResetPassword(forgotPasswordToken: String?): NavDirections =
        ActionRequestLinkToResetPassword(forgotPasswordToken)
  }
}
