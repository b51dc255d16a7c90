/*
 * Supplies the container id and FragmentManager used to place fragments.
 */
package com.zentatix.ekyc.android.customviews.utils;

import androidx.fragment.app.FragmentManager;

public interface StartFragmentContext {
    int getContainerId();

    FragmentManager getFragmentManager();
}
