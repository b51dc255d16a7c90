/*
 * Declares the single call that injects dependencies into an OptimizeRouteDialog2.
 */
package app.dialog2;

public interface OptimizeRouteDialog2_GeneratedInjector {
    void inject(OptimizeRouteDialog2 dialog);
}
