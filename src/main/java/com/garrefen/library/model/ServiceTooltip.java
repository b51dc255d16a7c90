/*
 * Wraps a list of Tooltip objects so the whole list can travel in one Parcel; the list is set
 * through setTooltips and read back unchanged.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceTooltip implements Parcelable {

    private List<Tooltip> tooltips;

    public ServiceTooltip(){
    }


    public List<Tooltip> getTooltips() {
        return tooltips;
    }

    public void setTooltips(List<Tooltip> tooltips) {
        this.tooltips = tooltips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is flattened with Tooltip's own writeToParcel. A null list is written as a
        // length marker that createTypedArrayList turns back into null.
        dest.writeTypedList(tooltips);
    }

    protected ServiceTooltip(Parcel in) {
        tooltips = in.createTypedArrayList(Tooltip.CREATOR);
    }

    public static final Parcelable.Creator<ServiceTooltip> CREATOR = new Parcelable.Creator<ServiceTooltip>() {
        @Override
        public ServiceTooltip createFromParcel(Parcel source) {
            return new ServiceTooltip(source);
        }

        @Override
        public ServiceTooltip[] newArray(int size) {
            return new ServiceTooltip[size];
        }
    };
}
