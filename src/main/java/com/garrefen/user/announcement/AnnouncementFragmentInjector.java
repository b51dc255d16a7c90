/*
 * Declares how a generated component injects fields into AnnouncementFragment.
 */
package com.garrefen.user.announcement;

public interface AnnouncementFragmentInjector {
    void inject(AnnouncementFragment fragment);
}
