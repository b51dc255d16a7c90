/*
 * Contract that BaseProfileManagementFragment casts its generated component to, to inject the
 * fragment.
 */
package com.garrefen.user.profile;

public interface ProfileManagementFragmentInjector {
  void injectProfileManagementFragment(ProfileManagementFragment profileManagementFragment);
}
