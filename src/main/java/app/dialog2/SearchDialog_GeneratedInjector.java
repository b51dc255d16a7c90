/*
 * Declares the single call that injects dependencies into a SearchDialog.
 */
package app.dialog2;

public interface SearchDialog_GeneratedInjector {
    void inject(SearchDialog dialog);
}
