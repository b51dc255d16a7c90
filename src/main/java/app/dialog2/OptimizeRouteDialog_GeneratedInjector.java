/*
 * Declares the single call that injects dependencies into an OptimizeRouteDialog.
 */
package app.dialog2;

public interface OptimizeRouteDialog_GeneratedInjector {
    void inject(OptimizeRouteDialog dialog);
}
