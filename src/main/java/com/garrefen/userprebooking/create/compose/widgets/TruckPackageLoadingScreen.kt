/*
 * Displays a truck package loading screen for one service request, chosen by an id passed in the
 * fragment arguments. The request is looked up on the activity-scoped TruckViewModel once, when
 * the view is created. It is then handed to the Compose content together with two callbacks: one
 * opens the request group's URL in UserWebViewActivity, and the other acts on the nav controller.
 */
package com.garrefen.userprebooking.create.compose.widgets

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.garrefen.core.ui.R
import com.garrefen.library.LoadingFragment
import com.garrefen.usercore.UserWebViewActivity
import truckpackage.showContent
import app.booking.viewmodel.TruckViewModel

class TruckPackageLoadingScreen : LoadingFragment() {
    private val viewModel: TruckViewModel by activityViewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the argument or any link in the chain is missing, or no request matches the id,
        // serviceRequest is null and the highlight callback does nothing.
        val serviceRequest = arguments?.getString(EXTRA_REQUEST_ID).run {
            viewModel.orderInfo.currentService?.requests?.find { it.id == this }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                showContent(
                    viewModel = viewModel,
                    serviceRequest = serviceRequest,
                    onNavigateToHighlight = { serviceRequest?.requestGroup?.url?.let { openWebView(it) } },
                    onNavigateToBack = { this@TruckPackageLoadingScreen.findNavController().c0() }
                )
            }
        }
    }

    private fun openWebView(url: String) {
        context?.let { context ->
            val extrasBundle = bundleOf(
                Pair("extra_origin_link", true),
                Pair(
                    "extra_title",
                    getContext()?.getString(com.garrefen.userwidget.R.string.load_unload)
                ),
                Pair("extra_light_action_icon", R.drawable.ic_action_close_new),
                Pair("extra_url", url)
            )
            // FLAG_ACTIVITY_SINGLE_TOP reuses the web view activity when it is already on top,
            // instead of stacking another copy.
            val truckView = Intent(context, UserWebViewActivity::class.java).apply {
                putExtras(extrasBundle)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            context.startActivity(truckView)
        }
    }

    companion object {
        const val EXTRA_REQUEST_ID = "extra_request_id"
    }
}
