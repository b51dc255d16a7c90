/*
 * Shows location categories grouped into sections, each with a title row followed by selectable
 * sub-category rows. LocationCategoryScreen loads the sections once, collects them from
 * LocationViewModel and hands each one to CategorySectionWidget along with the same two view
 * models. Tapping a row saves the choice in ReportLocationViewModel, copies the saved category
 * into LocationViewModel as the selected sub-category, and then navigates back.
 */
package com.garrefen.user.searchaddress

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.lifecycle.viewmodel.compose.viewModel
import app.home.LocationViewModel
import app.home.ReportLocationViewModel
import app.ui2.AppColors
import app.ui2.TextStyles2
import app.util.DisplayUtils
import aha.textfield.AhaNavigationBar2
import com.garrefen.user.R
import com.garrefen.usercore.api.response.LocationCategoryResponse
import androidx.navigation.NavHostController

@Composable
fun CategorySectionWidget(
    state: LocationCategoryResponse,
    navController: NavHostController? = null,
    reportViewModel: ReportLocationViewModel = viewModel(),
    locationViewModel: LocationViewModel = viewModel()
) {
    // Computed once per composition, so the section title and every row label use the same
    // language.
    val isVi = DisplayUtils.isVietnamese()
    Column {
        // Title widget
        CategoryTile(value = state.getTitle(isVi), true)
        // If categories is null, only the title row is drawn. The map result is discarded because
        // the lambda is used only to emit tiles. A row shows as selected when it equals the
        // sub-category currently held by LocationViewModel.
        state.categories?.map { category ->
            CategoryTile(value = category.getDisplayString(isVi), selected = category == locationViewModel.subCategory.value) {
                reportViewModel.setCategory(category)
                // The category is read back from ReportLocationViewModel's UI state rather than
                // taken from the tapped row, so setCategory must run first; LocationViewModel then
                // holds whatever the report model stored.
                locationViewModel.selectSubCategory(reportViewModel.uiStateFlow.value.category)
                // With a null controller, as in a preview, the selection is still saved but the
                // screen stays open.
                navController?.navigateUp()
            }
        }
    }
}

@Composable
fun CategoryTile(
    value: String,
    isTitle: Boolean = false,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The whole tile is clickable even without a handler; title tiles pass none, so tapping them
    // does nothing.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.surface())
            .clickable { onClick?.invoke() }
    ) {
        Column(
            modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.Top) {
                Text(
                    modifier = Modifier.weight(1f), text = value, style = if (isTitle) TextStyles2.titleSmallStyle else TextStyles2.subtitleBoldStyle
                )
                // Only the selected row shows the trailing icon, sized to 24 by 24 dp.
                if (selected)
                Image(painter = painterResource(id = R.drawable.ic_chervon_filled), contentDescription = "", modifier = Modifier.width(24.dp).height(24.dp))
            }
            // The divider under a title is full width and 2 dp thick. Under an item it is 1 dp
            // thick and inset 16 dp from the start.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = if (isTitle) 0.dp else 16.dp)
                    .height(if (isTitle) 2.dp else 1.dp)
                    .background(AppColors.divider())
            )
        }

    }

}

@Composable
fun LocationCategoryScreen(
    navController: NavHostController? = null,
    reportViewModel: ReportLocationViewModel = viewModel(),
    locationViewModel: LocationViewModel = viewModel()
) {
    val categories = locationViewModel.categories.collectAsState()
    // The key is a constant, so the effect runs once each time the screen enters composition. It
    // loads the categories and then preselects the category already stored in the report model.
    LaunchedEffect(key1 = false, block = {
        // Load list of categories
        locationViewModel.loadCategories()
        // Set default selected sub category
        locationViewModel.selectSubCategory(reportViewModel.uiStateFlow.value.category)
    })

    Scaffold(
        topBar = {
            AhaNavigationBar2(stringResource(com.garrefen.userwidget.R.string.location_category), onBackClick = {
                navController?.navigateUp()
            })
        }
    ) {
        // Applying the Scaffold's padding keeps the sections below the top bar.
        Column(modifier = Modifier.padding(it)) {
            categories.readCategories().map { category ->
                CategorySectionWidget(category, navController, reportViewModel, locationViewModel)
            }
        }
    }
}

/**
 * Reading the value during composition makes the screen recompose whenever LocationViewModel emits
 * a new list.
 */
private fun State<List<LocationCategoryResponse>>.readCategories(): List<LocationCategoryResponse> {
    return this.value
}
