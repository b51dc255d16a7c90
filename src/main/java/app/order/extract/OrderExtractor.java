/*
 * Contract for objects that copy fields from an order and report a numeric row type.
 */
package app.order.extract;

import app.exception.AuthException;
import com.garrefen.library.model.Order;

public interface OrderExtractor {
    void extractFromOrder(Order order, Object param)throws AuthException;
    int getType();

}
