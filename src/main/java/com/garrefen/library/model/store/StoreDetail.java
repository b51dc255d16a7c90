/*
 * Holds a store's menu for ordering: the store, its item types and its items parsed from JSON,
 * plus order inputs such as address, remark, promo code, service and payment method. parse keeps
 * only active types and enabled items. filterItems must run after it to sort the types and items,
 * flatten the items into one list grouped by type, record each type's start index and collect the
 * types that received items. The other methods work on that flat list: removing a selection,
 * replacing an item and building the order's item JSON.
 */
package com.garrefen.library.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrefen.library.model.GeoAddress;
import com.garrefen.library.model.ItemType;
import com.garrefen.library.model.ServiceProvider;
import com.garrefen.library.model.payment.PaymentMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.TextHelper;

public class StoreDetail implements Parcelable {

    /**
     * Holds all item types as parsed or set; filterItems sorts this list in place.
     */
    private List<ItemType> itemTypes = null;
    /**
     * Created lazily in filterItems, so it stays null when no type receives an item.
     */
    private List<ItemType> mVisibleItemTypes = null;//filtered by available items' types
    private Store store;
    private List<StoreItem> items = null;
    private String promoCode;
    private GeoAddress address;
    private String remark;
    private ServiceProvider service;
    private PaymentMethod mPaymentMethod;

    public StoreDetail() {

    }


    /**
     * Needs itemTypes and items to be non-null. Types sort by getSort ascending, with ties broken
     * by lowercased name compared ignoring diacritics. Each active type then collects the enabled
     * items whose type id equals its text id, links each item to itself, sorts each item's options
     * once and sorts the group the same way. Items matching no active type are dropped when items
     * is replaced at the end.
     */
    public void filterItems() {

        List<StoreItem> orderItems = new ArrayList<>();

        Collections.sort(itemTypes, (o1, o2) -> {
            // Example: "Drinks" at sort 2 and "Soups" at sort 1 order as Soups, then Drinks; two
            // types both at sort 1 fall back to name order.
            int sortCompare = o1.getSort() - o2.getSort();
            if (sortCompare == 0) {
                return TextHelper.compareIgnoringDiacritics(o1.getName().toLowerCase(), o2.getName().toLowerCase());
            }
            return sortCompare;
        });

        for (ItemType itemType : itemTypes) {
            if (itemType.getActive() > 0) {
                List<StoreItem> itemsT = new ArrayList<>();
                for (StoreItem item : items) {
                    if (item.isEnable() && item.getTypeId().equals(itemType.getTextId())) {
                        item.setItemType(itemType);
                        itemsT.add(item);
                        if (!item.isSortedOptions())
                            item.sortOptions();
                    }
                }
                if (itemsT.size() > 0) {
                    Collections.sort(itemsT, (o1, o2) -> {
                        int sortCompare = o1.getSort() - o2.getSort();
                        if (sortCompare == 0) {
                            return TextHelper.compareIgnoringDiacritics(o1.getName().toLowerCase(), o2.getName().toLowerCase());
                        }
                        return sortCompare;
                    });
                    // The start index is the group's first position in the flat list. Example: if
                    // the first visible type gets 3 items and the second gets 2, their start
                    // indexes are 0 and 3.
                    itemType.setStartIndex(orderItems.size());
                    orderItems.addAll(itemsT);

                    // Only types with at least one item become visible, and they are added in
                    // sorted type order.
                    if (mVisibleItemTypes == null) {
                        mVisibleItemTypes = new ArrayList<>(itemTypes.size());
                    }
                    mVisibleItemTypes.add(itemType);
                }
            }
        }
        items = orderItems;
    }

    public GeoAddress getAddress() {
        return address;
    }

    public List<ItemType> getItemTypes() {
        return itemTypes;
    }

    public List<StoreItem> getItems() {
        return items;
    }

