/*
 * Hosts a Compose settings screen in a fragment, with rows for passcode and biometric security,
 * three app toggles (new-order sound, Picture in Picture, route optimization) and sign-out.
 * onCreate loads SettingViewModel from the navigation arguments, and onViewCreated starts
 * observing errors and the shared user. Each onResume re-reads biometric and Picture in Picture
 * state into the view model, whose uiState the composables collect. Toggle handlers write
 * preferences or the cache first and then push the stored value into the view model. Sign-out runs
 * through a confirmation dialog, clears the session and restarts the app at the authentication
 * destination in a fresh task.
 */
package com.garrefen.userprofile.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.AppOpsManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import app.analytics.AnalyticsManager as Analytics

import biometric.BiometricSettings
import biometric.CryptoHelper
import biometric.CryptoHelperFactory

import com.garrefen.library.chat.ChatRepository
import com.garrefen.library.widget_v1.AhaNavigationBar
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.extensions.debounceClickable
import com.garrefen.usercore.model.Destination
import com.garrefen.userprofile.R
import com.garrefen.userprofile.profile.ProfileViewModel
import com.garrefen.userwidget.AppTheme
import com.garrefen.userwidget.LanguageAdapter
import com.garrefen.userwidget.compose.AhaSwitch
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.facebook.login.LoginManager

import javax.crypto.Cipher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.util2.createIntent
import app.util2.launchActivityForResult

import app.client.util.AppPreferences as UserPreferences

import base.BaseFragment
import app.userprofile.setting.SettingFragmentArgs
import app.userprofile.setting.SettingViewModel

import app.ui2.AhaColors
import app.ui2.AhaTypography

import app.util.ErrorMessages
import app.util.ToastHelper

class SettingFragment : BaseFragment() {

    /**
     * Rebuilt on every onResume by refreshBiometricCipher. In this class it is read only to decide
     * whether the stored biometric id must be cleared.
     */
    private var cipher: Cipher? = null

    /**
     * Activity-scoped, so it shares the loaded user with other fragments of the same activity. Its
     * user feeds the passcode flag and the passcode launch action.
     */
    private val profileViewModel by activityViewModels<ProfileViewModel>()
    /**
     * Fragment-scoped, so it survives configuration changes with this fragment. It owns the
     * uiState that every composable here collects.
     */
    private val settingViewModel by viewModels<SettingViewModel>()

    /**
     * Read in onCreate to seed the view model with the user passed through navigation.
     */
    private val args by navArgs<SettingFragmentArgs>()

    /**
     * Created once when the fragment is constructed. When the factory yields null,
     * refreshBiometricCipher always takes its null branch and clears the stored biometric id.
     */
    private val biometricHelper: CryptoHelper? =
        CryptoHelperFactory.createCryptoHelper()

