/*
 * Component contract that DraftFragmentBase.inject casts to.
 */
package com.garrefen.userprebooking.draft;

public interface DraftFragmentInjector {
    public void inject(DraftOrderListFragment fragment);
}
