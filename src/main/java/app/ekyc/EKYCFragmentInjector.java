package app.ekyc;

/**
 * Injects the eKYC photo page; the fragment component implements it (the page's Hilt base asks
 * its component for it).
 */
public interface EKYCFragmentInjector {
  void inject(EKYCFragment fragment);
}
