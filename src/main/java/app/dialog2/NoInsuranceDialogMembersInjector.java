/*
 * Assigns the given FavoriteDriverCache to the dialog's cacheHelper field, replacing any earlier
 * value.
 */
package app.dialog2;

import app.userdata.FavoriteDriverCache;

public final class NoInsuranceDialogMembersInjector {
    public static void injectCacheHelper(NoInsuranceDialog dialog, FavoriteDriverCache favoriteDriverCache) {
        dialog.cacheHelper = favoriteDriverCache;
    }
}
