package com.garrefen.userprebooking.create;

import android.content.Context;

/**
 * Overrides the parent's inject, so the parent's listener and this one both reach this method. The
 * flag keeps it to one injection through NWCreateOrderActivityInjector.
 */
public abstract class NWCreateOrderActivityBase
extends CreateOrderActivity {
    private boolean injected = false;

    NWCreateOrderActivityBase() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new e.b_2(){

            @Override
            public void a(Context context) {
                NWCreateOrderActivityBase.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((NWCreateOrderActivityInjector)((zu.c_2)zu.e_2.a(this)).P0()).inject((NWCreateOrderActivity)zu.e_2.a(this));
        }
    }
}
