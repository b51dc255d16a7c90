package com.garrefen.user.invite;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

import wu.h_2;

/**
 * Fields are injected once, on the first context-available event, so they are set before subclass
 * code that runs after super.onCreate.
 */
public abstract class InviteFriendsBaseActivity extends BaseActivity implements zu.c_2 {
    private h_2 componentHandle;
    private volatile wu.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The listener is registered in the constructor so it exists before the activity gets its
     * first context.
     */
    InviteFriendsBaseActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                injectMembers();
            }
        });
    }

    private void injectOnCreate() {
        // When the application does not implement zu.b_2, componentHandle stays null and onDestroy
        // skips it.
        if (getApplication() instanceof zu.b_2) {
            componentHandle = getComponentManager().b();
            if (componentHandle.b()) {
                componentHandle.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object P0() {
        return getComponentManager().P0();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return vu.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHandle != null) {
            componentHandle.a();
        }
    }

    public final wu.a_2 getComponentManager() {
        // Double-checked locking on a volatile field means concurrent callers create only one
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected wu.a_2 createComponentManager() {
        return new wu.a_2(this);
    }

    protected void injectMembers() {
        // The flag is set before the call, so a second event does not inject again and a failed
        // injection is not retried.
        if (!injected) {
            injected = true;
            ((InviteFriendsInjector) P0()).injectInviteFriendsActivity((InviteFriendsActivity) zu.e_2.a(this));
        }
    }
}
