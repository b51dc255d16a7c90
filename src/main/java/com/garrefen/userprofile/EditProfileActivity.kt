/*
 * Lets the user edit name and email, shows the read-only phone and the avatar, and links to
 * account deletion. The user comes from the intent extra under EXTRA_USER_KEY, and onResume fills
 * the fields from it or, when it is absent, fetches the profile, whose cache and success callbacks
 * store the user and fill the fields again. Each name or email keystroke reruns validation, which
 * enables the save button only when both fields pass. Saving sends the fields to updateProfile and
 * closes the screen on success, and it shows inline errors for a duplicate or rejected email.
 */
package com.garrefen.userprofile

import app.analytics.AnalyticsManager
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import api.ApiController
import app.AppContainer
import com.garrefen.library.LibraryManager
import com.garrefen.library.model.User
import com.squareup.picasso.Picasso
import common.ApiCallback
import databinding.EditProfileBinding
import exceptions.DuplicatedException
import exceptions.NotAcceptableException
import exceptions.RequestException
import javax.inject.Inject
import util.ErrorUtils
import util.PhoneUtils
import util.ValidationUtils

class EditProfileActivity : BaseEditProfileActivity(), TextWatcher {
    private lateinit var binding: EditProfileBinding
    /**
     * Null until the intent extra or a profile load supplies it, and populateFields checks it to
     * choose between filling the fields and fetching.
     */
    private var user: User? = null

    // Set when loading the profile failed with an auth error; the screen closes on resume if no user is left
    private var reloadRequired = false

    // Set once the fields have been filled from a user, so a resume keeps unsaved edits
    private var fieldsPopulated = false

    @Inject
    lateinit var apiController: ApiController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditProfileBinding.inflate(layoutInflater)
        binding.setActivity(this)
        setContentView(binding.getRoot())
        binding.edtName.addTextWatcher(this)
        binding.edtEmail.addTextWatcher(this)
        binding.btnBack.setOnClickListener { v -> onBackClicked(v) }

        // The phone is shown but cannot be edited, and saveProfile never sends it.
        binding.edtPhone.setEditable(false)
        val intent = getIntent()
        if (intent != null) {
            // A missing extra leaves user null, so the first resume loads the profile from the
            // API.
            user = intent.getParcelableExtra(EXTRA_USER_KEY)
        }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button closes the screen, but the item still passes to the superclass, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume until the fields are filled. With no cached user it issues a new profile request each time.
        if (reloadRequired && LibraryManager.getInstance().getCurrentUser() == null) {
            finish()
        } else if (!fieldsPopulated) {
            populateFields()
        }
    }

    fun openDeleteAccount() {
        AnalyticsManager.trackEvent("Profile", "del_account")

        val deleteIntent =
            Intent(
                this,
                DeleteUserAccountActivity::class.java,
            )
        deleteIntent.putExtras(bundleOf())
        // SINGLE_TOP reuses a delete screen already at the top of the stack instead of starting a
        // second one.
        deleteIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(deleteIntent)
    }

    fun saveAndTrackProfile() {
        // The analytics event is logged right after the update is requested and does not depend on
        // whether the save succeeds.
        saveProfile()
        val params = Bundle()
        params.putString("name", binding.edtName.getText().trim())
        params.putString("email", binding.edtEmail.getText().trim())
        AnalyticsManager.trackEventWithParams(
            "Profile",
            "edit_profile_save",
            null,
            params
        )
    }

    private fun onBackClicked(view: View?) {
        onBackPressed()
    }

    private fun refreshFields() {
        populateFields()
    }

    private fun saveProfile() {
        apiController.updateProfile(
            binding.edtName.getText(),
            binding.edtEmail.getText(),
            object : ApiCallback<Unit>(this) {
                // Every branch returns false after the base handler runs. Duplicate and
                // not-acceptable errors show only an inline email error, and any other error shows
                // a general message unless the activity is already finishing.
                override fun onError(throwable: Throwable): Boolean {
                    super.onError(throwable)
                    if (throwable is DuplicatedException) {
                        binding.edtEmail.setError(getString(R.string.duplicated_email))
                        return false
                    }
                    if (throwable is NotAcceptableException) {
                        binding.edtEmail.setError(
                            getString(R.string.invalid_email_register),
                        )
                        return false
                    }
                    if (!isFinishing()) {
                        ErrorUtils.showError(this@EditProfileActivity, throwable, R.string.something_went_wrong)
                    }
                    return false
                }

                override fun onComplete() {
                }

                // Only a successful update closes the screen, and errors leave it open with the
                // edits in place.
                override fun onSuccess(result: Unit?) {
                    this@EditProfileActivity.finish()
                }
            })
    }

    private fun populateFields() {
        val user =
            this.user
        if (user != null) {
            // Set before the views are filled, so later resumes leave the user's edits alone.
            fieldsPopulated = true
            binding.edtName.setText(user.name ?: "")
            binding.edtEmail.setText(
                user.email ?: ""
            )
            binding.edtPhone
                .setText(PhoneUtils.formatPhone(this, user.phone))
            // The avatar comes from the container's avatar URL, not from the user object, and the
            // placeholder shows while it loads.
            Picasso.get().load(
                AppContainer.getInstance().getAvatarUrl())
                .placeholder(R.drawable.ic_avatar_new)
                .into(binding.imgAvatar)
        } else {
            showLoading()
            apiController.getProfile(
                true,
                object : ApiCallback<User>(this, true) {
                    override fun onError(throwable: Throwable): Boolean {
                        // An auth error only marks the screen to close on the next resume if no
                        // current user remains, while any other error closes it at once.
                        if (throwable is RequestException && throwable.isAuthError()) {
                            setReloadRequired(true)
                        } else {
                            finish()
                        }
                        return super.onError(throwable)
                    }

                    // A cached user fills the fields early, and onSuccess later overwrites both
                    // the user and the fields with the fresh result. A null cache is ignored.
                    override fun onCache(cachedUser: User?) {
                        if (cachedUser != null) {
                            setUser(cachedUser)
                            refreshFields()
                        }
                    }

                    override fun onSuccess(loadedUser: User?) {
                        setUser(loadedUser)
                        refreshFields()
                    }

                    override fun onComplete() {
                        hideLoading()
                    }
                })
        }
    }

    private fun setUser(user: User?) {
        this.user = user
    }

    private fun setReloadRequired(reloadRequired: Boolean) {
        this.reloadRequired = reloadRequired
    }

    public override fun isLightStatusBar(): Boolean {
        return LibraryManager.getInstance().isLightTheme()
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        validateInputs()
    }

    override fun afterTextChanged(editable: Editable) {
    }

    private fun validateInputs() {
        var valid = true
        // Both checks always run, so each field shows its own error. Example: an empty name with a
        // valid email sets the name error, clears the email error and disables save.
        if (binding.edtName.getText().length == 0) {
            binding.edtName.setError(getString(R.string.empty_name))
            valid = false
        } else {
            binding.edtName.setError(null)
        }
        if (!ValidationUtils.isValidEmail(binding.edtEmail.getText())) {
            binding.edtEmail.setError(getString(R.string.invalid_email_register))
            valid = false
        } else {
            binding.edtEmail.setError(null)
        }
        binding.btnSave.setEnabled(valid)
    }

    companion object {
        /**
         * Intent extra key under which callers pass the User to edit.
         */
        @JvmField
        var EXTRA_USER_KEY: String = "user"
    }
}
