/*
 * Injects a DraftOrderActivity through DraftOrderActivityInjector: a constructor-registered
 * listener calls injectOnce(), which takes the component from this object cast to
 * GeneratedComponentManagerHolder.
 */
package com.garrefen.userprebooking.draft;

import android.content.Context;

import com.garrefen.usercore.NotificationActivity;

public abstract class DraftOrderActivityBase
extends NotificationActivity {
    private boolean injected = false;

    DraftOrderActivityBase() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener(){

            @Override
            public void onContextAvailable(Context context) {
                DraftOrderActivityBase.this.injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        // The override never calls super.injectOnce(); every call lands here and this flag lets
        // only the first one inject.
        if (!this.injected) {
            this.injected = true;
            ((DraftOrderActivityInjector)((dagger.hilt.internal.GeneratedComponentManagerHolder)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((DraftOrderActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
