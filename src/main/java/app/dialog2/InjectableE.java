package app.dialog2;

/**
 * Fills a NoInsuranceDialog's dependencies; its base class calls this at most once per instance.
 */
public interface InjectableE {
    void inject(NoInsuranceDialog dialog);
}
