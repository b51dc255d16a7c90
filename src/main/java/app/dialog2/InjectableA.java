package app.dialog2;

/**
 * Fills an OptimizeRouteDialog's dependencies; its base class calls this at most once per
 * instance.
 */
public interface InjectableA {
    void inject(OptimizeRouteDialog dialog);
}
