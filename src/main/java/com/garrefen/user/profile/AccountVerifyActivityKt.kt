/*
 * Runs the account verification flow as a Compose navigation graph that leads from a user-type
 * chooser to one of three verification forms and then to a result page. Every destination reads
 * and writes the same AccountVerifyViewModel. The chooser resets the form and stores the type, the
 * forms push field edits and uploads into it, and the categories screen submits it. Individual
 * users upload eKYC documents and reach the result page through a view model event. SMEs and
 * corporations go from their form to category choice and then to the result page.
 */
package com.garrefen.user.profile

import accountverify.AccountChooseUserTypeScreen
import accountverify.AccountVerificationResultScreen
import accountverify.ChooseCategoriesScreen
import accountverify.CORPAccountVerification
import accountverify.EkycAccountScreen
import accountverify.SMEAccountVerification
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.home.AccountVerifyViewModel
import app.home.EkycEvent
import app.util.ToastHelper
import app.util2.dpToPx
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
    // Collected once at graph level, so every destination below shares this user state and
    // recomposes when it changes.
    val currentUser = viewModel.userFlow.collectAsState()
    // initDestination has to equal one of the route strings registered below.
    NavHost(navController, startDestination = initDestination) {
        composable(AccountVerifyRoutes.ChooseUserType.getRoute()) {
            // System back here calls onBack instead of popping the navigation stack, so it leaves
            // the flow.
            BackHandler(onBack = onBack)
            // Inside onSelect the form is reset before the type is stored, so fields from an
            // earlier type are dropped before the matching form opens.
            AccountChooseUserTypeScreen(
                user = currentUser.value,
                onSelect = { userType ->
                    viewModel.resetForm()
                    viewModel.updateForm(userType = userType)
                    viewModel.setEkycLoading(true)
                    navController.navigateToUserType(userType)
                }
            )
        }
        composable(AccountVerifyRoutes.EkycAccountScreen.getRoute()) {
            val ekycDocumentsState = viewModel.ekycDocumentsFlow.collectAsState()
            val context = LocalContext.current
            BackHandler(onBack = onBack)

            // The documents are loaded from the user only when the list is empty, so coming back
            // to this screen keeps the documents already held in the view model.
            LaunchedEffect(Unit) {
                if (ekycDocumentsState.value.isEmpty()) {
                    viewModel.updateEkycDocumentsFromUser()
                }
            }

            // Shows the user's verification status message when any document was rejected
            LaunchedEffect(currentUser.value) {
                // The message appears only when the user has a status text and at least one
                // document is rejected. It runs again each time the user value changes.
                currentUser.value?.extra?.verifyDocumentsStatus?.let { status ->
                    if (ekycDocumentsState.value?.any { it.status == DocumentStatus.STATUS_REJECTED.status } == true) {
                        // The offset is 96 dp, converted to pixels by dpToPx.
                        ToastHelper.showToast(
                            context,
                            status,
                            (56 + 40).dpToPx()
                        )
                    }
                }
            }

            // The documents' verification ends on its result page (the view model signals it once the user is reloaded).
            LaunchedEffect(Unit) {
                // The collection is cancelled when this destination leaves composition, so events
                // are only handled while the eKYC screen is shown.
                viewModel.documentEventsFlow.collect { event ->
                    if (event == EkycEvent.NavigateToResultPage) {
                        navController.navigate(AccountVerifyRoutes.AccountVerificationResult.getRoute())
                    }
                }
            }

            EkycAccountScreen(
                list = ekycDocumentsState.value,
                uploadDocument = viewModel::uploadEkycDocument,
                onSubmit = viewModel::verifyEkyc
            )
        }
        // The SME form edits the shared form, and its onClose moves on to category choice instead
        // of closing the flow.
        composable(AccountVerifyRoutes.SMEAccountVerification.getRoute()) {
            val formStateFlow = viewModel.formFlow.collectAsState()
            val uploadingState = viewModel.documentStatusFlow.collectAsState()
            SMEAccountVerification(
                verifyBody = formStateFlow.value,
                onPhotoPicked = {
                    viewModel.uploadStoreImage(it)
                },
                onWebsiteChanged = {
                    viewModel.updateForm(onlineStoreUrl = it)
                },
                onClose = {
                    if (viewModel.categoriesFlow.value.isEmpty()) {
                        // Categories are fetched only when none are cached. Navigation does not
                        // wait for the fetch, because the categories screen collects
                        // categoriesFlow and recomposes when the data arrives.
                        viewModel.fetchUserCategories()
                    }
                    navController.navigate(AccountVerifyRoutes.ChooseCategoriesScreen.getRoute())
                },
                uploadImagesState = uploadingState.value
            )
        }
        // The corporation form collects the business licence front and back images and the tax
        // number before category choice.
        composable(AccountVerifyRoutes.CorpAccountVerification.getRoute()) {
            val formStateFlow = viewModel.formFlow.collectAsState()
            val uploadingState = viewModel.documentStatusFlow.collectAsState()
            CORPAccountVerification(
                verifyBody = formStateFlow.value,
                onBackPhotoPicked = viewModel::uploadBusinessLicenseBackImage,
                onFrontPhotoPicked = viewModel::uploadBusinessLicenseFrontImage,
                documentStatus = uploadingState.value,
                onContinue = {
                    if (viewModel.categoriesFlow.value.isEmpty()) {
                        viewModel.fetchUserCategories()
                    }
                    navController.navigate(AccountVerifyRoutes.ChooseCategoriesScreen.getRoute())
                },
                onTaxCodeChange = {
                    viewModel.updateForm(taxNumber = it)
                }
            )
        }
        composable(AccountVerifyRoutes.ChooseCategoriesScreen.getRoute()) {
            val categoryState = viewModel.categoriesFlow.collectAsState()
            val formStateFlow = viewModel.formFlow.collectAsState()
            val userType = formStateFlow.value.userType
            // Only categories whose type matches the chosen user type are shown. For example, with
            // userType "SMEs", categories typed "Corporation" are dropped.
            val categories = categoryState.value.filter { it.type == formStateFlow.value.userType }
            // A null user type is passed on as an empty string.
            ChooseCategoriesScreen(userType.orEmpty(), categories, onSubmit = {
                viewModel.submitVerificationForm(it)
                navController.navigate(AccountVerifyRoutes.AccountVerificationResult.getRoute())
            })
        }
        composable(AccountVerifyRoutes.AccountVerificationResult.getRoute()) {
            val formStateFlow = viewModel.formFlow.collectAsState()
            val verificationResultState = viewModel.frontImageFlow.collectAsState()
            val loadingState = viewModel.ekycLoadingFlow.collectAsState()
            val ekycResultState = viewModel.frontImageFlow.collectAsState()
            BackHandler(onBack = onBack)
            // This is read as a plain value when the screen composes, not collected from a flow.
            val isSubmit = viewModel.verificationSubmitted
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
                onBack = {
                    onClose()
                },
                onContinue = {
                    formStateFlow.value?.userType.let {
                        viewModel.resetForm()
                        viewModel.updateForm(userType = it)
                        viewModel.setEkycLoading(true)
                        // A null type is stored as null but still routes to the Individual eKYC
                        // screen.
                        navController.navigateToUserType(it ?: "Individual")
                    }
                },
                onHome = {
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
    // Any string other than the three listed types navigates nowhere, so the caller stays on its
    // current screen.
    when (userType) {
        "SMEs" -> navigate(AccountVerifyRoutes.SMEAccountVerification.getRoute())
        "Corporation" -> navigate(AccountVerifyRoutes.CorpAccountVerification.getRoute())
        "Individual" -> navigate(AccountVerifyRoutes.EkycAccountScreen.getRoute())
    }
}
