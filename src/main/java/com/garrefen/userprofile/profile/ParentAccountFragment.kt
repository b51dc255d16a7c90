/*
 * Shows a parent-account screen built with Compose inside a fragment. It has a header, a centered
 * label that depends on whether the user has a non-empty parentId, and a row that either shows
 * that id formatted as a phone number or offers to add one. The navigation arguments seed a shared
 * MutableState of the user in onCreate, and onCreateView hosts BuildMainUI in a ComposeView.
 * onViewCreated then attaches LiveData observers that replace the state and so trigger
 * recomposition. It also launches the employee manager once if the start flag asks for it.
 */
package com.garrefen.userprofile.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import com.garrefen.library.model.User
import com.garrefen.library.widget_v1.AhaNavigationBar
import com.garrefen.usercore.model.Destination
import com.garrefen.userprofile.R
import com.garrefen.userwidget.AppTheme

import app.analytics.AnalyticsManager
import app.util2.startActivity
import app.ui2.AhaColors
import app.ui2.ShimmerTheme
import app.util.ErrorMessages
import app.util.NumberFormatter

internal class ParentAccountFragment : ParentAccountFragmentBase() {
    /**
     * Taken from the saved state or from navArgs.addEmployee, and cleared once consumed so the
     * employee manager is opened at most once per flag.
     */
    private var openEmployeeOnStart = false
    /**
     * Assigned in onCreate, so BuildMainUI and openEmployeeManager must not run before it. A null
     * value means no user yet and is shown as the employee case.
     */
    private lateinit var user: MutableState<User?>
    /**
     * Scoped to the host activity, so other fragments of that activity see the same user and error
     * streams.
     */
    private val viewModel by activityViewModels<ProfileViewModel>()
    private val navArgsLazy = navArgs<ParentAccountFragmentArgs>()

    private val navArgs: ParentAccountFragmentArgs
        get() = navArgsLazy.value

    private fun observeData() {
        // Bound to viewLifecycleOwner, so observers are dropped when the view is destroyed and
        // re-added in the next onViewCreated. Each emission, null included, replaces the whole
        // user and recomposes the screen.
        viewModel.userLiveData.observe(viewLifecycleOwner) {
            user.value = it
        }

        // Shows the error, with something_went_wrong as its fallback text.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
                errorVm -> ErrorMessages.showError(context, errorVm, R.string.something_went_wrong)

        }
    }

    /**
     * Builds the screen from user.value. Each label, icon and arrow is chosen by the same rule: a
     * null or empty parentId counts as "no parent".
     */
    @Composable
    fun BuildMainUI(){
        Column(Modifier.fillMaxWidth().background(AhaColors.background)) {
            // Keeps the same MutableState reference across recompositions. Reading .value below
            // subscribes this composable to changes.
            val currentUser = remember { user }

            // The factory runs once, so the navigation bar is set up a single time and not updated
            // on recomposition.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    var header = AhaNavigationBar(context).apply {
                        setBackButtonIcon(R.drawable.ic_arrow_back_new)
                        setTitle(this@ParentAccountFragment.getString(R.string.parent_account_label))
                        setOnBackButtonClickListener {
                            activity?.onBackPressed()
                        }
                    }
                    header
                },
            )

            Column(
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .background(AhaColors.surface)
            ) {
                // Corp descriptions
                var corpName = currentUser.value?.let { value ->
                    value.parentId?.let {
                        // An empty id maps to null, so both "" and a null parentId fall through to
                        // the employee label. For example, parentId "" gives employee, while any
                        // non-empty id gives corporate.
                        if (it.isEmpty()) null else getString(R.string.corporate)
                    } ?: getString(R.string.employee)
                } ?: getString(R.string.employee)

                Text(
                    corpName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    style = ShimmerTheme.titleMedium,
                    textAlign = TextAlign.Center
                )

                Divider(
                    color = AhaColors.background,
                    startIndent = 16.dp
                )

                Row(Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { openEmployeeManager() })
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 8.dp,
                        bottom = 12.dp
                    )
                ) {
                    // A non-empty parentId selects the insight icon, and otherwise the plus icon
                    // is used.
                    val iconRes = currentUser.value?.parentId?.let {
                        if (it.isEmpty()) null else R.drawable.ic_insight_tool
                    }
                        ?: R.drawable.ic_plus_circle_orange_gradient
                    Image(
                        painter = painterResource(
                            iconRes
                        ),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )

                    var email =currentUser.value?.parentId?.let {
                        // A non-empty parentId is shown as formatted by
                        // NumberFormatter.formatPhone, and otherwise the add_employee prompt is
                        // shown.
                        if (it.isEmpty()) null else NumberFormatter.formatPhone(context,it)
                    } ?: getString(R.string.add_employee)

                    Text(
                        text = email,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f)
                            .padding(start = 16.dp),
                        style = ShimmerTheme.titleSmall,
                        textAlign = TextAlign.Center,
                    )

                    // The arrow appears only when the row is actionable, which is the same check
                    // openEmployeeManager makes before doing anything.
                    if (currentUser.value?.parentId.isNullOrEmpty()) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                            tint = AhaColors.onSurfaceVariant,
                            contentDescription = "",
                            modifier = Modifier.align(Alignment.CenterVertically)
                        )
                    }
                }
            }
        }
    }

    /**
     * Does nothing when parentId is non-empty. Otherwise it starts the EmployeeManager destination
     * and records the select_employee event. The event is recorded even when context is null and
     * nothing was started.
     */
    fun openEmployeeManager(){
        if (user.value?.parentId.isNullOrEmpty()){
            context?.run {
                startActivity(Destination.EmployeeManager)
            }
            AnalyticsManager.trackEvent(
                "Profile",
                "select_employee",
                null
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored value wins, and navArgs.addEmployee is the default when the bundle is null or
        // lacks the key.
        openEmployeeOnStart = savedInstanceState?.getBoolean(KEY_OPEN_EMPLOYEE_ON_START, navArgs.addEmployee)
            ?: navArgs.addEmployee
        // Seeds the state from the navigation arguments, so the first composition already has a
        // user before LiveData emits.
        user = mutableStateOf(navArgs.user)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the flag, which is already false once it has been used, so recreation does not
        // reopen the employee manager.
        outState.putBoolean(KEY_OPEN_EMPLOYEE_ON_START, openEmployeeOnStart)
    }

    private companion object {
        const val KEY_OPEN_EMPLOYEE_ON_START = "open_employee_on_start"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns a ComposeView as the fragment's view, with BuildMainUI themed by AppTheme.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    BuildMainUI()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because viewLifecycleOwner exists only after the view is created.
        observeData()
        if (openEmployeeOnStart) {
            // Cleared before the call so that later view recreations and the saved state see
            // false.
            openEmployeeOnStart = false
            openEmployeeManager()
        }
    }
}
