package com.garrefen.library.chat;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

public abstract class ComponentChatActivity extends BaseActivity implements zu.c_2 {

    /**
     * Double-checked locking. The field is volatile so other threads never see a half-built
     * manager.
     */
    public final wu.a_2 getComponentManager() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    protected wu.a_2 createComponentManager() {
        return new wu.a_2(this);
    }

    protected void injectActivity() {
        // The flag keeps a second context-available callback from injecting twice.
        if (!injected) {
            injected = true;
            ((ChatActivityInjector) P0()).inject((BaseChatActivity) zu.e_2.a(this));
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the application is not a zu.b_2, so the check is required.
        if (componentManager != null)
            componentManager.a();
    }


    private final Object componentLock = new Object();
    private volatile wu.a_2 component;
    private wu.h_2 componentManager;

    private void initComponentManager() {
        // The manager is set up only for applications of this type. Otherwise componentManager
        // stays null.
        if (getApplication() instanceof zu.b_2) {
            componentManager = getComponentManager().b();
            if (componentManager.b()) {
                componentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    ComponentChatActivity() {
        registerContextListener();
    }

    /**
     * Injection runs when the activity's context becomes available, before onCreate's body
     * continues.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }

    private boolean injected = false;

}
