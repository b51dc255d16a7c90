/*
 * Keeps a map from order id to a time for orders already called. parse fills the map from an
 * "array" of order_id/time objects, toJSON writes the same shape, and update and hasId edit and
 * query it. The Parcel form writes the entry count first, then each key and value pair.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cache.JsonModel;

/**
 * ListOfCalledOrder class is a snippet to manage orders which were called
 *
 */
public class ListOfCalledOrder implements JsonModel,Parcelable {

	/**
	 * One entry per order id; a later put for the same id overwrites the earlier time.
	 */
	private Map<String, Long> orders;

	public ListOfCalledOrder() {
		orders = new HashMap<String, Long>();
	}

	public boolean hasId(String orderId) {
		return orders.containsKey(orderId);
	}

	@Override
	public String getJSONObjectId() {
		// The id is fixed; setJSONObjectId ignores its argument.
		return "1234567890zabc";
	}

	@Override
	public JsonModel parse(JSONObject jsonObject) throws Exception {
		// getJSONArray throws when "array" is missing. Entries are added to the existing map
		// without clearing it, so for a repeated order_id the last one in the array wins.
		JSONArray jsonArray = jsonObject.getJSONArray("array");
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject object = jsonArray.getJSONObject(i);
			orders.put(object.getString("order_id"), object.getLong("time"));
		}
		return this;
	}

	@Override
	public void setJSONObjectId(String jsonObjectId) {

	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		// HashMap iteration order is not defined, so the array order can differ from the order in
		// which entries were parsed.
		for (String order : orders.keySet()) {
			JSONObject object = new JSONObject();
			object.put("order_id", order);
			object.put("time", orders.get(order));
			jsonArray.put(object);
		}
		jsonObject.put("array", jsonArray);

		return jsonObject;
	}

	public void update(String orderId, long timeToUpdate) {
		// After this call the id maps to timeToUpdate, whether or not it was present before.
		orders.remove(orderId);
		orders.put(orderId, timeToUpdate);
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The size is written first so the reader knows how many key/value pairs to read.
        dest.writeInt(this.orders.size());
        for (Map.Entry<String, Long> entry : this.orders.entrySet()) {
            dest.writeString(entry.getKey());
            // writeValue writes the boxed Long with a type tag, so the reader pulls it back with
            // readValue and a cast.
            dest.writeValue(entry.getValue());
        }
    }

    protected ListOfCalledOrder(Parcel in) {
        int ordersSize = in.readInt();
        this.orders = new HashMap<String, Long>(ordersSize);
        for (int i = 0; i < ordersSize; i++) {
            String key = in.readString();
            Long value = (Long) in.readValue(Long.class.getClassLoader());
            this.orders.put(key, value);
        }
    }

    public static final Parcelable.Creator<ListOfCalledOrder> CREATOR = new Parcelable.Creator<ListOfCalledOrder>() {
        @Override
        public ListOfCalledOrder createFromParcel(Parcel source) {
            return new ListOfCalledOrder(source);
        }

        @Override
        public ListOfCalledOrder[] newArray(int size) {
            return new ListOfCalledOrder[size];
        }
    };
}
