/*
 * Picks either the customer remark or the admin note of an order, chosen by the type given to the
 * constructor, and keeps the store note alongside it.
 */
package app.order.extract;

import app.exception.AuthException;
import app.util.TextHelper;
import com.garrefen.library.model.Order;

public class RemarkField implements OrderExtractor {
    private String remark;
    private String storeNote;
    private boolean pending = false;
    private boolean visible = true;
    private int type;

    public RemarkField(int type) {
        this.type = type;
    }


    public String getRemark() {
        return remark;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void extractFromOrder(Order order, Object param) throws AuthException {
        // Type 6 fails only when photos, remarks and store note are all missing, so an order with
        // photos but no remarks passes and leaves remark null or empty.
        if (type == 6 && (order.getPhotos() == null || order.getPhotos().isEmpty())
                && TextHelper.isNullOrEmpty(order.getRemarks())
                && TextHelper.isNullOrEmpty(order.getStoreNote())) {

            throw new AuthException("Remark is not found");
        }  if (type == 23 && TextHelper.isNullOrEmpty(order.getAdminNote())) {

            throw new AuthException("Remark is not found");
        }
        // Any type other than 6 reads the admin note, including types not checked above.
        if (type == 6) {
            this.remark = order.getRemarks();
        }
        else this.remark=order.getAdminNote();
        this.storeNote = order.getStoreNote();
    }

    @Override
    public int getType() {
        return type;
    }
}
