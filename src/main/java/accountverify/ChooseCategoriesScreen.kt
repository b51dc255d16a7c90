/*
 * Builds a screen where the user picks categories from a searchable list and submits the picks.
 * ChooseCategoriesScreen keeps the chosen entries and the search text in remembered state. It
 * reruns filterCategories whenever either input changes and hands the filtered list and the shared
 * selection list to CategoryTile, whose rows add or remove entries by code. ContinueButton is
 * enabled only while that list is non-empty. The log helpers send analytics events only for user
 * types that categoryAnalyticsContext recognises; for any other type they send nothing.
 */
package accountverify

import app.analytics.AnalyticsManager
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrefen.library.model.user.UserCategories
import com.garrefen.user.R
import com.garrefen.usercore.model.Category
import aha.textfield.AhaButton
import aha.textfield.AhaNavigationBar2
import aha.textfield.shadow
import app.ui2.AhaColors
import app.ui2.TextStyles2
import app.ui2.noRippleClickable
import app.extensions.removeDiacritics
import java.util.Locale
import app.bottomsheet.EmptySearchStateWidgetV24

/**
 * Maps a user type to the analytics category and screen name used by every log helper. Only "SMEs"
 * and "Corporation" are recognised; any other value yields null, so callers return early without
 * sending.
 */
private fun categoryAnalyticsContext(userType: String): Pair<String, String>? {
    val (screen, screenName) = when (userType) {
        "SMEs" -> "verify_sme_cate_list" to "verify sme - category list"
        "Corporation" -> "verify_corp_cate_list" to "verify corp - category list"
        else -> null to null
    }
    // The when gives nullable parts because of the else branch; this check lets the non-null pair
    // be returned.
    if (screen == null || screenName == null) return null
    return screen to screenName
}

/**
 * An empty search gives the pattern ".*.*", which matches every name, so all categories are
 * returned unchanged.
 */
private fun filterCategories(
    searchText: String,
    categories: List<Category>,
): List<Category> {
    // Fuzzy match: the typed characters must appear in order, anything may lie between them
    val searchPattern = removeDiacritics(searchText).lowercase(Locale.ROOT).toCharArray()
        .joinToString(".*", prefix = ".*", postfix = ".*") { Regex.escape(it.toString()) }
    // Each typed character is escaped first, so "." or "(" match literally. Both sides are
    // stripped of diacritics and lowercased with Locale.ROOT. For example "ab" becomes ".*a.*b.*",
    // which matches "cable" because an a is followed later by a b.
    val regex = Regex(searchPattern, RegexOption.IGNORE_CASE)
    return categories.filter { category ->
        regex.containsMatchIn(
            removeDiacritics(category.nameText.lowercase(Locale.ROOT)),
        )
    }
}

/**
 * Renders either the no-result state or one row per category, all inside the caller's single list
 * item. An empty category list with empty search text renders nothing at all.
 */
@Composable
private fun CategoryTile(
    name: String,
    categories: List<Category>,
    selected: SnapshotStateList<UserCategories>,
    searchText: String,
) {
    if (searchText.isNotEmpty() && categories.isEmpty()) {
        Box(
            modifier = Modifier.padding(top = 24.dp),
        ) {
            EmptySearchStateWidgetV24(
                title = stringResource(R.string.search_no_result),
            )
        }
    } else {
        categories.forEachIndexed { index, category ->
            val isChecked = selected.any { it.code == category.code }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            ) {
                Text(
                    text = category.nameText,
                    modifier = Modifier
                        .weight(1f)
                        .noRippleClickable {
                            // Toggle: remove the category if it was selected, otherwise add it
                            if (!selected.removeIf { it.code == category.code }) {
                                // The new entry carries only the code and an empty list. Because
                                // removal is tried first, tapping the name never adds a second
                                // entry for the same code.
                                selected.add(UserCategories(category.code, arrayListOf()))
                            }
                            // The event is sent on both select and deselect. The name passed here
                            // is the screen's user type.
                            logSelectCategory(name, category)
                        },
                    style = TextStyles2.regular.copy(color = AhaColors.TextPrimary),
                )
                Checkbox(
                    checked = isChecked,
                    onCheckedChange = { checked ->
                        if (checked) {
                            // Material's Checkbox reports the opposite of isChecked, so true
                            // arrives only when this code is absent from the list.
                            selected.add(UserCategories(category.code, arrayListOf()))
                        } else {
                            selected.removeIf { it.code == category.code }
                        }
                        logSelectCategory(name, category)
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = AhaColors.Primary400,
                    ),
                )
            }

            // Divider between categories
            if (index < categories.size - 1) {
                // No divider follows the last row: with 3 categories, dividers appear after
                // indexes 0 and 1 only.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AhaColors.BorderDefault),
                )
            }
        }
    }
}

