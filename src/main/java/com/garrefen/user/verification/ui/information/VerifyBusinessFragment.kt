package com.garrefen.user.verification.ui.information

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import common.BaseFragment
import common.CategoryDialog

import photo.ImagePicker

import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.FacebookPage
import com.garrefen.library.model.ListOfFacebookPage
import com.garrefen.library.model.UserType
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.general.PhotoStore
import com.garrefen.user.order.create.PhotosActivity
import com.garrefen.user.verification.AccountVerificationActivity
import com.garrefen.user.widget.AddImageView
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import kotlinx.android.synthetic.main.frm_verify_business.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import analytics.Analytics

import data.NewUserData

import utils.AlertUtils
import utils.AppLocale
import utils.ErrorHandler
import utils.hide
import utils.show

import dialog.DialogUtils

import listener.SimpleTextWatcher

import adapter.BenefitAdapter

class VerifyBusinessFragment : BaseFragment(), ImagePicker.Callback {
    private lateinit var viewModel: VerifyBusinessViewModel
    private var confirmDialog: MaterialDialog? = null
    private var optionDialog: MaterialDialog? = null
    private var pageDialog: MaterialDialog? = null
    private var callbackManager: CallbackManager? = null
    private var benefitAdapter: BenefitAdapter? = null
    private var photoPickerOpen = false
    private var userDataChanged = false

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(VerifyBusinessViewModel::class.java)

        // Observers use the fragment as owner in onCreate, so each is attached once per instance.
        viewModel.facebookPages.observe(this) { onFacebookPagesLoaded(it) }
        viewModel.userTypes.observe(this) { onUserTypesLoaded(it) }
        viewModel.loading.observe(this) { onProgressChanged(it) }
        viewModel.registerSuccess.observe(this) { onFacebookLoginResult(it) }
        viewModel.userTypeMismatch.observe(this) { onVerificationResult(it) }
        viewModel.selectedUserType.observe(this) { onUserTypeSelected(it) }
        viewModel.errorMessage.observe(this) { onErrorEvent(it) }
        viewModel.corpFormValid.observe(this) { onCorpSubmitEnabledChanged(it) }
        viewModel.smeFormValid.observe(this) { onSmeSubmitEnabledChanged(it) }
        viewModel.imageUploadState.observe(this) { onImageLoadingChanged(it) }
        viewModel.failedImageType.observe(this) { onImageCleared(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131558758, container, false)
    }

    /**
     * Types and user data are reloaded on every resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadUserTypes()
        viewModel.fetchUser(true, false)
    }

    /**
     * Open dialogs and the loading indicator are dismissed when the fragment stops, so none stay
     * attached to a stopped screen.
     */
    override fun onStop() {
        super.onStop()
        dismissDialog(pageDialog)
        dismissDialog(optionDialog)
        dismissDialog(confirmDialog)
        hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        benefitAdapter = BenefitAdapter(requireContext())
        rcvBenefit.layoutManager = LinearLayoutManager(context)
        rcvBenefit.adapter = benefitAdapter
        layoutSelectUserType.setOnClickListener { onSelectUserTypeClick(it) }
        cbxEnableForm.setOnClickListener { onEnableFormClick(it) }
        btnFb.setCompoundDrawablesWithIntrinsicBounds(2131232096, 0, 0, 0)

        callbackManager = CallbackManager.Factory.create()
        // Clears any earlier Facebook session so the button starts a new login with the
        // permissions set for the selected user type, rather than reusing an old token.
        LoginManager.getInstance().logOut()
        btnFb.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult?) {
                if (loginResult == null) {
                    showFacebookError(null)
                    return
                }

                // Individuals are verified by using the Facebook user id as the email. Other types
                // go on to load their Facebook pages.
                if (viewModel.isIndividualType()) {
                    viewModel.setEmail(loginResult.accessToken.userId)
                    if (viewModel.isUserTypeChanged()) {
                        // A changed user type is not submitted here. The mismatch flag routes
                        // through onVerificationResult to finishVerification, which opens step 7
                        // with the built request.
                        viewModel.userTypeMismatch.value = true
                    } else {
                        viewModel.submitEmail()
                    }
                } else {
                    viewModel.loginWithFacebook(loginResult)
                }
            }

