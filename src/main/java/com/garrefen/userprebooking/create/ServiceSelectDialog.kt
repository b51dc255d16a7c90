/*
 * Shows a picker dialog of service cards that swipe sideways, one card per page. onCreate reads
 * the arguments, flattens the service tree into the card list and picks the starting card.
 * onViewCreated then builds the pager, the adapter and the row of dots. Scroll callbacks keep
 * selectedIndex in step, update the dots and mark the cards that were seen. The select button
 * reports the card that is fully on screen, and onPause saves the ids of the seen cards through
 * DataGateway.
 */
package com.garrefen.userprebooking.create

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.ServiceProvider
import com.garrefen.userprebooking.R
import app.binding4.ServiceInfoItemBinding
import app.binding4.ServicesInfoBinding
import app.gateway.DataGateway
import app.client.util.AnalyticsSink
import app.util.DisplayUtils
import javax.inject.Inject

/**
 * Lists only leaf services as horizontally snapping cards with one dot per card; the chosen card's
 * root and child indices go back through the host's AnalyticsSink.
 */
class ServiceSelectDialog : HiltFragmentBase(), View.OnClickListener {

    @Inject
    lateinit var apiController: DataGateway
    private lateinit var binding: ServicesInfoBinding
    /**
     * Position in the flattened card list, not a tree index. flattenServices sets it to the
     * starting card, and the scroll listener keeps it current after that.
     */
    private var selectedIndex: Int = 0
    private var callback: AnalyticsSink? = null
    /**
     * Flattened leaf list built in onCreate; it stays null if the arguments carry no services,
     * which leaves the adapter and the dots empty.
     */
    private var services: List<ServiceProvider>? = null
    private var initialIndex: Int = 0
    /**
     * A value of -1 means the root service itself is the one chosen. This is the default when the
     * argument is absent, so it matches the childIndex that leaf roots get.
     */
    private var initialSubIndex: Int = 0
    private var unavailableServices: List<String>? = null
    /**
     * Set from the "is_view" argument; when true, every card is put in view-only mode.
     */
    private var viewOnly = false
    private var layoutManager: LinearLayoutManager? = null

    override fun getTheme(): Int {
        return R.style.ServiceInfoTheme
    }

