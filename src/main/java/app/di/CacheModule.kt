/*
 * Dagger module supplying ArCoreChecker as one ArCoreAvailabilityChecker, built from the injected
 * Context, per singleton-scoped component.
 */
package app.di

import android.content.Context
import app.arcore.ArCoreAvailabilityChecker
import app.arcore.ArCoreChecker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CacheModule {
    @Singleton
    @Provides
    fun provideCache(context: Context): ArCoreChecker = ArCoreAvailabilityChecker(context)
}
