package com.garrefen.library;

/**
 * BaseWebViewActivity casts its generated component to this type to inject.
 */
public interface WebViewActivityInjector {
  void inject(WebViewActivity activity);
}
