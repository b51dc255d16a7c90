/*
 * Holds the parent-account screen's navigation arguments: a flag for adding an employee and an
 * optional user, rebuilt from a Bundle by fromBundle. Equality and hashing cover both fields, so
 * argument sets with the same flag and equal users compare and hash alike.
 */
package com.garrefen.userprofile.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garrefen.library.model.User
import java.io.Serializable

class ParentAccountFragmentArgs(
    val addEmployee:Boolean = false,
     val user:User? = null) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParentAccountFragmentArgs) return false

        other as ParentAccountFragmentArgs

        if (addEmployee != other.addEmployee) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        // The flag seeds the hash as 1 or 0, and the user's hash is folded in times 31, with a
        // null user adding 0; for example, true with a null user gives 31.
        var result = if (addEmployee) 1 else 0
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ParentAccountFragmentArgs(addEmployee=$addEmployee, user=$user)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParentAccountFragmentArgs {
            // The bundle's class loader is set first so it can unparcel the User class read below.
            bundle.classLoader = ParentAccountFragmentArgs::class.java.classLoader
            // Missing keys fall back to the constructor defaults, false and null.
            val addEmployee = if (bundle.containsKey("addEmployee")) {
                bundle.getBoolean("addEmployee")
            } else {
                false
            }
            val user = if (bundle.containsKey("user")) {
                // This check tests the User class, not the stored value, so for a present key it
                // gives the same outcome on every call.
                if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
                    Serializable::class.java.isAssignableFrom(User::class.java)) {
                    bundle.get("user") as User?
                } else {
                    throw UnsupportedOperationException(User::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return ParentAccountFragmentArgs(addEmployee, user)
        }
    }
}