/**
 * Entry point of the screen. The selection lives only in remember, so it resets whenever this
 * composable leaves the composition.
 */
@Composable
fun ChooseCategoriesScreen(
    userType: String,
    categories: List<Category>,
    onSubmit: (List<UserCategories>) -> Unit = {},
) {
    val selected = remember { mutableStateListOf<UserCategories>() }
    var searchText by remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    val interactionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current
    var isSearchCategoryEvent by remember { mutableStateOf(false) }

    // Recomputed only when the search text or the input list changes; each key change creates a
    // fresh state holding the new filter result.
    val filteredCategories = remember(searchText, categories) {
        mutableStateOf(filterCategories(searchText, categories))
    }

    // The hint reads "all products" while search is empty, otherwise a formatted string that
    // includes the current search text.
    val hintText = remember(searchText) {
        mutableStateOf(
            if (searchText.isEmpty()) {
                context.getString(R.string.all_products)
            } else {
                context.getString(R.string.result_relate_to, searchText)
            },
        )
    }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    // Wrapped so the lambda returns Unit. When no dispatcher owner is present, pressing back does
    // nothing.
    val onBackPressed = run {
        { dispatcherOwner?.onBackPressedDispatcher?.onBackPressed(); Unit }
    }

    // Track the search when the search field loses focus
    LaunchedEffect(isFocused) {
        // Gaining focus marks a search as pending, so it can still be logged if the screen closes
        // first.
        if (isFocused) {
            isSearchCategoryEvent = true
        } else {
            // Losing focus logs whatever text is in the field. The field starts unfocused, so this
            // branch also runs once on first composition and logs the empty search text.
            logSearchClick(userType, searchText)
            isSearchCategoryEvent = false
        }
    }

    // Track screen show, a pending search and closing the screen
    DisposableEffect(Unit) {
        logScreenShow(userType)
        onDispose {
            // If the field still had focus when the screen went away, the pending search is logged
            // before the close event.
            if (isSearchCategoryEvent) {
                logSearchClick(userType, searchText)
                isSearchCategoryEvent = false
            }
            // Sent on any disposal of the screen, not only after the back button.
            logCloseClick(userType)
        }
    }

    Scaffold(
        topBar = {
            AhaNavigationBar2(
                title = stringResource(R.string.account_verify_choose_categories),
                onBackClick = onBackPressed,
            )
        },
    ) { paddingValues ->
        Column {
            // weight(1f) lets the list take the leftover height, so the Continue button stays
            // pinned below it. The scaffold padding applies only to the list.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .padding(paddingValues),
                state = listState,
            ) {
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                item {
                    SearchTextField(
                        value = searchText,
                        onValueChange = {
                            searchText = it
                        },
                        modifier = Modifier.padding(horizontal = 16.dp),
                        interactionSource = interactionSource,
                    )
                }
                // The header appears only when something matches. When nothing matches,
                // CategoryTile shows the empty state instead.
                if (filteredCategories.value.isNotEmpty()) {
                    item {
                        Text(
                            text = hintText.value,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .padding(start = 16.dp, top = 24.dp, bottom = 16.dp),
                            style = TextStyles2.semiBold.copy(color = AhaColors.TextPrimary),
                        )
                        // The line under the header appears only while searching. Unfiltered rows
                        // start right after the header.
                        if (searchText.isNotEmpty()) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(AhaColors.BorderDefault),
                            )
                        }
                    }
                }

                // Every row sits in one lazy item, so all filtered rows are composed together
                // rather than on demand.
                item {
                    CategoryTile(
                        name = userType,
                        categories = filteredCategories.value,
                        selected = selected,
                        searchText = searchText,
                    )
                }
            }
            // The button is enabled only when at least one category is chosen. onSubmit receives
            // the screen's own state list, not a copy, and the submit event is logged afterwards.
            ContinueButton(
                enabled = selected.isNotEmpty(),
                onClick = {
                    onSubmit(selected)
                    logSubmitClick(
                        userType = userType,
                        categories = categories,
                        selectedCategories = selected,
                    )
                },
            )
        }
    }
}

