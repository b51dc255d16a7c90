/*
 * Holds an order's photo list for rows of type 5, refusing orders that have no photos.
 */
package app.order.extract;

import app.exception.AuthException;
import com.garrefen.library.model.Order;

import java.util.List;

public class PhotosField implements OrderExtractor {
    private List<String> photos;

    public List<String> getPhotos() {
        return photos;
    }

    @Override
    public void extractFromOrder(Order order, Object param) throws AuthException {
        // A null or empty photo list fails with AuthException, so photos is only set after a
        // successful call.
        if(order.getPhotos()==null||order.getPhotos().size()==0)
            throw new AuthException("This order does not have images");
        this.photos = order.getPhotos();
    }

    @Override
    public int getType() {
        return 5;
    }

}
