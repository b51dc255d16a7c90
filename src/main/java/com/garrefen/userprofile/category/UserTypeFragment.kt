/*
 * Shows a list of user types and, on a tap, either opens a category screen in the host activity or
 * returns the type's code as the activity result and finishes. A type gets a subcategory flag when
 * its code matches the type of a top-level category in the activity-scoped view model. The type
 * list and the categories arrive separately, so the flags are recomputed whenever either one
 * arrives.
 */
package com.garrefen.userprofile.category

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrefen.library.model.UserType
import com.garrefen.usercore.model.Category
import com.garrefen.userprofile.R
import app.adapter.UserTypeAdapter
import app.userprofile.binding.FragmentUserTypeBinding
import dagger.hilt.android.AndroidEntryPoint
import app.repository.UserRepository
import app.task.RequestCallback
import javax.inject.Inject

@AndroidEntryPoint
class UserTypeFragment : CategoryThirdFragmentBase() {
  /**
   * This set only grows, so types from earlier emissions stay in it.
   */
  private val parentCategoryTypes = HashSet<String>()
  private lateinit var binding: FragmentUserTypeBinding
  private lateinit var categoryViewModel: UserCategoryViewModel
  private lateinit var userTypeAdapter: UserTypeAdapter
  @Inject
  lateinit var userRepository: UserRepository

  private fun loadUserTypes() {
    // Skips the load when the adapter already holds items.
    if (userTypeAdapter.itemCount > 0) return
    userRepository.loadUserTypes(R.raw.user_category, object : RequestCallback<List<UserType>?>() {
      override fun onCacheLoaded(cache: List<UserType>?) {
        userTypeAdapter.setUserTypes(cache)
        // The categories may have arrived first, so the flags are applied once the list is
        // present.
        updateSubcategoryFlags()
      }

      override fun onRequest() {
        hideLoading()
      }

      // Only the cached list is shown; the success result is not used.
      override fun onSuccess(result: List<UserType>?) {}
    })
  }

  private fun returnResult(userType: UserType) {
    (activity as UserCategoryActivity).apply {
      setResult(Activity.RESULT_OK, Intent().apply {
        putExtra("type", userType.code)
      })
      finish()
    }
  }

  // Marks the user types that have child categories
  private fun updateSubcategoryFlags() {
    userTypeAdapter.getUserTypes()?.forEach {
      it.hasSubcategory = parentCategoryTypes.contains(it.code)
    }
    // The flags are changed in place, so the whole list is redrawn.
    userTypeAdapter.notifyDataSetChanged()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Scoped to the activity, so this view model is shared with the host activity.
    val mainViewModel = requireActivity()
        .let { ViewModelProvider(it).get(UserCategoryViewModel::class.java) }.also {
      categoryViewModel = it
    }
    val liveData = mainViewModel.allCategories
    // LiveData only delivers once the fragment is started, which comes after onViewCreated has
    // created the adapter.
    liveData.observe(this) { list: List<Category> ->
      for (category in list) {
        // For example, a category with no parent and type "A" flags the user type whose code is
        // "A".
        if (category.parentCode.isNullOrEmpty()) {
          val type = category.type
          if (type != null) parentCategoryTypes.add(type)
        }
      }
      updateSubcategoryFlags()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentUserTypeBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Initialize recyclerview
    binding.rcvUserType.layoutManager = LinearLayoutManager(context)
    userTypeAdapter = UserTypeAdapter(requireContext()) { userType ->
      if (userType.hasSubcategory)
        (activity as UserCategoryActivity).showCategoryFragment(userType.code.orEmpty())
      else
        returnResult(userType)
    }
    binding.rcvUserType.adapter = userTypeAdapter
    loadUserTypes()
    binding.typeIcon.setOnClickListener { activity?.onBackPressed() }
  }

  companion object {
    fun newInstance(): Fragment = UserTypeFragment()
  }
}
