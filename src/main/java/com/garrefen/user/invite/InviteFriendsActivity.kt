/*
 * Shows the signed-in user's referral code on an invite screen and lets the user copy it, edit it,
 * share an invite link or open the referral policy. It implements InviteFriendsView, so an
 * InviteFriendsPresenter decides what happens and this class only does the view work. Clicks and
 * menu picks go to the presenter, and the presenter calls back into the view methods here. The
 * presenter is created in onCreate, and onResume asks it to refresh the screen each time the
 * activity comes back. Most handlers also send an analytics event under the "Invite" category.
 */
package com.garrefen.user.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import android.app.Dialog
import com.garrefen.library.BaseApplication
import com.garrefen.library.WebViewActivity
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.userauth.auth.AuthenticateActivity
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.appsflyer.CreateOneLinkHttpTask
import com.appsflyer.share.ShareInviteHelper
import com.google.android.material.button.MaterialButton
import app.analytics.AnalyticsManager
import app.exception.ConflictException
import app.exception.CodeLengthException
import app.permission.ProgressDialog
import app.repository.OrderFacade
import app.ui.DialogHelper
import java.util.HashMap
import javax.inject.Inject

class InviteFriendsActivity : InviteFriendsBaseActivity(), InviteFriendsView,
        View.OnClickListener {
    private var presenter: InviteFriendsPresenter? = null

    private var copyButton: View? = null
    private var sendInvitesButton: View? = null
    private var policyText: TextView? = null
    private var referralCodeEdit: TextView? = null
    private var yourCodeText: TextView? = null
    private var descriptionText: TextView? = null
    private var editCodeDialog: Dialog? = null
    private var progressDialog: ProgressDialog? = null
    private var signInButton: MaterialButton? = null
    private var registerButton: MaterialButton? = null
    private var referralCodeLayout: View? = null
    private var requireSignInLayout: View? = null

    /**
     * Read by onCreateOptionsMenu; it is true only after a referral code has been shown and goes
     * back to false when loading fails.
     */
    private var menuEnabled = false

    @Inject
    lateinit var dataRepository: OrderFacade

    /**
     * Shows or hides the code-related controls together. invalidateOptionsMenu makes
     * onCreateOptionsMenu run again, so the edit menu appears or disappears along with the code.
     */
    private fun setReferralViewsEnabled(enable: Boolean) {
        copyButton!!.visibility = if (enable) View.VISIBLE else View.GONE
        yourCodeText!!.visibility = if (enable) View.VISIBLE else View.GONE
        sendInvitesButton!!.isEnabled = enable
        menuEnabled = enable
        invalidateOptionsMenu()
    }

    /**
     * Here visible means the sign-in prompt is visible. The presenter passes !hasToken, so with no
     * session token the send button and code layout are hidden and the sign-in layout is shown.
     */
    override fun updateSignInState(visible: Boolean) {
        sendInvitesButton!!.visibility = if (visible) View.GONE else View.VISIBLE
        referralCodeLayout!!.visibility = if (visible) View.GONE else View.VISIBLE
        requireSignInLayout!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showReferralCode(code: String?) {
        referralCodeEdit!!.text = code
        setReferralViewsEnabled(true)
    }

    override fun showDescription(description: String?) {
        descriptionText!!.text = description
    }

    /**
     * Builds an invite link from the code, referrer id and name. eventValues repeats the same
     * fields so the invite can be logged once the link is ready. The avatar URL is added only when
     * the app has one.
     */
    override fun shareInvite(code: String, userId: String, userName: String) {
        val eventValues: MutableMap<String, String> = HashMap(5)
        val generator = ShareInviteHelper.generateInviteUrl(applicationContext)
        generator.setChannel("Invite")
        generator.setReferrerCustomerId(userId)
        generator.setReferrerName(userName)
        generator.addParameter("ref_code", code)
        generator.addParameter("ref_name", App.getInstance().profileName)
        eventValues["af_referrer_customer_id"] = userId
        eventValues["af_referrer_name"] = userName
        eventValues["af_referrer_invite_code"] = code
        if (App.getInstance().getUserAvatar() != null) {
            val userAvatar = App.getInstance().getUserAvatar()
            generator.setReferrerImageURL(userAvatar)
            eventValues["af_referrer_image_url"] = userAvatar ?: ""
        }
        // The progress dialog stays up until either callback runs, because link generation is
        // asynchronous.
        showProgress(true)
        generator.generateLink(applicationContext, object : CreateOneLinkHttpTask.ResponseListener {
            // The generated link arrives as s. It is put into the share text together with
            // userName and code, then handed to a system chooser. The invite is logged only on
            // this success path.
            override fun onResponse(s: String) {
                showProgress(false)
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                        getString(R.string.share_to_user_title))
                val subject = getString(
                                R.string.share_to_user_text, userName, code, s)
                shareIntent.putExtra(Intent.EXTRA_TEXT, subject)
                startActivity(Intent.createChooser(shareIntent,
                        resources.getString(R.string.share_to_user_title)))
                ShareInviteHelper.logInvite(
                        baseContext, "Invite", eventValues)
            }

            // On failure no share sheet opens and nothing is logged; the user only sees a toast.
            override fun onResponseError(s: String) {
                showProgress(false)
                Toast.makeText(this@InviteFriendsActivity, R.string.something_went_wrong,
                        Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun openRegister() {
        val intent = Intent(this, AuthenticateActivity::class.java)
        intent.putExtra("open_register", true)
        startActivity(intent)
    }

    /**
     * The helper gets the previous dialog and returns the one to keep, so repeated calls reuse one
     * field. Hiding dismisses whatever dialog is stored.
     */
    override fun showProgress(visible: Boolean) {
        if (visible) {
            progressDialog = UserDialogUtils.showProgressDialog(this, progressDialog)
        } else {
            UserDialogUtils.dismissProgressDialog(progressDialog)
        }
    }

    /**
     * The confirm action reads the raw text from the dialog's own EditText and passes it to the
     * presenter without checks; the presenter validates the length. Cancel goes through the
     * presenter, which calls dismissEditCodeDialog back on this view.
     */
    override fun showEditCodeDialog(code: String?) {
        editCodeDialog = DialogHelper.showReferralDialog(this, code, { _ ->
            val view = editCodeDialog!!.findViewById<EditText>(R.id.referral_code)
            presenter!!.onCodeSubmitted(view.text.toString())
            AnalyticsManager.trackEvent(
                    "Invite", "update_code_btn", null, null)
        }, { _ -> presenter?.dismissEditCodeDialog() })
    }

    override fun openSignIn() {
        startActivity(Intent(this, AuthenticateActivity::class.java))
    }

    /**
     * The error itself is not shown here. The code controls and the edit menu are just turned off.
     */
    override fun onLoadFailed(error: Throwable) {
        setReferralViewsEnabled(false)
    }

    /**
     * The copied text is the code passed in by the presenter, as a plain-text clip.
     */
    override fun copyCode(code: String?) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Example Promotion", code)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, R.string.copied, Toast.LENGTH_LONG).show()
    }

    /**
     * Does nothing if the edit dialog was never opened. Otherwise it writes into the error view
     * inside the dialog, so the dialog stays open for another try.
     */
    override fun showCodeLengthError() {
        if (editCodeDialog != null) {
            val errorView = editCodeDialog!!.findViewById<TextView>(R.id.error)
            errorView.visibility = View.VISIBLE
            errorView.setText(R.string.code_length_invalid)
        }
    }

    /**
     * The policy page title is the link text shown on screen, and the URL comes from a string
     * resource.
     */
    override fun openPolicy() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("extra_title", policyText!!.text)
        intent.putExtra("extra_url", getString(R.string.invite_friends_policy))
        startActivity(intent)
    }

    /**
     * Each button hands the action to the presenter first and then records which button was
     * tapped.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.copy_btn -> {
                presenter!!.copyCode()
                AnalyticsManager.trackEvent("Invite", "copy_btn", null, null)
            }
            R.id.send_invites_btn -> {
                presenter!!.shareInvite()
                val bundle = Bundle()
                // For send invite, the event also carries the app's topics list as "city_id" and
                // the user's phone as "user_id".
                bundle.putStringArrayList("city_id", BaseApplication.instance.topics as ArrayList<String>?)
                bundle.putString("user_id", BaseApplication.instance.userPhone)
                AnalyticsManager.trackEvent("Invite", "send_invite_btn", null, bundle)
            }
            R.id.referral_policy_text -> {
                presenter!!.openPolicy()
                AnalyticsManager.trackEvent("Invite", "how_to_btn", null, null)
            }
            R.id.sign_in_btn -> {
                presenter!!.openSignIn()
                AnalyticsManager.trackEvent("Invite", "sign_in_btn", null, null)
            }
            R.id.register_btn -> {
                presenter!!.openRegister()
                AnalyticsManager.trackEvent("Invite", "register_btn", null, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_friends)
        copyButton = findViewById(R.id.copy_btn)
        sendInvitesButton = findViewById(R.id.send_invites_btn)
        policyText = findViewById(R.id.referral_policy_text)
        referralCodeEdit = findViewById(R.id.referral_code_edit)
        yourCodeText = findViewById(R.id.your_code_txt)
        descriptionText = findViewById(R.id.description_txt)
        signInButton = findViewById(R.id.sign_in_btn)
        registerButton = findViewById(R.id.register_btn)
        referralCodeLayout = findViewById(R.id.referral_code_ll)
        requireSignInLayout = findViewById(R.id.require_sign_in_ll)
        // dataRepository is a lateinit injected field, so it must already be injected here or
        // reading it throws.
        presenter = InviteFriendsPresenter(this, dataRepository)
        // The null checks let a layout leave out any of these buttons without a crash.
        if (copyButton != null) copyButton!!.setOnClickListener(this)
        if (signInButton != null) signInButton!!.setOnClickListener(this)
        if (registerButton != null) registerButton!!.setOnClickListener(this)
        if (sendInvitesButton != null) sendInvitesButton!!.setOnClickListener(this)
        if (policyText != null) policyText!!.setOnClickListener(this)
        AnalyticsManager.trackScreen("Invite")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The edit menu is only offered once a referral code is shown
        if (menuEnabled) {
            menuInflater.inflate(R.menu.menu_send_invites_activity, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Both cases fall through to the super call, so its result is what is returned.
        if (id == android.R.id.home) {
            finish()
        } else if (id == R.id.action_edit) {
            presenter!!.showEditCodeDialog()
            AnalyticsManager.trackEvent("Invite", "edit_btn", null, null)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The resource text is parsed with toBoolean, which gives true only for "true" in any
        // letter case; any other value turns off the remote description update.
        val updateDescription = getString(R.string.invite_friends_dynamic_content).toBoolean()
        // This runs on every resume, so returning from sign-in with a new session token makes the
        // presenter load the user.
        presenter!!.updateScreen(BaseApplication.instance.sessionToken != null,
                updateDescription)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Safe to call before any dialog has been shown. The field keeps the dismissed dialog, so a
     * later error call can still find its views.
     */
    override fun dismissEditCodeDialog() {
        if (editCodeDialog != null) {
            editCodeDialog!!.dismiss()
        }
    }

    /**
     * Maps errors to messages: ConflictException means the code is taken, CodeLengthException means a
     * bad length, and anything else is a generic failure.
     */
    override fun showUpdateCodeError(error: Throwable) {
        // Nothing is shown unless the edit dialog has been created.
        if (editCodeDialog != null) {
            val errorView = editCodeDialog!!.findViewById<TextView>(R.id.error)
            errorView.visibility = View.VISIBLE
            when (error) {
                is ConflictException -> {
                    errorView.setText(R.string.code_exist)
                }
                is CodeLengthException -> {
                    errorView.setText(R.string.code_length_invalid)
                }
                else -> {
                    errorView.setText(R.string.update_referral_code_failed)
                }
            }
        }
    }
}
