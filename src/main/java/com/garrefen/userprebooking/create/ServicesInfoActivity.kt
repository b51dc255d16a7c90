/*
 * Shows a horizontally scrolling, page-snapping list of service cards built from a provider list
 * passed in the launching intent, with one dot indicator per card. onCreate reads the initial
 * index and sub-index, flattens the nested providers into leaf entries, and works out the starting
 * position before it attaches the adapter and adds the dots. Scroll callbacks keep
 * selectedPosition, the viewed flags and the dot selection in step. The select button returns the
 * chosen card's original index and child index as the activity result. onPause reports the ids of
 * viewed providers through apiController.
 */
package com.garrefen.userprebooking.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.legacy.widget.Space
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import app.util.DisplayUtils
import util.ViewUtils

import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.widget.ServiceInfoCard
import com.garrefen.userprebooking.R

import api.ApiController

import javax.inject.Inject

class ServicesInfoActivity : BaseActivity(), View.OnClickListener {

    /**
     * The same index keys are read from the launching intent and written into the result intent.
     */
    companion object {
        const val KEY_SELECTED_SERVICE_INDEX = "index"
        const val KEY_SELECTED_SERVICE_SUB_INDEX = "sub_index"
        const val KEY_LIST_SERVICES = "services"
    }

    /**
     * Flattened leaf providers. The field stays null until the intent supplies a list, and the
     * adapter, click handling and onPause all read it.
     */
    private var providers: MutableList<ServiceProvider>? = null
    private var indicatorContainer: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var initialIndex = 0
    private var initialSubIndex = 0
    /**
     * Position in the flattened list. flattenProviders sets it first and the scroll callbacks
     * update it later, and the dot indicators follow it.
     */
    private var selectedPosition = 0
    private var isViewOnly = false

