package com.garrefen.user.announcement;

/**
 * AnnouncementActivityBase casts its generated component to this type before injecting.
 */
public interface AnnouncementActivityInjector {
    void inject(AnnouncementActivity activity);
}
