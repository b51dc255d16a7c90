/*
 * Shows a horizontally paged carousel of service provider cards with a row of dot indicators
 * beneath it. onCreate reads the provider tree and the requested starting position from the Intent
 * and flattens the tree with flattenProviders, which also sets selectedPosition. Only after that
 * does it build the adapter and the indicators, because both read that list and position. A scroll
 * listener keeps selectedPosition, the dots and each shown provider's isViewed flag in step with
 * the card on screen. The select button returns the chosen provider's index and childIndex as the
 * result, and onPause sends the ids of viewed providers to the API controller.
 */
package com.garrefen.user.order.create

import android.annotation.SuppressLint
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
import api.ApiController
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.widget.ServiceInfoCard
import com.garrefen.user.R
import utils.AppLocale
import utils.ViewUtils
import javax.inject.Inject

class ServicesInfoActivity : BaseActivity(), View.OnClickListener {
    @Inject
    lateinit var apiController: ApiController

    /**
     * Flat list built by flattenProviders; it stays null when the Intent has no services extra,
     * and then neither the adapter nor the indicators are created.
     */
    private var providers: List<ServiceProvider>? = null
    /**
     * Top-level and child position requested by the caller; an initialSubIndex of -1 means the
     * top-level provider itself rather than one of its children.
     */
    private var initialIndex = 0
    private var initialSubIndex = 0
    /**
     * Index into providers of the card treated as current; it decides which indicator dot is
     * selected.
     */
    private var selectedPosition = 0
    private var recyclerView: RecyclerView? = null
    private var indicatorLayout: LinearLayout? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * When true, each card hides its select button and relabels cancel as OK, so the screen only
     * displays.
     */
    private var isViewMode = false

    inner class ServiceProviderAdapter(private val onItemClickListener: View.OnClickListener) :
        RecyclerView.Adapter<ServiceProviderAdapter.ServiceViewHolder>() {
        private val itemPadding = resources.getDimension(R.dimen._7sdp)
        /**
         * Card width is the screen width minus one and a half item paddings: a 1080 px screen with
         * 14 px padding gives 1080 - 21 = 1059 px cards.
         */
        private val cardWidth =
            AppLocale.screenWidth() - 3 * itemPadding / 2

        override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
            // Only the first card shows the leading spacer; holders are recycled, so every other
            // position must reset it to GONE.
            holder.leftSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
            // providers is non-null here because the adapter is attached only after
            // flattenProviders has assigned it.
            val serviceProvider = providers!![position]
            holder.card.bind(serviceProvider)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
            val inflater = layoutInflater
            val itemView = inflater.inflate(R.layout.item_service_info_2, parent, false)
            val lp = itemView.layoutParams
            lp.width = cardWidth.toInt()
            itemView.layoutParams = lp
            val holder = ServiceViewHolder(itemView)
            // Both buttons go to the activity's onClick, which tells them apart by view id.
            holder.card.cancelBtn.setOnClickListener(onItemClickListener)
            holder.card.selectBtn.setOnClickListener(onItemClickListener)
            return holder
        }

        override fun getItemCount(): Int {
            return providers?.size ?: 0
        }

        inner class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val card: ServiceInfoCard = itemView.findViewById(R.id.service_card)
            val leftSpace: Space = itemView.findViewById(R.id.left_space)

