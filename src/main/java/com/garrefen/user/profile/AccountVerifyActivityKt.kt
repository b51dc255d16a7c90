package com.garrefen.user.profile

import accountverify.AccountChooseUserTypeScreen
import accountverify.AccountVerificationResultScreen
import accountverify.ChooseCategoriesScreen
import accountverify.CorpAccountVerification
import accountverify.EkycAccountScreen
import accountverify.SMEAccountVerification
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.home.AccountVerifyViewModel
import app.util.ToastHelper
import extensions.dpToPx
import com.garrefen.library.model.ekyc.DocumentStatus
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

@Composable
fun AccountVerifyNav(
    viewModel: AccountVerifyViewModel,
    initDestination: String,
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
    navController: NavHostController = rememberNavController(),
) {
    // Collected once here, so every destination reads the same user state.
    val currentUser = viewModel.getUserFlow().collectAsState()
    NavHost(navController, startDestination = initDestination) {
        composable(AccountVerifyRoutes.ChooseUserType.getRoute()) {
            // System back goes to the caller through onBack instead of popping this graph. Screens
            // without a BackHandler pop to the previous route.
            BackHandler(onBack = onBack)
            // The form is reset before the chosen type is stored, and eKYC loading is set before
            // the new screen opens.
            AccountChooseUserTypeScreen(
                user = currentUser.value,
                onUserTypeSelected = { userType ->
                    viewModel.resetForm()
                    viewModel.submitVerificationForm(userType = userType)
                    viewModel.setEkycLoading(true)
                    navController.navigateToUserType(userType)
                }
            )
        }
        composable(AccountVerifyRoutes.EkycAccountScreen.getRoute()) {
            val ekycDocumentsState = viewModel.getEkycDocumentsStateFlow().collectAsState()
            val context = LocalContext.current
            BackHandler(onBack = onBack)

            LaunchedEffect(Unit) {
                // Fetches only when no documents are loaded, so coming back to this screen reuses
                // the list already held.
                if (ekycDocumentsState.value.isEmpty()) {
                    viewModel.fetchEkycDocuments()
                }
            }

            // Shows the user's verification status message when any document was rejected
            LaunchedEffect(currentUser.value) {
                // Runs again each time the user value changes, and shows a toast only if at least
                // one eKYC document is rejected. The toast is offset by 96 dp, converted to
                // pixels.
                currentUser.value?.extra?.verifyDocumentsStatus?.let { status ->
                    if (ekycDocumentsState.value?.any { it.status == DocumentStatus.STATUS_REJECTED.status } == true) {
                        ToastHelper.showToast(
                            context,
                            status,
                            (56 + 40).dpToPx()
                        )
                    }
                }
            }

            EkycAccountScreen(
                documents = ekycDocumentsState.value,
                onUploadDocument = viewModel::uploadEkycDocument,
                onVerify = viewModel::verifyEkyc
            )
        }
        composable(AccountVerifyRoutes.SMEAccountVerification.getRoute()) {
            val formStateFlow = viewModel.getFormFlow().collectAsState()
            val uploadingState = viewModel.getDocumentUploadingFlow().collectAsState()
            SMEAccountVerification(
                form = formStateFlow.value,
                onUpload = {
                    viewModel.uploadStoreImage(it)
                },
                onNameChange = {
                    viewModel.submitVerificationForm(storeName = it)
                },
                onNext = {
                    if (viewModel.getCategoriesFlow().value.isEmpty()) {
                        viewModel.fetchUserCategories()
                    }
                    navController.navigate(AccountVerifyRoutes.ChooseCategoriesScreen.getRoute())
                },
                uploadingDocuments = uploadingState.value
            )
        }
        composable(AccountVerifyRoutes.CorpAccountVerification.getRoute()) {
            val formStateFlow = viewModel.getFormFlow().collectAsState()
            val uploadingState = viewModel.getDocumentUploadingFlow().collectAsState()
            CorpAccountVerification(
                form = formStateFlow.value,
                onBusinessLicenseBack = viewModel::uploadBusinessLicenseBackImage,
                onBusinessLicenseFront = viewModel::uploadBusinessLicenseFrontImage,
                uploadingDocuments = uploadingState.value,
                onNext = {
                    if (viewModel.getCategoriesFlow().value.isEmpty()) {
                        viewModel.fetchUserCategories()
                    }
                    navController.navigate(AccountVerifyRoutes.ChooseCategoriesScreen.getRoute())
                },
                onNameChange = {
                    viewModel.submitVerificationForm(corporationName = it)
                }
            )
        }
        composable(AccountVerifyRoutes.ChooseCategoriesScreen.getRoute()) {
            val categoryState = viewModel.getCategoriesFlow().collectAsState()
            val formStateFlow = viewModel.getFormFlow().collectAsState()
            val userType = formStateFlow.value.userType
            // Keeps only categories whose type equals the form's user type. The list is empty if
            // none match or if categories have not loaded yet.
            val categories = categoryState.value.filter { it.type == formStateFlow.value.userType }
            ChooseCategoriesScreen(userType, categories, onCategoriesSelected = {
                viewModel.submitAccountVerification(it)
                navController.navigate(AccountVerifyRoutes.AccountVerificationResult.getRoute())
            })
        }
        composable(AccountVerifyRoutes.AccountVerificationResult.getRoute()) {
            val formStateFlow = viewModel.getFormFlow().collectAsState()
            val verificationResultState = viewModel.getVerificationResultFlow().collectAsState()
            val loadingState = viewModel.getEkycDocumentStatusState().collectAsState()
            val ekycResultState = viewModel.getEkycResultFlow().collectAsState()
            BackHandler(onBack = onBack)
            val isSubmit = viewModel.getVerificationSubmitted()
            AccountVerificationResultScreen(
                formStateFlow.value?.userType ?: "Individual",
                formStateFlow.value.userType == "Corporation",
                verificationResultState.value,
                ekycResultState.value,
                isSubmit,
                loadingState.value,
                onRetry = {
                    onBack()
                },
                onClose = {
                    onClose()
                },
                onSubmit = {
                    formStateFlow.value?.userType.let {
                        // Resetting first clears fields from the previous attempt, so only the
                        // user type carries into the new form.
                        viewModel.resetForm()
                        viewModel.submitVerificationForm(userType = it)
                        viewModel.setEkycLoading(true)
                        // A null user type is sent to the eKYC screen, matching the "Individual"
                        // label shown on the result screen.
                        navController.navigateToUserType(it ?: "Individual")
                    }
                },
                onBackHome = {
                    viewModel.resetForm()
                    viewModel.setEkycLoading(false)
                    navController.navigate(AccountVerifyRoutes.ChooseUserType.getRoute())
                },
            )
        }
    }
}

// Opens the verification screen that belongs to the chosen user type
private fun NavHostController.navigateToUserType(userType: String) {
    // Only "SMEs", "Corporation" and "Individual" navigate; any other user type leaves the current
    // screen in place.
    when (userType) {
        "SMEs" -> navigate(AccountVerifyRoutes.SMEAccountVerification.getRoute())
        "Corporation" -> navigate(AccountVerifyRoutes.CorpAccountVerification.getRoute())
        "Individual" -> navigate(AccountVerifyRoutes.EkycAccountScreen.getRoute())
    }
}