    /**
     * Each item with a quantity above zero adds every object of its getJSONForOrder array to one
     * flat array. An entry that fails to read as a JSONObject is printed and left out. With no
     * such items, the result is an empty JSON array string.
     */
    public String getItemsString() {
        JSONArray itemsJSonarr = new JSONArray();
        for (int f = 0; f < items.size(); f++) {
            StoreItem item = items.get(f);
            if (item.getQuantity() > 0) {
                JSONArray itemJSonarr = item.getJSONForOrder();
                for (int v = 0; v < itemJSonarr.length(); v++) {
                    try {
                        itemsJSonarr.put(itemJSonarr.getJSONObject(v));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return itemsJSonarr.toString();
    }

    public PaymentMethod getPaymentMethod() {
        return mPaymentMethod;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getRemark() {
        return remark;
    }

    public ServiceProvider getService() {
        return service;
    }

    public Store getStore() {
        return store;
    }

    public List<ItemType> getVisibleItemTypes() {
        return mVisibleItemTypes;
    }

    /**
     * Accepts either a whole StoreItem or one customized selection; any other object, including
     * null, does nothing. For a StoreItem, the first item with a positive quantity that equals it
     * is reset to quantity 0.
     */
    public void onRemoveSelectedItem(Object o) {
        if (o instanceof StoreItem) {
            StoreItem selectedItem = (StoreItem) o;
            for (int d = 0; d < items.size(); d++) {
                StoreItem item = items.get(d);
                if (item.getQuantity() > 0) {
                    if (item.equals(selectedItem)) {
                        item.setQuantity(0);
                        break;
                    }
                }
            }
        } else if (o instanceof StoreItemSelection) {
            // For a selection, the search covers items with a positive quantity, at least one
            // customization and the same name. It removes the first selected customization that
            // theSameAs reports equal and subtracts that entry's quantity. Example: an item at
            // quantity 3 with a matching entry of quantity 2 drops to 1. itemFound stops the outer
            // loop after the first removal.
            StoreItemSelection cuztomizeSelection = (StoreItemSelection) o;
            for (int d = 0; d < items.size(); d++) {
                boolean itemFound = false;
                StoreItem item = items.get(d);
                if (item.getQuantity() > 0 && item.getCustomizations() != null && item.getCustomizations().size() > 0 && item.getName().equals(cuztomizeSelection.getName())) {
                    List<StoreItemSelection> slectedCuztomizeTemp = item.getSelectedCuztomizations();
                    for (int sfd = 0; sfd < slectedCuztomizeTemp.size(); sfd++) {
                        if (cuztomizeSelection.theSameAs(slectedCuztomizeTemp.get(sfd))) {
                            item.setQuantity(item.getQuantity() - slectedCuztomizeTemp.get(sfd).getQuantity());
                            slectedCuztomizeTemp.remove(sfd);
                            itemFound = true;
                            break;
                        }
                    }
                    if (itemFound) {
                        break;
                    }
                }
            }
        }
    }


    /**
     * Requires a "store" object, since org.json throws if it is missing. Types whose getActive is
     * 0 or less, and items that are not enabled, are discarded here before filterItems runs. A
     * list whose key is absent keeps its previous value, which is null on a fresh object.
     */
    public StoreDetail parse(JSONObject json) throws Exception {
        store = new Store();
        store.parse(json.getJSONObject("store"));
        if (json.has("item_types")) {
            JSONArray jsonTypes = json.getJSONArray("item_types");
            itemTypes = new ArrayList<>();
            for (int t = 0; t < jsonTypes.length(); t++) {
                ItemType type = new ItemType();
                type.parse(jsonTypes.getJSONObject(t));
                if (type.getActive() > 0)
                    itemTypes.add(type);
            }
        }
        if (json.has("items")) {
            JSONArray jsonArr = json.getJSONArray("items");
            items = new ArrayList<>();
            for (int i = 0; i < jsonArr.length(); i++) {
                StoreItem item = new StoreItem();
                item.parse(jsonArr.getJSONObject(i));
                if (item.isEnable()) {
                    items.add(item);
                }
            }

            return this;
        }

        return this;
    }

    public void setAddress(GeoAddress address) {
        this.address = address;
    }

    public void setItemTypes(List<ItemType> itemTypes) {
        this.itemTypes = itemTypes;
    }

    public void setItems(List<StoreItem> items) {
        this.items = items;
    }

    public void setPaymentMethod(PaymentMethod method) {
        mPaymentMethod = method;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setService(ServiceProvider service) {
        this.service = service;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * Needs store to be non-null. Null or empty type and item lists are left out rather than
     * written as empty arrays. Visible types, address, remark, promo code, service and payment
     * method are not written.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("store", this.store.toJSON());

        if (itemTypes != null && itemTypes.size() > 0) {
            JSONArray jsonTypes = new JSONArray();
            for (ItemType it : itemTypes) {
                jsonTypes.put(it.toJSON());
            }
            jsonObject.put("item_types", jsonTypes);
        }

        if (items != null && items.size() > 0) {
            JSONArray jsonItms = new JSONArray();
            for (StoreItem it : items) {
                jsonItms.put(it.toJSON());
            }
            jsonObject.put("items", jsonItms);
        }
        return jsonObject;
    }

    /**
     * Puts the given instance at the position of the first element equal to it, keeping the list
     * order. It does nothing if items is null or no element matches.
     */
    public void updateItem(StoreItem item) {
        if (items != null) {
            int index = -1;
            for (int i = 0; i < items.size(); i = i + 1) {
                if (items.get(i).equals(item)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                items.remove(index);
                items.add(index, item);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must line up with the matching read in the Parcel constructor, position
        // by position.
        dest.writeTypedList(this.itemTypes);
        dest.writeTypedList(this.mVisibleItemTypes);
        dest.writeParcelable(this.store, flags);
        dest.writeTypedList(this.items);
        dest.writeString(this.promoCode);
        dest.writeParcelable(this.address, flags);
        dest.writeString(this.remark);
        dest.writeParcelable(this.service, flags);
        // The payment method travels as its enum ordinal, with -1 for null, so both sides must
        // share the same PaymentMethod constant order.
        dest.writeInt(this.mPaymentMethod == null ? -1 : this.mPaymentMethod.ordinal());
    }

    protected StoreDetail(Parcel in) {
        this.itemTypes = null;
        this.mVisibleItemTypes = null;
        this.items = null;
        // A list written as null comes back as null from createTypedArrayList.
        this.itemTypes = in.createTypedArrayList(ItemType.CREATOR);
        this.mVisibleItemTypes = in.createTypedArrayList(ItemType.CREATOR);
        this.store = in.readParcelable(Store.class.getClassLoader());
        this.items = in.createTypedArrayList(StoreItem.CREATOR);
        this.promoCode = in.readString();
        this.address = in.readParcelable(GeoAddress.class.getClassLoader());
        this.remark = in.readString();
        this.service = in.readParcelable(ServiceProvider.class.getClassLoader());
        int tmpMPaymentMethod = in.readInt();
        this.mPaymentMethod = tmpMPaymentMethod == -1 ? null : PaymentMethod.values()[tmpMPaymentMethod];
    }

    public static final Parcelable.Creator<StoreDetail> CREATOR = new Parcelable.Creator<StoreDetail>() {
        @Override
        public StoreDetail createFromParcel(Parcel source) {
            return new StoreDetail(source);
        }

        @Override
        public StoreDetail[] newArray(int size) {
            return new StoreDetail[size];
        }


    };
}
