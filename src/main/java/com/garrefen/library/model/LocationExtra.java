package com.garrefen.library.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location fix with the device state when it was taken (GPS and network on or off, charging,
 * battery level): a row of the LocationExtra table and the data of a LocationRequest.
 */
public class LocationExtra implements Parcelable {
    private long _id;
    private Location location;
    private boolean turnOffGPS;
    private boolean turnOffNetwork;
    private boolean isCharging;
    private String chargeType;
    private double batteryPercentage;

    public LocationExtra() {
    }

    protected LocationExtra(Parcel in) {
        _id = in.readLong();
        location = in.readParcelable(Location.class.getClassLoader());
        turnOffGPS = in.readInt() != 0;
        turnOffNetwork = in.readInt() != 0;
        isCharging = in.readInt() != 0;
        chargeType = in.readString();
        batteryPercentage = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_id);
        dest.writeParcelable(location, flags);
        dest.writeInt(turnOffGPS ? 1 : 0);
        dest.writeInt(turnOffNetwork ? 1 : 0);
        dest.writeInt(isCharging ? 1 : 0);
        dest.writeString(chargeType);
        dest.writeDouble(batteryPercentage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocationExtra> CREATOR = new Creator<LocationExtra>() {
        @Override
        public LocationExtra createFromParcel(Parcel in) {
            return new LocationExtra(in);
        }

        @Override
        public LocationExtra[] newArray(int size) {
            return new LocationExtra[size];
        }
    };

    public long get_id() {
        return _id;
    }

    public void set_id(long id) {
        this._id = id;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public boolean turnOffGPS() {
        return turnOffGPS;
    }

    public void setTurnOffGPS(boolean turnOffGPS) {
        this.turnOffGPS = turnOffGPS;
    }

    public boolean turnOffNetwork() {
        return turnOffNetwork;
    }

    public void setTurnOffNetwork(boolean turnOffNetwork) {
        this.turnOffNetwork = turnOffNetwork;
    }

    public boolean isCharging() {
        return isCharging;
    }

    public void setCharging(boolean charging) {
        isCharging = charging;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public double getBatteryPercentage() {
        return batteryPercentage;
    }

    public void setBatteryPercentage(double batteryPercentage) {
        this.batteryPercentage = batteryPercentage;
    }
}
