/*
 * Shows the sub-categories of the chosen categories as one flat, checkable RecyclerView list, with
 * an optional add row at the end. Callers load every category with setData, then pick which ones
 * to show through restoreSelected, showAll, filterByNames, selectCategory or removeCategory. Each
 * of these edits selectedCategories and calls rebuildSubCategories, which flattens their
 * sub-categories into subCategories, the list the rows read. The search filter instead replaces
 * subCategories directly with matches from allCategories, grouped by parent. A row click flips the
 * checked flag on the SubCategory object itself and reports its parent category, or null while
 * showingAll is set.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.userprofile.binding.AddCategoryItemBinding
import app.userprofile.binding.SubCategoryItemBinding
import com.garrefen.usercore.model.Category
import com.garrefen.usercore.model.SubCategory
import java.util.Locale

class CategoryAdapter(
    private val onCheckedChange: (Category?) -> Unit,
    private val onClickAdd: (Category) -> Unit,
    private val onSearchCompleted: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Set only by setData. restoreSelected checks that it is initialized, but showAll,
     * filterByNames and the filter read it directly, so they throw if setData has not run.
     */
    private lateinit var allCategories: List<Category>

    /**
     * Categories whose sub-categories are shown, in the order they are flattened. Once
     * selectCategory holds more than one, it keeps them sorted by index.
     */
    private val selectedCategories = mutableListOf<Category>()

    // Đó là danh sách để vẽ UI
    private val subCategories = mutableListOf<SubCategory>()
    /**
     * Set by rebuildSubCategories when any selected category allows adding. The filter does not
     * change it.
     */
    private var showAddItem = false
    /**
     * Set by showAll and cleared only by selectCategory. While it is true, the add row is hidden
     * and row clicks report null instead of a parent.
     */
    private var showingAll = false
    private var sortEnabled = true

    override fun getItemCount(): Int {
        // Example: three sub-category rows with showAddItem true and showingAll false give 4, and
        // the last one is the add row.
        return if (showAddItem && !showingAll) {
            subCategories.size + 1
        } else subCategories.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the add row, and only under the same condition that counts
        // it in getItemCount.
        return if (position == itemCount - 1 && showAddItem && !showingAll) {
            VIEW_TYPE_ADD_BUTTON
        } else VIEW_TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_ADD_BUTTON) {
            return AddViewHolder(AddCategoryItemBinding.inflate(inflater, parent, false), onClickAdd)
        }
        return SubCategoryViewHolder(SubCategoryItemBinding.inflate(inflater, parent, false), onCheckedChange)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add row has nothing to bind, because its click handler is set once in its
        // constructor.
        if (holder is SubCategoryViewHolder) {
            holder.bind(subCategories[position])
        }
    }

    /**
     * Only stores the list, so nothing is redrawn until one of the selection methods runs.
     */
    fun setData(categories: List<Category>) {
        allCategories = categories
    }

    /**
     * Rebuilds the selection from each category's own selected flag, in allCategories order. Does
     * nothing before setData.
     */
    fun restoreSelected() {
        if (!this::allCategories.isInitialized) {
            return
        }
        selectedCategories.clear()
        selectedCategories.addAll(allCategories.filter { it.selected })
        rebuildSubCategories()
    }

    fun showAll() {
        showingAll = true
        selectLeafCategories(allCategories)
    }

    /**
     * Replaces the selection with those given categories that have at least one sub-category,
     * since the others would add no rows.
     */
    fun selectLeafCategories(categories: List<Category>) {
        selectedCategories.clear()
        selectedCategories.addAll(categories.filter { !it.subCategories.isNullOrEmpty() })
        rebuildSubCategories()
    }

    fun setSortEnabled(value: Boolean) {
        sortEnabled = value
        rebuildSubCategories()
    }

    fun filterByNames(categoriesName: List<String>) {
        // Names must match nameText exactly, and names with no match are ignored.
        selectLeafCategories(allCategories.filter { categoriesName.contains(it.nameText) })
    }

    /**
     * Adds a category that has sub-categories and is not yet selected, then returns the adapter
     * position of its last sub-category after the rebuild, so the caller can scroll to it. The
     * checked-first sort may have moved that row, and indexOf finds where it ended up. In every
     * other case the method only rebuilds and returns null.
     */
    fun selectCategory(category: Category): Int? {
        val subs = category.subCategories
        if (!subs.isNullOrEmpty() && !selectedCategories.contains(category)) {
            showingAll = false
            selectedCategories.add(category)
            if (selectedCategories.size > 1) {
                // Orders the flattened rows by category index rather than by the order in which
                // categories were selected.
                selectedCategories.sortWith(CategoryIndexComparator())
            }
            rebuildSubCategories()
            return subCategories.indexOf(subs.last())
        }
        rebuildSubCategories()
        return null
    }

    /**
     * showAddItem and showingAll are not reset here, so the add row still counts in getItemCount
     * until the next rebuild.
     */
    fun clear() {
        selectedCategories.clear()
        subCategories.clear()
        notifyDataSetChanged()
    }

    fun uncheckAll() {
        // Changes the flag on the SubCategory objects that the categories also hold, so later
        // rebuilds keep them unchecked.
        subCategories.filter { it.checked }.forEach { it.checked = false }
        notifyDataSetChanged()
    }

    /**
     * Only rows that are listed right now are counted. A null type matches sub-categories whose
     * type is null.
     */
    fun getCheckedByType(type: String?): List<SubCategory> {
        return subCategories.filter { it.checked && it.type == type }
    }

    fun isShowingAll(): Boolean = showingAll

    fun removeCategory(category: Category) {
        // Categories without sub-categories contributed no rows, so they need a rebuild only when they affect the add button.
        selectedCategories.remove(category)
        if (!category.subCategories.isNullOrEmpty() || category.allowAddNew()) {
            rebuildSubCategories()
        }
    }

    fun rebuildSubCategories() {
        // Reset first so that the flag reflects only the current selection.
        showAddItem = false
        subCategories.clear()

        // Gom tất cả các subCategories của các category được selected thành 1 list
        // duy nhất để thể hiện trên RecyclerView
        selectedCategories.flatMap { categoryModel ->
            if (categoryModel.allowAddNew()) {
                // Set as a side effect during flattening. One category that allows adding is
                // enough to show the row.
                showAddItem = true
            }
            categoryModel.subCategories ?: emptyList()
        }.also { list ->
            subCategories.addAll(list)
        }
        // The sort is stable, so checked rows move to the top while each group keeps its category
        // order. Example: [a unchecked, b checked, c unchecked] becomes [b, a, c].
        if (sortEnabled && subCategories.size > 1) {
            subCategories.sortWith(SubCategoryCheckedComparator())
        }
        notifyDataSetChanged()
    }

    private val categoryFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Matching runs both ways: a name containing the query matches, and so does a name
            // contained in the query. For example, the query "red apple" matches a sub-category
            // named "apple". A blank query matches every name.
            val input = constraint?.toString().orEmpty().lowercase(Locale.getDefault()).trim()
            // Parent codes in the order they were first matched. This order decides how the result
            // is grouped.
            val parentCategories = mutableListOf<String>()
            val matchSubCategory = mutableListOf<SubCategory>()

            // Tìm kiếm theo subCategory
            allCategories.flatMap {
                it.subCategories ?: emptyList<SubCategory>()
            }.forEach {
                if (it.getNameText().lowercase(Locale.getDefault()).contains(input) ||
                    input.contains(it.getNameText().lowercase(Locale.getDefault()))
                ) {
                    matchSubCategory.add(it)
                    // Matches without a parentCode are collected, but they never reach the result,
                    // which is built per parent code.
                    it.parentCode?.let { code ->
                        if (!parentCategories.contains(code)) {
                            parentCategories.add(code)
                        }
                    }
                }
            }

            // tìm kiếm theo category
            allCategories.forEach {
                // A matching category name brings in all of its sub-categories, skipping any that
                // were already matched.
                if (it.nameText.lowercase(Locale.getDefault()).contains(input) ||
                    input.contains(it.nameText.lowercase(Locale.getDefault()))
                ) {
                    // cả subCategory đều được hiển thị
                    it.subCategories?.forEach { subItem ->
                        if (!matchSubCategory.contains(subItem)) {
                            matchSubCategory.add(subItem)
                        }
                    }
                    // thêm parent category vào để sắp index thứ tự cho subCategory
                    it.code?.let { code ->
                        if (!parentCategories.contains(code)) {
                            parentCategories.add(code)
                        }
                    }
                }
            }
            // Groups matches under each parent in parentCategories order. A code with no category
            // in allCategories contributes nothing.
            val r = mutableListOf<SubCategory>()
            parentCategories.forEach { code ->
                allCategories.find {
                    it.code == code
                }?.let { parentCategory ->
                    val list = matchSubCategory.filter {
                        it.parentCode == parentCategory.code
                    }
                    r.addAll(list)
                }
            }
            return FilterResults().apply {
                values = r
                count = r.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Replaces the visible rows without touching selectedCategories or showAddItem, so the
            // add row may still be counted after the matches until the next rebuild.
            results?.also {
                subCategories.clear()
                subCategories.addAll((it.values as? List<SubCategory>) ?: emptyList())
                notifyDataSetChanged()
            }
            // Runs even when results is null.
            onSearchCompleted()
        }
    }

    override fun getFilter(): Filter {
        return categoryFilter
    }

    inner class SubCategoryViewHolder(
        private val binding: SubCategoryItemBinding,
        private val onCheckedChange: (Category?) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click handler reads this, so it acts on whichever item was last bound to this
         * holder.
         */
        private var subCategory: SubCategory? = null

        init {
            itemView.setOnClickListener { view ->
                subCategory?.let {
                    it.checked = !it.checked
                }
                // Redraws only this row. The list is not re-sorted until the next rebuild.
                notifyItemChanged(absoluteAdapterPosition)
                if (showingAll) {
                    onCheckedChange.invoke(null)
                } else {
                    // Looks up the parent among the selected categories by code, and passes null
                    // if none matches.
                    val category = selectedCategories.find { it.code == subCategory?.parentCode }
                    onCheckedChange.invoke(category)
                }
            }
        }

        fun bind(item: SubCategory) {
            subCategory = item
            binding.nameTxt.text = item.getNameText()
            binding.layout.isSelected = item.checked
            binding.checkBox.isChecked = item.checked
        }
    }

    inner class AddViewHolder(
        binding: AddCategoryItemBinding,
        private val onClickAdd: (Category) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // Uses the first selected category that allows adding. If none does, the click
                // does nothing.
                selectedCategories.firstOrNull { it.allowAddNew() }?.let(onClickAdd)
            }
        }
    }

    class SubCategoryCheckedComparator : Comparator<SubCategory> {
        override fun compare(a: SubCategory, b: SubCategory): Int {
            // Arguments are swapped, and true compares greater than false, so checked items sort
            // first.
            return compareValues(b.checked, a.checked)
        }
    }

    class CategoryIndexComparator : Comparator<Category> {
        override fun compare(a: Category, b: Category): Int {
            return compareValues(a.index, b.index)
        }
    }

    companion object {

        private const val VIEW_TYPE_ADD_BUTTON = 1
        private const val VIEW_TYPE_NORMAL = 0
    }
}
