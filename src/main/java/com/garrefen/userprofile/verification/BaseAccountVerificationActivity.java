package com.garrefen.userprofile.verification;

import android.content.Context;

import com.garrefen.usercore.NotificationActivity;

import e.b_2;

import zu.c_2;
import zu.e_2;

public abstract class BaseAccountVerificationActivity extends NotificationActivity {
    private boolean injected8 = false;

    /**
     * Registered in the constructor so injection runs when the context first becomes available.
     */
    BaseAccountVerificationActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
            new b_2() {
                @Override
                public void a(Context context) {
                    injectOnce();
                }
            }
        );
    }

    @Override
    protected void injectOnce() {
        if (!injected8) {
            injected8 = true;
            ((AccountVerificationInjector) ((c_2) e_2.a(this)).P0()).inject((AccountVerificationActivity) e_2.a(this));
        }
    }
}
