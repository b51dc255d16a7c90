/*
 * Lets a user pick product categories and their subcategories for a profile type, then returns the
 * checked items to the host. onCreate copies the newInstance arguments into an activity-scoped
 * UserCategoryViewModel. Its allCategories feed filteredCategories, whose observer fills the
 * horizontal tab adapter (FilterAdapter) and the checklist adapter (CategoryAdapter). Tab taps,
 * the filter dialog and the add sheet go through applyCategorySelection, and the search box goes
 * through filterSubCategories; both end by recomputing the screen state and the Save button. The
 * observer and applyCategorySelection share the firstLoad flag, which decides whether the first
 * selection narrows the list to the preselected tabs.
 */
package com.garrefen.userprofile.category

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.model.user.UserCategories
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Category
import com.garrefen.usercore.model.SubCategory
import com.garrefen.userprofile.R
import androidx.appcompat.app.AlertDialog
import app.adapter.CategoryAdapter
import app.analytics.AnalyticsManager
import app.permission.FilterAdapter
import app.permission.FilterData
import app.permission.FilterDialog
import app.profile.sheets.CategoryPickerSheet
import app.userprofile.binding.FragmentUserCategoryNewBinding
import app.util.AppUtil
import app.util.ViewUtils

class UserCategoryFragment : CategoryFragmentBase() {

    companion object {
        /**
         * The bundle keys here must match the ones read back in onCreate. needCheckCategoryDiff
         * chooses which rule updateSaveButton uses to enable Save.
         */
        fun newInstance(
            selectedType: String,
            currentType: String?,
            currentCategories: ArrayList<UserCategories>?,
            needCheckCategoryDiff: Boolean
        ): UserCategoryFragment {
            return UserCategoryFragment().apply {
                arguments = bundleOf(
                    "current_type" to currentType,
                    "selected_type" to selectedType,
                    "current_categories" to currentCategories,
                    "check_category_diff" to needCheckCategoryDiff
                )
            }
        }
    }

    // ============= View =============
    private lateinit var binding: FragmentUserCategoryNewBinding

    // =============   Data  =============
    private var selectedCategory: Category? = null

    // =============   Adapter  =============
    private lateinit var categoryAdapter: FilterAdapter
    private lateinit var subCategoryAdapter: CategoryAdapter

    // =============   ViewModel  =============
    private lateinit var categoryViewModel: UserCategoryViewModel

    /**
     * Cleared by the first applyCategorySelection call. The filteredCategories observer resets it
     * to whether any tab came preselected, so a fresh data load can narrow the list again.
     */
    private var firstLoad = true

