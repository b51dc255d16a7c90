/*
 * Static helpers over a FragmentManager. Fragments are added on the back stack, tagged with their
 * class name, which is the tag getFragment looks up. The current fragment is found by scanning
 * getFragments() from its end for the first visible one. Popping falls back to the Activity's back
 * handling when the stack is empty.
 */
package com.zentatix.ekyc.android.customviews.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zentatix.ekyc.android.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class FragmentUtils {

    /**
     * Adds the fragment into R.id.layoutEKyc with its class name as tag and records the
     * transaction, so back pops it. commit() runs asynchronously.
     */
    public static void addChild(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction()
                .add(R.id.layoutEKyc, fragment, fragment.getClass().getName())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Same as above, but into the container id the caller gives.
     */
    public static void addChild(FragmentManager fragmentManager, int parentView, Fragment fragment) {
        fragmentManager.beginTransaction()
                .add(parentView, fragment, fragment.getClass().getName())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Walks from the most recently added fragment backwards and returns the first visible one not
     * in the excluded set, or null. For example, with [A, B, C] where C is excluded and B is
     * visible, it returns B.
     */
    public static Fragment getCurrentFragment(FragmentManager fragmentManager, Fragment... fragmentsExcluded) {
        Set<Fragment> excluded = new HashSet<>(Arrays.asList(fragmentsExcluded));
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment child = fragments.get(i);
                if (child.isVisible() && !excluded.contains(child)) {
                    return child;
                }
            }
        }

        return null;
    }
    /**
     * Finds a fragment only if it was added with its class name as tag, as addChild does, and
     * returns null otherwise. The cast is unchecked.
     */
    public static <T extends Fragment> T getFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        return (T) fragmentManager.findFragmentByTag(fragmentClass.getName());
    }

    /**
     * Same scan as getCurrentFragment with nothing excluded.
     */
    public static Fragment getTopFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment child = fragments.get(i);
                if (child.isVisible()) {
                    return child;
                }
            }
        }

        return null;
    }

    public static void onVisibleListener(Activity activity) {
        if (activity instanceof FragmentActivity) {
            int number = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().size();
        }
    }

    /**
     * Pops one back stack entry if there is any. Otherwise it defers to the Activity's back
     * handling, which may close the Activity.
     */
    public static void popBackStack(FragmentActivity activity) {
        Objects.requireNonNull(activity);
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            activity.onBackPressed();
        }

    }

    public static void popToRoot(Fragment fragment) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, returning to the
        // state before the first addToBackStack.
        fragment.getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        onVisibleListener(fragment.getActivity());
    }

    public static void remove(Fragment fragment) {
        remove(fragment, false);
    }

    /**
     * Uses the fragment's own manager and does nothing when it has none.
     */
    public static void remove(Fragment fragment, boolean animate) {
        final FragmentManager fManager = fragment.getFragmentManager();
        if (fManager != null) {
            final FragmentTransaction ft = fManager.beginTransaction();
            if (animate) {
                // The four animations are enter, exit, pop-enter and pop-exit.
                ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
            }
            // The removal is not added to the back stack, so back does not restore the fragment.
            ft.remove(fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).commit();
            onVisibleListener(fragment.getActivity());
        }
    }
}