    @Inject
    lateinit var apiController: ApiController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_services_info)
        recyclerView = findViewById(R.id.services_info)
        indicatorContainer = findViewById(R.id.indicators)
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.layoutManager = layoutManager
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once scrolling stops, the position is read again from the layout manager
                    // through h2 and the dots are redrawn.
                    selectedPosition = layoutManager!!.h2()
                    updateIndicatorSelection()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll step. getOrNull turns an out-of-range position into a no-op
                // instead of throwing.
                selectedPosition = layoutManager!!.l2()
                providers?.getOrNull(selectedPosition)?.apply { isViewed = true }
                updateIndicatorSelection()
            }
        })

        intent?.let {
            initialIndex = it.getIntExtra(KEY_SELECTED_SERVICE_INDEX, 0)
            // A sub-index of -1 means a top-level provider without children is selected.
            initialSubIndex = it.getIntExtra(KEY_SELECTED_SERVICE_SUB_INDEX, -1)
            val providerList = it.getParcelableExtra<ListOfServiceProvider>(KEY_LIST_SERVICES)
            isViewOnly = it.getBooleanExtra("is_view", false)
            providerList?.run {
                // This must run before selectedPosition is used below, because flattenProviders
                // sets it. A null or empty list gives no cards and no dots.
                providers = flattenProviders(serviceProviders ?: mutableListOf())
                // The card shown first counts as viewed even if the user never scrolls.
                providers?.getOrNull(selectedPosition)?.apply { isViewed = true }
                recyclerView?.adapter = ServiceInfoAdapter(this@ServicesInfoActivity::onClick)
                recyclerView?.scrollToPosition(selectedPosition)
                // The dots are added after selectedPosition is known, so the matching dot starts
                // out selected.
                addIndicators(providers!!.size)
            }
        }
    }

    private fun addIndicators(items: Int) {
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // These margins are raw pixels, not dp.
        params.leftMargin = 4
        params.rightMargin = 4
        if (items > 0) {
            for (i in 0 until items) {
                val imageView = ImageView(this)
                imageView.setImageResource(R.drawable.dot_indicator)
                indicatorContainer!!.addView(imageView, params)
                if (i == selectedPosition)
                    imageView.isSelected = true
            }
        }
    }

    // Replaces each provider that has children by its leaf children and finds the position of the initially selected one
    private fun flattenProviders(providers: List<ServiceProvider>): MutableList<ServiceProvider> {
        val flatList = mutableListOf<ServiceProvider>()
        // The reset means that if no entry matches the requested indices, the first card is shown.
        selectedPosition = 0
        // Example: with initialIndex 1, initialSubIndex 0 and providers [A (no children), B
        // (children b0, b1)], the flat list is [A, b0, b1] and selectedPosition becomes 1.
        providers.forEachIndexed { index, provider ->
            if (provider.childs == null || provider.childs?.size == 0) {
                // Each entry keeps its position in the original nested list so the result can be
                // reported in those terms.
                provider.index = index
                provider.childIndex = -1
                flatList.add(provider)
                if (index == initialIndex && initialSubIndex == -1)
                    selectedPosition = flatList.size - 1
            } else {
                provider.childs?.forEachIndexed { i, c ->
                    if (c.childs == null || c.childs?.size == 0) {
                        c.index = index
                        c.childIndex = i
                        flatList.add(c)
                    }
                    if (index == initialIndex && i == initialSubIndex)
                        selectedPosition = flatList.size - 1
                }
            }
        }
        return flatList
    }

    /**
     * Exactly one dot is selected when selectedPosition is within range. Otherwise every dot is
     * cleared.
     */
    fun updateIndicatorSelection() {
        indicatorContainer!!.let {
            val count = it.childCount
            if (count > 0) {
                for (i in 0 until count)
                    it.getChildAt(i).isSelected = i == selectedPosition
            }
        }
    }

    inner class ServiceInfoAdapter(
            private val clickListener: View.OnClickListener
    ) : RecyclerView.Adapter<ServiceInfoAdapter.ServiceInfoViewHolder>() {

        private val marginGeneral = resources.getDimension(R.dimen.margin_general)
        /**
         * The calculation is done in Float. For example, a 1080 px screen and a 32 px margin give
         * 1080 - 48 = 1032 px per card.
         */
        private val itemWidth = DisplayUtils.getScreenWidth() - 3 * marginGeneral / 2

        inner class ServiceInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var card: ServiceInfoCard = view.findViewById(R.id.service_card)
            val leftSpace: Space = view.findViewById(R.id.left_space)

            init {
                // View-only mode is applied once per holder when it is created, not on each bind.
                if (isViewOnly) {
                    ViewUtils.disable(card.selectBtn)
                    card.cancelBtn.text = getString(R.string.close)
                }
            }
        }

        override fun onBindViewHolder(holder: ServiceInfoViewHolder, position: Int) {
            // Only the first card gets the leading space.
            holder.leftSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
            val provider = providers!![position]
            holder.card.bindServiceProvider(provider)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceInfoViewHolder {
            val view = layoutInflater.inflate(R.layout.service_info_item, parent, false)
            val layoutParams = view.layoutParams
            layoutParams.width = itemWidth.toInt()
            view.layoutParams = layoutParams
            return ServiceInfoViewHolder(view).apply {
                // Both buttons go to the activity's onClick through the listener passed in.
                card.cancelBtn.setOnClickListener(clickListener)
                card.selectBtn.setOnClickListener(clickListener)
            }
        }

        override fun getItemCount() = providers?.size ?: 0
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel_btn -> finish()
            // The chosen card is read from the layout manager's h2 at click time, not from
            // selectedPosition. If no provider exists at that position, nothing happens and the
            // activity stays open.
            R.id.select_btn -> providers!!.getOrNull(layoutManager!!.h2())?.let {
                setResult(Activity.RESULT_OK, Intent().apply {
                    // The activity returns the provider's original index and child index, where
                    // the child index is -1 for a top-level provider.
                    putExtra(KEY_SELECTED_SERVICE_INDEX, it.index)
                    putExtra(KEY_SELECTED_SERVICE_SUB_INDEX, it.childIndex)
                })
                finish()
            }
        }
    }

    override fun isTranslucentMode() = true

    override fun isLightStatusBar() = false

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // The ids are sent on every pause. The viewed flags are never cleared, so a later pause
        // sends the same ids again.
        if (providers != null) {
            val ids = mutableListOf<String>()
            providers!!.forEach { if (it.isViewed) ids += it.id }
            apiController.updateViewedServices(ids, null)
        }
    }
}
