package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import su.a_2;
import wu.g_2;

/**
 * Base for DraftOrderDialog. The instance must be a DraftOrderDialog, or the cast in inject
 * throws.
 */
public abstract class GeneratedSheetBaseB extends BottomSheetDialogFragment implements zu.c_2 {
    private ContextWrapper componentContext;

    private boolean contextInitialized;

    /**
     * Volatile, so the unlocked check in componentManager sees a fully built instance.
     */
    private volatile g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    GeneratedSheetBaseB() {
    }

    private void ensureContext() {
        if (componentContext == null) {
            // Set once per instance; later attaches keep the first context.
            componentContext = g_2.b(super.getContext(), this);
            contextInitialized = a_2.a(super.getContext());
        }
    }

    public final g_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a throwing inject is not retried.
            injected = true;
            InjectableI injectable =  (InjectableI) P0();
            injectable.inject(
                (DraftOrderDialog) zu.e_2.a(this)
            );
        }
    }

    @Override
    public final Object P0() {
        return componentManager().P0();
    }

    @Override
    public Context getContext() {
        // When contextInitialized is true, the cached context is still returned after the host's
        // context is gone.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return vu.a_2
                .b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(g_2.c(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before ensureContext, while a null componentContext still marks the first attach.
        zu.d_2.d(
                componentContext == null ||
                g_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
