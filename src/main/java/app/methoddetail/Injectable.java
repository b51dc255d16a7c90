/*
 * Declares the single method a component uses to inject a card detail fragment.
 */
package app.methoddetail;

public interface Injectable {
      void inject(app.methoddetail.CardDetailFragment injectedFragment) ;
}
