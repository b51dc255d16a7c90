package base

import androidx.lifecycle.ViewModelProvider
import com.garrefen.library.LoadingFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The base of the account verification's information pages and of the profile's edit and settings
 * pages (written from its callers, MissMatchCategoryFragment, EditProfileFragment, SettingFragment): a
 * page with a loading dialog whose view models come from the Hilt component of its activity.
 */
abstract class BaseFragment : LoadingFragment(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
