package com.garrefen.userprofile.category;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

import e.b_2;

/**
 * Base for UserCategoryActivity. It injects once on the first context-available callback and
 * releases the saved-state holder in onDestroy.
 */
public abstract class CategoryActivityBase extends BaseActivity implements zu.c_2 {
    private wu.h_2 savedStateHolder;

    private volatile wu.a_2 activityComponentManager;

    // Lock used to guard the component manager
    private final Object componentLock = new Object();
    /**
     * This is set before inject runs, so repeated context callbacks or a throwing inject never
     * inject twice.
     */
    private boolean injected = false;

    CategoryActivityBase() {
        super();
        // Registered in the constructor, so injection is tied to context availability rather than
        // to a subclass remembering to call it.
        registerContextListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeSavedStateHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a zu.b_2; the release call is skipped in that case.
        if (savedStateHolder != null) {
            savedStateHolder.a();
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new b_2() {
                    @Override
                    public void a(Context context) {
                        injectActivity();
                    }
                });
    }

    // Sets up the saved-state holder only when the application hosts a generated component.
    private void initializeSavedStateHolder() {
        if (getApplication() instanceof zu.b_2) {
            wu.h_2 componentManager =
                    getActivityComponentManager().b();
            this.savedStateHolder = componentManager;
            if (this.savedStateHolder.b()) {
                this.savedStateHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected wu.a_2 createActivityComponentManager() {
        return new wu.a_2(this);
    }


    @Override
    public final Object P0() {
        return getActivityComponentManager().P0();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return vu.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
    public final wu.a_2 getActivityComponentManager() {
        if (activityComponentManager == null) {
            // Double-checked locking: the volatile field and the lock together limit
            // createActivityComponentManager to a single call.
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /** Injects this activity once through the generated component. */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((CategoryActivityInjector) P0())

                    .injectActivity((UserCategoryActivity) zu.e_2.a(this));
        }
    }

}
