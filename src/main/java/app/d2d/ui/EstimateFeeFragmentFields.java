/*
 * Static setters that write dependencies straight into an EstimateFeeFragment's fields.
 */
package app.d2d.ui;

import app.gateway.DataGateway;
import app.userdata.FavoriteDriverCache;
import com.garrefen.userprebooking.delivery.EstimateFeeFragment;

public final class EstimateFeeFragmentFields {
  /**
   * Writes the given DataGateway into orderRepository.
   */
  public static void setFeeEstimator(EstimateFeeFragment instance, DataGateway feeEstimator) {
    instance.orderRepository = feeEstimator;
  }

  /**
   * Writes the given FavoriteDriverCache into analyticsTracker.
   */
  public static void setFeeQuoteProvider(EstimateFeeFragment instance, FavoriteDriverCache feeQuoteProvider) {
    instance.analyticsTracker = feeQuoteProvider;
  }
}
