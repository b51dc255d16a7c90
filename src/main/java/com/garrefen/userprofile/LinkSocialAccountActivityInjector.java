/*
 * Injection entry point that LinkSocialAccountActivityBase casts its activity component to.
 */
package com.garrefen.userprofile;

public interface LinkSocialAccountActivityInjector {
  void injectLinkSocialAccountActivity(LinkSocialAccountActivity linkSocialAccountActivity);
}
