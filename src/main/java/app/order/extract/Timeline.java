/*
 * Describes one timeline entry whose timestamp and index are fixed at construction, while label,
 * status, count, provider, position and the active flag are filled in through setters; extracting
 * from an order is refused, and the row type follows the status.
 */
package app.order.extract;

import app.exception.AuthException;
import com.garrefen.library.model.Order;
import com.garrefen.library.model.ServiceProvider;

public class Timeline implements OrderExtractor {
    private String label;
    private String status;
    private int count;
    private ServiceProvider provider;
    private boolean active = false;
    /**
     * Stays -1 until setPosition is called.
     */
    private int position = -1;
    private long timestamp;
    private int index;

public Timeline(long timestamp,int index)
{
    this.timestamp=timestamp;
    this.index=index;
}

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public ServiceProvider getProvider() {
        return provider;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void extractFromOrder(Order order, Object param)throws AuthException {
     // Always throws, so entries must be built through the constructor and setters rather than the
     // shared extractor path.
     throw new AuthException("Do not use this function, use setTimeline function instead");
    }

    public boolean isActive() {
        return active;
    }

    public boolean isRideOrRental() {
        // A null status, as on a fresh object, counts as neither ride nor rental.
        if (status == null) return false;
        return status.equals("RIDE") || status.equals("RENTAL");
    }

    @Override
    public int getType() {
        // Ride and rental entries use type 54; any other or missing status uses 8.
        if (isRideOrRental()) {
            return 54;
        } else {
            return 8;
        }
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProvider(ServiceProvider provider) {
        this.provider = provider;
    }
}
