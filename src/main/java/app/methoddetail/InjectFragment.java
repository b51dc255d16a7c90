package app.methoddetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;

import wu.g_2;

public abstract class InjectFragment extends LoadingFragment implements zu.c_2 {

    private ContextWrapper contextWrapper;
    private boolean contextInitialized;

    /**
     * Runs its body only while the wrapper is null, so later calls, even after a reattach, keep
     * the first wrapper and the first flag value.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = g_2.b(super.getContext(), this);
            contextInitialized = su.a_2.a(super.getContext());
        }
    }

    /**
     * Volatile field plus the lock gives double-checked lazy creation, so concurrent callers all
     * get the same manager.
     */
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    public final g_2 getComponentManager() {
        if(componentManager == null) {
            synchronized (componentLock) {
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g_2 createComponentManager(){
        return new g_2(this);

    }


    private boolean injected = false;

    /**
     * The flag is set before inject runs, so the two onAttach overloads together inject once, and
     * an inject that throws is not tried again.
     */
    protected void injectOnce() {
        if(!injected) {
            injected = true;
            ((Injectable) P0()).inject(((CardDetailFragment) zu.e_2.a(this)));
        }
    }

    @Override
    public final Object P0() {
        return getComponentManager().P0();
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
        return vu.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    /**
     * Returns a clone rather than the parent's inflater, bound to a context built from it and this
     * fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeContext so a wrapper from an earlier attach can be compared with
        // this activity; a first attach, with no wrapper yet, always passes.
        final ContextWrapper contextWrapper = this.contextWrapper;
        zu.d_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectOnce();
    }
}
