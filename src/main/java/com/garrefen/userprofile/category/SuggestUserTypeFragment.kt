package com.garrefen.userprofile.category

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.api.model.UpdateCategoryBody
import app.repository.UserRepository
import app.task.RequestCallback
import app.ui2.ShimmerTheme
import com.garrefen.library.model.UserType
import com.garrefen.userprofile.R
import com.garrefen.userwidget.AppTheme
import javax.inject.Inject

/**
 * Asks the user's type once the preferred services are picked. A type with business categories
 * goes on to the category screen; any other is saved with those services and closes the screen
 * with the type, as the type list does.
 */
class SuggestUserTypeFragment : CategorySecondaryFragmentBase() {

    @Inject
    lateinit var userRepository: UserRepository

    private val userTypes = mutableStateOf<List<UserType>>(emptyList())

    private val preferredServices: List<String>
        get() = arguments?.getStringArrayList(ARG_SERVICES).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Column {
                        Box(Modifier.padding(16.dp).clickable { activity?.onBackPressed() }) {
                            SuggestUserTypeComposables.lambda1()
                        }
                        userTypes.value.forEach { type ->
                            Text(
                                text = type.localeName.orEmpty(),
                                style = ShimmerTheme.bodyMedium,
                                modifier = Modifier.fillMaxWidth().clickable { onTypeChosen(type) }.padding(16.dp)
                            )
                        }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userRepository.loadUserTypes(R.raw.user_category, object : RequestCallback<List<UserType>?>() {
            override fun onCacheLoaded(cache: List<UserType>?) {
                userTypes.value = cache.orEmpty()
            }

            override fun onRequest() {}

            override fun onSuccess(result: List<UserType>?) {}
        })
    }

    private fun onTypeChosen(type: UserType) {
        val code = type.code ?: return
        if (type.hasSubcategory) {
            (activity as? UserCategoryActivity)?.showCategoryFragment(code)
            return
        }
        showLoading()
        userRepository.updateCategory(UpdateCategoryBody(userType = code, preferredServices = preferredServices),
            object : RequestCallback<Unit?>(this) {
                override fun onRequest() {}

                override fun onSuccess(result: Unit?) {
                    hideLoading()
                    activity?.apply {
                        setResult(Activity.RESULT_OK, Intent().putExtra("type", code))
                        finish()
                    }
                }

                override fun onError(error: Throwable): Boolean {
                    hideLoading()
                    return super.onError(error)
                }
            })
    }

    companion object {
        private const val ARG_SERVICES = "preferred_services"

        fun newInstance(preferredServices: List<String>) = SuggestUserTypeFragment().apply {
            arguments = bundleOf(ARG_SERVICES to ArrayList(preferredServices))
        }
    }
}
