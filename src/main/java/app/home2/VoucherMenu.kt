/*
 * Shows voucher banners in a RecyclerView grid. updateMenu picks a column count from the number of
 * banners, hands them to VoucherMenuAdapter and expands the menu if it is hidden. The adapter
 * keeps its own display list, cutting long menus down to seven banners plus a MoreItem. Its
 * holders turn clicks into onAction codes and bind icon, title, badge and enabled state. The
 * enableRide flag, set through updateMenu or setEnableRide, dims banners whose delivery types
 * contain "RIDE".
 */
package app.home2

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.ItemHomeMenuBinding
import app.databinding.VoucherMenuBinding
import app.util.disable
import app.util2.expandHeight
import app.util2.setEnabledWithAlpha
import com.garrefen.user.R
import com.garrefen.usercore.model.VoucherBanner
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class VoucherMenu(
    context: WeakReference<Context>?,
    onAction: (Int, Any?) -> Unit,
    private val bindingRef: WeakReference<VoucherMenuBinding>?,
) : BaseController(context, onAction) {

    private val adapter = VoucherMenuAdapter(this.context, onAction)
    private val binding: VoucherMenuBinding? get() = bindingRef?.get()

    init {
        // Turning off change animations stops the full refresh in setEnableRide from cross-fading
        // every cell.
        if (binding?.recyclerView?.itemAnimator is SimpleItemAnimator) {
            (binding?.recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        }
        binding?.recyclerView?.apply {
            // The grid starts with four columns, and updateMenu replaces the layout manager once
            // banners arrive.
            layoutManager = GridLayoutManager(this@VoucherMenu.context, 4)
            adapter = this@VoucherMenu.adapter
        }
    }

    override fun onSuspended() {
        binding?.root?.disable()
    }

    /**
     * Unlike updateMenu, this is not blocked by isUserSuspended, and it rebinds every cell at
     * once.
     */
    fun setEnableRide(enable: Boolean) {
        adapter.setEnableRide(enable)
    }

    fun updateMenu(menu: List<VoucherBanner>?, enableRide: Boolean) {
        if (isUserSuspended) return
        // A null menu leaves the grid as it was, but the root below is still expanded.
        menu?.let { banners ->
            val span = if (banners.size in 1..4) banners.size else 4
            // Three banners give three columns, while zero or nine banners both give four.
            binding?.recyclerView?.layoutManager = GridLayoutManager(context, span)
            adapter.setMenu(banners, span, enableRide)
        }

        binding?.root?.let {
            if (it.visibility != View.VISIBLE) {
                it.expandHeight()
            }
        }
    }


    class VoucherMenuAdapter(
        context: Context?,
        private val onAction: (Int, Any?) -> Unit
    ) : ListAdapter<VoucherBanner, VoucherMenuAdapter.MenuItemHolder>(VoucherDiffCallback) {
        /**
         * Kept so bind can pick the progress value for the current column count.
         */
        private var spanCount = 1
        /**
         * When true, menus longer than eight entries are cut. setCollapseLongMenu changes only how
         * the next setMenu call builds the list.
         */
        private var collapseLongMenu = true
        var enableRide = true
            private set

        private val inflater = LayoutInflater.from(context)
        /**
         * items holds what is displayed, either VoucherBanner or MoreItem entries, while menuItems
         * keeps the full banner list that the "more" click passes on.
         */
        private val items = mutableListOf<Any>()
        private val menuItems = mutableListOf<VoucherBanner>()

        /**
         * The count comes from items rather than from the ListAdapter's own submitted list.
         */
        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: MenuItemHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MenuItemHolder {
            return MenuItemHolder(
                ItemHomeMenuBinding.inflate(inflater, parent, false),
                onAction
            )
        }

        fun setMenu(
            menuItems: List<VoucherBanner>,
            spanCount: Int,
            enableRide: Boolean
        ) {
            // Elements are copied, so the adapter's lists do not share storage with the caller's
            // list.
            this.menuItems.clear()
            this.menuItems.addAll(menuItems)
            items.clear()
            this.spanCount = spanCount
            this.enableRide = enableRide
            // Long menus show the first seven entries followed by a "more" entry
            if (menuItems.size > 8 && collapseLongMenu) {
                // Ten banners give eight entries, indices 0 to 6 plus a MoreItem, while exactly
                // eight banners skip this branch and all eight are shown.
                items.addAll(
                    mutableListOf<Any>().apply {
                        addAll(menuItems.subList(0, 7))
                        add(MoreItem())
                    }
                )
            } else {
                items.addAll(menuItems)
            }
        }

        fun setEnableRide(enable: Boolean) {
            enableRide = enable
            notifyDataSetChanged()
        }

        fun setCollapseLongMenu(collapse: Boolean) {
            this.collapseLongMenu = collapse
        }

        /**
         * A marker type, because any entry that is not a VoucherBanner is treated as the "more"
         * entry.
         */
        class MoreItem

        inner class MenuItemHolder(
            private val binding: ItemHomeMenuBinding,
            private val onAction: (Int, Any?) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

            init {
                itemView.setOnClickListener {
                    // While a layout is pending the position can be RecyclerView.NO_POSITION (-1),
                    // and getOrNull turns that into no action.
                    items.getOrNull(absoluteAdapterPosition)?.let { item ->
                        if (item is VoucherBanner) {
                            // 16: ride voucher, 1: other voucher, 15: "more" entry with the full menu
                            if (item.deliveryTypes != null && item.deliveryTypes!!.contains(
                                    "RIDE"
                                )
                            ) {
                                onAction(16, item)
                            } else {
                                onAction(1, item)
                            }
                        } else {
                            // The full menuItems list is sent, not the truncated items.
                            onAction(15, menuItems)
                        }
                    }
                }
            }

            fun bind(item: Any) {
                // Every cell in a grid gets the same value, because it depends only on spanCount.
                // With the span rule in updateMenu, three banners give 0.8 and five or more give
                // 1.
                binding.setProgress(when (spanCount) {
                    1 -> 0.2f
                    2 -> 0.5f
                    3 -> 0.8f
                    else -> 1f
                })
                when (item) {
                    is VoucherBanner -> {
                        // A banner is dimmed only when its delivery types contain "RIDE" and
                        // enableRide is false. Null delivery types always stay enabled.
                        binding.root.setEnabledWithAlpha(
                            item.deliveryTypes == null || !item.deliveryTypes!!.contains(
                                "RIDE"
                            ) || enableRide
                        )
                        if (item.iconUrl != null && item.iconUrl!!.isNotEmpty()) {
                            // 52dp converted to pixels, which comes to 104px on a display with a
                            // density of 2.0.
                            val size = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                52f,
                                binding.root.context.resources.displayMetrics
                            ).roundToInt()
                            Picasso.get().load(item.iconUrl).resize(size, size).into(binding.icon)
                        } else {
                            // Cancelling stops a pending load for a previously bound banner from
                            // filling this recycled cell, and resource 0 clears the image.
                            Picasso.get().cancelRequest(binding.icon)
                            binding.icon.setImageResource(0)
                        }
                        binding.subtitle.text = item.getTitle()
                        binding.tvMenuBadge.text = item.badge
                        binding.tvMenuBadge.visibility = if (item.badge.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }

                    else -> {
                        // The "more" entry is always enabled, whatever enableRide is.
                        binding.root.setEnabledWithAlpha(true)
                        binding.tvMenuBadge.visibility = View.GONE
                        binding.icon.setImageResource(R.drawable.ic_menu_more)
                        binding.subtitle.text = binding.root.context.getString(R.string.more)
                    }
                }
            }
        }
    }

    /**
     * Items count as the same when both badge and button match, and as having unchanged contents
     * when the delivery types' string form and the description match. Null delivery types compare
     * as the text "null".
     */
    object VoucherDiffCallback : DiffUtil.ItemCallback<VoucherBanner>() {
        override fun areItemsTheSame(oldItem: VoucherBanner, newItem: VoucherBanner): Boolean {
            return oldItem.badge == newItem.badge && oldItem.getButton() == newItem.getButton()
        }

        override fun areContentsTheSame(oldItem: VoucherBanner, newItem: VoucherBanner): Boolean {
            return oldItem.deliveryTypes.toString() == newItem.deliveryTypes.toString() && oldItem.getDescription() == newItem.getDescription()
        }
    }
}