    /**
     * The query is trimmed, so whitespace-only input counts as empty and restores the normal
     * selection view.
     */
    private val searchTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            filterSubCategories(s.toString().trim())
        }
    }

    /**
     * Order matters: an active search is cleared first, and only then do unsaved picks open the
     * save dialog. Returning false lets the host perform the normal back action.
     */
    override fun handleBackPress(): Boolean {
        if (binding.searchView.getText().isNotEmpty()) {
            binding.searchView.setText("")
            AppUtil.hideKeyboard(activity)
            return true
        }

        if (hasPendingChanges()) {
            showAskSaveDialog()
            return true
        }
        return false
    }

    private fun hasPendingChanges(): Boolean {
        // 1. lấy danh sách cần save (đang selected)
        val selected = subCategoryAdapter.getCheckedByType(categoryViewModel.selectedType)
        // Having no checked items is never treated as a change, even when categories were saved
        // before.
        if (selected.isEmpty()) {
            return false
        }
        // 2. tính tổng số item yêu cầu (current = selected)
        val totalSelected =
            categoryViewModel.userCategories?.sumOf { it.childCode?.size ?: 0 } ?: 0
        // 3. check length
        if (selected.size != totalSelected) {
            // A different count already proves a change; for example, two checked items against
            // three saved children.
            return true
        }

        // 4. check item nào chưa selected (! selected)
        val countMap = HashMap<String, Int>()

        // Each item is keyed by code, type and parent code. Checked items use selectedType and
        // saved ones use currentType, so switching type makes every key differ.
        selected.forEach {
            it.code?.let { code ->
                countMap[code + categoryViewModel.selectedType + it.parentCode] =
                    (countMap[code + categoryViewModel.selectedType + it.parentCode] ?: 0) + 1
            }
        }

        categoryViewModel.userCategories?.forEach { category ->
            category.childCode?.forEach { childCode ->
                countMap[childCode + categoryViewModel.currentType + category.code] =
                    (countMap[childCode + categoryViewModel.currentType + category.code]
                        ?: 0) + 1
            }
        }

        // A key counted once exists on only one side. Example: A checked under P, B saved under P,
        // same type. Keys A+P and B+P each count 1, so this returns true. If A were the saved
        // child under P, the shared key would count 2 and the method would return false.
        countMap.keys.forEach {
            if (countMap[it] == 1) return true
        }

        return false
    }

    /**
     * Passed to CategoryAdapter as its third callback. Zero rows means the search matched nothing,
     * so state 3 shows the not-found layout.
     */
    private fun updateEmptyState() {
        if (subCategoryAdapter.itemCount == 0) {
            showState(binding, 3)
        } else {
            showState(binding, 2)
        }
    }

    private fun updateCategoryState() {
        // With no tab selected, the checklist shows every category under the all-products title
        // (state 4); otherwise it uses the default layout (state 0).
        when {
            // default
            !categoryAdapter.hasSelection() -> {
                subCategoryAdapter.showAll()
                showState(binding, 4)
            }

            else -> {
                showState(binding, 0)
            }
        }
    }

    /**
     * With diff checking on, Save is enabled only for a real change from the saved categories;
     * otherwise any checked item of selectedType is enough.
     */
    private fun updateSaveButton() {
        binding.btnSave.isEnabled =
            if (categoryViewModel.checkCategoryDiff) {
                hasPendingChanges()
            } else {
                subCategoryAdapter.getCheckedByType(categoryViewModel.selectedType).isNotEmpty()
            }
    }

    // ============= Handle Filter UI =============
    private fun filterSubCategories(text: String) {
        // An emptied query restores the checked-item view and reapplies the current tab selection,
        // because filtering replaced the list. Non-empty text goes to the adapter's Filter.
        if (text.isEmpty()) {
            subCategoryAdapter.restoreSelected()
            categoryAdapter.data?.let {
                applyCategorySelection(it)
            }
        } else {
            subCategoryAdapter.filter.filter(text)
        }
    }

    /**
     * Shows or hides checklist groups for the given tabs. Each FilterData is matched to a category
     * by its index into filteredCategories, and entries whose index is out of range are skipped.
     * unselectedFilterData is passed only from the filter dialog and lists tabs whose groups must
     * be cleared and removed.
     */
    private fun applyCategorySelection(
        filterData: List<FilterData>,
        unselectedFilterData: List<FilterData>? = null
    ) {
        // firstLoad is set to false before setSortEnabled reads it, so sorting is switched off.
        // The first call then narrows the list to the tabs already marked selected.
        if (firstLoad) {
            firstLoad = false
            subCategoryAdapter.setSortEnabled(firstLoad)

            // Lần đầu load -> auto chọn giống tab đang chọn
            subCategoryAdapter.filterByNames(categoryAdapter.data?.filter { it.selected }
                ?.map { it.title } ?: emptyList())
        }

        // Đang hiện tất cả thì clear đi để chỉ hiển thị theo filter
        if (subCategoryAdapter.isShowingAll()) {
            // Showing-all mode holds every group, so the list is emptied and only groups of
            // selected tabs are added back below.
            subCategoryAdapter.clear()
        }

        filterData.forEach {
            // check item seleced
            categoryViewModel.filteredCategories.value?.getOrNull(it.index)?.let { category ->
                if (it.selected) {
                    // The list scrolls only when selectCategory returns a position.
                    subCategoryAdapter.selectCategory(category)?.let { pos ->
                        binding.rcvSubCategory.smoothScrollToPosition(pos.toInt())
                    }
                } else {
                    // Before its group is removed from the list, a deselected tab has its checked
                    // children cleared.
                    category.clearSelected()
                    subCategoryAdapter.removeCategory(category)
                }
            }
        }

        // Bỏ chọn tất cả item không được select filter
        unselectedFilterData?.forEach {
            categoryViewModel.filteredCategories.value?.getOrNull(it.index)?.let { category ->
                category.clearSelected()
                subCategoryAdapter.removeCategory(category)
            }
        }

        // The state and Save button are recomputed last, once the list reflects every change.
        updateCategoryState()
        updateSaveButton()
    }

    /**
     * Requires the host activity to be UserCategoryActivity; the cast throws otherwise. Only items
     * checked under selectedType are submitted.
     */
    private fun submitCategories() {
        val activity = (activity as UserCategoryActivity)
        val data = Intent()
        val categories = ArrayList<SubCategory>()
        categories.addAll(subCategoryAdapter.getCheckedByType(categoryViewModel.selectedType))

        val params = Bundle().apply {
            putString("user_id", UserBaseApp.instance.userPhone)
            putStringArrayList("city_id",  UserBaseApp.instance.topics as ArrayList<String>)
            putString("user_type", categoryViewModel.selectedType)
        }
        AnalyticsManager.logEvent("Profile", "category_save_btn", null, params)

        // In the normal flow, the list and type are returned as an activity result and the
        // activity closes. For suggested users, the list is posted to the shared ViewModel's
        // subCategories and this fragment is popped, leaving the activity open.
        if (!categoryViewModel.isSuggestUser) {
            data.putExtra("categories", categories)
            data.putExtra("type", categoryViewModel.selectedType)
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        } else {
            categoryViewModel.subCategories.value = categories
            this.activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Opens the picker sheet for one category. On confirm, it clears the search, selects that
     * category's tab and shows its group.
     */
    private fun showAddCategoryDialog(category: Category) {
        val params = bundleOf(
                "user_id" to UserBaseApp.instance.userPhone,
                "city_id" to UserBaseApp.instance.topics
            )
        AnalyticsManager.logEvent("signup", "category_add_type", null, params)
            // The watcher is detached while the query is cleared. Otherwise setText would run
            // filterSubCategories and restore the old selection before the new tab is applied.
            CategoryPickerSheet.create(category) { cate, subCate ->
                binding.searchView.removeTextWatcher(searchTextWatcher)
                // Xoá từ khoá tìm kiếm mà không kích hoạt lọc
                binding.searchView.setText("")

                // The watcher is re-attached only after the clear, so later typing filters again.
                binding.searchView.addTextWatcher(searchTextWatcher)

                updateSaveButton()

                category.let {
                    categoryAdapter.selectItem(FilterData(it.name?.name.orEmpty(), true, it.index))
                    // Scrolling to the adapter's item count moves the tab strip to its end.
                    binding.rcvCategory.smoothScrollToPosition(categoryAdapter.itemCount)
                    applyCategorySelection(
                        listOf(
                            FilterData(
                                it.name?.name.orEmpty(),
                                true,
                                it.index
                            )
                        )
                    )
                }

                AnalyticsManager.logEvent("signup", "category_add_type_confirm", null, params)
            }.show(childFragmentManager, "AddCategoryDialog")
    }

    /**
     * The dialog is not cancelable, so the user must choose Close or Continue.
     */
    private fun showAskSaveDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_ask_save_category, null, false)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .setCancelable(false)
            .create()

        // Close unchecks everything before going back again. With no checked items,
        // hasPendingChanges returns false, so the second back press passes through instead of
        // reopening this dialog.
        view.findViewById<TextView>(R.id.tvClose).setOnClickListener {
            subCategoryAdapter.uncheckAll()
            dialog.dismiss()
            activity?.onBackPressed()
        }

        view.findViewById<TextView>(R.id.tvContinue).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * States: 1 shows the empty layout with no buttons, 2 shows results, and 3 shows
     * search-not-found with the trimmed query. Any other value, such as 0 or 4, shows the default
     * list, and only 4 changes the title to all products.
     */
    private fun showState(binding: FragmentUserCategoryNewBinding, type: Int) {
        // Returns early when the fragment is not added, since getString needs an attached context.
        if (!isAdded) return

        binding.tvSelectCategories.text =
            if (type == 4) getString(R.string.all_products) else getString(R.string.choose_category)

        when (type) {
            1 -> {
                ViewUtils.show(binding.layoutEmpty)
                ViewUtils.hide(binding.tvSelectCategories)
                ViewUtils.hide(binding.rcvSubCategory)
                ViewUtils.hide(binding.layoutEmptySearch)
                ViewUtils.hide(binding.layoutBottomButton)
            }
            // Có kết quả
            2 -> {
                ViewUtils.show(binding.rcvSubCategory)
                ViewUtils.hide(binding.layoutEmptySearch)
                ViewUtils.hide(binding.layoutEmpty)

                ViewUtils.show(binding.layoutBottomButton)
                ViewUtils.show(binding.tvSelectCategories)
            }
            // Search Not Found
            3 -> {
                binding.tvSearchNotFound.text =
                    getString(R.string.search_category_not_found, binding.searchView.getText().trim())
                ViewUtils.hide(binding.rcvSubCategory)
                ViewUtils.show(binding.layoutEmptySearch)
                ViewUtils.hide(binding.layoutEmpty)

                ViewUtils.hide(binding.layoutBottomButton)
                ViewUtils.hide(binding.tvSelectCategories)
            }

            // TYPE_DEFAULT
            else -> {
                ViewUtils.show(binding.layoutBottomButton)
                ViewUtils.show(binding.tvSelectCategories)
                ViewUtils.show(binding.rcvSubCategory)
                ViewUtils.hide(binding.layoutEmpty)
                ViewUtils.hide(binding.layoutEmptySearch)
            }
        }
    }

    // ============= Lifecycle =============
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both adapters belong to the fragment rather than its view, and onViewCreated attaches
        // them to the RecyclerViews. A tab tap applies only the tapped tab, and the analytics
        // event is logged only when the matching category has a type.
        categoryAdapter = FilterAdapter(requireContext(), onClick = { it ->
            applyCategorySelection(listOf(it))
            val category = categoryViewModel.filteredCategories.value?.getOrNull(it.index)
            if (category?.type != null) {
                val params = bundleOf(
                    "user_id" to UserBaseApp.instance.userPhone,
                    "city_id" to UserBaseApp.instance.topics,
                    "category_type" to category.type
                )
                AnalyticsManager.logEvent("signup", "category_choose_type", null, params)
            }
        })

        // Checking an item also selects its parent's tab, which keeps the strip in step with the
        // checklist.
        subCategoryAdapter = CategoryAdapter(onCheckedChange = { category ->
            category?.let {
                categoryAdapter.selectItem(FilterData(category.name?.name.orEmpty(), true, category.index))
            }

            updateSaveButton()
        }, onClickAdd = {
            showAddCategoryDialog(it)
        }, { updateEmptyState() })

        // The ViewModel is scoped to the activity, so other screens of that activity share it,
        // including the subCategories set on submit.
        categoryViewModel = ViewModelProvider(requireActivity()).get(
            UserCategoryViewModel::class.java
        )

        categoryViewModel.currentType = arguments?.getString("current_type")
        categoryViewModel.selectedType = arguments?.getString("selected_type") ?: ""
        categoryViewModel.userCategories = arguments?.let {
            // API 33 adds the typed getter; older versions use the deprecated untyped one.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("current_categories", UserCategories::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList("current_categories")
            }
        }
        // A missing flag defaults to true, meaning Save requires a real change.
        categoryViewModel.checkCategoryDiff = arguments?.getBoolean("check_category_diff", true) ?: true

        // The ViewModel narrows allCategories, and the result arrives through the
        // filteredCategories observer below.
        categoryViewModel.allCategories.observe(this) {
            categoryViewModel.filterCategories(it)
        }

        categoryViewModel.filteredCategories.observe(this) {
            // Each tab keeps its category's index, which applyCategorySelection later uses to look
            // the category up.
            categoryAdapter.data = it.map { category ->
                FilterData(category.name?.name.orEmpty(), category.selected, category.index)
            }
            subCategoryAdapter.setData(it)
            hideLoading()

            categoryAdapter.notifyDataSetChanged()

            // Groups already marked selected get their leaves checked, and firstLoad then records
            // whether any tab started selected.
            subCategoryAdapter.selectLeafCategories(it.filter { it.selected })
            firstLoad = categoryAdapter.hasSelection()

            updateCategoryState()
            // The add button targets the first category that allows new items and is hidden when
            // none does.
            selectedCategory = it.firstOrNull { it.allowAddNew() }
            binding.addNewCategoryBtn.visibility =
                if (selectedCategory != null) View.VISIBLE else View.GONE

            updateSaveButton()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserCategoryNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rcvCategory.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rcvCategory.adapter = categoryAdapter

        binding.rcvSubCategory.layoutManager = LinearLayoutManager(
            context
        )
        binding.rcvSubCategory.adapter = subCategoryAdapter

        binding.searchView.addTextWatcher(searchTextWatcher)

        binding.btnSave.setOnClickListener {
            submitCategories()
        }

        binding.addNewCategoryBtn.setOnClickListener {
            selectedCategory?.let {
                showAddCategoryDialog(it)
            }
        }

        // The screen starts in the default layout until data arrives.
        showState(binding, 0)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // The filter dialog opens only once tab data exists.
        binding.imvFilter.setOnClickListener {
            categoryAdapter.data?.let {
                FilterDialog.newInstance(
                    getString(R.string.all_categories),
                    getString(R.string.select_category_description),
                    it
                ) { data, pos ->
                    binding.rcvCategory.smoothScrollToPosition(pos)
                    // The dialog result replaces the whole tab selection. Tabs left unselected are
                    // passed on so that their groups are cleared.
                    categoryAdapter.clearSelection()
                    data.forEach {
                        categoryAdapter.selectItem(it)
                    }
                    applyCategorySelection(
                        data,
                        categoryAdapter.data?.filter { !it.selected }
                    )
                }.show(childFragmentManager, "AhaFilterDialog")
            }
        }
    }
}
