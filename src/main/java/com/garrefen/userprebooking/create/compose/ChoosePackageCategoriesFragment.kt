/*
 * Shows the package-category picker as a Compose screen inside a fragment. Picking an item stores
 * it on the activity-scoped TruckViewModel, runs the description search again with an empty query,
 * and then navigates up.
 */
package com.garrefen.userprebooking.create.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.garrefen.library.LoadingFragment
import app.prebooking.compose.ChoosePackageCategoriesScreen
import app.booking.viewmodel.TruckViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding

class ChoosePackageCategoriesFragment : LoadingFragment() {
    /**
     * Activity-scoped, so this fragment and the other fragments of the same activity share one
     * instance.
     */
    private val viewModel: TruckViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                Box(Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
                    // The nav controller is found from the ComposeView itself (this@apply), so
                    // this works only while that view sits inside a navigation host.
                    ChoosePackageCategoriesScreen(viewModel = viewModel, onItemSelected = {
                        viewModel.selectItemDescription(it)
                        viewModel.searchItemDescriptions("")
                        androidx.navigation.Navigation.findNavController(this@apply).navigateUp()
                    })
                }
            }
        }
    }
}
