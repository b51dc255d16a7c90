/*
 * Builds the rows of a location-search list: an optional history header at position 0, one row per
 * SearchAddress, and a footer that is always the last row. Callers push state through
 * updateAddresses, setGoogleSearchState and setReportLocationState, and each one redraws the whole
 * list. getItemCount, getItemViewType and getAddressAt must agree on the header offset and the
 * footer slot. Address rows can expand a nested entrance list through a per-holder
 * EntranceAdapter, which cycles between hidden, the first MAX_VISIBLE_ENTRANCES entrances, and all
 * of them. Taps go back through the constructor callbacks, together with the row's absolute
 * adapter position.
 */
package com.garrefen.user.searchaddress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.client.util.RemoteConfigHelper
import app.databinding.FooterSearchLocationBinding
import app.databinding.SearchHistoryHeaderBinding
import app.databinding.SearchOptionBinding
import app.databinding.SearchOptionExtraBinding
import app.util.ViewUtils
import app.util2.setRightIconRes
import com.garrefen.library.model.Entrance
import com.garrefen.library.model.SearchAddress
import com.garrefen.user.R

/**
 * isForceEntrance is read only when an AddressViewHolder is created, so each holder keeps the
 * value it had at that time. Positions passed to onLocationClick count the history header row when
 * one is shown.
 */
