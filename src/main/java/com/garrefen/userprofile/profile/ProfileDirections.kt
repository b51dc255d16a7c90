/*
 * Builds the navigation directions the profile screen can follow: editing the profile, with an
 * optional user in its arguments, and deleting the account, with no arguments. Callers reach both
 * only through the companion functions.
 */
package com.garrefen.userprofile.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garrefen.library.model.User
import com.garrefen.userprofile.R
import java.io.Serializable

class ProfileDirections private constructor() {
  private data class ActionEditProfile(
    val user: User? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_edit_profile

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The user goes into the bundle as Parcelable if User implements it, otherwise as
        // Serializable; if User implements neither, the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionEditProfile(user: User?): NavDirections = ActionEditProfile(user)

    public fun actionDeleteAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_delete_account)
  }
}