    /**
     * Registered in a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires. Both the passcode row and the biometric switch launch the
     * password destination through it.
     */
    private val passcodeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPasscodeResult(result)
        }

    // The passcode screen reports back when it also turned on biometric login
    private fun onPasscodeResult(result: ActivityResult) {
        // Only an OK result that carries the "biometric" extra set to true counts. A cancelled
        // result, missing data or an absent extra logs nothing. The switch itself is refreshed by
        // the onResume that follows.
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("biometric", false) == true) {
            trackBiometricLogin(true)
        }
    }

    /**
     * Uses viewLifecycleOwner, so it can only run once the view exists; onViewCreated calls it.
     * Errors fall back to the generic "something went wrong" string.
     */
    private fun observeViewModels() {
        settingViewModel.errors.observe(viewLifecycleOwner) {
            ErrorMessages.showError(
                context, it, R.string.something_went_wrong
            )
        }
        // A user whose enablePasscode is null is treated as having no passcode.
        profileViewModel.userLiveData.observe(viewLifecycleOwner) { user ->
            settingViewModel.updatePasswordEnabled(user.enablePasscode ?: false)
        }
    }

    /**
     * Runs on every onResume, so it also completes the round trip to the system settings that
     * togglePictureInPicture starts.
     */
    private fun syncPipState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Picture in Picture is only supported on Android O and above
            // Applies a pending enable once the permission was granted in the system settings
            if (settingViewModel.isWaitingPipPermission() && isPictureInPictureAllowed()) {
                // Example: the user flips the switch on without permission, grants it in settings
                // and returns. The waiting flag is still set, so the enable is persisted here and
                // the flag is cleared.
                UserBaseApp.getInstance().cacheManager.setPictureInPictureEnabled(true)
                settingViewModel.setWaitingPipPermission(false)
            }
            // The shown state is the cached choice AND the current permission. If permission was
            // revoked in settings, the switch shows off even while the cache still says enabled.
            settingViewModel.setPipOptions(
                true,
                UserBaseApp.getInstance().cacheManager.isPictureInPictureEnabled && isPictureInPictureAllowed(),
            )
        } else {
            // Below Android O both flags are passed as false.
            settingViewModel.setPipOptions(
                false, false
            )
        }
    }

    /**
     * Checks the picture_in_picture app-op for this process's uid and package. Any mode other than
     * MODE_ALLOWED counts as not allowed. A detached fragment (no context or activity) and any
     * pre-O device also return false.
     */
    private fun isPictureInPictureAllowed(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = context ?: return false
            val uid = Process.myUid()
            val packageName = activity?.packageName ?: return false
            return AppOpsManagerCompat.checkOrNoteProxyOp(
                context, uid, "android:picture_in_picture", packageName
            ) == AppOpsManagerCompat.MODE_ALLOWED
        }
        return false
    }

    /**
     * Custom getter, so each read calls loadCiphertext again rather than caching a value.
     * refreshBiometricCipher reads it twice: once in its null check and once for the IV.
     */
    private val buildBiometricKeyInfo
        get() = this.activity?.applicationContext?.let { biometricHelper?.loadCiphertext(it) }

    @Composable
    fun BuildMainUI(
        settingViewModel: SettingViewModel
    ) {
        // The whole screen scrolls as one column, with the navigation bar scrolling along with the
        // sections.
        Column(
            Modifier
                .background(AhaColors.NeutralGray1)
                .verticalScroll(rememberScrollState())
        ) {
            val context = LocalContext.current
            // The factory runs once when the view is created. The title is taken from the
            // composition's LocalContext, and back is forwarded to the host activity.
            AndroidView(modifier = Modifier.fillMaxWidth(), factory = { ctx ->
                AhaNavigationBar(ctx).apply {
                    setBackButtonIcon(R.drawable.ic_arrow_back_new)
                    setTitle(context.getString(R.string.settings))
                    setOnBackButtonClickListener {
                        activity?.onBackPressed()
                    }
                }
            })
            Text(
                text = stringResource(id = R.string.security),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                style = AhaTypography.SemiBold12.copy(
                    color = AhaColors.NeutralGray
                )
            )
            SecuritySettingView(settingViewModel)

            Text(
                text = stringResource(id = R.string.setting_app),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                style = AhaTypography.SemiBold12.copy(
                    color = AhaColors.NeutralGray
                )
            )
            GeneralSettingView(settingViewModel)

            // Modifier order matters here. The 20dp top padding sits outside the white background
            // and the click area, while the 14dp vertical padding sits inside both, so the whole
            // band is tappable.
            Text(
                text = stringResource(id = R.string.log_out),
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .background(AhaColors.NeutralWhite)
                    .debounceClickable(500L) {
                        showSignOutDialog()
                    }
                    .padding(
                        vertical = 14.dp
                    ),
                textAlign = TextAlign.Center,
                style = AhaTypography.Medium16.copy(
                    color = AhaColors.SemanticError
                )
            )
        }
    }

    /**
     * Returns without showing anything or logging when the fragment has no context. Otherwise the
     * "sign_out" event is logged as soon as the dialog is requested, whichever button is later
     * pressed.
     */
    private fun showSignOutDialog() {
        val context = context ?: return
        UserDialogUtils.showDialog(
            context,
            null,
            getString(R.string.log_out_confirmation),
            R.string.cancel,
            R.string.log_out,
            {
                val bundle = Bundle().apply {
                    this.putString(
                        "user_id", UserBaseApp.getInstance().currentUserId()
                    )
                    this.putStringArrayList(
                        "city_id", UserBaseApp.getInstance().cityIds as ArrayList<String>?
                    )
                }
                // The confirm event is logged with the current user id and city ids before
                // Analytics.stopSession() is called.
                Analytics.logEvent(
                    "Profile",
                    "sign_out_confirm",
                    null,
                    bundle
                )

                // Sign-out proceeds in a fixed order: stop the analytics session, ask the view
                // model to log out, and then run the local logout in its callback.
                Analytics.stopSession()
                settingViewModel.logout {
                    logout()
                }
            },
            {
                Analytics.logEvent(
                    "Profile", "sign_out_cancel", null, null
                )
            })
        Analytics.logEvent(
            "Profile", "sign_out", null
        )
    }

    /**
     * clearSession runs on Dispatchers.Default, off the main thread. The follow-up steps switch
     * back to Main because they notify listeners, touch SDK singletons and start an activity.
     */
    private fun logout() {
        lifecycleScope.launch(Dispatchers.Default) {
            UserBaseApp.getInstance().clearSession()
            withContext(Dispatchers.Main) {
                UserBaseApp.getInstance().notifyEvent("logout")
                LoginManager.getInstance().logOut()
                ChatRepository.logout()
                val intent = context?.createIntent(Destination.Authenticate)?.apply {
                    // NEW_TASK together with CLEAR_TASK discards the existing back stack, so back
                    // cannot return to a signed-in screen. With no context the intent is null and
                    // no navigation happens.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                intent?.let { startActivity(it) }
            }
        }
    }

    /**
     * Each AhaSwitch receives a MutableState holder plus a callback whose Boolean result is
     * returned to the switch. The sound and route callbacks always return true, while the Picture
     * in Picture callback returns whatever togglePictureInPicture decides.
     */
    @Composable
    fun GeneralSettingView(viewModel: SettingViewModel) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(AhaColors.NeutralWhite)
        ) {
            val stateOfPasscode by viewModel.uiState.collectAsState()
            // The sound and route states are seeded once from the first uiState and are not
            // re-seeded when uiState changes later. The switches read and flip these holders directly.
            // isSettingPasscodeOn is re-seeded whenever isEnablePIP changes and drives the Picture in Picture switch.
            val isSettingSoundOn = remember { mutableStateOf(stateOfPasscode.newOrderSoundSetting) }
            val isSettingPasscodeOn = remember(stateOfPasscode.isEnablePIP) { mutableStateOf(stateOfPasscode.isEnablePIP) }
            // Stored inverted: notAutoOptimizeRoute = true shows the switch as off.
            val isSettingRouteOptimizeOn = remember { mutableStateOf(!stateOfPasscode.notAutoOptimizeRoute) }

            // Sound option
            Divider(color = AhaColors.NeutralGray1, startIndent = 64.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp, top = 12.dp, end = 16.dp, bottom = 12.dp
                    )
            ) {
                Box(
                    Modifier
                        .size(64.dp)
                        .align(Alignment.CenterVertically)
                ) {
                    Image(
                        painter = painterResource(
                            id = R.drawable.ic_setting_sound
                        ), contentDescription = "", modifier = Modifier.align(Alignment.Center)
                    )
                }
                Text(
                    text = stringResource(id = R.string.setting_sound),
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    textAlign = TextAlign.Start,
                    style = AhaTypography.Medium16
                )
                AhaSwitch(
                    switchON = isSettingSoundOn,
                    onSwitch = {
                        toggleNotificationSound()
                        true
                    }
                )
            }

            // Picture in Picture option
            if (stateOfPasscode.isAllowPIP) {
                // This row exists only while uiState reports isAllowPIP, which syncPipState sets
                // from the API level.
                Divider(color = AhaColors.NeutralGray1, startIndent = 64.dp)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp, top = 12.dp, end = 16.dp, bottom = 12.dp
                        )
                ) {
                    Box(
                        Modifier
                            .size(64.dp)
                            .align(Alignment.CenterVertically)
                    ) {
                        Image(
                            painter = painterResource(
                                id = R.drawable.ic_setting_pip
                            ), contentDescription = "", modifier = Modifier.align(Alignment.Center)
                        )
                    }
                    Text(
                        text = stringResource(id = R.string.picture_in_picture),
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically),
                        textAlign = TextAlign.Start,
                        style = AhaTypography.Medium16
                    )
                    // The remember key on isEnablePIP means a later syncPipState that changes the
                    // flag rebuilds this holder, bringing the switch back in line with the real
                    // state.
                    AhaSwitch(
                        switchON = isSettingPasscodeOn,
                        onSwitch = { isOn ->
                            togglePictureInPicture(isOn)
                        }
                    )
                }
            }

            // Optimize Routing
            Divider(color = AhaColors.NeutralGray1, startIndent = 64.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp, top = 12.dp, end = 16.dp, bottom = 12.dp
                    )
            ) {
                Box(
                    Modifier
                        .size(64.dp)
                        .align(Alignment.CenterVertically)
                ) {
                    Image(
                        painter = painterResource(
                            id = R.drawable.ic_setting_optimize_route
                        ), contentDescription = "", modifier = Modifier.align(Alignment.Center)
                    )
                }
                Text(
                    text = stringResource(id = R.string.optimize_route),
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    textAlign = TextAlign.Start,
                    style = AhaTypography.Medium16
                )
                AhaSwitch(
                    switchON = isSettingRouteOptimizeOn,
                    onSwitch = {
                        toggleRouteOptimization()
                        true
                    }
                )
            }
        }
    }

    /**
     * Flips the stored preference and then reads it back. The view model therefore mirrors what
     * was persisted, not what the switch believes.
     */
    private fun toggleNotificationSound() {
        UserPreferences.toggleNewOrderSound()
        settingViewModel.setSoundOn(UserPreferences.isNewOrderSoundEnabled())
        Analytics.logEvent(
            "Settings", "notification_sound_check", null
        )
    }

    /**
     * Turning the feature off never needs permission. Example: isOn = true while the app-op is
     * denied gives a warning toast, sets the waiting flag, opens the app-details settings screen
     * and returns false, with nothing persisted until syncPipState sees the permission.
     */
    private fun togglePictureInPicture(isOn: Boolean): Boolean {
        if (isOn && !isPictureInPictureAllowed()) {
            context?.let {
                ToastHelper.showWarning(
                    it,
                    getString(R.string.can_not_enable_picture_in_picture_message)
                )
            }
            settingViewModel.setWaitingPipPermission(true)
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + activity?.packageName)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                intent.data = Uri.parse("package:" + activity?.packageName)
                startActivity(intent)
            }
            return false
        } else {
            // Any allowed change is persisted to the cache and logged, and true is returned to the
            // switch.
            UserBaseApp.getInstance().cacheManager.setPictureInPictureEnabled(isOn)
            Analytics.logEvent(
                "Settings", "picture_in_picture_check", null
            )
            return true
        }
    }

    /**
     * Example: auto-optimize was true, so it is stored as false. The view model then receives
     * !false = true as its "not optimize" flag, matching the inverted switch seed.
     */
    private fun toggleRouteOptimization() {
        UserPreferences.setAutoOptimizeRoute(!UserPreferences.isAutoOptimizeRoute())
        settingViewModel.setNotOptimizeRouteSuggestion(!UserPreferences.isAutoOptimizeRoute())
        Analytics.logEvent(
            "Settings", "route_optimization_check", null
        )
    }

    /**
     * The passcode row always shows; its label reads "change" once the user has a passcode and
     * "set up" otherwise. The biometric row needs passcode support, an unrestricted
     * BiometricSettings and a user passcode all at once.
     */
    @Composable
    fun SecuritySettingView(viewModel: SettingViewModel) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(AhaColors.NeutralWhite)
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(AhaColors.NeutralWhite)
            ) {
                val isEnabledPassword by viewModel.uiState.collectAsState()
                // Change passcode
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { openPasscodeSettings() }
                        .padding(
                            vertical = 14.dp
                        )
                ) {
                    Box(
                        Modifier
                            .size(64.dp)
                            .align(Alignment.CenterVertically)
                    ) {
                        Image(
                            painter = painterResource(
                                id = R.drawable.ic_pass_code
                            ), contentDescription = "", modifier = Modifier.align(Alignment.Center)
                        )
                    }
                    Text(
                        text = stringResource(id = R.string.change_password).takeIf { isEnabledPassword.userEnablePassword }
                            ?: stringResource(id = R.string.setup_password),
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically),
                        style = AhaTypography.Medium16
                    )
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            id = R.drawable.ic_arrow_right
                        ),
                        contentDescription = "",
                        modifier = Modifier.padding(end = 8.dp),
                        tint = AhaColors.NeutralGray2
                    )
                }

                // Authentication Biometric option
                if (isEnabledPassword.isEnablePassword && !BiometricSettings.isRestricted() && isEnabledPassword.userEnablePassword) {
                    Divider(color = AhaColors.NeutralGray1, startIndent = 64.dp)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 0.dp, top = 12.dp, end = 16.dp, bottom = 12.dp
                            )
                    ) {
                        Box(
                            Modifier
                                .size(64.dp)
                                .align(Alignment.CenterVertically)
                        ) {
                            // When the user has no biometric enrolled, the row shows the disabled
                            // icon, grey text and a hint, and no switch.
                            Image(
                                painter = painterResource(
                                    id = if (isEnabledPassword.isUserNotEnrolledBiometric) R.drawable.ic_fingerprint_disable else R.drawable.ic_fingerprint_enable
                                ), contentDescription = "", modifier = Modifier.align(Alignment.Center)
                            )
                        }
                        Column(
                            Modifier
                                .weight(1f)
                                .align(Alignment.CenterVertically)
                        ) {
                            Text(
                                text = stringResource(id = R.string.fingerprint_authentication),
                                textAlign = TextAlign.Start,
                                style = AhaTypography.Medium16.copy(
                                    color = if (isEnabledPassword.isUserNotEnrolledBiometric) AhaColors.NeutralGray3 else AhaColors.NeutralBlack
                                )
                            )
                            if (isEnabledPassword.isUserNotEnrolledBiometric) {
                                Text(
                                    text = stringResource(id = R.string.enable_biometric_on_device),
                                    textAlign = TextAlign.Start,
                                    style = AhaTypography.Caption.copy(
                                        color = AhaColors.NeutralGray3
                                    )
                                )
                            }
                        }
                        if (!isEnabledPassword.isUserNotEnrolledBiometric) {
                            // The callback always returns false, so state changes arrive only
                            // through the view model. Turning off clears the id and calls
                            // setBiometric directly, while turning on goes through the passcode
                            // screen and is picked up by refreshBiometricCipher on the onResume
                            // that follows.
                            AhaSwitch(
                                switchON = isEnabledPassword.biometricEnabled,
                                onSwitch = {
                                    if (isEnabledPassword.biometricEnabled.value) {
                                        UserPreferences.setBiometricId(null)
                                        trackBiometricLogin(false)
                                        settingViewModel.setBiometric(false, !BiometricSettings.isAvailable())
                                    } else {
                                        val lockRemaining = UserPreferences.getBiometricLockRemaining()
                                        // -1L means no lockout is pending and the passcode screen
                                        // is launched. Any other value is formatted into the
                                        // lockout error message instead.
                                        if (lockRemaining == -1L) {
                                            context?.let {
                                                it.launchActivityForResult(
                                                    Destination.Password, passcodeLauncher,
                                                    "password_action" to "enable_biometric"
                                                )
                                            }
                                        } else {
                                            ToastHelper.showError(
                                                context,
                                                getString(R.string.biometric_lock_error, lockRemaining)
                                            )
                                        }
                                    }
                                    false
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * For true the when yields "on". For false it yields null, which the elvis turns into "off",
     * so the status is always "on" or "off".
     */
    private fun trackBiometricLogin(isBiometricOn: Boolean) {
        // Set the method to "on" if biometric login is enabled, otherwise set it to null
        val method = when {
            isBiometricOn -> "on"
            else -> null
        } ?: "off"
        // Track the event with the specified method
        Analytics.logEvent(
            "login",
            "biometric",
            bundleOf("status" to method)
        )
    }

    /**
     * Rebuilds a decrypt cipher from the stored ciphertext's IV and the key name resource. If the
     * helper or ciphertext is missing, or the cipher comes back null, the stored biometric id is
     * cleared. The switch then shows on only when BiometricSettings is enabled and a non-empty id
     * remains. Example: ciphertext absent gives cipher null, the id is cleared and the switch
     * shows off.
     */
    private fun refreshBiometricCipher() {
        this.cipher = when {
            buildBiometricKeyInfo != null && biometricHelper != null -> biometricHelper.initDecryptCipher(
                this.activity?.applicationContext, getString(R.string.secret_key_name), buildBiometricKeyInfo!!.initializationVector
            )

            else -> null
        }
        this.cipher ?: run {
            UserPreferences.setBiometricId(null)
        }
        settingViewModel.setBiometric(
            BiometricSettings.isEnabled() && !UserPreferences.getBiometricId().isNullOrEmpty(),
            !BiometricSettings.isAvailable()
        )
    }

    /**
     * Does nothing until the shared user has loaded. A null or false enablePasscode both map to
     * the "create" action. The analytics event is logged even when the fragment has no context and
     * nothing was launched.
     */
    private fun openPasscodeSettings() {
        val user = profileViewModel.userLiveData.value ?: return

        context?.let {
            it.launchActivityForResult(
                Destination.Password, passcodeLauncher,
                "password_action" to if (user.enablePasscode == true) "update" else "create"
            )
        }
        Analytics.logEvent(
            "Profile", "passcode", bundleOf(
                "for" to when {
                    user.enablePasscode == true -> "updated"
                    else -> "created"
                }
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Returns a ComposeView instead of inflating a layout. All UI is drawn by BuildMainUI
        // inside the app theme.
        return ComposeView(requireContext()).apply { setContent {
            AppTheme {
                BuildMainUI(settingViewModel = settingViewModel)
            }
        } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again when the fragment is recreated, so load is called again on the view
        // model that viewModels retained.
        settingViewModel.load(
            args.user, LanguageAdapter.Companion.getLanguagesData(context)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the launcher when the fragment is destroyed, so passcodeLauncher cannot be
        // used after this point.
        passcodeLauncher.unregister()
    }

    override fun onResume() {
        // Refreshing here covers returns from both the passcode screen and the system settings
        // screen, which is how the biometric and Picture in Picture switches pick up changes made
        // there.
        super.onResume()
        refreshBiometricCipher()
        syncPipState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers bind to the view lifecycle, which only exists from this callback on.
        observeViewModels()
    }
}
