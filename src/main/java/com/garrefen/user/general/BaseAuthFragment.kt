/*
 * Shows either the subclass's content or a login prompt inside one container, depending on whether
 * a session id exists. onCreateView inflates the container and the prompt. onViewCreated wires the
 * prompt's two buttons and passes content's root to onContentReady. onResume then swaps the
 * visible child. A button tap starts the authentication screen and sets awaitingAuth, so the next
 * onResume that sees a session calls onLoggedIn once.
 */
package com.garrefen.user.general

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.garrefen.library.BaseActivity
import com.garrefen.library.LoadingFragment
import com.garrefen.user.App
import com.garrefen.userauth.auth.AuthenticateActivity

import app.analytics.AnalyticsManager
import app.databinding.NotLoginBinding
import app.databinding.RequireLoginBinding

import androidx.viewbinding.ViewBinding
import com.garrefen.usercore.UserBaseApp

open class BaseAuthFragment<T : ViewBinding> : LoadingFragment(), View.OnClickListener {
    private var rootBinding: RequireLoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because rootBinding is non-null
     * only between those two calls.
     */
    private val binding get() = rootBinding!!
    private var buttonBinding: NotLoginBinding? = null
    /**
     * Left null here and expected from subclasses; while it is null, updateContent changes nothing
     * for a logged-in user.
     */
    open var content : T? = null
    @JvmField
    protected var awaitingAuth = false

    private fun bindButtons() {
        buttonBinding?.signUp?.setOnClickListener(this)
        buttonBinding?.loginBtn?.setOnClickListener(this)
    }

    protected open fun onLoggedIn() {

    }

    protected open fun getTrackingScreen(): String {
        return ""
    }

    protected open fun onContentReady(rootView: View?) {

    }

    /**
     * Removes every child before adding one, so the container holds either the content or the
     * prompt, never both; nothing happens while detached from an activity.
     */
    protected fun updateContent() {
        if (UserBaseApp.getInstance().getSessionId() != null) {
            if (content != null && activity != null) {
                binding.root.removeAllViews()
                binding.root.addView(content?.root)
            }
        } else {
            if (activity != null) {
                binding.root.removeAllViews()
                binding.root.addView(buttonBinding?.root)
            }
        }
    }

    override fun onClick(v: View) {
        if (v == buttonBinding?.loginBtn) {
            startActivity(Intent(activity, AuthenticateActivity::class.java))
            AnalyticsManager.trackEvent(getTrackingScreen(), "login_btn", null)
            awaitingAuth = true
        } else if (v == buttonBinding?.signUp) {
            val intent = Intent(activity, AuthenticateActivity::class.java)
            // Only the sign-up path sets this extra; the login path starts the same screen without
            // it.
            intent.putExtra("open_register", true)
            startActivity(intent)
            AnalyticsManager.trackEvent(getTrackingScreen(), "register_btn", null)
            awaitingAuth = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootBinding = RequireLoginBinding.inflate(inflater, container, false)
        // Inflated against the container so its layout params take the container's type, which the
        // cast below relies on; it is attached only later, by updateContent.
        buttonBinding = NotLoginBinding.inflate(inflater, binding.root, false)
        val activity = activity
        if (activity is BaseActivity) {
            if (activity.isTranslucentMode()) {
                val rootLayoutParams = buttonBinding?.root?.layoutParams as FrameLayout.LayoutParams
                // In translucent mode the prompt is lifted by the status bar height, e.g. a 0
                // margin with a 24px bar becomes 24.
                rootLayoutParams.bottomMargin = rootLayoutParams.bottomMargin + activity.getStatusBarHeight()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootBinding = null
        content = null
        buttonBinding = null
    }

    override fun onResume() {
        super.onResume()
        updateContent()
        // Checked after updateContent so the logged-in view is already in place when onLoggedIn
        // runs; clearing the flag first keeps later resumes from repeating the call.
        if (awaitingAuth && UserBaseApp.getInstance().getSessionId() != null) {
            awaitingAuth = false
            onLoggedIn()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
        onContentReady(content?.root)
    }
}
