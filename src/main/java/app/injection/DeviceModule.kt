package app.injection

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Gives the network module the device's root check.
 */
@Module
@InstallIn(SingletonComponent::class)
class DeviceModule {
    @Provides
    @Singleton
    fun provideSavedPlacesAdapter(@ApplicationContext context: Context): SavedPlacesAdapter {
        return SavedPlacesAdapter(context)
    }
}
