/*
 * Injection contract the activity component must implement; CategoryActivityBase casts the
 * component to this type.
 */
package com.garrefen.userprofile.category;

public interface CategoryActivityInjector {
    void injectActivity(UserCategoryActivity activity);
}
