package app.home.dynamic

import androidx.compose.runtime.State
import app.ui.state.HomeConfigUiState
import app.home.viewmodel.DynamicHomeViewModel

/** Builds a list item key from the section type and its index. */
internal class HomepageSectionKeyProvider(
    private val viewModel: DynamicHomeViewModel,
    private val homeConfigState: State<HomeConfigUiState>,
) : (Int) -> String {
    override fun invoke(index: Int): String = sectionKey(index)
    private fun sectionKey(index: Int): String {
        // Throws if the index is outside the config data.
        val section = homeConfigState.value.data[index]
        // Appending the index keeps same-type sections distinct, e.g. type string S at index 2
        // gives S2.
        return viewModel.mapSectionType(section.section) + index
    }
}
