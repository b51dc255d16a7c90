/*
 * Runs a screen for editing the user's name and email, with a phone field the user cannot edit,
 * and saves the edits through EditViewModel. The user passed in the navigation arguments is given
 * to EditViewModel in onCreate. If EditViewModel still has no user when the view is created,
 * ProfileViewModel is asked to load one, and its userLiveData passes that user on. Typing goes to
 * the view model through updateName and updateEmail, and the view model's state drives the error
 * texts, the phone text and whether saving is allowed. After the view model reports a save or an
 * error, the screen goes back, shows an error, or marks itself to close on resume.
 */
package com.garrefen.userprofile.edit

import app.analytics.AnalyticsManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.navigation.fragment.navArgs
import com.garrefen.usercore.UserBaseApp
import com.garrefen.library.widget.AhaEditText
import com.garrefen.library.widget_v1.AhaNavigationBar
import com.garrefen.userprofile.R
import com.garrefen.userprofile.profile.ProfileViewModel
import com.garrefen.userwidget.AppTheme
import base.BaseFragment
import editprofile.EditProfileArgs
import editprofile.EditViewModel
import app.exception.AuthException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.ui2.AhaColors
import app.ui2.AhaTypography
import app.util.NumberFormatter
import app.util.ErrorMessages.showError

class EditProfileFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so this instance is shared with other fragments of the same
     * activity and outlives this fragment's view.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels()
    private val editViewModel: EditViewModel by viewModels()
    private val args: EditProfileArgs by navArgs()
    /**
     * Set only by the errors observer when an AuthException requires login, and read in onResume.
     */
    private var finishOnResume: Boolean = false

    @Composable
    fun buildMainUI(viewModel: EditViewModel) {
        val context = LocalContext.current
        // collectAsState recomposes on each new state, which reruns the update blocks of the
        // AndroidViews below but not their factories.
        val state by viewModel.state.collectAsState()
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(AhaColors.surfaceLowest)
        ) {
            // The factory runs once per composition entry, so the bar's title and back handling
            // are set up once.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { ctx ->
                    AhaNavigationBar(ctx).apply {
                        setBackButtonIcon(R.drawable.ic_arrow_back_new)
                        setTitle(context.getString(R.string.edit_profile))
                        setOnBackButtonClickListener {
                            activity?.onBackPressed()
                        }
                    }
                }
            )
            // The update block treats nameError as a string resource id: null, zero or a negative
            // id clears the error, and a positive id shows its text.
            AndroidView(
                factory = { ctx ->
                    AhaEditText(ctx).apply {
                        setLabel(context.getString(R.string.name))
                        setHint(context.getString(R.string.name))
                        setHintTextColor(R.color.gray_50_new)
                        // The field is filled only once, from the user held when the view is
                        // created, because later setUser calls do not rerun the factory.
                        setText(editViewModel.user?.name)
                        // The listener is added after setText, so the initial value is not
                        // reported back as an edit.
                        binding.editText.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {
                                // Each change is trimmed before it is stored, and a null Editable
                                // becomes an empty name.
                                editViewModel.updateName(s?.toString()?.trim() ?: "")
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        })
                    }
                },
                update = { it.error = (state.nameError?.let { id -> if (id > 0) context.getString(id) else null }) },
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                    .fillMaxWidth()
            )
            // Works like the name field, with emailError and updateEmail in place of nameError and
            // updateName.
            AndroidView(
                factory = { ctx ->
                    AhaEditText(ctx).apply {
                        setLabel(context.getString(R.string.email))
                        setHint(context.getString(R.string.email))
                        setHintTextColor(R.color.gray_50_new)
                        setText(editViewModel.user?.email)
                        binding.editText.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {
                                editViewModel.updateEmail(s?.toString()?.trim() ?: "")
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        })
                    }
                },
                update = { it.error = (state.emailError?.let { id -> if (id > 0) context.getString(id) else null }) },
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .fillMaxWidth()
            )
            // Has no text listener, and its text is rewritten from state.phone through
            // NumberFormatter on each recomposition.
            AndroidView(
                factory = { ctx ->
                    AhaEditText(ctx).apply {
                        setLabel(getString(R.string.phone))
                        setHint(getString(R.string.phone))
                        setHintTextColor(R.color.gray_50_new)
                        setEditable(false)
                    }
                },
                update = { editText ->
                    editText.setText(NumberFormatter.formatPhone(context, state.phone))
                },
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .fillMaxWidth()
            )
            // The weighted spacer takes the leftover height, which pushes the save text to the
            // bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            // The styled Text serves as the save button: state.canSave picks both its background
            // colour and whether a tap does anything.
            Text(
                text = getString(R.string.update_text),
                style = AhaTypography.bodyLargeStrong.copy(color = AhaColors.surfaceLowest),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp)
                    .fillMaxWidth()
                    .background(
                        if (state.canSave) AhaColors.actionPrimaryEnabled else AhaColors.actionPrimaryDisabled,
                        RoundedCornerShape(4.dp)
                    )
                    .clickable {
                        // Checking canSave again here means a button that only looks disabled also
                        // ignores taps.
                        if (state.canSave) saveProfile()
                    }
                    .padding(vertical = 14.dp),
            )
        }
    }

    /**
     * save is called first, and the analytics event then logs name and email read from the state
     * at that moment, without waiting for the save to finish.
     */
    private fun saveProfile() {
        editViewModel.save()
        AnalyticsManager.logEvent(
            "Profile", "edit_profile_save", bundleOf(
                "name" to editViewModel.state.value.name,
                "email" to editViewModel.state.value.email
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user from the navigation arguments is given to EditViewModel before any view exists,
        // so the fields can read editViewModel.user when they are built.
        editViewModel.setUser(args.user)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    buildMainUI(editViewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Closes the activity only if an error asked for login and the app no longer holds a user
        // phone.
        if (finishOnResume && UserBaseApp.getInstance().userPhone == null) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
        // Loads the profile only if no user is known yet; the userLiveData observer then passes it
        // on to editViewModel.
        if (editViewModel.user == null) {
            profileViewModel.loadUser()
        }
    }

    private fun observeViewModels() {
        // LiveData also delivers a value it already holds when the observer is added, so a profile
        // loaded earlier is pushed again each time the view is created.
        profileViewModel.userLiveData.observe(viewLifecycleOwner) { user ->
            editViewModel.setUser(user)
        }
        // Reloads the activity-scoped profile so it includes the saved edits, then leaves the
        // screen.
        editViewModel.saveSuccess.observe(viewLifecycleOwner) { _ ->
            profileViewModel.loadUser()
            activity?.onBackPressed()
        }
        editViewModel.errors.observe(viewLifecycleOwner) { e ->
            if (e is AuthException && e.requiresLogin()) {
                // The screen is closed on resume once no session is left
                finishOnResume = true
            } else {
                // whenCreated waits until the lifecycle is at least CREATED before showing the
                // error, and cancel then ends the coroutine.
                lifecycleScope.launch {
                    whenCreated {
                        showError(context, e, R.string.something_went_wrong)
                        this@launch.cancel()
                    }
                }
            }
        }
    }
}
