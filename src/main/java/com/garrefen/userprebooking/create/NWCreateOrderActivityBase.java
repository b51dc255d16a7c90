/*
 * Injects an NWCreateOrderActivity through NWCreateOrderActivityInjector: a listener registered in
 * the constructor calls inject(), which takes the component from this object cast to
 * GeneratedComponentManagerHolder.
 */
package com.garrefen.userprebooking.create;

import android.content.Context;

public abstract class NWCreateOrderActivityBase
extends CreateOrderActivity {
    private boolean injected = false;

    NWCreateOrderActivityBase() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener(){

            @Override
            public void onContextAvailable(Context context) {
                NWCreateOrderActivityBase.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // This override never calls super.inject(), and every call of inject() reaches it, so this
        // flag alone limits injection to one run.
        if (!this.injected) {
            this.injected = true;
            ((NWCreateOrderActivityInjector)((dagger.hilt.internal.GeneratedComponentManagerHolder)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((NWCreateOrderActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
