/*
 * Shows a full-screen dialog where the user picks item descriptions and returns the picks through
 * onConfirm. The caller sets selectedItems and onConfirm before showing it. The Compose content
 * reads two flows from the activity-scoped DeliveryViewModel: loaded categories, and search
 * suggestions. Suggestions are refreshed by sending every change of the search text to
 * onSearchItemDescriptionQuery. The list shown switches between categories and suggestions
 * depending on whether the search text is empty.
 */
package app.d2d.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import aha.textfield.AppTheme
import app.booking.viewmodel.DeliveryViewModel
import app.state.UiState
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.userprebooking.R

class AddOtherPackageDetailsPopup : DialogFragment() {

    /**
     * Scoped to the host activity, so the category and suggestion state belongs to the activity
     * and outlives this dialog.
     */
    private val viewModel: DeliveryViewModel by activityViewModels()
    /**
     * No-op by default; it is called with the current selections just before the dialog dismisses
     * itself.
     */
    var onConfirm: (List<ItemDescription>) -> Unit = {}
    /**
     * Read only when the selection list is first remembered, so changing it after composition
     * starts does not change the selections.
     */
    var selectedItems: List<ItemDescription> = emptyList()

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // view's window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                val categoriesScreenResponse by viewModel.getOrderSuggestionRefresh().collectAsState()
                val scope = rememberCoroutineScope()
                val suggestions: List<ItemDescription> by viewModel.getItemDescriptionsFlow().collectAsState(initial = emptyList(), scope.coroutineContext)

                // Copies the seed items into a snapshot-state list, so each add or remove
                // recomposes the screen.
                val selections = remember { mutableStateListOf(*selectedItems.toTypedArray()) }
                var searchText by remember { mutableStateOf("") }
                val lazyListState = rememberLazyListState()
                // Without a search query, show the loaded categories except "other"; otherwise show the suggestions.
                val categories =
                    remember(searchText, categoriesScreenResponse, suggestions) {
                        when (searchText.isEmpty()) {
                            true -> {
                                when (categoriesScreenResponse is UiState.DataLoadedUiState<*>) {
                                    // Assumes the loaded data is a list of ItemDescription; for
                                    // example, loaded codes ["box", "other"] display as ["box"].
                                    true -> (categoriesScreenResponse as UiState.DataLoadedUiState<List<ItemDescription>>).data.filter { item -> item.code != "other" }
                                    else -> emptyList()
                                }
                            }
                            else -> {
                                suggestions
                            }
                        }
                    }

                // Restarts and cancels the previous run on every change of searchText; an empty
                // query is sent too.
                LaunchedEffect(searchText) {
                    viewModel.onSearchItemDescriptionQuery(searchText)
                }

                AppTheme {
                    // On confirm, the screen's argument is ignored and the live selections list is
                    // passed on instead. Dismissing with state loss allowed still works after the
                    // host has saved its state.
                    ChooseCategoriesScreen(
                        destinationItemCategories = categories,
                        selectedItemCategories = selectedItems,
                        selectedItemDescriptionsState = selections,
                        listState = lazyListState,
                        onConfirm = { _ ->
                            onConfirm.invoke(selections)
                            this@AddOtherPackageDetailsPopup.dismissAllowingStateLoss()
                        },
                        onDescriptionSearchQuery = { query -> query.text },
                        searchQuery = searchText,
                        onSearchQueryChange = { searchText = it },
                        // Toggles the clicked item: removed when an item with the same code is already selected.
                        onDescriptionSuggestionClick = { categorySuggestion ->
                            if (selections.any { it.code == categorySuggestion.code }) {
                                selections.remove(categorySuggestion)
                            } else {
                                selections.add(categorySuggestion)
                            }
                        },
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; dialog is null if the fragment
        // is not shown as a dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A transparent window background lets the Compose content's own background and shape show
        // through.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
