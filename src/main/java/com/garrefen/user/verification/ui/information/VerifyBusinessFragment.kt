/*
 * Runs one step of account verification as a fragment. The chosen user type decides which sections
 * are visible and which Facebook permissions the login button asks for. A Facebook login, a picked
 * Facebook page or a submitted form ends in the view model's LiveData, whose observers update this
 * screen. A true value on submitErrorLiveData navigates away through the host's
 * VerificationActionHandler. The three photo slots share the keys "store_image",
 * "front_corp_image" and "back_corp_image" with the view model's currentImageKey,
 * pendingImagePaths and uploadedImageUrls, so pickImage must set the key before any photo arrives.
 */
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
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import common.CategoryDialog

import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.library.WebViewActivity
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.library.model.UserType
import com.garrefen.user.R
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.FacebookPage
import com.garrefen.usercore.model.ListOfFacebookPage
import com.garrefen.userprofile.verification.VerificationActionHandler
import com.garrefen.userprofile.verification.VerifyBusinessViewModel
import com.garrefen.userwidget.AddImageView
import com.garrefen.userwidget.BenefitAdapter
import com.garrefen.userwidget.CameraIntentHelperFragment
import com.garrefen.userwidget.PhotosActivity
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.launch

import app.analytics.AnalyticsManager

import app.api.model.VerifyBody

import app.util.DisplayUtils
import app.util.ErrorMessages
import app.util.ToastHelper

/**
 * The business-information step of the account verification (verify_account_navigation's
 * navigation_information): the user type is chosen, then an individual or a shop links Facebook, a
 * shop may give its website or store picture instead and a company its tax id and licence; a changed
 * user type goes on to the category step (7), an unchanged one to the result (2). Its photo picking
 * is CameraIntentHelperFragment's; its view model comes from its Hilt activity.
 */
class VerifyBusinessFragment : CameraIntentHelperFragment(), GeneratedComponentManagerHolder {
    /**
     * Built lazily, on first use, because FragmentComponentManager takes the fragment itself; both
     * GeneratedComponentManagerHolder overrides below return it or its component.
     */
    private val fragmentComponentManager by lazy { FragmentComponentManager(this) }
    /**
     * Resolved through the defaultViewModelProviderFactory override further down, so the Hilt
     * fragment factory creates it instead of the plain default factory.
     */
    private val viewModel: VerifyBusinessViewModel by viewModels()
    private var confirmDialog: MaterialDialog? = null
    private var optionDialog: MaterialDialog? = null
    private var pageDialog: MaterialDialog? = null
    private var callbackManager: CallbackManager? = null
    private var benefitAdapter: BenefitAdapter? = null
    /**
     * Set to true only when a Facebook page is picked. goToStep passes its negation to
     * buildRequest and then resets it to false.
     */
    private var userDataChanged = false

