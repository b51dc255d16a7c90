package app.dialog2;

/**
 * Fills a PaymentMethodSheet's dependencies; its base class calls this at most once per instance.
 */
public interface InjectableH {
    void inject(PaymentMethodSheet dialog);
}
