/*
 * Carries a route between components through a Parcel: its map points, its distance and the order
 * of its waypoints. The fields are only set directly or through the setter; nothing here computes
 * them.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class Navigation implements Parcelable {

    /**
     * Public and mutable; callers fill the points and distance directly.
     */
    public List<LatLng> points;

    public double distance;
    /**
     * Returned and stored as the same array reference, so changes by the caller show up here.
     */
    private int[] waypointsOrders;

    public Navigation() {

    }

    public int[] getWayPointOrder() {
        return waypointsOrders;
    }

    public void setWayPointOrder(int[] waypointsOrders) {
        this.waypointsOrders = waypointsOrders;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of points, distance and waypoint order must match the constructor. Null
        // list and array values come back as null.
        dest.writeTypedList(this.points);
        dest.writeDouble(this.distance);
        dest.writeIntArray(this.waypointsOrders);
    }

    protected Navigation(Parcel in) {
        this.points = in.createTypedArrayList(LatLng.CREATOR);
        this.distance = in.readDouble();
        this.waypointsOrders = in.createIntArray();
    }

    public static final Parcelable.Creator<Navigation> CREATOR = new Parcelable.Creator<Navigation>() {
        @Override
        public Navigation createFromParcel(Parcel source) {
            return new Navigation(source);
        }

        @Override
        public Navigation[] newArray(int size) {
            return new Navigation[size];
        }
    };
}
