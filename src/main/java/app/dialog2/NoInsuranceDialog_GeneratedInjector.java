/*
 * Declares the single call that injects dependencies into a NoInsuranceDialog.
 */
package app.dialog2;

public interface NoInsuranceDialog_GeneratedInjector {
    void inject(NoInsuranceDialog dialog);
}