            override fun onError(error: FacebookException?) {
                if (error != null) {
                    AlertUtils.showError(requireContext(), error.localizedMessage ?: getString(R.string.something_went_wrong))
                }
                LoginManager.getInstance().logOut()
            }

            override fun onCancel() {
            }
        })

        layoutFbButton.setOnClickListener { onConnectFacebookClick(it) }

        btnSubmitSme?.setOnClickListener { onSubmitSmeClick(it) }
        btnSubmitCorp?.setOnClickListener { onSubmitCorpClick(it) }
        imvAddStoreImage?.setOnClickListener { onStoreImageClick(it) }
        imvAddFrontImage?.setOnClickListener { onFrontImageClick(it) }
        imvAddBackImage?.setOnClickListener { onBackImageClick(it) }
        edtLinkWebsite.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setWebsite(s.toString())
            }
        })

        edtNumber.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setRegistrationId(s.toString())
            }
        })

        setupLearnMoreLink()
    }

    /**
     * When the picker flag is set, the cached URI is used directly. Otherwise compression runs off
     * the main thread, and refreshPhoto is posted to Main because it touches views.
     */
    override fun onPhotoUriFound() {
        super.onPhotoUriFound()
        if (photoPickerOpen) {
            onCachedPhotoLoaded(PhotoStore.cachedUri)
            return
        }
        // Prepare the picked photo in the background, then show it on the main thread
        GlobalScope.launch {
            // Falls back to the cached URI when the current one is gone. The path may still be
            // null.
            val path = currentPhotoUri()?.path ?: PhotoStore.cachedUri?.path
            val compressedPath = viewModel.compressImage(requireContext(), viewModel.progressText, path)

            setPhotoUri(compressedPath)
            withContext(Dispatchers.Main) { refreshPhoto() }
        }
    }

    override fun onPhotoPickerResult(status: Int) {
        when (status) {
            0 -> {
                photoPickerOpen = true
                onPhotoPickerGranted()
            }

            1 -> {
                photoPickerOpen = false
                onPhotoPickerDenied()
            }
        }
    }

    override fun isPhotoRetained(): Boolean {
        return true
    }

    /**
     * Does nothing without a current URI. Otherwise it records the path under the slot in
     * progressText and uploads it. It then clears the URI and the cache so the same photo is not
     * applied to the next slot.
     */
    override fun refreshPhoto() {
        super.refreshPhoto()
        val path = currentPhotoUri()?.path ?: return
        findImageViewByType(viewModel.progressText)?.setImage(path)
        viewModel.imagePaths[viewModel.progressText] = path
        viewModel.uploadImage(viewModel.progressText)
        setPhotoUri(null)
        PhotoStore.cachedUri = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Login results arrive through onActivityResult. Without forwarding them to the
        // CallbackManager, the FacebookCallback above never fires.
        callbackManager?.onActivityResult(requestCode, resultCode, data)

        // 30001 is the request code used by openPhotoViewer. An "update_photo" result carries a
        // replacement path that goes through the normal photo request.
        if (resultCode == Activity.RESULT_OK && requestCode == 30001 &&
            data != null && "update_photo" == data.action) {
            val photoPath = data.getStringExtra("photo_update_url")
            if (photoPath != null) {
                requestPhoto(photoPath, true, true)
            }
        }
    }

    private fun onSmeSubmitEnabledChanged(enable: Boolean) {
        btnSubmitSme.isEnabled = enable
    }

    private fun onSelectUserTypeClick(v: View) {
        showCategoryDialog()
        Analytics.logEvent("BusinessInformation", "select_user_type", null)
    }

    private fun onEnableFormClick(v: View) {
        cbxEnableForm.isChecked = !cbxEnableForm.isChecked
        setFormVisible(cbxEnableForm.isChecked)
        if (cbxEnableForm.isChecked) {
            Analytics.logEvent("BusinessInformation", "smes_2nd_option", null)
        }
    }

    private fun onConnectFacebookClick(view: View) {
        // The whole layout forwards taps to the Facebook login button.
        btnFb.performClick()
        val event = if (viewModel.isIndividualType()) "individual_connect_facebook" else "smes_connect_facebook"
        Analytics.logEvent("BusinessInformation", event, null)
    }

    private fun onSubmitSmeClick(view: View) {
        viewModel.submitSme()
        val bundle = Bundle().apply {
            putString("online_store_url", viewModel.website)
            putString("store_image_url", viewModel.remoteImages["store_image"])
        }
        Analytics.logEvent("BusinessInformation", "smes_submit", null)
    }

    private fun onSubmitCorpClick(view: View) {
        viewModel.submitCorporation()
        val bundle = Bundle().apply {
            putString("business_tax_id", viewModel.registrationId)
            putString("business_license_front_image_url", viewModel.remoteImages["front_corp_image"])
            putString("business_license_back_image_url", viewModel.remoteImages["back_corp_image"])
        }
        Analytics.logEvent("BusinessInformation", "corp_submit", null)
    }

    private fun onFacebookLoginResult(isSuccess: Boolean) {
        if (isSuccess) {
            onFacebookConnected()
        } else {
            showFacebookError(null)
        }
    }

    private fun onVerificationResult(isMismatch: Boolean) {
        if (isMismatch) {
            finishVerification()
        }
    }

    private fun onUserTypeSelected(type: UserType?) {
        resetFormLayout()
        if (viewModel.isIndividualType()) {
            // Individuals need profile and email. Other types need the page list so a page can be
            // picked.
            btnFb.setPermissions("public_profile", "email")
        } else {
            btnFb.setPermissions("pages_show_list")
        }
    }

    private fun onErrorEvent(event: Pair<Throwable?, Int>) {
        ErrorHandler.show(requireContext(), event.first, event.second)
    }

    private fun onCorpSubmitEnabledChanged(enable: Boolean) {
        btnSubmitCorp.isEnabled = enable
    }

    private fun onStoreImageClick(view: View) {
        pickImage("store_image")
        Analytics.logEvent("BusinessInformation", "smes_choose_store", null)
    }

    private fun onFrontImageClick(view: View) {
        pickImage("front_corp_image")
        Analytics.logEvent("BusinessInformation", "corp_choose_contract_front", null)

    }

    private fun onBackImageClick(view: View) {
        pickImage("back_corp_image")
        Analytics.logEvent("BusinessInformation", "corp_choose_contract_back", null)
    }

    /**
     * Restores earlier input. The type is shown only if its code matches a loaded type.
     * validateForm runs last so the submit buttons reflect the restored fields.
     */
    private fun applyUserData(data: NewUserData) {
        viewModel.userTypes.value?.firstOrNull { it.code == data.typeCode }?.let { type ->
            showSelectedType(type)
            if (data.showTypeHint) {
                cbxEnableForm?.postDelayed({
                    showSelectTypeMessage(type)
                }, 350L)
            }
        }

        data.website?.let {
            edtLinkWebsite.setText(it)
            viewModel.setWebsite(it)
        }
        data.storeImageUrl?.let {
            imvAddStoreImage.setUrl(it)
            viewModel.remoteImages["store_image"] = it
        }

        data.taxId?.let {
            edtNumber.setText(it)
            viewModel.setRegistrationId(it)
        }
        data.frontImageUrl?.let {
            imvAddFrontImage.setUrl(it)
            viewModel.remoteImages["front_corp_image"] = it
        }
        data.backImageUrl?.let {
            imvAddBackImage.setUrl(it)
            viewModel.remoteImages["back_corp_image"] = it
        }
        viewModel.validateForm()
    }

    private fun showSelectTypeMessage(type: UserType) {
        // Non-individual types get sme_verify_fb_failed, which also triggers the SME form switch
        // in showFacebookError.
        val message = if (type.isIndividual) 2131952858 else R.string.sme_verify_fb_failed
        showFacebookError(message)
    }

    private fun showSelectedType(type: UserType?) {
        tvType.setTextColor(resources.getColor(2131100138))
        val constraintSet = ConstraintSet()
        constraintSet.clone(selectTypeConstraintLayout)
        constraintSet.connect(imvType.id, ConstraintSet.TOP, layoutInfo.id, ConstraintSet.TOP)
        constraintSet.applyTo(selectTypeConstraintLayout)
        viewModel.selectedUserType.value = type
    }

    private fun setupLearnMoreLink() {
        val learnMore = getString(R.string.verify_contract_rule)
        val rates = getString(R.string.learn_more)
        val spannableString = SpannableStringBuilder("$learnMore $rates")

        // The 1 skips the joining space. For example, with a 10-character rule text and a
        // 10-character link text, the link spans 11 to 21.
        val start = learnMore.length + 1
        val end = start + rates.length
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.open(requireContext(), getString(2131952808), WebViewActivity.learnMoreUrl)
                Analytics.logEvent("BusinessInformation", "corp_learn_more_btn", null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(2131100176)
                ds.isUnderlineText = true
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvLearMore?.text = spannableString
        // ClickableSpan only receives taps with LinkMovementMethod. The transparent highlight
        // stops the tapped text from being tinted.
        tvLearMore?.movementMethod = LinkMovementMethod.getInstance()
        tvLearMore?.highlightColor = Color.TRANSPARENT
    }

    private fun showCategoryDialog() {
        val isUpgradeAccount = arguments?.getBoolean("is_upgrade_account", false) ?: false
        val types = viewModel.userTypes.value
        if (types != null) {
            val userTypes = types.toCollection(ArrayList())
            val selectType = viewModel.selectedUserType.value
            // The current type code goes to the dialog only when upgrading or already verified.
            // Otherwise null is passed.
            val typeCode = if (isUpgradeAccount || viewModel.user?.isVerified == true) {
                viewModel.user?.userType
            } else {
                null
            }
            CategoryDialog.newInstance(userTypes, selectType, typeCode, viewModel.user?.isVerifyRejected) {
                val currentType = viewModel.selectedUserType.value
                // Choosing the type that is already selected is ignored, so the form is not reset
                // and no event is logged.
                if (currentType?.code == it.code) {
                    return@newInstance
                }

                showSelectedType(it)
                val type = when {
                    it.isCorporation -> "select_corporation"
                    it.isSME -> "select_smes"
                    else -> "select_individual"
                }
                Analytics.logEvent("BusinessInformation", type, null)
            }.show(childFragmentManager, "SelectCategoryDialog")
        }
    }

    /**
     * Negative clears the local path and the thumbnail. Positive retries the upload of the path
     * already stored for this type.
     */
    private fun showRemoveImageDialog(imageType: String) {
        confirmDialog = DialogUtils.showConfirm(requireContext(), null, getString(2131954083),
            2131952255,
            2131953514,
            object : MaterialDialog.ButtonCallback() {
                override fun onNegative(dialog: MaterialDialog?) {
                    viewModel.imagePaths[imageType] = null
                    findImageViewByType(imageType)?.setImage(0)
                }

                override fun onPositive(dialog: MaterialDialog?) {
                    viewModel.uploadImage(imageType)
                }
            })
    }

    private fun showFacebookPages(facebookPages: ListOfFacebookPage?) {
        if (isAdded) {
            // Logged out before the page picker so a later connect tap asks again instead of
            // reusing this session.
            LoginManager.getInstance().logOut()
            pageDialog = DialogUtils.showFacebookPagePicker(requireContext(), facebookPages, object : DialogUtils.OnItemAddedListener {
                override fun onItemAdded(obj: Any?) {
                    viewModel.setFacebookPage(obj as FacebookPage)
                    userDataChanged = true
                    if (viewModel.isUserTypeChanged()) {
                        viewModel.userTypeMismatch.value = true
                    } else {
                        viewModel.linkFacebookAccount()
                    }
                    Bundle().apply {
                        putString("facebook_page_id", viewModel.facebookPage!!.jsonObjectId)
                        putString("user_id", App.session().userId)
                        putStringArrayList("city_id", App.session().cityIds as ArrayList<String>?)
                    }.also {
                        Analytics.logEvent("PlaceOrder", "verify_COD_with_fb_page_item_selected", null, it)
                    }

                    pageDialog?.dismiss()
                }
            })
        }
    }

    private fun showFacebookError(message: Int?) {
        AlertUtils.showAlert(requireContext(), getString(message ?: R.string.sme_verify_fb_failed))
        // Only the generic failure message opens the SME manual form, and only when it is still
        // closed. performClick goes through onEnableFormClick, so visibility and analytics follow.
        if (message == null || message == R.string.sme_verify_fb_failed) {
            if (viewModel.isSmeType() && !cbxEnableForm.isChecked) {
                cbxEnableForm.performClick()
            }
        }

        val bundle = Bundle()
        viewModel.facebookPage?.let {
            bundle.putString("facebook_page_id", it.jsonObjectId)
        }
        bundle.putString("user_id", App.session().userId)
        bundle.putStringArrayList("city_id", App.session().cityIds as ArrayList<String>?)

        val event = if (viewModel.isIndividualType()) {
            "individual_facebook_false"
        } else {
            "smes_facebook_false"
        }
        Analytics.logEvent("BusinessInformation", event, null, bundle)
        // Logged out after every failure so a retry opens a fresh login.
        LoginManager.getInstance().logOut()
    }

    private fun setFormVisible(isVisible: Boolean) {
        if (isVisible) {
            layoutForm.show()
            formDivider.show()
            layoutSmeForm.show()
            scrollView.postDelayed({
                scrollToFormBottom()
            }, 300L)
        } else {
            layoutForm.hide()
            formDivider.hide()
            layoutSmeForm.hide()
        }
    }

    private fun scrollToFormBottom() {
        scrollView?.smoothScrollTo(scrollView.left, scrollView.bottom)
    }

    /**
     * Everything is hidden first, then the sections for the type are shown. A null or unknown code
     * leaves all sections hidden. The checkbox is unchecked so the SME form starts closed.
     */
    private fun resetFormLayout() {
        layoutConnectFb.hide()
        layoutRequirement.hide()
        layoutEnableForm.hide()
        layoutForm.hide()
        layoutCorporateForm.hide()
        layoutSmeForm.hide()
        formDivider.hide()
        cbxEnableForm.isChecked = false

        when (viewModel.selectedUserType.value?.code) {
            "SMEs" -> {
                layoutConnectFb.show()
                layoutRequirement.show()
                layoutEnableForm.show()
                scrollView.postDelayed({ scrollToSmeBottom() }, 300L)
            }

            "Corporation" -> {
                layoutRequirement.show()
                layoutForm.show()
                layoutCorporateForm.show()
            }

            "Individual" -> {
                layoutConnectFb.show()
                layoutRequirement.show()
            }
        }

        // A null code is passed as an empty string.
        benefitAdapter?.setUserTypeCode(viewModel.selectedUserType.value?.code ?: "")
        viewModel.selectedUserType.value?.let {
            tvType.text = it.name?.name
            tvTypeDescription.text = it.localeDescription
            tvTypeDescription.show()

            imvType.setImageDrawable(AppLocale.getIconDrawable(it.iconName))
            benefitAdapter?.setUserTypeCode(it.code ?: "")
        }
    }

    private fun scrollToSmeBottom() {
        scrollView?.smoothScrollTo(scrollView.left, scrollView.bottom)
    }

    /**
     * user_new_data is removed after its first use. Since onResume reloads the types, this keeps
     * the restored values from being re-applied over the user's later edits.
     */
    private fun onUserTypesLoaded(types: List<UserType?>?) {
        resetFormLayout()
        arguments?.let { arg ->
            val newUserData: NewUserData? = arg.getParcelable("user_new_data")
            if (newUserData != null) {
                arg.remove("user_new_data")
                applyUserData(newUserData)
            }
        }
    }

    private fun onProgressChanged(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    private fun onFacebookConnected() {
        viewModel.fetchUser(false, false)
        viewModel.userTypeMismatch.value = true

        Bundle().apply {
            viewModel.facebookPage?.let {
                putString("facebook_page_id", it.jsonObjectId)
            }
            putString("user_id", App.session().userId)
            putStringArrayList("city_id", App.session().cityIds as ArrayList<String>?)
        }.also {
            val event = if (viewModel.isIndividualType()) "individual_facebook_true" else "smes_facebook_true"
            Analytics.logEvent("BusinessInformation", event, null, it)
        }
    }

    private fun onFacebookPagesLoaded(facebookPages: ListOfFacebookPage?) {
        // A null list gives the generic failure, which may open the SME form. An empty list gives
        // its own message. One or more pages opens the picker.
        if (facebookPages == null) {
            showFacebookError(null)
        } else if (facebookPages.pageCount == 0) {
            showFacebookError(2131953507)
        } else {
            showFacebookPages(facebookPages)
        }
    }

    private fun onImageLoadingChanged(pair: Pair<String, Boolean>) {
        findImageViewByType(pair.first)?.setShowLoading(pair.second)
    }

    /**
     * The parameter is not used. The slot named by progressText is cleared along with both stored
     * URIs, so a failed photo is not shown again.
     */
    private fun onImageCleared(type: String?) {
        findImageViewByType(viewModel.progressText)?.setImage(0)
        PhotoStore.cachedUri = null
        setPhotoUri(null)
    }

    /**
     * A changed type goes to step 7. Otherwise the user is refreshed and step 2 follows.
     */
    private fun finishVerification() {
        if (viewModel.isUserTypeChanged()) {
            goToStep(7)
        } else {
            viewModel.fetchUser(false, false, true)
            goToStep(2)
        }
    }

    private fun goToStep(step: Int){
        val activity = activity as? AccountVerificationActivity
        activity?.let {
            val bundle= Bundle().apply {
                putParcelable("user_type", viewModel.selectedUserType.value)
                // userDataChanged is only set when a page is picked. It is reset after navigating,
                // so the next call starts from false.
                putParcelable("user_new_data", viewModel.buildRequest(!userDataChanged))
            }
            it.goToStep(step, bundle)
            userDataChanged = false
        }
    }

    private fun pickImage(imageType: String) {
        // Taps are ignored while this slot is uploading. progressText is set before branching
        // because refreshPhoto, onImageCleared and the upload all target that key.
        if (findImageViewByType(imageType)?.isLoading == true) return
        viewModel.setProgressText(imageType)
        val url = viewModel.remoteImages[imageType]
        // A remote URL opens the viewer. A local path with no URL means the upload has not
        // succeeded, so remove or retry is offered. An empty slot opens the picker.
        if (url != null) {
            openPhotoViewer(url, imageType)
        } else if (viewModel.imagePaths[imageType] != null) {
            showRemoveImageDialog(imageType)
        } else {
            requestPhoto(null, true, true)
        }
    }

    private fun openPhotoViewer(url: String, imageType: String) {
        val viewIntent = Intent(requireContext(), PhotosActivity::class.java).apply {
            val urls = arrayListOf(url)
            putStringArrayListExtra("order_photos", urls)
            putExtra("can_update", true)
            putExtra("position", 0)
        }

        findImageViewByType(imageType)?.let {
            val viewOptionBundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(), it, getString(R.string.order_image)
            ).toBundle()

            // Launched only when the image view is found, because it is the shared element of the
            // transition.
            startActivityForResult(viewIntent, 30001, viewOptionBundle)
        }
    }

    private fun dismissDialog(dialog: MaterialDialog?) {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Unknown or null keys return null, so callers skip the view update.
     */
    private fun findImageViewByType(imageType: String?): AddImageView? {
        return when (imageType) {
            "store_image" -> imvAddStoreImage
            "front_corp_image" -> imvAddFrontImage
            "back_corp_image" -> imvAddBackImage
            else -> null
        }
    }
}
