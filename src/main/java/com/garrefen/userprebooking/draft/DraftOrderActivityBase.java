package com.garrefen.userprebooking.draft;

import android.content.Context;

import com.garrefen.usercore.NotificationActivity;

/**
 * injectOnce is reached from the listener registered here. Its flag, set before the injector call,
 * limits injection to one per instance.
 */
public abstract class DraftOrderActivityBase
extends NotificationActivity {
    private boolean injected = false;

    DraftOrderActivityBase() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new e.b_2(){

            @Override
            public void a(Context context) {
                DraftOrderActivityBase.this.injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((DraftOrderActivityInjector)((zu.c_2)zu.e_2.a(this)).P0()).inject((DraftOrderActivity)zu.e_2.a(this));
        }
    }
}
