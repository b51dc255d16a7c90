/*
 * Shows a searchable list of item descriptions with a single radio choice and a confirm button
 * fixed under the list. ChoosePackageCategoriesScreen keeps the query text and the chosen item as
 * local Compose state. Each edit in SearchTextField updates the query and asks TruckViewModel to
 * search, and results come back through viewModel.searchResults into CategoryTile. CategoryTile
 * writes taps straight into the shared selectedItem state, which ContinueButton reads to decide
 * whether it is enabled. Pressing it hands the chosen item to onItemSelected.
 */
package app.prebooking.compose

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.TextStyles2
import app.ui2.noRippleClickable
import app.bottomsheet.PrimaryButton
import aha.textfield.navigationBar
import aha.textfield.shadow
import app.bottomsheet.EmptySearchStateWidgetV24
import app.booking.viewmodel.TruckViewModel
import com.garrefen.userwidget.R
import com.garrefen.library.model.order.ItemDescription

/**
 * The caller decides what happens after confirmation; with the default onItemSelected, pressing
 * the enabled button has no effect.
 */
@Composable
fun ChoosePackageCategoriesScreen(
    viewModel: TruckViewModel,
    onItemSelected: (ItemDescription) -> Unit = {}
) {
    // Until the flow emits, the list is empty and the query is empty, so no header is drawn and
    // CategoryTile renders no rows.
    val searchResults by viewModel.searchResults.collectAsState(initial = emptyList())
    // Preselects the first description already on the order, or null when the order has none or an
    // empty list; remember has no key, so later changes to orderInfo do not reset it.
    val selectedItem = remember { mutableStateOf(viewModel.orderInfo.itemDescriptions?.firstOrNull()) }

    val searchQuery = remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    val interactionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current
    // Keyed on the query, so the header text is rebuilt whenever the query changes: an empty query
    // gives the all-products label, while typing sofa formats result_relate_to with sofa.
    val header = remember(searchQuery.value) {
        mutableStateOf(
            if (searchQuery.value.isEmpty()) context.getString(com.garrefen.userwidget.R.string.all_products)
            else context.getString(com.garrefen.userwidget.R.string.result_relate_to, searchQuery.value)
        )
    }
    // This can be null when no owner is provided, in which case the back arrow does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current

    Scaffold(
        // Thanh headder
        topBar = {
            navigationBar(
                title = stringResource(
                    id = com.garrefen.userwidget.R.string.account_verify_choose_categories
                ),
                navIcon = com.garrefen.core.ui.R.drawable.ic_arrow_left,
                iconSize = 24.dp,
                onNavIconClick = { backDispatcher?.onBackPressedDispatcher?.onBackPressed() }
            )
        },
    ) { paddingValues ->
        Column {
            // weight(1f) gives the list the height left after ContinueButton, so the button stays
            // at the bottom while the list scrolls.
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .weight(1f)
                    .padding(paddingValues)
            ) {
                item {
                    // Every change, including the empty string sent by the trailing icon, updates
                    // the local text and starts a new search in the view model.
                    SearchTextField(
                        value = searchQuery.value,
                        onValueChange = {
                            searchQuery.value = it
                            viewModel.searchItemDescriptions(it)
                        },
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
                        interactionSource = interactionSource
                    )
                }
                // The header appears only when there are results; with a query and no results,
                // CategoryTile shows the empty state instead.
                if (searchResults.isNotEmpty()) {
                    item {
                        Text(
                            text = header.value,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .padding(start = 16.dp, top = 24.dp, bottom = 16.dp),
                            style = TextStyles2.subtitleBoldStyle.copy(
                                color = AppColors.textPrimary()
                            )
                        )
                        // The divider under the header appears only while a query is typed.
                        if (searchQuery.value.isNotEmpty()) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(AppColors.divider())
                            )
                        }
                    }
                }
                item {
                    // All rows sit in one lazy item, so the whole result list is composed at once
                    // rather than row by row.
                    CategoryTile(searchResults, selectedItem, searchQuery.value)
                }
            }
            // Enabled only once something is chosen; the let still skips onItemSelected if the
            // value is null.
            ContinueButton(enabled = selectedItem.value != null) {
                selectedItem.value?.let {
                    onItemSelected(it)
                }
            }
        }
    }
}

// Ô tìm kiếm
@Composable
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The field only shows value and reports edits, so the caller must feed the new text back or
    // typing has no effect. The trailing icon always calls onValueChange with an empty string. It
    // does this both as the clear button and, when the field is already empty, as the magnifier.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.inputBackground(), RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(AppColors.cursor()),
        decorationBox = { innerTextField ->
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets the text area take the row's free width while the icon keeps its
                // 24 dp.
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // The hint is drawn in the same Box as the inner text field, so it sits under
                    // the cursor and disappears as soon as one character is typed.
                    if (value.isEmpty())
                        Text(
                            text = stringResource(R.string.account_verify_choose_categories_search_hint),
                            style = TextStyles2.bodyMediumStyle.copy(
                                color = AppColors.textHint()
                            )
                        )
                    innerTextField()
                }
                //Cái search hình kính lúp bển phải
                Image(
                    painter = painterResource(
                        id = if (value.isEmpty()) {
                            // Chưa nhập gì -> icon kính lúp
                            R.drawable.ic_magnifying_glass
                        } else {
                            // Có nhập -> icon nút X
                            R.drawable.ic_close_popup
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .noRippleClickable { onValueChange("") }
                        .size(24.dp)
                )
            }
        }
    )
}

// Khung kết quả search
@Composable
private fun CategoryTile(
    list: List<ItemDescription>,
    selectedItem: MutableState<ItemDescription?>,
    searchQuery: String
) {
    // The empty-state widget appears only for a typed query with no results; an empty query with
    // an empty list draws nothing.
    if (searchQuery.isNotEmpty() && list.isEmpty()) {
        Box(
            modifier = Modifier
                .padding(top = 24.dp)
        ) {
            EmptySearchStateWidgetV24(
                title = stringResource(R.string.search_no_result)
            )
        }
    } else {
        list.forEachIndexed { index, item ->
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping the label and tapping the radio button set the same shared state, so
                // ContinueButton reacts to either.
                Text(
                    text = item.text,
                    style = TextStyles2.titleStyle.copy(
                        color = AppColors.textPrimary()
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .noRippleClickable { selectedItem.value = item }
                )
                // Selection is matched with ItemDescription equality. A chosen item stays chosen
                // even when a later search drops it from the list, so the button remains enabled.
                RadioButton(
                    selected = selectedItem.value == item,
                    onClick = { selectedItem.value = item },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = AppColors.primary(),
                        unselectedColor = AppColors.unselected()
                    )
                )
            }
            // Dividers go only between rows: three items get dividers after index 0 and 1, and a
            // single item gets none.
            if (index < list.size - 1) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppColors.divider())
                )
            }
        }
    }
}

// Nút xác nhận
@Composable
private fun ContinueButton(
    enabled: Boolean,
    onClick: () -> Unit = {}
) {
    // The shadow and surface background set the button area apart from the scrolling list above
    // it.
    Box(
        modifier = Modifier
            .shadow(AppColors.divider(), blurRadius = 12.dp)
            .background(AppColors.surface())
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
    ) {
        // A disabled button takes the design system's disabled colours.
        val title = stringResource(id = com.garrefen.userwidget.R.string.confirm)
        PrimaryButton(
            text = title,
            onClick = onClick,
            enabled = enabled
        )
    }
}
