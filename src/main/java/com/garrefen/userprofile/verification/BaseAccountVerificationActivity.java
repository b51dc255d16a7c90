/*
 * Base activity that runs field injection for the verification screen once a context is available.
 * The constructor registers a context-available listener. When it fires, injectOnce casts this to
 * a component holder, takes its component as an AccountVerificationInjector and passes this, cast
 * to AccountVerificationActivity, to inject.
 */
package com.garrefen.userprofile.verification;

import android.content.Context;

import com.garrefen.usercore.NotificationActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;


public abstract class BaseAccountVerificationActivity extends NotificationActivity {
    private boolean injected = false;

    BaseAccountVerificationActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    injectOnce();
                }
            }
        );
    }

    @Override
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a repeat context callback or a re-entrant call
            // does not inject a second time.
            injected = true;
            ((AccountVerificationInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AccountVerificationActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
