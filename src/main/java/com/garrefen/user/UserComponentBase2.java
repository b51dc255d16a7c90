package com.garrefen.user;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * View model component base class with injectors.
 */
public abstract class UserComponentBase2 implements
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent
{
}
