/*
 * Builds the navigation action toward the password-link request. The factory wraps an optional
 * reset reason, and each read of arguments returns a new Bundle holding it.
 */
package com.garrefen.userauth.password

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garrefen.userauth.R

class ActionRequestPasswordLinkDirections private constructor() {
  private data class ActionRequestPasswordLink(
    val resetReason: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_request_password_link

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null reason is still written, so the key is always present.
        result.putString("resetReason", this.resetReason)
        return result
      }
  }

  public companion object {
    public fun actionRequestPasswordLink(resetReason: String?): NavDirections =
        ActionRequestPasswordLink(resetReason)
  }
}
