package dagger.hilt.android.internal.managers;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Test support: the singleton-side entry point a Hilt application's component offers, handing out
 * a retained component and then the given activity component (the entry points are nested in a
 * package-private class, hence this package).
 */
public final class TestActivityComponents implements GeneratedComponent,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
    private final Retained retained;

    public TestActivityComponents(ActivityComponent activityComponent) {
        this.retained = new Retained(activityComponent);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return retained;
            }
        };
    }

    static final class Retained implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
        private final ActivityComponent activityComponent;
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        Retained(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return activityComponent;
                }
            };
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }
}
