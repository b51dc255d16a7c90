/*
 * Callback for logging out that is tied to a ProfileViewModel. A successful logout and an
 * UnauthorizedException both run onLoggedOut. Any other error is passed to the model's
 * errorLiveData. Errors still go on to the base onError, and onFinished does nothing.
 */
package com.garrefen.userprofile.viewmodel

import callbacks.ApiCallback

import errors.UnauthorizedException

class LogoutCallback(
    private val onLoggedOut: () -> Unit,
    private val model: ProfileViewModel
) : ApiCallback<Unit>(model) {
    override fun onError(throwable: Throwable): Boolean {
        // An unauthorized error still counts as a completed logout
        if (throwable is UnauthorizedException) {
            onLoggedOut.invoke()
        } else {
            model.errorLiveData.m(throwable)
        }
        return super.onError(throwable)
    }

    override fun onFinished() {
    }

    override fun onSuccess(result: Unit?) {
        onLoggedOut.invoke()
    }
}
