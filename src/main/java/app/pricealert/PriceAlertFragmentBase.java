package app.pricealert;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of the price alert pages (PriceAlertFragment, PriceHistoryTrendFragment), written by hand in
 * the generated style: their FareAlertViewModel comes from the app component's view model map
 * through the fragment factory. The pages have no injected fields, so there is nothing to inject.
 */
public abstract class PriceAlertFragmentBase extends LoadingFragment implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
