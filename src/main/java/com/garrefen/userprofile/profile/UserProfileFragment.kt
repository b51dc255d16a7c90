/*
 * Shows a user's profile screen, built in Compose inside a ComposeView: a navigation bar, avatar,
 * account type section, personal details and an optional delete-account row. All state lives in an
 * activity-scoped ProfileViewModel. onCreate hands it the navigation arguments, onViewCreated
 * subscribes to its LiveData to trigger loading, and the composables read its uiStateFlow. When
 * the arguments request a category update, a category picker activity is launched once. Its OK
 * result carries a type and categories, which are submitted back to the view model and logged to
 * analytics. Taps elsewhere navigate to edit profile, delete account or account verification.
 */
package com.garrefen.userprofile.profile

import app.analytics.AnalyticsManager
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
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
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garrefen.library.LoadingFragment
import com.garrefen.library.model.User
import com.garrefen.library.widget_v1.AhaNavigationBar
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.usercore.model.SubCategory
import com.garrefen.userprofile.R
import com.garrefen.userprofile.category.UserCategoryActivity
import com.garrefen.userwidget.AppTheme
import app.util.NumberFormatter
import app.util.ErrorMessages.showError
import app.util2.startActivity as navigateTo
import app.util2.toArrayList
import app.ui2.AhaColors
import app.ui2.ShimmerTheme
import userutils.hasCorporationCategories
import userutils.hasSmeCategories

class UserProfileFragment() : LoadingFragment() {

    /**
     * Scoped to the host activity, so it is shared with the activity's other fragments and
     * outlives this fragment's recreation within the same activity.
     */
    private val viewModel: ProfileViewModel by activityViewModels()
    private val args: UserProfileFragmentArgs by navArgs()
    /**
     * Guards the automatic picker launch in onViewCreated. It is saved and restored under
     * "category_prompt_shown" so a recreated fragment does not prompt again.
     */
    private var categoryPromptShown = false
    /**
     * Registered in a property initializer, which runs before the fragment reaches CREATED, as
     * registerForActivityResult requires. Every result, cancelled or not, is routed to
     * onCategoryResult.
     */
    private val categoryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onCategoryResult(result = result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false on first creation, when there is no saved state; this key must match
        // the one written in onSaveInstanceState.
        categoryPromptShown = savedInstanceState?.getBoolean("category_prompt_shown") ?: false
        // Runs on every onCreate, including recreation, so the shared view model is reseeded from
        // the arguments each time. onViewCreated later reads user and updateCategory back from the
        // view model, not from args.
        viewModel.updateUser(args.user, args.updateCategory)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is composed here; the Compose tree reads the same viewModel instance that
        // onCreate seeded.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    BuildMainUI(viewModel)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("category_prompt_shown", categoryPromptShown)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the result registration made in the categoryLauncher initializer when the
        // fragment itself is destroyed.
        categoryLauncher.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are removed with the view and added
        // again on the next onViewCreated without piling up.
        observeViewModel()
        // This runs on every view creation, but the category picker opens only once for this
        // fragment, including across recreation.
        val user: User? = viewModel.user
        // Passing false asks the picker for a full type and category selection rather than
        // categories only. The flag is set before launching, so a result arriving after recreation
        // cannot retrigger the prompt.
        if (user != null && viewModel.updateCategory && !categoryPromptShown) {
            categoryPromptShown = true
            launchCategorySelection(user, false)
        }
    }

