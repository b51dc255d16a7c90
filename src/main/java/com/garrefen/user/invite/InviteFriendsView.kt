/*
 * Screen operations that InviteFriendsPresenter calls to drive the invite UI;
 * InviteFriendsActivity implements them, and updateSignInState's flag means the sign-in prompt is
 * shown.
 */
package com.garrefen.user.invite

interface InviteFriendsView {
    fun updateSignInState(visible: Boolean)
    fun showReferralCode(code: String?)
    fun showDescription(description: String?)
    fun shareInvite(code: String, userId: String, userName: String)
    fun openRegister()
    fun showProgress(visible: Boolean)
    fun showEditCodeDialog(code: String?)
    fun openSignIn()
    fun onLoadFailed(error: Throwable)
    fun copyCode(code: String?)
    fun showCodeLengthError()
    fun openPolicy()
    fun dismissEditCodeDialog()
    fun showUpdateCodeError(error: Throwable)
}
