/*
 * Lets a logged-in user edit their name and email, with the phone and avatar shown alongside. The
 * user comes from the launch intent under userKey. If it is missing, onResume calls loadProfile,
 * which fetches the profile and calls itself again to fill the fields. Each keystroke in name or
 * email reruns validation, and save stays enabled only while both fields pass. Save sends both
 * values to apiController, finishes on success and maps field errors back onto the inputs. A
 * reauth error is remembered, so a later resume with no current user closes the screen.
 */
package com.garrefen.user.profile

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.garrefen.library.UserSession
import com.garrefen.library.model.User
import com.garrefen.user.App
import com.garrefen.user.R
import com.squareup.picasso.Picasso

import repository.ApiController

import javax.inject.Inject

import response.UserResponse

import analytics.Analytics

import callback.ApiCallback

import util.NumberFormatUtils
import util.ValidationUtils
import util.ViewUtils

import exception.InvalidEmailException
import exception.InvalidNameException
import exception.ReauthRequiredException

import image.AvatarUtils

class EditProfileActivity : BaseActivity(), View.OnClickListener, TextWatcher {

    @Inject
    lateinit var apiController: ApiController

    private var nameEditText: EditText? = null
    private var phoneEditText: EditText? = null
    private var avatarImageView: ImageView? = null
    private var emailEditText: EditText? = null
    private var saveButton: View? = null

    private var defaultAvatar: Drawable? = null

    private var user: User? = null
    /**
     * Set only when the profile fetch fails with an error that requires reauth, and checked in
     * onResume.
     */
    private var reauthRequired = false

    // Set once the fields have been filled from a user, so a resume keeps unsaved edits
    private var fieldsLoaded = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setContentView(R.layout.activity_edit_profile)
        nameEditText = findViewById(R.id.nameEditText)
        phoneEditText = findViewById(R.id.phoneEditText)
        avatarImageView = findViewById(R.id.avatarImageView)
        emailEditText = findViewById(R.id.emailEditText)
        saveButton = findViewById(R.id.saveButton)

        nameEditText?.addTextChangedListener(this)
        emailEditText?.addTextChangedListener(this)
        saveButton?.setOnClickListener(this)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.v(true)
            actionBar.E(R.string.menu_edit_profile)
        }

        val oriIntent = intent
        if (oriIntent != null) {
            // If the extra is absent, user stays null and the first onResume fetches the profile.
            user = oriIntent.getParcelableExtra(userKey)
        }
    }

    private fun saveProfile() {
        val name = nameEditText?.text.toString()
        val email = emailEditText?.text.toString()
        // Name and email are sent as typed, untrimmed. The phone field is never sent.
        apiController.updateProfile(name, email, object : ApiCallback<UserResponse>(this) {
            override fun onSuccess(response: UserResponse?) {
                finish()
            }

            override fun onFinish() {
            }

            override fun onError(error: Throwable): Boolean {
                super.onError(error)
                // Name and email errors appear inline on their fields. Any other error goes to the
                // generic error view, which is skipped once the activity is finishing.
                when (error) {
                    is InvalidNameException -> nameEditText?.error = getString(R.string.error_name)
                    is InvalidEmailException -> emailEditText?.error = getString(R.string.error_email)
                    else -> if (!this@EditProfileActivity.isFinishing) {
                        ViewUtils.showError(
                            this@EditProfileActivity,
                            error,
                            R.string.action_save
                        )
                    }
                }
                return false
            }

        })
    }

    private fun loadProfile() {
        val user = user
        if (user != null) {
            fieldsLoaded = true
            // setText fires onTextChanged, so filling the fields also runs validateInput and sets
            // the save button state.
            nameEditText?.setText(user.name)
            emailEditText?.setText(user.email ?: "")
            phoneEditText?.setText(NumberFormatUtils.formatPhone(this, user.phone))

            // The placeholder drawable is built once and reused on every later fill.
            if (defaultAvatar == null) {
                defaultAvatar = AvatarUtils.getDefaultAvatar(applicationContext)
            }

            // The avatar URL comes from App, not from the loaded user.
            Picasso.get()
                .load(App.getInstance().avatarUrl)
                .placeholder(defaultAvatar!!)
                .into(avatarImageView)
        } else {
            showLoading()
            // A cached copy and a fetched one can both arrive. Each one replaces user, and the
            // recursive loadProfile call then takes the branch above, because user is set.
            apiController.getProfile(true, object : ApiCallback<User>(this, true) {
                override fun onSuccess(user: User?) {
                    this@EditProfileActivity.user = user
                    loadProfile()
                }

                override fun onCached(data: User?) {
                    // A null cached value is ignored, leaving the screen for onSuccess to fill.
                    if (data != null) {
                        this@EditProfileActivity.user = data
                        loadProfile()
                    }
                }

                override fun onError(error: Throwable): Boolean {
                    // Only an error that requires reauth keeps the screen open, and onResume then
                    // decides whether to close it. Any other error closes it at once.
                    if (error is ReauthRequiredException && error.requiresReauth()) {
                        reauthRequired = true
                    } else {
                        finish()
                    }
                    return super.onError(error)
                }

                override fun onFinish() {
                    hideLoading()
                }
            })
        }
    }

    override fun isLoginRequired(): Boolean {
        // Returns true exactly when the session reports no logged-in user.
        return !UserSession.getInstance().isLoggedIn()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        validateInput()
    }

    override fun afterTextChanged(s: Editable) {
    }

    /**
     * Both checks always run, so each field shows its own error. For example, a name of "Ana" with
     * an email that isValidEmail rejects marks only the email field and leaves save disabled.
     */
    private fun validateInput() {
        var isError = false
        val name = nameEditText?.text.toString()
        if (name.isEmpty()) {
            nameEditText?.error = getString(R.string.error_name_required)
            isError = true
        } else {
            nameEditText!!.error = null
        }

        val email = emailEditText?.text.toString()
        if (!ValidationUtils.isValidEmail(email)) {
            emailEditText?.error = getString(R.string.error_email)
            isError = true
        } else {
            emailEditText?.error = null
        }
        saveButton?.isEnabled = !isError
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume until the fields are filled from user; until then the profile is
        // fetched again each time the screen comes back.
        if (reauthRequired && UserSession.getInstance().getCurrentUser() == null) {
            finish()
            return
        }
        if (!fieldsLoaded) {
            loadProfile()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.saveButton -> {
                // The analytics event below is logged on every tap, whatever the save result, with
                // trimmed copies of the values.
                saveProfile()
                val params = Bundle()
                params.putString("name", nameEditText?.text?.toString()?.trim() ?: "")
                params.putString("email", emailEditText?.text?.toString()?.trim() ?: "")
                Analytics.logEventWithParams("Profile", "edit_profile_save", null, params)
            }
        }
    }

    companion object {

        // Intent extra key for the user being edited
        @JvmField
        var userKey = "user"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen without saving, and the item is still passed to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
