/*
 * Final class with an empty body; it contributes no fields or methods.
 */
package com.garrefen.user.announcement;

public final class AnnouncementListModule {
}
