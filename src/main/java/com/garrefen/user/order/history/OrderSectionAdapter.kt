package com.garrefen.user.order.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.UserRecordHeaderItemBinding
import app.databinding.UserRecordItemBinding
import app.util.Logger
import com.garrefen.library.model.Order
import com.garrefen.user.R
import org.zakariya.stickyheaders.SectioningAdapter
import java.util.Locale

/**
 * Sectioned order list with sticky headers. Only the last section can have a footer, and it stays
 * shown while showLoadMore is true.
 */
class OrderSectionAdapter(
    context: Context, private val onClickOrder: (order: Order) -> Unit,
    private val onReimbursementClick: ((Order) -> Unit)?, private val onLoadMore: () -> Unit,
    private val isShowStatus: Boolean
) : SectioningAdapter() {

    /**
     * Parallel to headers by index. The section count comes from headers, so any extra lists here
     * are never shown.
     */
    private var sections: List<List<Order>>? = null
    private var headers: List<String>? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts true, so no page request fires from binding until the caller calls
     * setLoadingMore(false).
     */
    private var loadingMore = true
    private var showLoadMore = true // show loading more,

    /**
     * @return number of sections
     */
    override fun getNumberOfSections(): Int = headers?.size ?: 0

    /**
     * @param sectionIndex index of section to get item count for
     * @return number of items in section
     */
    override fun getNumberOfItemsInSection(sectionIndex: Int): Int =
        sections?.getOrNull(sectionIndex)?.size ?: 0

    /**
     * @param sectionIndex the section index to query
     * @return true if the given section has a non-empty header title
     */
    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean = headers?.getOrNull(sectionIndex)?.isNotEmpty() ?: false


    /**
     * Only the last section has a footer, and only while load more is shown.
     *
     * @param sectionIndex the section index to query
     * @return true if the given section contains a footer
     */
    override fun doesSectionHaveFooter(sectionIndex: Int): Boolean =
        showLoadMore && sectionIndex == getNumberOfSections() - 1

    /**
     * Creates a new view holder for the given section's header
     *
     * @param parent        viewgroup to inflate in to
     * @param headerUserType header user type
     * @return new view holder
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup?, headerUserType: Int): SectionHeaderViewHolder {
        return SectionHeaderViewHolder(
            UserRecordHeaderItemBinding.inflate(inflater, parent, false)
        )
    }

    /**
     * Bind the view holder created in [onCreateHeaderViewHolder]
     *
     * @param viewHolder the view holder to bind the header view to
     * @param sectionIndex the section header index to bind
     * @param headerUserType header user type
     */
    override fun onBindHeaderViewHolder(viewHolder: SectioningAdapter.HeaderViewHolder?, sectionIndex: Int, headerUserType: Int) {
        (viewHolder as? SectionHeaderViewHolder)?.run {
            headers?.getOrNull(sectionIndex)?.let {
                setTitle(it)
            }
        }
    }

    /**
     * Create a new view holder for the given section's footer
     *
     * @param parent         viewgroup to inflate in to
     * @param footerUserType footer user type
     * @return new view holder
     */
    override fun onCreateFooterViewHolder(parent: ViewGroup?, footerUserType: Int): SectioningAdapter.FooterViewHolder {
        return SectioningAdapter.FooterViewHolder(
            inflater.inflate(
                R.layout.loading_footer, parent,
                false
            )
        )
    }

    /**
     * Create a new view holder for the given item.
     *
     * @param parent        viewgroup to inflate in to
     * @param itemUserType item user type
     * @return new view holder
     */
    override fun onCreateItemViewHolder(
        parent: ViewGroup?,
        itemUserType: Int
    ): SectionOrderViewHolder = SectionOrderViewHolder(
        UserRecordItemBinding.inflate(inflater, parent, false)
    )

    /*
     * Binds viewholders for items in the table.
     *
     * @param viewHolder         the viewholder instance to bind data to
     * @param sectionIndex       the index of the section containing the item
     * @param itemIndex          the index of the item to bind
     * @param itemUserType       item user type
     */
    override fun onBindItemViewHolder(
        viewHolder: SectioningAdapter.ItemViewHolder?,
        sectionIndex: Int,
        itemIndex: Int,
        itemUserType: Int
    ) {
        (viewHolder as? SectionOrderViewHolder)?.run {
            // get is used rather than getOrNull because itemIndex is within the size reported by
            // getNumberOfItemsInSection.
            sections?.getOrNull(sectionIndex)?.get(itemIndex)?.let {
                bind(it)
            }
            // request the next page when close to the end of the last section
            if (isLastSection(sectionIndex) && showLoadMore && !loadingMore && getNumberOfItemsInSection(
                    sectionIndex
                ).minus(itemIndex) <= 5
            ) {
                // Fires when the bound item is within 5 of the end of the last section. For
                // example, with 20 items, itemIndex 15 gives 20 - 15 = 5 and triggers. The flag is
                // set before the callback so that further binds do not request again until the
                // caller resets it.
                Logger.log("OrderList", "Load more")
                loadingMore = true
                onLoadMore()
            }
        }
    }

    fun refreshSections() {
        notifyAllSectionsDataSetChanged()
    }

    /**
     * Does not notify, so the footer changes only on the next refresh. setLoadMoreVisible redraws
     * the last section.
     */
    fun setShowLoadMore(show: Boolean) {
        showLoadMore = show
    }

    fun setLoadingMore(loading: Boolean) {
        loadingMore = loading
    }

    /**
     * Replaces headers and sections together and redraws every section. Leaves loadingMore and
     * showLoadMore unchanged.
     */
    fun setData(headers: List<String>?, orders: List<List<Order>>?) {
        this.headers = headers
        sections = orders
        refreshSections()
    }

    fun setLoadMoreVisible(showLoadMore: Boolean) {
        this.showLoadMore = showLoadMore
        // With no sections there is no last index to refresh.
        if (getNumberOfSections() > 0) {
            notifySectionDataSetChanged(getNumberOfSections() - 1)
        }
    }

    /**
     * Also true when there are no sections. In that case no item is ever bound.
     */
    private fun isLastSection(section: Int): Boolean =
        section == getNumberOfSections() - 1 || getNumberOfSections() == 0

    inner class SectionOrderViewHolder(private val binding: UserRecordItemBinding) :
        SectioningAdapter.ItemViewHolder(
            binding
                .root
        ) {
        /**
         * Kept for the click callbacks and stays null until bind, so clicks before that do
         * nothing.
         */
        private var order: Order? = null

        init {
            binding.orderView.setOnClickListener { view: View ->
                onItemClick(
                    this,
                    view
                )
            }
            // Ignored when no reimbursement callback was given or no order is bound yet.
            binding.orderView.onReimbursementClick = {
                order?.apply { onReimbursementClick?.invoke(this) }
            }
        }

        private fun onItemClick(
            viewHolder: SectionOrderViewHolder,
            ignoredView: View
        ) {
            viewHolder.order?.let {
                onClickOrder.invoke(it)
            }
        }

        fun bind(order: Order) {
            this.order = order
            binding.orderView.apply {
                this.isShowStatus = this@OrderSectionAdapter.isShowStatus
                // Rental drop-off is always hidden in this list.
                isShowRentalDropOff = false
                setData(order)
            }
        }
    }

    class SectionHeaderViewHolder(private val binding: UserRecordHeaderItemBinding) :
        SectioningAdapter.HeaderViewHolder(binding.root) {
        fun setTitle(title: String) {
            // Uppercases only the first character, using the default locale, so "today" becomes
            // "Today". A one-character title is left exactly as given.
            binding.groupTime.text = if (title.length > 1) {
                "${title.substring(0, 1).uppercase(Locale.getDefault())}${title.substring(1)}"
            } else title
        }
    }
}
