/*
 * Declares the single call that injects dependencies into a PaymentMethodSheet.
 */
package app.dialog2;

public interface PaymentMethodSheet_GeneratedInjector {
    void inject(PaymentMethodSheet dialog);
}
