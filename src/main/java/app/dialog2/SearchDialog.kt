/*
 * Shows a full-screen search dialog where the user picks an item description, starting from an
 * optional list of suggestions and replacing it with results while they type. Each text change
 * updates the error state at once, but searches go through SearchHandler, which runs search one
 * second after the first keystroke that finds no search pending. search either asks DataGateway
 * for matches or offers one entry that creates an item from the typed text. SearchResultAdapter
 * reports taps to selectItem, which passes the choice to onSelectedItem, and closing without a
 * choice reports null.
 */
package app.dialog2

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ItemDescriptionSearchBinding
import app.binding4.SearchItemDescItemBinding
import app.gateway.DataGateway
import app.util.ViewUtils
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.userprebooking.R
import livedata.repository.Status
import java.lang.ref.WeakReference
import javax.inject.Inject

class SearchDialog(
    private val trendings: MutableList<ItemDescription>? = null,
    private val onSelectedItem: (ItemDescription?) -> Unit = {}
) : Hilt_SearchDialog() {

    @Inject
    lateinit var apiController: DataGateway

    private var binding: ItemDescriptionSearchBinding? = null
    private var resultAdapter: SearchResultAdapter? = null
    private var debounceHandler: SearchHandler? = null
    private val maxLength = 2 * 60
    // selectItem sets this before calling dismiss, so onDismiss does not also report null after a
    // real selection.
    private var itemSelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Dialog_Transition)
        // A recreated instance has lost its suggestions and callback, so it is closed instead of shown.
        if (savedInstanceState != null) dismissAllowingStateLoss()

        val adapter = SearchResultAdapter(requireContext()) { item ->
            selectItem(item)
        }
        resultAdapter = adapter

        // The adapter holds the suggestions before any view exists; onViewCreated attaches it to
        // the RecyclerView.
        this.trendings?.let { items ->
            adapter.setData(items)
        }

        debounceHandler = SearchHandler(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemDescriptionSearchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!itemSelected) onSelectedItem.invoke(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            backImage.setOnClickListener {
                dismiss()
            }

            resultsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            resultsRecyclerView.adapter = resultAdapter

            searchView.setBackgroundResource(R.drawable.bg_search_view_new)
            searchView.addTextWatcher(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    val ctx = this@SearchDialog
                    // The box has three states: empty shows the suggestions, over 120 characters
                    // shows the error, and anything else may schedule a search.
                    if (ctx.searchText.isEmpty()) {
                        searchView.setBackgroundResource(R.drawable.bg_search_view_new)
                        ViewUtils.hide(errorLayout)

                        resultSummaryText.text = context?.getString(R.string.suggestions_for_you)

                        ctx.trendings?.let { data ->
                            resultAdapter?.setData(data)
                        }
                    } else if (ctx.searchText.length > maxLength) {
                        // Text this long clears the rows and schedules no search, so the user sees
                        // only the error until they shorten it.
                        ViewUtils.show(errorLayout)
                        searchView.setBackgroundResource(R.drawable.bg_search_view_error)
                        resultAdapter?.setData(mutableListOf())
                    } else {
                        ViewUtils.hide(errorLayout)
                        searchView.setBackgroundResource(R.drawable.bg_search_view_new)

                        val handler = debounceHandler
                        // A message is only queued when none is pending, so typing does not
                        // restart the delay: keys at 0, 200 and 500 ms give one search at about
                        // 1000 ms with whatever text is in the box then.
                        if (handler != null && !handler.hasMessages(SearchHandler.DEBOUNCE_MESSAGE)) {
                            handler.sendEmptyMessageDelayed(SearchHandler.DEBOUNCE_MESSAGE, SearchHandler.DEBOUNCE_DELAY)
                        }
                    }
                }
            })
        }
    }

    private fun selectItem(item: ItemDescription) {
        itemSelected = true
        // Create entries carry the typed keyword in rawText while keyword holds the display label,
        // so the keyword is moved back before the item is handed on.
        if (!item.rawText.isNullOrEmpty()) {
            item.keyword = item.rawText!!
            item.rawText = ""
        }
        onSelectedItem.invoke(item)
        dismiss()
    }

    private fun search(text: String) {
        // Text of 71 to 120 characters skips the request and only offers to create an item from
        // it.
        if (text.length > 70) {
            binding?.resultSummaryText?.text = context?.getString(R.string.search_result_item_desc)

            showCreateItem(text)
            return
        }
        apiController.searchItemDescriptions(text)
            .observe(this) { listResource ->
                // A response for text that is no longer in the search box is ignored.
                if (text != searchText) return@observe
                // Only SUCCESS and ERROR change the list; any other status leaves the current rows
                // in place.
                if (listResource.status == Status.SUCCESS) {

                    binding?.resultSummaryText?.text =
                        context?.getString(R.string.search_result_item_desc)

                    val data = listResource.data
                    if (data != null && !data.isEmpty()) {
                        // The list is copied, but its elements are the same objects, so the
                        // itemType change below also applies to the objects inside data.
                        val result: MutableList<ItemDescription> = ArrayList(data)

                        for (description in result) {
                            // Type 2 makes bind draw the result icon and indent the divider.
                            description.itemType = 2
                        }

                        resultAdapter?.setData(result)
                    } else {
                        // A null or empty result falls back to the create entry.
                        showCreateItem(text)
                    }
                } else if (listResource.status == Status.ERROR) {
                    binding?.resultSummaryText?.text =
                        context?.getString(R.string.search_result_item_desc)

                    showCreateItem(text)
                }
            }
    }

    private fun showCreateItem(query: String) {
        val list = mutableListOf<ItemDescription>()
        // Commas become spaces: "a, b,c" turns into "a b" after the first replace and "a b c"
        // after the second.
        val keyword = query.replace(", ", " ")
            .replace(",", " ")
        val label = context?.getString(R.string.create_item_desc, keyword) ?: ""
        // The formatted label is what the row shows. rawText keeps the plain keyword for
        // selectItem.
        val item = ItemDescription(label, itemType = 3).apply {
            rawText = keyword
        }
        list.add(item)
        resultAdapter?.setData(list)
    }

    val searchText: String
        get() {
            // The text is trimmed, so whitespace alone counts as empty. With no view the text is
            // also empty.
            return binding?.searchView?.getText()?.trim() ?: ""
        }

    class SearchResultAdapter(context: Context, private val onItemClick: (ItemDescription) -> Unit) :
        RecyclerView.Adapter<SearchResultAdapter.ItemViewHolder>() {

        /**
         * Stays null until the first setData, and until then getItemCount reports zero rows.
         */
        private var items: MutableList<ItemDescription>? = null
        private val maxItems = 10
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        inner class ItemViewHolder(private val binding: SearchItemDescItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            // Set again on each bind because holders are recycled, so a click always reports the
            // item last bound here.
            private var selectedItem: ItemDescription? = null

            init {
                itemView.setOnClickListener { onItemClicked(it) }
            }

            private fun onItemClicked(view: View?) {
                val item = selectedItem
                if (item != null) {
                    onItemClick.invoke(item)
                }
            }

            fun bind(itemDescription: ItemDescription) {
                selectedItem = itemDescription

                // The keyword goes through HtmlCompat, so any markup in the label shows as styled
                // text.
                binding.contentText.text =
                    HtmlCompat.fromHtml(itemDescription.keyword, HtmlCompat.FROM_HTML_MODE_COMPACT)

                var dividerMargin: Number = 0

                @DrawableRes
                var leftIcon = 0
                // Any other type gets no icon and a divider margin of 0.
                when (itemDescription.itemType) {
                    2 -> {
                        leftIcon = R.drawable.ic_search_google_location
                        dividerMargin = 44f
                    }
                    3 -> {
                        leftIcon = R.drawable.ic_save_place
                        dividerMargin = 44f
                    }
                }

                binding.contentText.setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, 0, 0)
                val marginLayoutParams =
                    binding.divider.layoutParams as ViewGroup.MarginLayoutParams?
                if (marginLayoutParams != null) {
                    // The margin is in dp and converted to pixels: at a density of 2.0, 44 dp
                    // becomes 88 px.
                    MarginLayoutParamsCompat.setMarginStart(
                        marginLayoutParams,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            dividerMargin.toFloat(),
                            binding.divider.resources.displayMetrics
                        ).toInt()
                    )
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = SearchItemDescItemBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            items?.let { list ->
                val item = list.getOrNull(position)
                item?.let { holder.bind(it) }
            }
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        fun setData(items: MutableList<ItemDescription>) {
            // With 15 items, subList(0, 10) shows the first ten. subList gives a view backed by
            // the list passed in, not a copy.
            this.items = if (items.size > maxItems) items.subList(0, maxItems) else items
            notifyDataSetChanged()
        }
    }

    class SearchHandler(dialog: SearchDialog) :
        Handler(Looper.getMainLooper()) {
        /**
         * The handler uses the main looper and holds the dialog only weakly, so a pending message
         * does not keep it in memory.
         */
        private val dialogRef: WeakReference<SearchDialog> = WeakReference<SearchDialog>(dialog)

        override fun handleMessage(message: Message) {
            super.handleMessage(message)

            if (message.what == DEBOUNCE_MESSAGE) {
                // If the dialog has been collected the text is empty, and the check below skips
                // the search.
                val searchText = dialogRef.get()?.searchText ?: ""
                val maxLength = dialogRef.get()?.maxLength ?: (2 * 60)
                // The text may have changed during the delay, so it is checked again against the
                // same range as afterTextChanged.
                if (searchText.length > 0 && searchText.length <= maxLength) {
                    dialogRef.get()?.search(searchText)
                }
            }
        }

        companion object {
            const val DEBOUNCE_MESSAGE = 1
            const val DEBOUNCE_DELAY = 1000L // milliseconds
        }
    }
}