/**
 * Wraps the shared button in a shadowed white bar. The text colour switches with the enabled flag.
 */
@Composable
private fun ContinueButton(enabled: Boolean, onClick: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .shadow(AhaColors.BorderDefault, blurRadius = 12.dp)
            .background(AhaColors.White)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
    ) {
        AhaButton(
            text = stringResource(R.string.continue_),
            enabled = enabled,
            textColor = if (enabled) AhaColors.White else AhaColors.TextSecondary,
            onClick = { onClick() },
        )
    }
}

/**
 * Sends the raw search text, which may be empty, under the user type's analytics category.
 */
private fun logSearchClick(userType: String, searchText: String) {
    val (screen, screenName) = categoryAnalyticsContext(userType) ?: return
    AnalyticsManager.sendEvent(
        category = screen,
        action = "search_cate_click",
        label = null,
        bundle = AnalyticsManager.buildEventBundle(
            screenName,
            "searching_cate" to searchText,
        ),
        dataGroup = AnalyticsManager.DataGroup.BasicGroup,
    )
}

/**
 * Sends the names of the chosen categories as an array for the submit event.
 */
private fun logSubmitClick(
    userType: String,
    categories: List<Category>,
    selectedCategories: List<UserCategories>,
) {
    val (screen, screenName) = categoryAnalyticsContext(userType) ?: return
    // Names are taken from the full input list, not the filtered one, so picks hidden by the
    // current search are still reported. They use name rather than nameText and follow the input
    // list's order, not the order of selection.
    val selectedNames = categories.filter { category ->
        selectedCategories.any { it.code == category.code }
    }.map { it.name }
    val params = AnalyticsManager.buildEventBundle(
        screenName,
        "category" to selectedNames.toTypedArray(),
    )
    AnalyticsManager.sendEvent(
        category = screen,
        action = "submit_click",
        label = null,
        bundle = params,
        dataGroup = AnalyticsManager.DataGroup.BasicGroup,
    )
}

/**
 * Reports the display text of the tapped category, whether it was just selected or deselected.
 */
private fun logSelectCategory(userType: String, category: Category) {
    val (screen, screenName) = categoryAnalyticsContext(userType) ?: return
    AnalyticsManager.sendEvent(
        category = screen,
        action = "select_cate_click",
        label = null,
        bundle = AnalyticsManager.buildEventBundle(
            screenName,
            "category" to category.nameText,
        ),
        dataGroup = AnalyticsManager.DataGroup.BasicGroup,
    )
}

/**
 * Sent once, when the screen first enters the composition.
 */
private fun logScreenShow(userType: String) {
    val (screen, screenName) = categoryAnalyticsContext(userType) ?: return
    AnalyticsManager.sendEvent(
        category = screen,
        action = "screen_show",
        label = null,
        bundle = AnalyticsManager.buildEventBundle(screenName),
        dataGroup = AnalyticsManager.DataGroup.BasicGroup,
    )
}

/**
 * Carries only the screen name, with no extra parameters.
 */
private fun logCloseClick(userType: String) {
    val (screen, screenName) = categoryAnalyticsContext(userType) ?: return
    AnalyticsManager.sendEvent(
        category = screen,
        action = "close_icon_click",
        label = null,
        bundle = AnalyticsManager.buildEventBundle(screenName),
        dataGroup = AnalyticsManager.DataGroup.BasicGroup,
    )
}

/**
 * The placeholder is drawn under the inner field and only while the value is empty.
 */
@Composable
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AhaColors.BackgroundDefault,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(AhaColors.Primary400),
        decorationBox = { innerTextField ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier.weight(1f),
                ) {
                    // The hint sits in the same weighted box as the text, so it takes the text's
                    // place and leaves the icon at the end.
                    if (value.isEmpty()) {
                        Text(
                            text = stringResource(R.string.account_verify_choose_categories_search_hint),
                            style = TextStyles2.hint.copy(color = AhaColors.TextSecondary),
                        )
                    }
                    innerTextField()
                }
                // Search icon while empty, clear icon otherwise; both clear the text
                Image(
                    painter = painterResource(
                        if (value.isEmpty()) R.drawable.ic_search else R.drawable.ic_action_close_new,
                    ),
                    contentDescription = null,
                    modifier = Modifier.noRippleClickable { onValueChange("") },
                )
            }
        },
    )
}
