/*
 * Declares the single call that injects dependencies into a LinkPaymentDialog.
 */
package app.dialog2;

public interface LinkPaymentDialog_GeneratedInjector {
    void inject(LinkPaymentDialog dialog);
}