class AddressListAdapter(
    private val context: Context?,
    private var isHistory: Boolean,
    private var isForceEntrance: Boolean,
    private val onLocationClick: (Int, SearchAddress) -> Unit,
    private val onSearchByGoogleClick: () -> Unit,
    private val onSearchReportLocationClick: (() -> Unit)?,
    private val onShowGuideUsingPlusCode: (() -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null behaves like an empty list. The count is then 1, so position 0 is the footer and
     * getAddressAt is never reached.
     */
    private var searchAddresses: List<SearchAddress>? = null
    private var isGoogleSearchShown: Boolean = false
    private var isReportLocationShown: Boolean = false
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Feeds the footer's search label and the rule for showing the no-result guide.
     */
    private var currentQuery: String? = ""

    // A non-empty history list is preceded by a header row, so positions shift by one.
    private fun getAddressAt(position: Int): SearchAddress? {
        // Example: three history entries give header 0, addresses 1 to 3 mapped to indices 0 to 2,
        // and footer 4.
        return if (isHistory && (searchAddresses?.isNotEmpty() == true)) {
            searchAddresses!![position - 1]
        } else {
            searchAddresses!![position]
        }
    }

    fun isShowingHistory(): Boolean = isHistory

    override fun getItemCount(): Int {
        // Examples: three history entries give 5 rows (header, 3 addresses, footer). Three results
        // that are not history give 4 rows. Null or empty gives 1 row, the footer alone.
        return (searchAddresses?.size ?: 0) + if (isHistory && searchAddresses?.isNotEmpty() == true) 2 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The header test comes first and needs a non-empty list. With an empty history list,
            // position 0 is the last row and so becomes the footer.
            position == 0 && isHistory && searchAddresses?.isNotEmpty() == true -> VIEW_TYPE_HEADER_HISTORY
            position == itemCount - 1 -> VIEW_TYPE_FOOTER
            else -> {
                // Only header-free, non-footer positions reach this line, so the lookup stays
                // inside the list.
                if (getAddressAt(position)?.isExtraLocation == true) {
                    VIEW_TYPE_EXTRA_LOCATION
                } else {
                    VIEW_TYPE_ADDRESS
                }
            }
        }
    }

    fun setGoogleSearchState(enable: Boolean, currentQuery: String?) {
        // The whole data set is redrawn because the footer row is the one that changes, and its
        // position moves with the list size.
        isGoogleSearchShown = enable
        this.currentQuery = currentQuery
        notifyDataSetChanged()
    }

    fun setReportLocationState(enable: Boolean, currentQuery: String?) {
        isReportLocationShown = enable
        this.currentQuery = currentQuery
        notifyDataSetChanged()
    }

    fun updateAddresses(addresses: List<SearchAddress>?, isHistory: Boolean) {
        // isHistory must be set before the redraw, because it changes both the header offset and
        // the row icons.
        this.isHistory = isHistory
        searchAddresses = addresses
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddressViewHolder -> holder.bindAddress(isHistory, getAddressAt(position)!!)
            is ExtraLocationViewHolder -> holder.bindAddress(getAddressAt(position)!!)
            is FooterViewHolder -> {
                holder.bindGoogleSearch(isGoogleSearchShown, currentQuery)
                holder.bindPlusCodeGuide()
                // The guide text appears only when a query exists, the search-by-Google row is
                // hidden, and the footer is the only row, meaning there are no results.
                holder.setGuideVisible(!currentQuery.isNullOrEmpty() && !isGoogleSearchShown && itemCount <= 1)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FOOTER -> FooterViewHolder(
                FooterSearchLocationBinding.inflate(layoutInflater, parent, false),
                onSearchByGoogleClick,
                onSearchReportLocationClick,
                onShowGuideUsingPlusCode
            )
            VIEW_TYPE_HEADER_HISTORY -> HistoryHeaderViewHolder(
                SearchHistoryHeaderBinding.inflate(layoutInflater, parent, false)
            )
            VIEW_TYPE_EXTRA_LOCATION -> ExtraLocationViewHolder(
                SearchOptionExtraBinding.inflate(layoutInflater, parent, false),
                onLocationClick
            )
            else -> AddressViewHolder(
                SearchOptionBinding.inflate(layoutInflater, parent, false), context, isForceEntrance,
                onLocationClick
            )
        }
    }

    /**
     * Click listeners are attached once per holder. A null optional callback makes that tap do
     * nothing.
     */
    class FooterViewHolder(
        private val binding: FooterSearchLocationBinding,
        private val onSearchByGoogleClick: () -> Unit,
        private val onSearchReportLocationClick: (() -> Unit)?,
        private val onShowGuideUsingPlusCode: (() -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.searchByGoogleLayout.setOnClickListener {
                onSearchByGoogleClick.invoke()
            }
            binding.reportLocationLayout.setOnClickListener {
                onSearchReportLocationClick?.invoke()
            }
            binding.guidePlusCodeLayout.setOnClickListener {
                onShowGuideUsingPlusCode?.invoke()
            }
        }

        fun setGuideVisible(enable: Boolean) {
            binding.noSearchResultText.visibility = if (enable) View.VISIBLE else View.GONE
        }

        fun bindGoogleSearch(enable: Boolean, currentQuery: String?) {
            if (enable) {
                // The label is rewritten only when the row is shown. A hidden row keeps its old
                // text, but it is GONE.
                binding.searchByGoogleText.text = binding.root.context?.getString(R.string.search_google, currentQuery)
            }
            binding.searchByGoogleLayout.visibility = if(enable) View.VISIBLE else View.GONE
            binding.dividerSearchGoogle.visibility = if(enable) View.VISIBLE else View.GONE
        }

        fun bindPlusCodeGuide() {
            // Visibility here comes from remote config alone, not from the adapter's state.
            binding.helpLayout.visibility = if(RemoteConfigHelper.isReportLocationEnabled()) View.VISIBLE else View.GONE
        }
    }

    class HistoryHeaderViewHolder(binding: SearchHistoryHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ExtraLocationViewHolder(
        private val binding: SearchOptionExtraBinding,
        private val onLocationClick: (Int, SearchAddress) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Held so the click listener, set once in init, reports whatever was bound last. Before
         * the first bind, taps are ignored.
         */
        private var searchAddress: SearchAddress? = null

        init {
            itemView.setOnClickListener {
                searchAddress?.run {
                    onLocationClick.invoke(absoluteAdapterPosition, this)
                }
            }
        }

        fun bindAddress(searchAddress: SearchAddress) {
            this.searchAddress = searchAddress
            binding.placeNameText.text = searchAddress.shortAddress
        }
    }

    class AddressViewHolder(
        private val binding: SearchOptionBinding,
        private val context: Context?,
        private val isForceEntrance: Boolean,
        private val onLocationClick: (Int, SearchAddress) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private var searchAddress: SearchAddress? = null

        /**
         * Created on first use and then reused across rebinds of this holder. Its callback
         * forwards the tapped entrance item with this row's position.
         */
        private val entranceAdapter = lazy {
            EntranceAdapter(itemView.context) {
                onLocationClick.invoke(absoluteAdapterPosition, it)
            }
        }

        private fun getEntranceAdapter() = entranceAdapter.value

        init {
            // When entrances are forced, a tap toggles them instead of selecting the row. If any
            // entrance is shown, all collapse. Otherwise the full list opens, because
            // isCollapseHalf is false.
            itemView.setOnClickListener {
                when {
                    isForceEntrance && !searchAddress?.entranceList.isNullOrEmpty() -> {
                        updateEntrances(context, getEntranceAdapter().itemCount > 0, false, searchAddress?.entranceList)
                    }
                    else -> {
                        searchAddress?.run {
                            onLocationClick.invoke(absoluteAdapterPosition, this)
                        }
                    }
                }
            }
        }

        /**
         * Puts the entrance area into one of three states. isCollapseAll wins over isCollapseHalf,
         * and when both are false the full list is shown. A null list leaves the views unchanged.
         */
        private fun updateEntrances(
            context: Context?,
            isCollapseAll: Boolean,
            isCollapseHalf: Boolean,
            entranceList: List<Entrance>?
        ) {
            if (entranceList == null)
                return

            when {
                isCollapseAll -> {
                    // Empties the nested list and hides the view-all row, so no entrances remain
                    // visible.
                    getEntranceAdapter().updateData(emptyList(), searchAddress)
                    binding.ivMoreEntrances.setImageResource(R.drawable.ic_arrow_down_gray)
                    ViewUtils.hide(binding.clViewAllEntrances)
                }
                isCollapseHalf -> {
                    // Example: five entrances show three, and the label announces the remaining 5
                    // − 3 = 2.
                    getEntranceAdapter().updateData(entranceList.take(MAX_VISIBLE_ENTRANCES), searchAddress)
                    binding.ivMoreEntrances.setImageResource(R.drawable.ic_arrow_up_gray)

                    binding.clViewAllEntrances.visibility =
                        if (entranceList.size > MAX_VISIBLE_ENTRANCES) View.VISIBLE else View.GONE
                    binding.tvViewAllEntrances.text =
                        context?.getString(R.string.see_all_entrances, entranceList.size - MAX_VISIBLE_ENTRANCES)
                    binding.tvViewAllEntrances.setRightIconRes(R.drawable.ic_arrow_down_gray)
                }
                else -> {
                    // The view-all row stays only when the list is longer than the cap, so the
                    // user can shrink it back to three.
                    getEntranceAdapter().updateData(entranceList, searchAddress)
                    binding.ivMoreEntrances.setImageResource(R.drawable.ic_arrow_up_gray)

                    binding.clViewAllEntrances.visibility =
                        if (entranceList.size > MAX_VISIBLE_ENTRANCES) View.VISIBLE else View.GONE
                    binding.tvViewAllEntrances.setText(R.string.hide_entrances)
                    binding.tvViewAllEntrances.setRightIconRes(R.drawable.ic_arrow_up_gray)
                }
            }
        }

        fun bindAddress(isHistory: Boolean, searchAddress: SearchAddress) {
            this.searchAddress = searchAddress
            // Drops the "shortAddress, " prefix from the full address. For example, "Cafe" and
            // "Cafe, 1 Main St" give "1 Main St". Every occurrence is removed, and a null
            // fullAddress leaves the text null.
            binding.addressText.text =
                searchAddress.fullAddress?.replace(searchAddress.shortAddress + ", ", "")
            binding.shortAddressText.text = searchAddress.shortAddress

            // A saved place keeps its icon even inside the history list.
            when {
                searchAddress.isSavedPlace -> {
                    binding.icon.setImageResource(R.drawable.ic_saved_place)
                }
                isHistory -> {
                    binding.icon.setImageResource(R.drawable.ic_recent_search_location)
                }
                else -> {
                    binding.icon.setImageResource(R.drawable.ic_search_place_result)
                }
            }

            when {
                // All three entrance views are hidden explicitly because a recycled holder may
                // still show another address's entrances.
                searchAddress.entranceList.isNullOrEmpty() -> {
                    ViewUtils.hide(binding.rvEntrances)
                    ViewUtils.hide(binding.clViewAllEntrances)
                    ViewUtils.hide(binding.flMoreEntrances)
                }
                else -> {
                    val entranceList = searchAddress.entranceList
                    // Every bind resets the entrance area to the first MAX_VISIBLE_ENTRANCES,
                    // whatever state the holder was in before recycling.
                    binding.rvEntrances.adapter = getEntranceAdapter()
                    getEntranceAdapter().updateData(entranceList!!.take(MAX_VISIBLE_ENTRANCES), searchAddress)
                    binding.clViewAllEntrances.visibility =
                        if (entranceList.size > MAX_VISIBLE_ENTRANCES) View.VISIBLE else View.GONE
                    binding.tvViewAllEntrances.text =
                        context?.getString(R.string.see_all_entrances, entranceList.size - MAX_VISIBLE_ENTRANCES)

                    // Toggles between the first three and all entrances. Trace with five: showing
                    // 3 with the "see all" label gives collapseAll false and half 3==5 false, so
                    // all 5 are shown. Showing 5 gives collapseAll false and half 5==5 true, so 3
                    // are shown. The listener uses this bind's entranceList.
                    binding.clViewAllEntrances.setOnClickListener {
                        val hideAllText = context?.getString(R.string.hide_entrances) ?: ""
                        updateEntrances(
                            context,
                            if (getEntranceAdapter().itemCount == MAX_VISIBLE_ENTRANCES)
                                binding.tvViewAllEntrances.text?.contains(hideAllText) == true
                            else false,
                            getEntranceAdapter().itemCount == entranceList.size,
                            entranceList
                        )
                    }

                    // Toggles between no entrances and the full list, the same way a
                    // forced-entrance row tap does.
                    binding.flMoreEntrances.setOnClickListener {
                        updateEntrances(context, getEntranceAdapter().itemCount > 0, false, entranceList)
                    }

                    ViewUtils.show(binding.rvEntrances)
                    ViewUtils.show(binding.flMoreEntrances)
                }
            }
        }
    }

    companion object {
        /**
         * Only the distinctness of these ids matters. onCreateViewHolder treats any unknown type
         * as an address row.
         */
        private const val VIEW_TYPE_ADDRESS = 0
        private const val VIEW_TYPE_EXTRA_LOCATION = 1
        private const val VIEW_TYPE_FOOTER = 2
        private const val VIEW_TYPE_HEADER_HISTORY = 3

        /**
         * Caps the half-open entrance list and sets the count shown in the "see all" label.
         */
        const val MAX_VISIBLE_ENTRANCES = 3
    }
}
