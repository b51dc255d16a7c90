/*
 * Declares the single call that injects dependencies into a SkipValueDeclarationDialog.
 */
package app.dialog2;

public interface SkipValueDeclarationDialog_GeneratedInjector {
    void inject(SkipValueDeclarationDialog dialog);
}
