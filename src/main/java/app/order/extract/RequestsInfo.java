/*
 * Copies an order's service requests and currency and derives ride-or-rental and e-document flags,
 * for a row of type 21.
 */
package app.order.extract;

import app.api.model.ServiceRequest;
import com.garrefen.library.model.Order;

import java.util.List;

public class RequestsInfo implements OrderExtractor {
    private String currency;
    private List<ServiceRequest> requests;
    private Boolean rideOrRental;
    private Boolean eDocument;

    public String getCurrency() {
        return currency;
    }

    public Boolean getEDocument() {
        return eDocument;
    }

    public List<ServiceRequest> getRequests() {
        return requests;
    }

    public Boolean getRideOrRental() {
        return rideOrRental;
    }

 @Override
 public void extractFromOrder(Order order,Object param){
  this.requests=order.getRequests();
  this.currency=order.getCurrency();
  this.rideOrRental=order.isRide()||order.isRental();
  // The null check comes first so an order without e-document paths yields false instead of
  // throwing; an empty list also yields false.
  this.eDocument=order.getEDocumentPath() != null && order.getEDocumentPath().size() > 0;
 }

 @Override
 public int getType() {
  return 21;
 }
}
