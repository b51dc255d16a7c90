package com.garrefen.user.home

import app.home.viewmodel.DynamicHomeViewModel

/**
 * Wraps updateUserType so it can be passed as a String callback.
 */
internal class UserTypeAdapter(private val receiver: DynamicHomeViewModel) : (String) -> Unit {
    fun updateUserType2(value: String) {
        receiver.updateUserType(value)
    }

    override fun invoke(p1: String) {
        updateUserType2(p1)
    }
}
