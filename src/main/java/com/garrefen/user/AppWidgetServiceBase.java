package com.garrefen.user;

import com.garrefen.user.appwidget.WidgetServiceInjector;
import com.garrefen.user.service.FcmHandleServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Service component base class with injectors.
 */
public abstract class AppWidgetServiceBase implements
        WidgetServiceInjector,
        FcmHandleServiceInjector,
        GeneratedComponent {
}
