/*
 * Keeps the current user and decides what InviteFriendsView shows. updateScreen is the entry
 * point: it sets sign-in visibility, loads the user once a session exists, and can refresh the
 * description from remote config. Later actions (copy, edit, share) read the cached user, so they
 * depend on loadUser having succeeded. Code edits are checked locally before the repository is
 * called. Repository callbacks write to user and then update the view.
 */
package com.garrefen.user.invite

import app.client.util.RemoteConfigHelper
import app.repository.OrderFacade
import app.task.RequestCallback
import com.garrefen.library.model.User

class InviteFriendsPresenter(private val view: InviteFriendsView,
                             private val dataRepository: OrderFacade) {
    /**
     * Null until loadUser succeeds. updateReferralCode keeps its referralCode in step with the
     * server.
     */
    private var user: User? = null
    /**
     * Progress is turned on before the request and off in onRequest. A load failure is passed to
     * the view before the base callback's handling decides the return value.
     */
    private fun loadUser() {
        view.showProgress(true)
        dataRepository.fetchCurrentUser(object : RequestCallback<User>(view, true) {
            override fun onRequest() {
                view.showProgress(false)
            }

            override fun onSuccess(t: User) {
                user = t
                view.showReferralCode(user?.referralCode)
            }

            override fun onError(e: Throwable): Boolean {
                view.onLoadFailed(e)
                return super.onError(e)
            }
        }, false)
    }

    /**
     * The length check includes both ends: null, "ab" or a 16-character code get the length error,
     * while "abc" goes on.
     */
    private fun updateReferralCode(code: String?) {
        // Referral codes must be 3 to 15 characters long
        if (code != null && code.length in 3..15) {
            // Resubmitting the current code with different case, for example "friend" when the
            // code is "FRIEND", just closes the dialog without a request.
            if (user != null && user!!.referralCode.equals(code, ignoreCase = true)) {
                view.dismissEditCodeDialog()
                return
            }
            view.showProgress(true)
            dataRepository.updateReferralCode(code, object : RequestCallback<String>() {
                override fun onRequest() {
                    view.showProgress(false)
                }

                // The code returned by the repository, not the submitted text, is stored and
                // shown.
                override fun onSuccess(referralCode: String) {
                    if (user != null) {
                        user!!.referralCode = referralCode
                    }
                    view.dismissEditCodeDialog()
                    view.showReferralCode(referralCode)
                }

                override fun onError(e: Throwable): Boolean {
                    view.showUpdateCodeError(e)
                    return super.onError(e)
                }
            })
        } else {
            view.showCodeLengthError()
        }
    }

    fun openRegister() {
        view.openRegister()
    }

    fun openSignIn() {
        view.openSignIn()
    }

    fun copyCode() {
        view.copyCode(user!!.referralCode)
    }

    fun openPolicy() {
        view.openPolicy()
    }

    fun dismissEditCodeDialog() {
        view.dismissEditCodeDialog()
    }

    fun onCodeSubmitted(code: String?) {
        updateReferralCode(code)
    }

    /**
     * Opens the edit-code dialog; it requires a loaded user.
     */
    fun showEditCodeDialog() {
        view.showEditCodeDialog(user!!.referralCode)
    }

    /**
     * The description is replaced only when forced and remote config gives non-empty text;
     * otherwise the current text stays.
     */
    fun updateScreen(hasToken: Boolean, forceUpdateDescription: Boolean) {
        view.updateSignInState(!hasToken)
        if (hasToken && user == null) {
            loadUser()
        }
        if (forceUpdateDescription) {
            val description = RemoteConfigHelper.refDescription
            if (description.isNotEmpty()) {
                view.showDescription(description)
            }
        }
    }

    fun shareInvite() {
        // Null fields become empty strings, and the phone is passed as the referrer id.
        view.shareInvite(if (user?.referralCode == null) "" else user?.referralCode as String, if (user?.phone == null) "" else user?.phone as String, if ( user?.name == null) "" else user?.name  as String)
    }
}