    /**
     * The inflated root itself must be a ScrollView, or this cast throws.
     */
    private val scrollView get() = requireView() as ScrollView
    /**
     * Each view getter looks the view up again on every access through requireView, so it works
     * only while the view exists and throws before onCreateView or after onDestroyView.
     */
    private val rcvBenefit get() = requireView().findViewById<RecyclerView>(R.id.rcvBenefit)
    private val layoutSelectUserType get() = requireView().findViewById<View>(R.id.layoutSelectUserType)
    private val selectTypeConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.selectTypeConstraintLayout)
    private val imvType get() = requireView().findViewById<ImageView>(R.id.imvType)
    private val layoutInfo get() = requireView().findViewById<View>(R.id.layoutInfo)
    private val tvType get() = requireView().findViewById<TextView>(R.id.tvType)
    private val tvTypeDescription get() = requireView().findViewById<TextView>(R.id.tvTypeDescription)
    private val layoutRequirement get() = requireView().findViewById<View>(R.id.layoutRequirement)
    private val layoutConnectFb get() = requireView().findViewById<View>(R.id.layoutConnectFb)
    private val layoutFbButton get() = requireView().findViewById<View>(R.id.layoutFbButton)
    private val btnFb get() = requireView().findViewById<LoginButton>(R.id.btnFb)
    private val layoutEnableForm get() = requireView().findViewById<View>(R.id.layoutEnableForm)
    private val cbxEnableForm get() = requireView().findViewById<CheckedTextView>(R.id.cbxEnableForm)
    private val formDivider get() = requireView().findViewById<View>(R.id.formDivider)
    private val layoutForm get() = requireView().findViewById<View>(R.id.layoutForm)
    private val layoutSmeForm get() = requireView().findViewById<View>(R.id.layoutSmeForm)
    private val edtLinkWebsite get() = requireView().findViewById<EditText>(R.id.edtLinkWebsite)
    private val imvAddStoreImage get() = requireView().findViewById<AddImageView>(R.id.imvAddStoreImage)
    private val btnSubmitSme get() = requireView().findViewById<Button>(R.id.btnSubmitSme)
    private val layoutCorporateForm get() = requireView().findViewById<View>(R.id.layoutCorporateForm)
    private val edtNumber get() = requireView().findViewById<EditText>(R.id.edtNumber)
    private val imvAddFrontImage get() = requireView().findViewById<AddImageView>(R.id.imvAddFrontImage)
    private val imvAddBackImage get() = requireView().findViewById<AddImageView>(R.id.imvAddBackImage)
    private val tvLearMore get() = requireView().findViewById<TextView>(R.id.tvLearMore)
    private val btnSubmitCorp get() = requireView().findViewById<Button>(R.id.btnSubmitCorp)

    override fun componentManager(): FragmentComponentManager = fragmentComponentManager

    override fun generatedComponent(): Any = fragmentComponentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Observers use the fragment as lifecycle owner. LiveData delivers values only while the owner
     * is at least started, which is after the view has been created, so the handlers below can
     * reach views through requireView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.facebookPagesLiveData.observe(this) { onFacebookPagesLoaded(it) }
        viewModel.userTypesLiveData.observe(this) { onUserTypesLoaded(it) }
        viewModel.loadingLiveData.observe(this) { onProgressChanged(it) }
        viewModel.successLiveData.observe(this) { onFacebookLoginResult(it) }
        // Both null and false become false, and onVerificationResult ignores false, so only a true
        // value leads to navigation.
        viewModel.submitErrorLiveData.observe(this) { onVerificationResult(it == true) }
        viewModel.errorLiveData.observe(this) { onErrorEvent(it) }
        viewModel.corporateValidLiveData.observe(this) { onCorpSubmitEnabledChanged(it) }
        viewModel.formValidLiveData.observe(this) { onSmeSubmitEnabledChanged(it) }
        viewModel.uploadStateLiveData.observe(this) { onImageLoadingChanged(it) }
        viewModel.uploadKeyLiveData.observe(this) { onImageCleared(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frm_verify_business, container, false)
    }

    /**
     * Runs on every resume, including the return from the photo picker, the photo viewer or a
     * Facebook login, so the user types and the user are reloaded each time. onUserTypesLoaded
     * then rebuilds the layout.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadUserCategories()
        viewModel.loadUser(false)
    }

    /**
     * Open dialogs and the loading indicator are closed when the fragment stops, so none stay on
     * screen across a stop.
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
        // Only the drawable is changed here. The LoginButton's own behaviour stays as it is.
        btnFb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checked, 0, 0, 0)

        // The manager is kept in a field because onActivityResult must forward the login result to
        // it. Without that, the callback below never fires.
        val callbackManager = CallbackManager.Factory.create().also { this.callbackManager = it }
        // Clears any Facebook session left over, so pressing the button always starts a new login.
        LoginManager.getInstance().logOut()
        btnFb.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // An individual is identified by the Facebook user id alone. Any other type goes
                // through loginWithFacebook, whose page list comes back through
                // facebookPagesLiveData.
                if (viewModel.isIndividual) {
                    viewModel.individualId = loginResult.accessToken.userId
                    // If the type was changed, no link is made here. Setting the flag sends the
                    // observer to finishVerification, which goes to step 7.
                    if (viewModel.isUserTypeChanged()) {
                        viewModel.submitErrorLiveData.value = true
                    } else {
                        viewModel.linkFacebookAccount()
                    }
                } else {
                    viewModel.loginWithFacebook(loginResult)
                }
            }

            // Falls back to a generic message when the exception has none, and logs out so the
            // next press starts over.
            override fun onError(error: FacebookException) {
                ToastHelper.showMessage(requireContext(), error.localizedMessage ?: getString(R.string.something_went_wrong))
                LoginManager.getInstance().logOut()
            }

            // A cancelled login is ignored: no message and no analytics event.
            override fun onCancel() {
            }
        })

        // The surrounding row forwards its click to the LoginButton, so tapping anywhere in it
        // starts the login and also records an event.
        layoutFbButton.setOnClickListener { onConnectFacebookClick(it) }

        btnSubmitSme.setOnClickListener { onSubmitSmeClick(it) }
        btnSubmitCorp.setOnClickListener { onSubmitCorpClick(it) }
        imvAddStoreImage.setOnClickListener { onStoreImageClick(it) }
        imvAddFrontImage.setOnClickListener { onFrontImageClick(it) }
        imvAddBackImage.setOnClickListener { onBackImageClick(it) }
        // Each edit is pushed to the view model, which keeps the website and the registration id
        // it validates and submits. setText in applyUserData fires these watchers as well.
        edtLinkWebsite.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateWebsite(s.toString())
            }
        })

        edtNumber.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateRegistrationId(s.toString())
            }
        })

        // Built once per view.
        setupLearnMoreLink()
    }

    /**
     * The picked photo is compressed, then refreshPhoto shows and uploads it, on the main thread
     * because it touches views.
     */
    override fun onPhotoUriFound() {
        super.onPhotoUriFound()
        // Nothing happens when the base class found no URI.
        val uri = photoUri ?: return
        lifecycleScope.launch {
            photoUri = viewModel.compressImage(requireContext(), viewModel.currentImageKey, uri)
            refreshPhoto()
        }
    }

    /**
     * Does nothing without a current URI. Otherwise it records the path under the slot in
     * currentImageKey and uploads it. It then clears the URI so the same photo is not applied to
     * the next slot.
     */
    private fun refreshPhoto() {
        val path = photoUri?.path ?: return
        findImageViewByType(viewModel.currentImageKey)?.setImage(path)
        viewModel.pendingImagePaths[viewModel.currentImageKey] = path
        viewModel.uploadDocument(viewModel.currentImageKey)
        photoUri = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded before the request-code check, because the Facebook login result arrives
        // through this same callback.
        callbackManager?.onActivityResult(requestCode, resultCode, data)

        // 30001 is the request code used by openPhotoViewer. Only a replace action
        // ("update_photo") with a path starts the picker again with that path; a plain close of
        // the viewer does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 30001 &&
            data != null && "update_photo" == data.action) {
            val photoPath = data.getStringExtra("photo_update_url")
            if (photoPath != null) {
                startPhotoPicker(photoPath, true, true)
            }
        }
    }

    private fun onSmeSubmitEnabledChanged(enable: Boolean) {
        btnSubmitSme.isEnabled = enable
    }

    private fun onSelectUserTypeClick(v: View) {
        showCategoryDialog()
        AnalyticsManager.trackEvent("BusinessInformation", "select_user_type", null)
    }

    /**
     * A CheckedTextView does not toggle itself on click, so the state is flipped here by hand, and
     * form visibility follows it. The analytics event fires only when the form opens.
     */
    private fun onEnableFormClick(v: View) {
        cbxEnableForm.isChecked = !cbxEnableForm.isChecked
        setFormVisible(cbxEnableForm.isChecked)
        if (cbxEnableForm.isChecked) {
            AnalyticsManager.trackEvent("BusinessInformation", "smes_2nd_option", null)
        }
    }

    private fun onConnectFacebookClick(view: View) {
        btnFb.performClick()
        val event = if (viewModel.isIndividual) "individual_connect_facebook" else "smes_connect_facebook"
        AnalyticsManager.trackEvent("BusinessInformation", event, null)
    }

    /**
     * The analytics bundle is read from the view model right after submitSme is called, so it
     * holds the website and the store image URL at click time.
     */
    private fun onSubmitSmeClick(view: View) {
        viewModel.submitSme()
        val bundle = Bundle().apply {
            putString("online_store_url", viewModel.website)
            putString("store_image_url", viewModel.uploadedImageUrls["store_image"])
        }
        AnalyticsManager.trackEventWithBundle("BusinessInformation", "smes_submit", null, bundle)
    }

    /**
     * The same pattern as the SME submit: tax id plus front and back licence URLs taken right
     * after submitCorporate is called.
     */
    private fun onSubmitCorpClick(view: View) {
        viewModel.submitCorporate()
        val bundle = Bundle().apply {
            putString("business_tax_id", viewModel.registrationId)
            putString("business_license_front_image_url", viewModel.uploadedImageUrls["front_corp_image"])
            putString("business_license_back_image_url", viewModel.uploadedImageUrls["back_corp_image"])
        }
        AnalyticsManager.trackEventWithBundle("BusinessInformation", "corp_submit", null, bundle)
    }

    /**
     * Fed by successLiveData. A false value shows the default failure message, which for an SME
     * may also open the fallback form (see showFacebookError).
     */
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

    /**
     * The type argument is not read, because viewModel.userType is already set by the caller.
     * Permissions must be set before the login starts: public_profile and email for an individual,
     * pages_show_list for the others, which supplies the page list.
     */
    private fun onUserTypeSelected(type: UserType?) {
        resetFormLayout()
        if (viewModel.isIndividual) {
            btnFb.setPermissions("public_profile", "email")
        } else {
            btnFb.setPermissions("pages_show_list")
        }
    }

    /**
     * The pair holds an optional throwable and an int, both passed as they are to ErrorMessages.
     */
    private fun onErrorEvent(event: Pair<Throwable?, Int>) {
        ErrorMessages.showError(requireContext(), event.first, event.second)
    }

    private fun onCorpSubmitEnabledChanged(enable: Boolean) {
        btnSubmitCorp.isEnabled = enable
    }

    private fun onStoreImageClick(view: View) {
        pickImage("store_image")
        AnalyticsManager.trackEvent("BusinessInformation", "smes_choose_store", null)
    }

    /**
     * Like the store image, the key chosen here picks the slot for the photo that comes back
     * later.
     */
    private fun onFrontImageClick(view: View) {
        pickImage("front_corp_image")
        AnalyticsManager.trackEvent("BusinessInformation", "corp_choose_contract_front", null)

    }

    private fun onBackImageClick(view: View) {
        pickImage("back_corp_image")
        AnalyticsManager.trackEvent("BusinessInformation", "corp_choose_contract_back", null)
    }

    /**
     * Restores earlier input (the request handed back by the category step). The type is shown
     * only if its code matches a loaded type. validateForm runs last so the submit buttons reflect
     * the restored fields.
     */
    private fun applyUserData(data: VerifyBody) {
        // Runs before the fields below, so resetFormLayout inside showSelectedType has already
        // shown the right section when the fields are filled.
        viewModel.userTypesLiveData.value?.firstOrNull { it.code == data.userType }?.let { type ->
            showSelectedType(type)
        }

        // setText already calls updateWebsite through the watcher, so here it runs twice with the
        // same value.
        data.onlineStoreUrl?.let {
            edtLinkWebsite.setText(it)
            viewModel.updateWebsite(it)
        }
        // Putting the URL in uploadedImageUrls makes a later tap on this slot open the viewer
        // instead of the picker.
        data.storeImageUrl?.let {
            imvAddStoreImage.setUrl(it)
            viewModel.uploadedImageUrls["store_image"] = it
        }

        data.businessTaxId?.let {
            edtNumber.setText(it)
            viewModel.updateRegistrationId(it)
        }
        data.businessLicenseFrontImageUrl?.let {
            imvAddFrontImage.setUrl(it)
            viewModel.uploadedImageUrls["front_corp_image"] = it
        }
        data.businessLicenseBackImageUrl?.let {
            imvAddBackImage.setUrl(it)
            viewModel.uploadedImageUrls["back_corp_image"] = it
        }
        viewModel.validateForm()
    }

    /**
     * The ImageView's top is reattached to layoutInfo's top so the icon lines up with the text.
     * The view model's userType must be set before onUserTypeSelected, because resetFormLayout and
     * the permission choice read it from there.
     */
    private fun showSelectedType(type: UserType?) {
        tvType.setTextColor(resources.getColor(R.color.m3_ref_palette_dynamic_primary30))
        val constraintSet = ConstraintSet()
        constraintSet.clone(selectTypeConstraintLayout)
        constraintSet.connect(imvType.id, ConstraintSet.TOP, layoutInfo.id, ConstraintSet.TOP)
        constraintSet.applyTo(selectTypeConstraintLayout)
        viewModel.userType = type
        onUserTypeSelected(type)
    }

    /**
     * Only the second string is clickable. With "Rules" (5 chars) and "Learn more" (10), the text
     * is "Rules Learn more", start = 5 + 1 = 6 skips the joining space, and end = 16 covers "Learn
     * more".
     */
    private fun setupLearnMoreLink() {
        val learnMore = getString(R.string.verify_contract_rule)
        val rates = getString(R.string.learn_more)
        val spannableString = SpannableStringBuilder("$learnMore $rates")

        val start = learnMore.length + 1
        val end = start + rates.length
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(requireContext(), getString(R.string.learn_more), WebViewActivity.businessRegistrationGuideUrl())
                AnalyticsManager.trackEvent("BusinessInformation", "corp_learn_more_btn", null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.main_color)
                ds.isUnderlineText = true
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvLearMore.text = spannableString
        // Without LinkMovementMethod a ClickableSpan gets no clicks. The transparent highlight
        // hides the colour shown while the link is pressed.
        tvLearMore.movementMethod = LinkMovementMethod.getInstance()
        tvLearMore.highlightColor = Color.TRANSPARENT
    }

    /**
     * Does nothing until the user types have loaded.
     */
    private fun showCategoryDialog() {
        val isUpgradeAccount = arguments?.getBoolean("is_upgrade_account", false) ?: false
        val types = viewModel.userTypesLiveData.value
        if (types != null) {
            val userTypes = types.toCollection(ArrayList())
            val selectType = viewModel.userType
            // The user's current type code goes to the dialog only when upgrading or already
            // verified; otherwise it gets null.
            val typeCode = if (isUpgradeAccount || viewModel.user?.isVerified() == true) {
                viewModel.user?.userType
            } else {
                null
            }
            CategoryDialog.newInstance(userTypes, selectType, typeCode, viewModel.user?.isVerifyRejected()) {
                val currentType = viewModel.userType
                // Choosing the type already selected is ignored, so the form is not reset and
                // nothing is tracked.
                if (currentType?.code == it.code) {
                    return@newInstance
                }

                showSelectedType(it)
                // Corporation is tested before SME, and everything else counts as individual in
                // analytics.
                val type = when {
                    it.isCorporation() -> "select_corporation"
                    it.isSME() -> "select_smes"
                    else -> "select_individual"
                }
                AnalyticsManager.trackEvent("BusinessInformation", type, null)
            }.show(childFragmentManager, "SelectCategoryDialog")
        }
    }

    /**
     * The positive action uploads the same pending path again. The negative one drops the pending
     * path and blanks the slot, so the next tap on it opens the picker.
     */
    private fun showRemoveImageDialog(imageType: String) {
        confirmDialog = UserDialogUtils.showDialog(requireContext(), null, getString(R.string.toast_upload_failed),
            R.string.remove,
            R.string.retry,
            onPositive = { viewModel.uploadDocument(imageType) },
            onNegative = {
                viewModel.pendingImagePaths[imageType] = null
                findImageViewByType(imageType)?.setImage(0)
            })
    }

    /**
     * Does nothing if the fragment is detached by the time the pages arrive. The session is logged
     * out first because the page list has already been fetched.
     */
    private fun showFacebookPages(facebookPages: ListOfFacebookPage?) {
        if (isAdded) {
            LoginManager.getInstance().logOut()
            pageDialog = UserDialogUtils.showFacebookPagePicker(requireContext(), facebookPages, object : UserDialogUtils.DialogListener {
                override fun onItemAdded(item: Any?) {
                    // The picked item is cast straight to FacebookPage. The rest repeats the
                    // individual branch of the login callback: navigate if the type changed,
                    // otherwise link the page.
                    viewModel.facebookPage = item as FacebookPage
                    userDataChanged = true
                    if (viewModel.isUserTypeChanged()) {
                        viewModel.submitErrorLiveData.value = true
                    } else {
                        viewModel.linkFacebookAccount()
                    }
                    Bundle().apply {
                        putString("facebook_page_id", viewModel.facebookPage!!.getJSONObjectId())
                        putString("user_id", UserBaseApp.instance.userPhone)
                        putStringArrayList("city_id", UserBaseApp.instance.cityIds as ArrayList<String>?)
                    }.also {
                        AnalyticsManager.trackEventWithBundle("PlaceOrder", "verify_COD_with_fb_page_item_selected", null, it)
                    }

                    pageDialog?.dismiss()
                }
            })
        }
    }

    /**
     * A null message or sme_verify_fb_failed (the fallback for null) opens the SME form if it is
     * closed. performClick runs onEnableFormClick, so the form shows and the event is tracked. The
     * facebook_no_page message shows only the toast.
     */
    private fun showFacebookError(message: Int?) {
        ToastHelper.showMessage(requireContext(), getString(message ?: R.string.sme_verify_fb_failed))
        if (message == null || message == R.string.sme_verify_fb_failed) {
            if (viewModel.isSme && !cbxEnableForm.isChecked) {
                cbxEnableForm.performClick()
            }
        }

        val bundle = Bundle()
        viewModel.facebookPage?.let {
            bundle.putString("facebook_page_id", it.getJSONObjectId())
        }
        bundle.putString("user_id", UserBaseApp.instance.userPhone)
        bundle.putStringArrayList("city_id", UserBaseApp.instance.cityIds as ArrayList<String>?)

        val event = if (viewModel.isIndividual) {
            "individual_facebook_false"
        } else {
            "smes_facebook_false"
        }
        AnalyticsManager.trackEventWithBundle("BusinessInformation", event, null, bundle)
        LoginManager.getInstance().logOut()
    }

    /**
     * The scroll is posted 300 ms later instead of run at once, so it runs after the visibility
     * change.
     */
    private fun setFormVisible(isVisible: Boolean) {
        if (isVisible) {
            layoutForm.isVisible = true
            formDivider.isVisible = true
            layoutSmeForm.isVisible = true
            scrollView.postDelayed({
                scrollToFormBottom()
            }, 300L)
        } else {
            layoutForm.isVisible = false
            formDivider.isVisible = false
            layoutSmeForm.isVisible = false
        }
    }

    /**
     * Uses the nullable view instead of requireView, because the posted scroll can run after the
     * view is gone, and then it just returns. The target y is the ScrollView's own bottom edge,
     * which ScrollView clamps to its scroll range.
     */
    private fun scrollToFormBottom() {
        val scrollView = view as? ScrollView ?: return
        scrollView.smoothScrollTo(scrollView.left, scrollView.bottom)
    }

    /**
     * Everything is hidden and the checkbox cleared first, then only the current type's sections
     * are shown. A null or unknown code leaves all of them hidden. For "SMEs" the fallback form
     * stays closed until the checkbox is ticked.
     */
    private fun resetFormLayout() {
        layoutConnectFb.isVisible = false
        layoutRequirement.isVisible = false
        layoutEnableForm.isVisible = false
        layoutForm.isVisible = false
        layoutCorporateForm.isVisible = false
        layoutSmeForm.isVisible = false
        formDivider.isVisible = false
        cbxEnableForm.isChecked = false

        when (viewModel.userType?.code) {
            "SMEs" -> {
                layoutConnectFb.isVisible = true
                layoutRequirement.isVisible = true
                layoutEnableForm.isVisible = true
                scrollView.postDelayed({ scrollToSmeBottom() }, 300L)
            }

            "Corporation" -> {
                layoutRequirement.isVisible = true
                layoutForm.isVisible = true
                layoutCorporateForm.isVisible = true
            }

            "Individual" -> {
                layoutConnectFb.isVisible = true
                layoutRequirement.isVisible = true
            }
        }

        // Called with "" first so the benefit list is set even without a type. With a type it is
        // set again to that type's code.
        benefitAdapter?.setType(viewModel.userType?.code ?: "")
        viewModel.userType?.let {
            tvType.text = it.name?.name
            tvTypeDescription.text = it.localeDescription
            tvTypeDescription.isVisible = true

            imvType.setImageDrawable(DisplayUtils.getDrawableInPackage(it.iconName, requireContext().packageName))
            benefitAdapter?.setType(it.code ?: "")
        }
    }

    private fun scrollToSmeBottom() {
        val scrollView = view as? ScrollView ?: return
        scrollView.smoothScrollTo(scrollView.left, scrollView.bottom)
    }

    /**
     * The reset would close an open SME form, so the checkbox state is saved first and restored
     * afterwards. The handed-back data is removed from the arguments so later reloads, such as the
     * one on each resume, do not apply it again.
     */
    private fun onUserTypesLoaded(types: List<UserType>?) {
        val formOpen = cbxEnableForm.isChecked
        resetFormLayout()
        if (formOpen && viewModel.isSme) {
            cbxEnableForm.isChecked = true
            setFormVisible(true)
        }
        arguments?.let { arg ->
            val newUserData: VerifyBody? = arg.getParcelable("user_new_data")
            if (newUserData != null) {
                arg.remove("user_new_data")
                applyUserData(newUserData)
            }
        }
    }

    private fun onProgressChanged(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    /**
     * Reloads the user, then the true value sends the observer to finishVerification.
     */
    private fun onFacebookConnected() {
        viewModel.loadUser(false)
        viewModel.submitErrorLiveData.value = true

        Bundle().apply {
            viewModel.facebookPage?.let {
                putString("facebook_page_id", it.getJSONObjectId())
            }
            putString("user_id", UserBaseApp.instance.userPhone)
            putStringArrayList("city_id", UserBaseApp.instance.cityIds as ArrayList<String>?)
        }.also {
            val event = if (viewModel.isIndividual) "individual_facebook_true" else "smes_facebook_true"
            AnalyticsManager.trackEventWithBundle("BusinessInformation", event, null, it)
        }
    }

    /**
     * Three cases: null shows the default failure (which may open the SME form), zero pages shows
     * the no-page message, and one or more opens the page picker.
     */
    private fun onFacebookPagesLoaded(facebookPages: ListOfFacebookPage?) {
        if (facebookPages == null) {
            showFacebookError(null)
        } else if (facebookPages.pageCount == 0) {
            showFacebookError(R.string.facebook_no_page)
        } else {
            showFacebookPages(facebookPages)
        }
    }

    /**
     * The pair is the slot key and whether that slot shows its loading state. Unknown keys are
     * ignored.
     */
    private fun onImageLoadingChanged(pair: Pair<String, Boolean>) {
        findImageViewByType(pair.first)?.setShowLoading(pair.second)
    }

    /**
     * The parameter is not used. The slot named by currentImageKey is cleared along with the
     * stored URI, so a failed photo is not shown again.
     */
    private fun onImageCleared(type: String?) {
        findImageViewByType(viewModel.currentImageKey)?.setImage(0)
        photoUri = null
    }

    private fun finishVerification() {
        if (viewModel.isUserTypeChanged()) {
            goToStep(7)
        } else {
            viewModel.loadUser(false, true)
            goToStep(2)
        }
    }

    /**
     * Does nothing unless the host activity implements VerificationActionHandler. In that case
     * userDataChanged is not reset either. After a Facebook page was picked, buildRequest gets
     * false.
     */
    private fun goToStep(step: Int){
        val activity = activity as? VerificationActionHandler
        activity?.let {
            val bundle= Bundle().apply {
                putParcelable("user_type", viewModel.userType)
                putParcelable("user_new_data", viewModel.buildRequest(!userDataChanged))
            }
            it.performAction(step, bundle)
            userDataChanged = false
        }
    }

    /**
     * Taps are ignored while the slot uploads. The key is set before anything else because the
     * photo callbacks read it later. An uploaded URL opens the viewer, a path picked but not
     * uploaded offers remove or retry, and an empty slot opens the picker.
     */
    private fun pickImage(imageType: String) {
        if (findImageViewByType(imageType)?.isLoading() == true) return
        viewModel.currentImageKey = imageType
        val url = viewModel.uploadedImageUrls[imageType]
        if (url != null) {
            openPhotoViewer(url, imageType)
        } else if (viewModel.pendingImagePaths[imageType] != null) {
            showRemoveImageDialog(imageType)
        } else {
            startPhotoPicker(null, true, true)
        }
    }

    /**
     * Shows the single URL at position 0 with can_update set, which lets the viewer return the
     * update_photo result handled in onActivityResult. No activity starts if the slot view is not
     * found, because it is the shared element of the transition.
     */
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

            startActivityForResult(viewIntent, 30001, viewOptionBundle)
        }
    }

    private fun dismissDialog(dialog: MaterialDialog?) {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Maps the three slot keys to their views. Any other key, null included, gives null, so
     * callers' safe calls then do nothing.
     */
    private fun findImageViewByType(imageType: String?): AddImageView? {
        return when (imageType) {
            "store_image" -> imvAddStoreImage
            "front_corp_image" -> imvAddFrontImage
            "back_corp_image" -> imvAddBackImage
            else -> null
        }
    }

    companion object
}
