package com.garrefen.user;

import com.garrefen.user.appwidget.FavoriteDestinationWidgetInjector;
import com.garrefen.user.appwidget.WidgetInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Singleton component base class with injectors.
 */
@Singleton
public abstract class AppSingletonComponent
        implements AppInitializer,
                   FavoriteDestinationWidgetInjector,
                   WidgetInjector,
                   FragmentGetContextFix.FragmentGetContextFixEntryPoint,
                   HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
                   ServiceComponentManager.ServiceComponentBuilderEntryPoint,
                   GeneratedComponent {
}
