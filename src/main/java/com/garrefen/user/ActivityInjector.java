/*
 * Declares the single inject call a generated component uses to fill an activity.
 */
package com.garrefen.user;

public interface ActivityInjector {
    void inject(FragmentActivity activity);
}
