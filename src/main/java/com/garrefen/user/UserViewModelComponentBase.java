package com.garrefen.user;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * View model component base class with injectors.
 */
public abstract class UserViewModelComponentBase implements
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent
{
}
