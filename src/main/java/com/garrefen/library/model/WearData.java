/*
 * Collects shared string keys: data paths, a command key with its command values, and keys for a
 * URL, an order id and a record filter. It implements Parcelable but has no instance fields, so
 * writeToParcel writes nothing and the Parcel constructor reads nothing.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WearData implements Parcelable {

    public final static String PATH_DRIVER = "/driver";
    public final static String PATH_SERVICE_ICON = "/service_icon";
    public final static String PATH_ORDERS = "/orders";
    public final static String PATH_ORDER_DETAILS = "/order";

    public final static String COMMAND = "command";
    public final static String COMMAND_GET_SERVICE_MAP_ICON = "get_service_map_icon";
    public final static String COMMAND_GET_DRIVER_LOCATION = "get_driver_location";
    public final static String COMMAND_GET_ORDERS = "get_orders";
    public final static String COMMAND_GET_ORDER_DETAILS = "get_order_details";

    public final static String URL = "url";
    public final static String ORDER_ID = "order_id";
    /**
     * Unlike the other keys this one is not final, so any code can reassign it and every reader
     * sees the new value.
     */
    public static String RECORD_FILTER = "filter";


    public WearData(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected WearData(Parcel in) {
    }

    public static final Parcelable.Creator<WearData> CREATOR = new Parcelable.Creator<WearData>() {
        @Override
        public WearData createFromParcel(Parcel source) {
            return new WearData(source);
        }

        @Override
        public WearData[] newArray(int size) {
            return new WearData[size];
        }
    };
}
