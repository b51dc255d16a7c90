package editprofile

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garrefen.library.model.User

/** The edit page's navigation arguments (profile_navigation's editProfileFragment): the user to edit, if handed on. */
data class EditProfileArgs(
    val user: User? = null
) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditProfileArgs {
            bundle.classLoader = EditProfileArgs::class.java.classLoader
            return EditProfileArgs(if (bundle.containsKey("user")) bundle.getParcelable("user") else null)
        }
    }
}
