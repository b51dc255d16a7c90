package com.garrefen.user.profile

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.home.AccountVerifyViewModel
import com.garrefen.userwidget.AppTheme

/**
 * Verifying the account: the flow of AccountVerifyNav, from choosing the user type (or
 * the destination given as "extra:start_destination", or the result of an eKYC given as "ekyc_result") to the result.
 */
class AccountVerifyActivity : BaseAccountVerifyActivity() {
    private val viewModel: AccountVerifyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val start = if (intent.hasExtra("ekyc_result")) {
            // An eKYC that ended on its own screen (EKYCFragment.finishWithResult): its result page, for the user type it names.
            viewModel.updateForm(userType = intent.getStringExtra("user_type"))
            viewModel.setFrontImageState(intent.getBooleanExtra("ekyc_result", false))
            AccountVerifyRoutes.AccountVerificationResult.getRoute()
        } else {
            intent.getStringExtra("extra:start_destination") ?: AccountVerifyRoutes.ChooseUserType.getRoute()
        }
        setContent {
            AppTheme {
                AccountVerifyNav(viewModel, start, onBack = { finish() }, onClose = { finish() })
            }
        }
    }
}