    /**
     * The host activity takes precedence over the parent fragment; if neither implements
     * AnalyticsSink, selection is not reported.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is AnalyticsSink) {
            callback = activity as AnalyticsSink
        } else if (parentFragment is AnalyticsSink) {
            callback = parentFragment as AnalyticsSink
        }
    }

    override fun onClick(v: View) {
        when {
            v.id == R.id.btnCancel -> {
                dismissAllowingStateLoss()
            }
            v.id == R.id.btnSelect -> {
                // This uses the card that is fully visible rather than selectedIndex. If no card
                // is fully visible, the position is -1, getOrNull gives null, and the dialog stays
                // open without reporting anything.
                val selectedPosition = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
                services?.getOrNull(selectedPosition)?.let { serviceProvider ->
                    val data = Intent()
                    // These are the root and child positions that flattenServices stored on the
                    // provider. For a root leaf, sub_index is -1.
                    data.putExtra("index", serviceProvider.index)
                    data.putExtra("sub_index", serviceProvider.childIndex)
                    callback?.trackEventValue("select_service", data)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            initialIndex = it.getInt("index", 0)
            // A default of -1 selects a root leaf rather than its first child.
            initialSubIndex = it.getInt("sub_index", -1)
            viewOnly = it.getBoolean("is_view", false)
            val listOfServiceProvider: ListOfServiceProvider? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("services", ListOfServiceProvider::class.java)
            } else {
                it.getParcelable<Parcelable>("services") as? ListOfServiceProvider
            }
            listOfServiceProvider?.let { servicesProvider ->
                services = flattenServices(servicesProvider.serviceProviders ?: arrayListOf())
                // Marks the starting card as seen as soon as the dialog opens, before any scroll
                // happens.
                services?.getOrNull(selectedIndex)?.isViewed = true
            }
            unavailableServices = it.getStringArrayList("unavailable_services")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ServicesInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // save the ids of the services that have been viewed
        services?.filter { it.isViewed }?.map { it.id }?.let {
            if (it.isNotEmpty()) {
                // This runs on every pause, so the same ids may be sent more than once during the
                // dialog's life.
                apiController.saveViewServices(it, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.serviceList.layoutManager = layoutManager
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.serviceList)
        binding.serviceList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once the pager has snapped, the selection is set to the fully visible card,
                // which replaces the rougher value set during scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        selectedIndex = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
                        updateDotSelection()
                    } catch (exception: Exception) {
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    // While dragging, the trailing card that is only partly visible already counts
                    // as selected and as seen. When nothing is visible, the result is -1 and no
                    // dot is highlighted.
                    selectedIndex = layoutManager?.findLastVisibleItemPosition() ?: 0
                    services?.getOrNull(selectedIndex)?.isViewed = true
                    updateDotSelection()
                } catch (exception: Exception) {
                }
            }

        })
        // Each card's cancel and select buttons are routed back to this fragment's onClick.
        binding.serviceList.adapter = ServiceAdapter(View.OnClickListener(this::onClick))
        // selectedIndex already holds the starting card from onCreate, so the list opens on that
        // card.
        binding.serviceList.scrollToPosition(selectedIndex)

        // Adds one dot per card, and the dot at selectedIndex starts out highlighted.
        addDotIndicators(services?.size ?: 0)
    }

    private fun addDotIndicators(num: Int) {
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // These margins are raw pixels, not dp. A single LayoutParams object is shared by every
        // dot.
        lp.leftMargin = 4
        lp.rightMargin = 4
        for (i1 in 0 until num) {
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.dot_indicator)
            binding.container.addView(imageView, lp)
            if (i1 == selectedIndex) {
                imageView.isSelected = true
            }
        }
    }

    private fun flattenServices(services: List<ServiceProvider>): List<ServiceProvider> {
        val mServices = arrayListOf<ServiceProvider>()
        // Falls back to the first card when no leaf matches initialIndex and initialSubIndex.
        selectedIndex = 0
        for (index in services.indices) {
            services[index].let { rootService ->
                // only leaf services are listed: a service without children,
                // or each child without children of a service that has children
                if (rootService.childs == null || (rootService.childs?.size == 0)) {
                    // Stamps each provider object with its tree position in place; onClick later
                    // reads it back from here.
                    rootService.index = index
                    rootService.childIndex = -1
                    mServices.add(rootService)
                    if (index == initialIndex && initialSubIndex == rootService.childIndex) {
                        // Example: with services [A(no children), B(children B0, B1)],
                        // initialIndex 0 and initialSubIndex -1, the list is [A, B0, B1] and
                        // selectedIndex becomes 0.
                        selectedIndex = mServices.size - 1
                    }
                } else {
                    rootService.childs?.also { childs ->
                        for (childIndex in childs.indices) {
                            childs[childIndex].let {
                                if (it.childs == null || (it.childs?.size == 0)) {
                                    it.index = index
                                    it.childIndex = childIndex
                                    mServices.add(it)
                                }
                                if (index == initialIndex && childIndex == initialSubIndex) {
                                    // Continuing the example, initialIndex 1 with initialSubIndex
                                    // 1 matches B1, so selectedIndex becomes 2.
                                    selectedIndex = mServices.size - 1
                                }
                            }
                        }
                    }
                }
            }
        }
        return mServices
    }

    private fun updateDotSelection() {
        val childCount: Int = binding.container.getChildCount()
        for (i in 0 until childCount) {
            binding.container.getChildAt(i)?.apply {
                // Exactly one dot is selected when selectedIndex is in range, and none when it is
                // -1.
                isSelected = i == selectedIndex
            }
        }
    }

    inner class ServiceAdapter(private val clickListener: View.OnClickListener) :
        RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {

        private val margin: Float = resources.getDimension(R.dimen.margin_general)
        /**
         * Each card is 1.5 general margins narrower than the screen. For example, with a 16px
         * margin on a 1080px screen, the card is 1056px wide, so the next card peeks in from the
         * edge.
         */
        private val itemWidth: Float = DisplayUtils.getScreenWidth() - 3 * margin / 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
            val itemBinding = ServiceInfoItemBinding.inflate(layoutInflater, parent, false)
            val layoutParams = itemBinding.root.layoutParams
            layoutParams.width = itemWidth.toInt()
            itemBinding.root.layoutParams = layoutParams
            itemBinding.serviceInfo.btnCancel?.setOnClickListener(clickListener)
            itemBinding.serviceInfo.btnSelect?.setOnClickListener(clickListener)
            return ServiceViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
            // The spacer shows only on the first card, which offsets the start of the row.
            val visibility = if (position == 0) View.VISIBLE else View.GONE
            holder.binding.spacer.setVisibility(visibility)
            services?.getOrNull(position)?.let {
                holder.binding.serviceInfo.updateService(it)
                // A card becomes view-only when the whole dialog is view-only or when its id is in
                // the unavailable list. A null list counts as no unavailable services.
                holder.binding.serviceInfo.setViewOnly(viewOnly || unavailableServices?.contains(it.id) == true)
            }
        }

        override fun getItemCount(): Int {
            return services?.size ?: 0
        }

        inner class ServiceViewHolder(val binding: ServiceInfoItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object
}
