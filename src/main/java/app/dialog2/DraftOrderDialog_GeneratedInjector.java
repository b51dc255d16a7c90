/*
 * Declares the single call that injects dependencies into a DraftOrderDialog.
 */
package app.dialog2;

public interface DraftOrderDialog_GeneratedInjector {
    void inject(DraftOrderDialog dialog);
}
