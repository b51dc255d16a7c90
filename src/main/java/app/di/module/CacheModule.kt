/*
 * Hilt module that supplies a single app-wide FavoriteDriverCache, built on the injected
 * CacheManager.
 */
package app.di.module

import app.userdata.FavoriteDriverCache
import com.garrefen.library.cache.CacheManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class CacheModule {

    @Provides
    @Singleton
    fun provideCacheStore(cacheManager: CacheManager): FavoriteDriverCache {
        // Singleton scope means every injector shares this one cache instance.
        return FavoriteDriverCache(cacheManager)
    }
}
