/*
 * Shows a full-screen transparent dialog previewing an order's route: the service name and icon,
 * the distance, the list of stops and a map snapshot read from a file path. The NewOrderInfo must
 * be supplied through newInstance or setOrderInfo before the view is created, because
 * onViewCreated reads it once. With no order info, only the confirm button and the panel behaviour
 * are set up. The content sits in a sliding-up panel whose collapsed height is measured from the
 * bottom layout after the first layout pass. Collapsing the panel or pressing confirm dismisses
 * the dialog.
 */
package app.dialog2

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsManager
import app.binding4.StopPointListDialogBinding
import app.util.DisplayUtils
import app.util.NumberFormatter
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.create.RouteStopAdapter
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StopPointListDialog : DialogFragment() {
    companion object {
        fun newInstance(newOrderInfo: NewOrderInfo?): StopPointListDialog {
            val dialog = StopPointListDialog()
            dialog.setOrderInfo(newOrderInfo)
            return dialog
        }
    }

    private var binding: StopPointListDialogBinding? = null
    private var orderInfo: NewOrderInfo? = null
    // Picasso holds its target weakly, so the fragment keeps this one alive until the icon loads.
    private var serviceIconTarget: Target? = null

    private val requireBinding
        get() = binding!!

    fun setOrderInfo(orderInfo: NewOrderInfo?) {
        this.orderInfo = orderInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same style resource is used here as the dialog theme and in onCreateDialog as the
        // window animation style.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_Transparent_BottomUp)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.style.AppTheme_Dialog_Transparent_BottomUp
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = StopPointListDialogBinding.inflate(inflater, container, false).run {
        binding = this
        root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window matches the parent in both directions so the sliding panel can cover the
        // screen; this is done in onStart because the window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        orderInfo?.let { orderInfo ->
            orderInfo.currentService?.let { service ->
                requireBinding.serviceText.text = service.nameBaseOnLocale
                // resizeDimen takes both sides from the icon_service_size dimension, and
                // centerCrop fills that square.
                Picasso.get().load(service.iconUrl)
                        .resizeDimen(R.dimen.icon_service_size, R.dimen.icon_service_size)
                        .centerCrop()
                        .into(object : Target {
                            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}
                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                // The bitmap can arrive after the fragment has left its host;
                                // returning early avoids using the resources of a detached
                                // fragment.
                                if (!isAdded) {
                                    return
                                }
                                bitmap?.let {
                                    // Places the icon to the left of the service name, at the
                                    // bitmap's own size.
                                    requireBinding.serviceText.setCompoundDrawablesWithIntrinsicBounds(BitmapDrawable(resources, bitmap), null, null, null)
                                }
                            }
                        }.also { serviceIconTarget = it })
            }

            // A missing fee or distance is formatted as 0.0, so the route line is always filled.
            requireBinding.routeText.text = resources.getString(R.string.route_with_distance, NumberFormatter.instance.formatFixed(orderInfo.currentFee?.distance
                    ?: 0.0, 2))
            requireBinding.pathsRecycler.layoutManager = LinearLayoutManager(requireContext())
            requireBinding.pathsRecycler.adapter = RouteStopAdapter(requireContext(), orderInfo)

            // show snapshot
            orderInfo.routeStopSnapshot?.let { img ->
                lifecycleScope.launch {
                    // A null result, from an unreadable or undecodable file, leaves the map image
                    // unchanged.
                    loadSnapshot(img)?.let {
                        withContext(Dispatchers.Main) {
                            requireBinding.mapImage.setImageBitmap(it)
                        }
                    }
                }
            }
        }

        requireBinding.confirmButton.setOnClickListener { onCloseClick(it) }
        requireBinding.slidingPanel.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelStateChanged(panel: View?, previousState: SlidingUpPanelLayout.PanelState?, newState: SlidingUpPanelLayout.PanelState?) {
                // Collapsing the panel closes the dialog like the confirm button does, but sends
                // no analytics event.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    dismiss()
                }
            }

            override fun onPanelSlide(panel: View?, slideOffset: Float) {}

        })

        // once laid out, size the panel and the scroll padding to the bottom layout
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the sizing runs only on the first layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The collapsed panel shows exactly the bottom layout's height. The scroll view
                // gets that height plus 25dp of bottom padding, so its last items can scroll above
                // the bottom layout.
                requireBinding.slidingPanel.panelHeight = requireBinding.bottomLayout.height
                requireBinding.scrollView.setPadding(0, 0, 0, requireBinding.bottomLayout.height + DisplayUtils.dpToPx(requireContext(), 25F).toInt())
            }

        })
    }

    private fun onCloseClick(view: View) {
        dismiss()
        // Only the confirm button logs this event, and it sends no user id or extra parameters.
        AnalyticsManager.sendEvent("PlaceOrder", "preview_order_close_btn", null, null, AnalyticsManager.DataGroup.BasicGroup)
    }

    /**
     * Decoding runs on the IO dispatcher. An exception thrown while decoding gives null, the same
     * result as a file BitmapFactory cannot read.
     */
    private suspend fun loadSnapshot(img: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            BitmapFactory.decodeFile(img)
        } catch (e: Exception) {
            null
        }
    }
}
