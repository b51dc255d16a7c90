/*
 * Builds the state of one stop on an order's route, picked by the Integer position passed to
 * extractFromOrder: the stop, the first enabled and selected request there, every request there,
 * readiness, edit permissions, package-return and cash-on-delivery flags, and order-wide values.
 * The status rules run in a single pass, and the setters let callers adjust the result afterwards.
 * getType reads flags set during extraction, so it reports 7 before extractFromOrder has run.
 */
package app.order.extract;

import app.api.model.ServiceRequest;
import app.util.OrderHelper;
import com.garrefen.library.model.Order;
import com.garrefen.library.model.RouteStop;
import com.garrefen.library.model.payment.PaymentMethod;

import java.util.ArrayList;

public class RouteStopInfo implements OrderExtractor {
    private RouteStop routeStop;
    private boolean pinned;
    private boolean last;
    private boolean ready;
    private String status;
    private int position;
    public int lastIndex;
    private double distance;
    private boolean pathValid;
    private ArrayList<ServiceRequest> requests;
    private String currency;
    private ServiceRequest request;
    private boolean selectable = true;
    private boolean addressEditable = false;
    private boolean infoEditable = false;
    private boolean packageReturn = false; // notify package return
    private boolean codPending = false;
    private float extraValue = 0;
    private boolean storeAssigned;
    public boolean rideOrRental = false;
    public boolean nationWide =false;

    public boolean isAddressEditable() {
        return addressEditable;
    }

    public boolean isInfoEditable() {
        return infoEditable;
    }

    public String getCurrency() {
        return currency;
    }

    public ServiceRequest getRequest() {
        return request;
    }

    public double getDistance() {
        return distance;
    }

    @Override
    public void extractFromOrder(Order order, Object param) {
        if (!(param instanceof Integer)) {
            throw new RuntimeException("Position of stop point is required");
        }
        this.position = ((int) param);
        // With a path of four stops only position 3 is last.
        this.last = order.getPath().size() - 1 == this.position;
        this.routeStop = order.getPath().get(this.position);
        // Only the first request on this stop that is both enabled and selected is kept; if none
        // matches, request keeps its previous value, null on a fresh object.
        if (order.getRequests() != null) {
            for (ServiceRequest request : order.getRequests()) {
                if (request.getPathIndex() == position && request.isEnabled() && request.isSelected()) {
                    this.request = request;
                    break;
                }
            }
        }
        // A package return is flagged only for completed orders that asked for the notice and have
        // a failed stop.
        packageReturn = order.isNotifyPackageReturn() && "COMPLETED".equals(order.getStatus()) && order.hasFailedStopPoint();
        // While ASSIGNING, ready is left as it was. Once ACCEPTED only the first stop is ready; in
        // other statuses a stop is ready when it has no status and the previous stop has one or is
        // the first stop, e.g. position 2 needs stop 2 unset and stop 1 set.
        if (!"ASSIGNING".equals(order.getStatus())) {
            if ("ACCEPTED".equals(order.getStatus())) {
                setReady(position == 0);
            } else {
                if (position == 0) {
                    setReady(false);
                } else setReady(routeStop.getStatus() == null && (order.getPath().get(position - 1).getStatus() != null || position - 1 == 0));
            }
        }
        // Info is editable in these four statuses unless this stop's info was already edited; the
        // address additionally needs a status other than ACCEPTED and at most two stops.
        if ("ASSIGNING".equals(order.getStatus()) || "ACCEPTED".equals(order.getStatus()) || "IDLE".equals(order.getStatus())
                || "PAYING".equals(order.getStatus())) {
            infoEditable = !routeStop.isEditedInfo();
            if ((!"ACCEPTED".equals(order.getStatus()) && order.getPath().size() <= 2)) {
                addressEditable = !routeStop.isEditedAddress();
            }
        }
        // Orders paid with the MOMO or ZALOPAY method never get an editable address, whatever the
        // status rules above set.
        if (PaymentMethod.MOMO == order.getPaymentMethod() || PaymentMethod.ZALOPAY == order.getPaymentMethod()) {
            addressEditable = false;
        }
        distance = order.getDistance();
        // A null pathValid list raises NullPointerException and counts as valid; otherwise the
        // path is valid only when that list holds exactly one entry.
        try {
            pathValid = order.getPathValid().size() == 1;
        } catch (NullPointerException e) {
            pathValid = true;
        }
        try {
            // lastIndex is the final stop's index, e.g. 3 for four stops.
            this.lastIndex = order.getPath().size() - 1;
        } catch (NullPointerException e) {
            this.lastIndex = 1;
        }
        // A store counts as assigned only for a positive store id; zero or negative means none.
        storeAssigned = order.getStoreId() > 0;
        currency = order.getCurrency();
        // requests is rebuilt with every request on this stop, selected or not, and may end up
        // empty; with no requests on the order it keeps its previous value.
        if (order.getRequests() != null && order.getRequests().size() > 0) {
            requests = new ArrayList<>();
            for (ServiceRequest request : order.getRequests()) {
                if (request.getPathIndex() == position) {
                    requests.add(request);
                }
            }
        }
        codPending = OrderHelper.isCodPending(order, routeStop);
        rideOrRental = order.isRide() || order.isRental();
        this.nationWide = order.isNationWide();
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<ServiceRequest> getRequests() {
        return requests;
    }

    @Override
    public int getType() {
        // Stops of nationwide, ride or rental orders use type 55; all others use 7.
        return !nationWide&&!rideOrRental? 7:55;
    }

    public RouteStop getRouteStop() {
        return routeStop;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isLast() {
        return last;
    }


    public void setAddressEditable(boolean addressEditable) {
        this.addressEditable = addressEditable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setRequest(ServiceRequest request) {
        this.request = request;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRequests(ArrayList<ServiceRequest> requests) {
        this.requests = requests;
    }

    public void setRouteStop(RouteStop routeStop) {
        this.routeStop = routeStop;
    }

    public boolean hasStore() {
        return this.storeAssigned;
    }
}
