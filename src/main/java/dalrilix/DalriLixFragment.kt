/*
 * Shows a Compose screen where the user picks one or more services from a list loaded by
 * DalriLixVM, then continues. The fragment asks the view model to load services in onCreate, and
 * hosts buildMainUi in a ComposeView. The UI collects the view model's service list and
 * continue-enabled state, and item taps go back to it as selectService(index). Continue either
 * submits a ride or passes the selected delivery types to the hosting UserCategoryActivity. A
 * remote config flag decides whether the close button appears, what handleBackPress returns and
 * whether destroy marks the instruction as seen.
 */
package dalrilix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.viewModels
import com.garrefen.library.LoadingFragment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.response.DalriLix
import com.garrefen.userprofile.R
import com.garrefen.userprofile.category.UserCategoryActivity
import com.garrefen.userwidget.AppTheme
import app.client.util.RemoteConfigHelper
import coil.compose.rememberAsyncImagePainter
import app.ui2.AhaColors
import app.ui2.ShimmerTheme
import app.bottomsheet.PrimaryButton

class DalriLixFragment : LoadingFragment() {

    /**
     * The view model is scoped to this fragment by viewModels(), so the same instance and its
     * selection survive configuration changes.
     */
    private val viewModel: DalriLixVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onCreateView runs it once per fragment instance, not again
        // each time the view is rebuilt.
        viewModel.loadServices()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The whole screen is a single ComposeView, so every widget below is a composable rather
        // than XML.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    buildMainUi(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // rebuilt view does not add a second observer.
        observeFinishEvent()
    }

    private fun observeFinishEvent() {
        viewModel.finishEvent().observe(viewLifecycleOwner) {
            // When the fragment is not attached, activity is null and the event is ignored.
            activity?.finish()
        }
    }

    private fun isForceUpdateUser(): Boolean {
        // The flag is read on every call and not stored here, so the close button, back handling
        // and onDestroy each use the value current at that moment.
        return RemoteConfigHelper.getBooleanFlag("user_force_update_user_type")
    }

    private fun onContinueClick() {
        // A single ride service is submitted directly instead of going back to the category screen
        if (viewModel.selectedServices().size == 1 && viewModel.selectedServices().first().isRide()) {
            viewModel.submitRide()
            return
        }
        // A null deliveryType becomes an empty string, so the list passed on has one entry per
        // selected service; for example, selections with types "x" and null give ["x", ""]. If the
        // host is not a UserCategoryActivity, the cast yields null and nothing happens.
        val deliveryTypes = viewModel.selectedServices().map { it.deliveryType ?: "" }
        (activity as? UserCategoryActivity)?.showSuggestUserTypeWithServices(deliveryTypes)
    }

    override fun onDestroy() {
        super.onDestroy()

        // This runs whenever the fragment instance is destroyed, not only after Continue, and it
        // is skipped entirely for forced users.
        if (!isForceUpdateUser()) {
            UserBaseApp.getInstance().markInstructionSeen("preferred_service")
        }
    }

    @Composable
    fun buildMainUi(viewModel: DalriLixVM) {
        // collectAsState is called without an initial value, so isContinueEnabled must expose a
        // StateFlow; each new value recomposes the button's enabled state.
        val continueEnabled by viewModel.isContinueEnabled().collectAsState()
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(AhaColors.background)
        ) {
            // All six references are created even when the close image is not composed, so the
            // close ref can go unused.
            val (banner, close, title, list, bottomBar, shadow) = createRefs()

            Image(
                painter = painterResource(R.drawable.banner_preferred_service),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(banner) {
                        linkTo(start = parent.start, end = parent.end)
                        top.linkTo(parent.top)
                        width = Dimension.fillToConstraints
                    }
                    .aspectRatio(1.6447369f)
            )

            // Users forced to pick a type cannot close this screen
            if (!isForceUpdateUser()) {
                Image(
                    painter = painterResource(R.drawable.ic_close_white_bg),
                    contentDescription = "",
                    modifier = Modifier
                        .size(40.dp)
                        .constrainAs(close) {
                            start.linkTo(parent.start, 16.dp)
                            // A bias of 0.2 places the button between the banner's top and bottom,
                            // 20% of the free space down from the top.
                            linkTo(top = banner.top, bottom = banner.bottom, bias = 0.2f)
                        }
                        .clickable { activity?.finish() }
                )
            }

            Text(
                text = stringResource(R.string.preferred_service_title),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .constrainAs(title) {
                        top.linkTo(banner.bottom)
                        width = Dimension.fillToConstraints
                    },
                style = ShimmerTheme.headlineMedium
            )

            buildServiceList(
                viewModel,
                modifier = Modifier.constrainAs(list) {
                    top.linkTo(title.bottom)
                    bottom.linkTo(bottomBar.top)
                    // fillToConstraints stretches the list between the title and the bottom bar,
                    // so it scrolls within that space instead of pushing the bar off screen.
                    height = Dimension.fillToConstraints
                }
            )

            // This strip is declared after the list, so it draws over the list's bottom edge as a
            // fade just above the bottom bar.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, AhaColors.border),
                            startY = 0f,
                            endY = 10f
                        )
                    )
                    .constrainAs(shadow) {
                        bottom.linkTo(bottomBar.top)
                    }
            )

            // The bar is pinned to the parent's bottom, and its measured height sets where the
            // list and the shadow strip end.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AhaColors.background)
                    .padding(14.dp)
                    .constrainAs(bottomBar) {
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                // The enabled state comes only from the view model's flow; selections never change
                // it directly here.
                PrimaryButton(
                    text = stringResource(R.string.continue_label),
                    enabled = continueEnabled,
                    onClick = { onContinueClick() }
                )
            }
        }
    }

    @Composable
    fun buildServiceList(viewModel: DalriLixVM, modifier: Modifier) {
        // Each emission of the services state replaces the whole list and recomposes the items.
        val services by viewModel.servicesState().collectAsState()
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp)
        ) {
            // Each key joins the index and the delivery type, such as "2-" for index 2 with a null
            // type. The index prefix keeps keys unique even when two services share a type.
            // getOrNull makes an index outside the current list emit nothing.
            items(
                count = services.size,
                key = { index -> "$index-${services.getOrNull(index)?.deliveryType ?: ""}" }
            ) { index: Int ->
                services.getOrNull(index)?.let { service ->
                    buildServiceItem(service, onClick = {
                        viewModel.selectService(index)
                    })
                }
            }
        }
    }

    @Composable
    fun buildServiceItem(serviceItem: DalriLix, onClick: () -> Unit) {
        Box(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 0.dp
                )
                .shadow(elevation = 6.dp, ambientColor = AhaColors.border)
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AhaColors.background, RoundedCornerShape(6.dp))
                    .border(
                        1.5.dp,
                        if (serviceItem.isSelected.value) AhaColors.primary else AhaColors.border,
                        RoundedCornerShape(6.dp)
                    )
                    .clickable { onClick() }
            ) {
                val (title, description, icon, indicator, check) = createRefs()
                // A packed chain centres title and description together vertically, so the pair
                // sits in the middle of the card.
                createVerticalChain(title, description, chainStyle = ChainStyle.Packed)

                Image(
                    painter = painterResource(R.drawable.ic_preferred_service_indicator),
                    contentDescription = "",
                    modifier = Modifier.constrainAs(indicator) {
                        start.linkTo(parent.start, 2.dp)
                        top.linkTo(parent.top)
                    }
                )

                Image(
                    painter = rememberAsyncImagePainter(serviceItem.iconUrl),
                    contentDescription = "",
                    modifier = Modifier
                        .size(40.dp)
                        .constrainAs(icon) {
                            start.linkTo(parent.start, 16.dp)
                            linkTo(top = parent.top, bottom = parent.bottom)
                        }
                )

                if (serviceItem.isSelected.value) {
                    Image(
                        painter = painterResource(R.drawable.ic_check_orange_edge),
                        contentDescription = "",
                        modifier = Modifier.constrainAs(check) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                    )
                }

                Text(
                    text = serviceItem.title ?: "",
                    modifier = Modifier.constrainAs(title) {
                        linkTo(
                            start = icon.end,
                            end = check.start,
                            startMargin = 16.dp,
                            endMargin = 16.dp
                        )
                        linkTo(top = parent.top, bottom = description.top)
                        width = Dimension.fillToConstraints
                    },
                    style = ShimmerTheme.bodyMedium.copy(
                        color = if (serviceItem.isSelected.value) AhaColors.primary else AhaColors.textPrimary
                    )
                )

                val descriptionText = serviceItem.description
                // The description is composed only when it is non-null and non-empty, so cards
                // without one show just the title.
                if (!descriptionText.isNullOrEmpty()) {
                    Text(
                        text = descriptionText,
                        modifier = Modifier.constrainAs(description) {
                            linkTo(
                                start = icon.end,
                                end = check.start,
                                startMargin = 16.dp,
                                endMargin = 16.dp
                            )
                            linkTo(top = title.bottom, bottom = parent.bottom)
                            width = Dimension.fillToConstraints
                        },
                        style = ShimmerTheme.caption.copy(color = AhaColors.textSecondary)
                    )
                }
            }
        }
    }

    override fun handleBackPress(): Boolean {
        // The result is the remote flag itself, so back handling follows the same setting that
        // hides the close button; its meaning comes from LoadingFragment.
        return isForceUpdateUser()
    }

}