            /**
             * isViewMode is read once per holder at creation, so it must be set before the adapter
             * is attached, as onCreate does.
             */
            init {
                if (isViewMode) {
                    ViewUtils.hide(card.selectBtn)
                    card.cancelBtn.text = getString(R.string.ok)
                }
            }
        }
    }

    private fun addIndicators(count: Int) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.leftMargin = 4
        params.rightMargin = 4

        for (i in 0..<count) {
            val imageView = ImageView(this)
            imageView.setImageResource(R.drawable.indicator_selector)
            indicatorLayout!!.addView(imageView, params)

            // Only the dot at selectedPosition starts selected, so flattenProviders must have run
            // first.
            if (i == selectedPosition) {
                imageView.isSelected = true
            }
        }
    }

    /**
     * Turns the two-level tree into one page list: a childless provider becomes one page,
     * otherwise each child without its own children becomes a page. Each page is stamped with its
     * top-level index and child index, -1 for a childless provider, so onClick can send them back.
     * For input [A, B{b0, b1}] with initialIndex 1 and initialSubIndex 1, the result is [A, b0,
     * b1] and selectedPosition becomes 2.
     */
    private fun flattenProviders(input: List<ServiceProvider>): List<ServiceProvider> {
        val result = mutableListOf<ServiceProvider>()
        // Reset so that a requested position with no match falls back to the first page.
        selectedPosition = 0

        for (i in input.indices) {
            val provider = input[i]
            val children = provider.childs
            if (children.isNullOrEmpty()) {
                // Provider không có children, thêm trực tiếp
                provider.index = i
                provider.childIndex = -1
                result.add(provider)
                if (i == initialIndex && initialSubIndex == -1) {
                    selectedPosition = result.size - 1
                }
            } else {
                // Provider có children, thêm từng child
                for (j in children.indices) {
                    val child = children[j]
                    val grandChildren = child.childs
                    if (grandChildren.isNullOrEmpty()) {
                        child.index = i
                        child.childIndex = j
                        result.add(child)
                    }
                    if (i == initialIndex && j == initialSubIndex) {
                        selectedPosition = result.size - 1
                    }
                }
            }
        }

        return result
    }

    /**
     * Selects only the dot whose index equals selectedPosition; indicatorLayout must already be
     * found.
     */
    fun updateIndicatorSelection() {
        for (i in 0 until indicatorLayout!!.childCount) {
            indicatorLayout!!.getChildAt(i).isSelected = (i == selectedPosition)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_services_info)

        // Khởi tạo view
        recyclerView = findViewById(R.id.rvServiceInfo)
        indicatorLayout = findViewById(R.id.indicatorLayout)

        // Setup RecyclerView
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.layoutManager = layoutManager

        // Setup snap helper cho RecyclerView
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)

        // Thêm OnScrollListener để đảm bảo cập nhật đúng
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once scrolling stops, the position is read again so the page the snap helper
                // settled on decides the selected dot.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Cập nhật vị trí và chỉ báo sau khi cuộn hoàn tất
                    selectedPosition = layoutManager!!.t2()
                    updateIndicatorSelection()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Cập nhật theo vị trí thực tế trong lúc cuộn
                selectedPosition = layoutManager!!.x2()
                providers?.getOrNull(selectedPosition)?.isViewed = true
                updateIndicatorSelection()
            }
        })

        // Lấy dữ liệu từ Intent
        intent?.let {
            initialIndex = it.getIntExtra("index", 0)
            // Without a sub_index extra the default of -1 selects a top-level provider.
            initialSubIndex = it.getIntExtra("sub_index", -1)

            val servicesData = it.getParcelableExtra<ListOfServiceProvider>("services")
            isViewMode = it.getBooleanExtra("is_view", false)
            servicesData?.let { data ->
                val serviceProviders = data.serviceProviders
                providers = flattenProviders(serviceProviders)

                // The starting card counts as viewed even if the user never scrolls.
                providers?.getOrNull(selectedPosition)?.isViewed = true

                // Thiết lập adapter cho RecyclerView
                recyclerView?.adapter = ServiceProviderAdapter(this)
                recyclerView?.scrollToPosition(selectedPosition)

                // Thêm indicator
                addIndicators(providers!!.size)
            }
        }
    }


    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancelBtn -> {
                finish()
            }

            R.id.selectBtn -> {
                // The click is ignored if the layout manager's position falls outside the list.
                val position = layoutManager!!.t2()
                if (position >= 0 && position < providers!!.size) {
                    val selectedProvider = providers!![position]
                    val resultIntent = Intent()
                    // These are the index and childIndex stamped by flattenProviders, so the
                    // caller can locate the provider in its own tree.
                    resultIntent.putExtra("index", selectedProvider.index)
                    resultIntent.putExtra("sub_index", selectedProvider.childIndex)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            }
        }
    }

    /**
     * isViewed is never cleared, so each pause sends every provider viewed so far, even if the
     * list is empty or the same ids were sent on an earlier pause.
     */
    override fun onPause() {
        super.onPause()
        providers?.let { p ->
            val identifiers: MutableList<String> = mutableListOf()
            p.forEach { serviceProvider ->
                if (serviceProvider.isViewed) {
                    identifiers.add(serviceProvider.id)
                }
            }
            apiController.markServicesViewed(identifiers, null)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun usesTransparentStatusBar(): Boolean {
        return false
    }

    override fun isHomeEnabled(): Boolean {
        return true
    }
}
