package com.garrefen.user.profile

/** The destinations of the account verification flow (AccountVerifyNav), by route name. */
sealed class AccountVerifyRoutes(private val route: String) {
    fun getRoute(): String = route

    data object ChooseUserType : AccountVerifyRoutes("choose_user_type")
    data object EkycAccountScreen : AccountVerifyRoutes("ekyc_account")
    data object SMEAccountVerification : AccountVerifyRoutes("sme_account_verification")
    data object CorpAccountVerification : AccountVerifyRoutes("corp_account_verification")
    data object ChooseCategoriesScreen : AccountVerifyRoutes("choose_categories")
    data object AccountVerificationResult : AccountVerifyRoutes("account_verification_result")
}
