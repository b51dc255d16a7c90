package com.garrefen.user.home

import app.home.viewmodel.DynamicHomeViewModel

/**
 * Wraps onUserTypeSelected (which updates the user type) so it can be passed as a String callback.
 */
internal class UserTypeAdapter(private val receiver: DynamicHomeViewModel) : (String) -> Unit {
    fun updateUserType(value: String) {
        receiver.onUserTypeSelected(value)
    }

    override fun invoke(userType: String) {
        updateUserType(userType)
    }
}
