/*
 * Renders a searchable category picker that works for any item type T, while the caller owns the
 * search text, the visible list and the selected list. ChooseCategoriesScreen shows a top bar with
 * a back arrow. Below it is a lazy list with a search field, a sticky results header and one
 * CategoryItem row per visible item, and a confirm button sits under the list. Row taps go up
 * through onSelected, and the caller is expected to pass back updated lists. Confirming hands
 * selectedCategories to onApplySelection.
 */
package app.d2d.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Checkbox
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bottomsheet.AppTypography
import app.bottomsheet.DividerV2
import app.bottomsheet.SearchTextField
import aha.textfield.AppButton
import app.textfield.TopNavigationBar
import aha.textfield.shadow
import app.ui2.AppColors
import com.garrefen.core.ui.R as CoreR
import com.garrefen.userprebooking.R

@Composable
private fun <T> CategoryItem(
    categoryEntity: T,
    categoryName: String,
    defaultSelected: Boolean = false,
    onSelected: (T) -> Unit = {}
) {
    // Each row remembers its own checked flag, seeded once from defaultSelected; later changes to
    // defaultSelected do not reset it while the row stays in composition.
    var isSelected by remember { mutableStateOf(defaultSelected) }

    Row(
        modifier = Modifier
            .clickable {
                // The local flag flips before the callback, so the checkmark changes at once.
                // onSelected gets only the item and not the new state, so the caller must decide
                // whether the tap adds or removes it.
                isSelected = !isSelected
                onSelected(categoryEntity)
            }
            .padding(vertical = 16.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = categoryName,
            modifier = Modifier.weight(1f),
            style = AppTypography.bodyLarge,
        )

        // The Checkbox gets a null onCheckedChange, so the row's clickable handles every tap and
        // Crossfade only animates between the checked and unchecked looks.
        Crossfade(targetState = isSelected, label = "") { selected ->
            Checkbox(checked = selected, onCheckedChange = null)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> ChooseCategoriesScreen(
    selectedCategories: List<T>,
    visibleCategories: List<T>,
    allCategories: List<T> = emptyList(),
    lazyState: LazyListState = rememberLazyListState(),
    onApplySelection: (List<T>) -> Unit = {},
    categoryName: (T) -> String = { "" },
    searchQuery: String = "",
    onSearchChanged: (String) -> Unit = {},
    onSelected: (T) -> Unit = {}
) {
    val context = LocalContext.current
    // Keyed on searchQuery, so the header text is rebuilt whenever the query changes: an empty
    // query gives the all-products string, otherwise the query is formatted into the results
    // string.
    var resultQuery by remember(searchQuery) {
        mutableStateOf(
            if (searchQuery.isEmpty()) context.getString(R.string.all_products)
            else context.getString(R.string.result_relate_to, searchQuery)
        )
    }
    // The owner is nullable, so the back arrow does nothing when no dispatcher owner is provided.
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    Scaffold(
        topBar = {
            TopNavigationBar(
                title = stringResource(R.string.account_verify_choose_categories),
                elevation = 0.dp,
                icon = CoreR.drawable.ic_arrow_left,
                iconSize = 24.dp,
                action = {
                    onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                }
            )
        },
        modifier = Modifier,
        content = { paddingValues ->
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top
            ) {
                // weight(1f) gives the list all height left in the Column, which keeps
                // ContinueButton below it instead of being pushed off screen.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(paddingValues),
                    state = lazyState,
                ) {
                    // The fixed key keeps the search field's identity stable while the items after
                    // it change.
                    item(key = "SearchBox") {
                        SearchTextField(
                            value = searchQuery,
                            onValueChange = { onSearchChanged(it) },
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 16.dp),
                            placeholder = stringResource(R.string.account_verify_choose_categories_search_hint)
                        )
                    }
                    if (visibleCategories.isNotEmpty()) {
                        // The header is added only when there are rows to show, and stays pinned
                        // at the top while they scroll.
                        stickyHeader {
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color.g())
                                    .padding(
                                        start = 16.dp,
                                        top = 24.dp,
                                        bottom = 16.dp,
                                    ),
                                text = resultQuery,
                                style = AppTypography.titleMedium,
                            )
                            // The thin divider under the header appears only while a search is
                            // active.
                            if (searchQuery.isNotEmpty()) {
                                Box(modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(AppColors.lineColor()))
                            }
                        }
                    }

                    // A query such as "xyz" with no matches shows NoResultItem. An empty query
                    // with an empty list shows neither that nor any rows.
                    if (searchQuery.isNotEmpty() && visibleCategories.isEmpty()) {
                        item {
                            NoResultItem()
                        }
                    } else {
                        // Keys join the display name and the index, so items with equal names
                        // still get distinct keys. Because the index is part of the key, filtering
                        // changes keys, and the affected rows are recreated with their check state
                        // re-seeded from selectedCategories.
                        itemsIndexed(
                            items = visibleCategories,
                            key = { index, item -> "${categoryName(item)}${index}" }) { index, item ->
                            CategoryItem(
                                categoryEntity = item,
                                categoryName = categoryName(item),
                                defaultSelected = selectedCategories.contains(item),
                                onSelected = onSelected
                            )
                            // Dividers go only between rows; with three items they follow indices
                            // 0 and 1.
                            if (index < visibleCategories.size - 1) {
                                DividerV2()
                            }
                        }
                    }
                }
                // The button is off while a search has no results. It is also off when both
                // allCategories and selectedCategories are empty. For example, query "ab" with no
                // matches disables it, and a non-empty allCategories with nothing selected enables
                // it.
                val showContinueButton = searchQuery.isEmpty() || visibleCategories.isNotEmpty()
                ContinueButton(showContinueButton && !(allCategories.isEmpty() && selectedCategories.isEmpty())) {
                    // This sends the caller's selectedCategories as given; the rows' local flags
                    // are not collected.
                    onApplySelection(selectedCategories)
                }
            }
        }
    )
}

@Composable
private fun ContinueButton(enabled: Boolean, onContinue: () -> Unit = {}) {
    val padding = 16.dp
    // A shadowed panel wraps the button, with extra bottom padding of 24dp instead of 16dp.
    Box(
        modifier = Modifier
            .shadow(color = AppColors.lineColor(), cornerRadius = 12.dp)
            .background(AppColors.primaryColor())
            .padding(top = padding, start = padding, end = padding, bottom = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // enabled drives both whether the button can be clicked and its background colour.
        AppButton(
            text = stringResource(id = R.string.btn_confirm_title),
            enabled = enabled,
            modifier = Modifier.heightIn(max = 56.dp),
            onClick = { onContinue() },
            backgroundColor = if (enabled) AppColors.primaryColor() else AppColors.disabledColor()
        )
    }
}
