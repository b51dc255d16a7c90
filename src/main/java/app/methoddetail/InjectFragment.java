/*
 * Abstract fragment base that connects a Hilt fragment component to a loading fragment. It creates
 * the component manager lazily, wraps the host context so lookups reach that component, and runs
 * field injection once when the fragment attaches. getContext and onGetLayoutInflater hand out the
 * wrapped context. The default ViewModel factory is replaced by the Hilt one built from the
 * superclass factory.
 */
package app.methoddetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectFragment extends LoadingFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    private boolean contextInitialized;

    /**
     * Creates the wrapper only on the first call, from the context available then, and records the
     * get-context flag at the same time; later calls change neither field.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The stored value is whether the flag is disabled; getContext uses it to decide
            // whether the wrapper may still be returned after detach.
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check inside the lock stops two threads from each creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if(componentManager == null) {
            synchronized (componentLock) {
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        return getComponentManager();
    }

    protected FragmentComponentManager createComponentManager(){
        return new FragmentComponentManager(this);

    }


    private boolean injected = false;

    /**
     * The injected flag makes repeat calls no-ops, which matters because both onAttach overloads
     * call this method.
     */
    protected void injectOnce() {
        if(!injected) {
            injected = true;
            ((Injectable) generatedComponent()).inject(((CardDetailFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, only hand out the wrapper when the flag allows it.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapped context lets views inflated by this fragment see
        // the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // because the existing wrapper and injection would belong to the old host.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectOnce();
    }
}
