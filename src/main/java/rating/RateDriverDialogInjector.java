package rating;

/**
 * Fills a RateDriverDialog's dependencies; its base class calls this at most once per instance.
 */
public interface RateDriverDialogInjector {
    void injectRateDriverDialog(RateDriverDialog dialog);
}
