/*
 * Captures, for one item of an order chosen by its list position, the item itself, whether it is
 * the first or counts as last, and order-wide values such as currency, items price and the
 * temporary item, for a row of type 4.
 */
package app.order.extract;

import com.garrefen.library.model.Order;
import com.garrefen.library.model.store.StoreItem;
import com.garrefen.library.model.store.TempItem;

public class ItemAtPosition implements OrderExtractor {
    private StoreItem item;
    private boolean first;
    private String currency;
    private Boolean last = false;
    private double itemsPrice = 0;
    private int lastIndex = 0;
    private TempItem tempItem = null;


    public String getCurrency() {
        return currency;
    }

    public StoreItem getItem() {
        return item;
    }

    public boolean isFirst() {
        return first;
    }


    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    @Override
    public void extractFromOrder(Order order, Object param) {
        if (!(param instanceof Integer)) {
            throw new RuntimeException("Require position of Item");
        }
        // The cast unboxes the Integer checked above; an index outside the item list makes the get
        // below throw.
        int position = ((int) param);
        this.item = order.getItems().get(position);
        this.last = position == 1 || position == order.getItems().size() - 1;
        this.first = position == 0;
        this.currency = order.getCurrency();
        this.itemsPrice = order.getItemsPrice();
        // lastIndex is two below the item count, so with 5 items it is 3; setLastIndex can
        // overwrite it afterwards.
        this.lastIndex = order.getItems().size() - 2;
        this.tempItem = order.getTempItem();
    }

    @Override
    public int getType() {
        return 4;
    }
}