    private fun observeViewModel() {
        // LiveData delivers its latest value to a newly active observer. So both loads run once on
        // subscription and again on every later user emission: the user types name the account
        // type, the categories the user's categories.
        viewModel.userLiveData.observe(viewLifecycleOwner) {
            viewModel.loadUserTypes()
            viewModel.loadCategories()
        }
        // Each emitted error is shown through showError, with something_went_wrong passed as the
        // message resource alongside the throwable.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error: Throwable ->
            showError(
                context, error,
                R.string.something_went_wrong
            )
        }
    }

    private fun onCategoryResult(result: ActivityResult) {
        // Cancelled or any other non-OK result is ignored entirely; nothing is submitted or
        // logged.
        if (result.resultCode != Activity.RESULT_OK) return
        val categories = result.data?.let {
            // API 33 added the class-typed overload; older devices use the deprecated reified one.
            // Either way categories is null when the result has no data or no "categories" extra.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayListExtra("categories", SubCategory::class.java)
            } else {
                it.getParcelableArrayListExtra<SubCategory>("categories")
            }
        }
        val selectedType = result.data?.getStringExtra("type")
        // A missing or empty type drops the whole result, even if categories came back. With a
        // type present, categories may still be null when submitted.
        if (selectedType.isNullOrEmpty()) return
        viewModel.submitUserProfile(
            type = selectedType,
            categories = categories
        )
        // Logged only after a successful submit call, with the current user id, the city ids and
        // the chosen type.
        AnalyticsManager.logEvent(
            "Profile",
            "category_select_business_type", bundleOf(
                Pair("user_id", UserBaseApp.instance.currentUserId()),
                Pair("city_id", UserBaseApp.instance.cityIds),
                Pair("user_type", selectedType)
            )
        )
    }

    @Composable
    fun BuildMainUI(viewModel: ProfileViewModel) {
        // collectAsState recomposes this function whenever the flow emits a new UI state; only
        // isEnableDeleteAcc is read at this level.
        val uiState by viewModel.uiStateFlow.collectAsState()
        val context = LocalContext.current
        Column(modifier = Modifier.background(AhaColors.neutralBackground)) {
            // The factory runs once per composition of this AndroidView, so the icon, title and
            // back listener are set at creation and not refreshed on recomposition.
            AndroidView(modifier = Modifier.fillMaxWidth(), factory = { ctx ->
                AhaNavigationBar(ctx).apply {
                    setBackButtonIcon(R.drawable.ic_arrow_back_new)
                    setTitle(context.getString(R.string.title_activity_user_profile))
                    setOnBackButtonClickListener {
                        activity?.onBackPressed()
                    }
                }
            })

            // These children read the fragment's viewModel property, which is the same instance
            // BuildMainUI receives from onCreateView.
            ProfileAvatar(this@UserProfileFragment.viewModel) {}
            BusinessView(this@UserProfileFragment.viewModel)
            Divider(color = AhaColors.neutralBackground, thickness = 16.dp)
            ProfileDetailView(this@UserProfileFragment.viewModel)
            Divider(color = AhaColors.neutralBackground, thickness = 16.dp)
            // The delete-account row and its click handler exist only while the UI state enables
            // it.
            if (uiState.isEnableDeleteAcc) {
                DeleteAccountView()
            }
        }
    }

    @Composable
    fun BusinessView(viewModel: ProfileViewModel) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(AhaColors.surface)
        ) {
            // One reference per constrained child: the title, the divider under it and the
            // clickable account row under the divider.
            val (title, divider, accountRow) = createRefs()
            val uiState by viewModel.uiStateFlow.collectAsState()
            val context = LocalContext.current
            Text(
                text = stringResource(R.string.account_type),
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(parent.top, 16.dp)
                        start.linkTo(parent.start, 16.dp)
                    }
                    .padding(vertical = 12.dp),
                style = ShimmerTheme.titleStyle
            )
            Divider(
                modifier = Modifier.constrainAs(divider) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints stretches the divider between the parent's start and end
                    // links instead of using its intrinsic width.
                    width = Dimension.fillToConstraints
                },
                color = AhaColors.neutralBackground
            )
            // The whole account row, icon, labels and arrow, is one click target that opens
            // account verification.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(accountRow) {
                        top.linkTo(divider.bottom)
                        start.linkTo(parent.start)
                    }
                    .clickable { openAccountVerify() }
            ) {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 14.dp)
                ) {
                    val (icon, typeLabel, descriptionLabel, arrowBox) = createRefs()
                    // The icon is chosen by exact userType string. A null user, a null type or any
                    // other string falls back to the shield icon.
                    val iconRes = when (this@UserProfileFragment.viewModel.user?.userType) {
                        "Individual" -> R.drawable.user
                        "Corporation" -> R.drawable.buildings
                        "SMEs" -> R.drawable.storefront
                        else -> R.drawable.shieldcheck
                    }
                    // The category list replaces the type description once the user has categories of that type
                    val description = when (this@UserProfileFragment.viewModel.user?.userType) {
                        "Individual" -> context.getString(R.string.individual_user_type_account_description)
                        "Corporation" -> if (uiState.categories.isNotEmpty() &&
                            this@UserProfileFragment.viewModel.user?.hasCorporationCategories() == true
                        ) {
                            // Example: a Corporation user with a non-empty categories list in the
                            // UI state and hasCorporationCategories true gets this formatted
                            // string. If either check fails, the generic corporation description
                            // is shown instead.
                            context.getString(R.string.user_categories_account_description, uiState.categories)
                        } else {
                            context.getString(R.string.corp_user_type_account_description)
                        }
                        "SMEs" -> if (uiState.categories.isNotEmpty() &&
                            this@UserProfileFragment.viewModel.user?.hasSmeCategories() == true
                        ) {
                            context.getString(R.string.user_categories_account_description, uiState.categories)
                        } else {
                            context.getString(R.string.sme_user_type_account_description)
                        }
                        else -> context.getString(R.string.no_user_type_account_description)
                    }
                    // The icon sits above the type label, aligned to the label's start, so it
                    // moves with the label rather than with the parent edge.
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .constrainAs(icon) {
                                top.linkTo(parent.top)
                                bottom.linkTo(typeLabel.top)
                                start.linkTo(typeLabel.start)
                            },
                        contentScale = ContentScale.Fit
                    )
                    // An empty accountType in the UI state shows the select_account_type prompt
                    // instead of a blank label.
                    val typeTitle = uiState.accountType.takeIf { it.isNotEmpty() }
                        ?: stringResource(R.string.select_account_type)
                    Text(
                        text = typeTitle,
                        modifier = Modifier.constrainAs(typeLabel) {
                            // Type and description share one row, both 64dp below the top. The
                            // type runs from 16dp after the parent start to the description's
                            // start. The description runs from 4dp after the type's end to 16dp
                            // before the parent end.
                            width = Dimension.fillToConstraints
                            top.linkTo(parent.top, 64.dp)
                            start.linkTo(parent.start, 16.dp)
                            end.linkTo(descriptionLabel.start)
                            bottom.linkTo(arrowBox.top, 8.dp)
                        },
                        textAlign = TextAlign.Start,
                        style = ShimmerTheme.labelStyle
                    )
                    Text(
                        text = description,
                        modifier = Modifier.constrainAs(descriptionLabel) {
                            width = Dimension.fillToConstraints
                            top.linkTo(parent.top, 64.dp)
                            start.linkTo(typeLabel.end, 4.dp)
                            end.linkTo(parent.end, 16.dp)
                            bottom.linkTo(arrowBox.top, 8.dp)
                        },
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = ShimmerTheme.captionStyle.copy(color = AhaColors.secondaryText)
                    )
                    Box(
                        modifier = Modifier.constrainAs(arrowBox) {
                            // The bottom gap under the arrow grows from 8dp to 16dp while the UI
                            // state is expanded.
                            if (!uiState.isExpanded) {
                                bottom.linkTo(parent.bottom, 8.dp)
                            } else {
                                bottom.linkTo(parent.bottom, 16.dp)
                            }
                            start.linkTo(typeLabel.start)
                            // Linked to the type's start and the description's end, so the arrow
                            // is centred across the width of the two labels.
                            end.linkTo(descriptionLabel.end)
                        }
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                            contentDescription = "",
                            tint = AhaColors.iconTint
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun DeleteAccountView() {
        // The entire row, including padding, is clickable, not just the text or arrow.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AhaColors.surface)
                .clickable {
                    openDeleteAccount()
                }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
            ) {
                Text(
                    text = stringResource(R.string.delete_account),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    style = ShimmerTheme.actionStyle.copy(color = AhaColors.destructive)
                )

                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                    contentDescription = "",
                    tint = AhaColors.destructive
                )
            }
        }
    }

    @Composable
    fun ProfileDetailView(viewModel: ProfileViewModel) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AhaColors.surface)
        ) {
            // Collected separately here, so this section recomposes on UI state changes
            // independently of its parent.
            val uiState by viewModel.uiStateFlow.collectAsState()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Text(
                    text = stringResource(R.string.personal_info),
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    style = ShimmerTheme.titleStyle
                )
                // Only the pen icon opens the edit screen; the section title itself is not
                // clickable.
                Image(
                    painter = painterResource(R.drawable.ic_pen_orange),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clickable { openEditProfile() }
                )
            }
            Divider(color = AhaColors.neutralBackground)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 14.dp)
            ) {
                Text(
                    text = stringResource(R.string.full_name),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = ShimmerTheme.labelStyle
                )
                Text(
                    text = uiState.userName,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ShimmerTheme.valueStyle
                )
            }
            // The 16dp start indent lines the divider up with the rows' 16dp horizontal padding.
            Divider(color = AhaColors.neutralBackground, startIndent = 16.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 14.dp)
            ) {
                Text(
                    text = stringResource(R.string.phone_label),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = ShimmerTheme.labelStyle
                )
                // context here is the fragment's nullable context property, not the LocalContext
                // used in the other composables.
                Text(
                    text = NumberFormatter.formatPhone(context, uiState.userPhone),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    textAlign = TextAlign.End,
                    style = ShimmerTheme.valueStyle
                )
            }

            // The email row and the divider above it appear only when the email is non-empty, so
            // no trailing divider is left without a row.
            if (uiState.userEmail.length > 0) {
                Divider(color = AhaColors.neutralBackground, startIndent = 16.dp)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 14.dp)
                ) {
                    Text(
                        text = stringResource(R.string.email_label),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = ShimmerTheme.labelStyle
                    )
                    Text(
                        text = uiState.userEmail,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f),
                        textAlign = TextAlign.End,
                        style = ShimmerTheme.valueStyle
                    )
                }
            }
        }
    }

    private fun openEditProfile() {
        // Passes the LiveData's current value, which is null if the user LiveData has not emitted
        // yet.
        val nav = ProfileDirections.actionEditProfile(viewModel.userLiveData.value)
        findNavController().navigate(nav)
        // Logged after navigate returns.
        AnalyticsManager.logEvent(
            "Profile",
            "edit_profile"
        )
    }

    private fun openDeleteAccount() {
        // Logged before the destination check, so the event is recorded even when the tap leads
        // nowhere.
        AnalyticsManager.logEvent(
            "Profile",
            "del_account"
        )
        // Navigates only when the current graph contains the delete destination; otherwise the tap
        // has no visible effect.
        if (findNavController().findDestination(R.id.deleteUserAccountFragment) != null) {
            val nav = ProfileDirections.actionDeleteAccount()
            findNavController().navigate(nav)
        }
    }

    private fun openAccountVerify() {
        // Does nothing when the fragment is detached and context is null. Otherwise it opens
        // account verification with is_upgrade_account set to true.
        context?.navigateTo(
            Destination.AccountVerify,
            Pair<String, Boolean>("is_upgrade_account", true)
        )
    }

    /**
     * Builds the picker intent from the user's current type and categories. The result comes back
     * through categoryLauncher into onCategoryResult.
     */
    private fun launchCategorySelection(
        user: User?,
        isUpdateCategoryOnly: Boolean,
        selectedUserType: String? = null
    ) {
        // With no user there is nothing to prefill, so the picker is not opened.
        if (user == null) return
        // A detached fragment has no context, so the intent stays null and nothing is launched.
        val intent = context?.let {
            Intent(it, UserCategoryActivity::class.java).also {
                // The extras carry the current type, the current categories converted to an
                // ArrayList (null when the user has none), the optional preselected type (null by
                // default) and the categories-only flag.
                it.putExtras(
                    bundleOf(
                        Pair("current_type", user.userType),
                        Pair(
                            "current_categories",
                            user.categories?.toArrayList()),
                        Pair("selected_type", selectedUserType),
                        Pair("is_select_category_only", isUpdateCategoryOnly)
                    )
                )
            }
        }
        intent?.let { categoryLauncher.launch(it) }
    }
}
