package dagger.hilt.android.internal.lifecycle;

import java.util.Collections;

/** Test helper: Hilt's view model factory for screens whose view models all have plain constructors. */
public final class TestViewModelFactories {
    private TestViewModelFactories() {}

    /** Knows no Hilt view model, so each one comes from the activity's own default factory. */
    public static DefaultViewModelFactories.InternalFactoryFactory plain() {
        return new DefaultViewModelFactories.InternalFactoryFactory(Collections.emptyMap(), null);
    }
}
