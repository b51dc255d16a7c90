/*
 * Assigns the given FavoriteDriverCache to a SkipValueDeclarationDialog's cacheHelper field,
 * replacing any value it held.
 */
package app.dialog2;

import app.userdata.FavoriteDriverCache;

public final class SkipValueDeclarationDialogMembersInjector {
    public static void injectCacheHelper(SkipValueDeclarationDialog dialog, FavoriteDriverCache favoriteDriverCache) {
        dialog.cacheHelper = favoriteDriverCache;
    }
}
