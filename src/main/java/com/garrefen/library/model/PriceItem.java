/*
 * Describes one row of a price breakdown: an icon given as a URL or a resource id, a name, an
 * amount string, an optional linked ServiceRequest, and bold and line flags. It exists to be
 * passed in a Parcel, with writeToParcel and the constructor using the same field order.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceItem implements Parcelable{
    private String iconUrl;
    private String name;
    private String amount;
    /**
     * May be null; writeParcelable and readParcelable carry a null through.
     */
    private ServiceRequest request;
    private boolean bold = false;
    private boolean hasLine = false;
    /**
     * A resource id; 0 when never set.
     */
    private int iconRes;

    public PriceItem() {
    }

    public String getAmount() {
        return amount;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public ServiceRequest getRequest() {
        return request;
    }

    public boolean hasLine() {
        return hasLine;
    }

    public boolean isBold() {
        return bold;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequest(ServiceRequest request) {
        this.request = request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iconUrl);
        dest.writeString(this.name);
        dest.writeString(this.amount);
        // Fields are written in this order, not the declaration order, and the constructor reads
        // them in the same order.
        dest.writeInt(this.iconRes);
        // writeParcelable writes the class name with the data, which is why the read side passes
        // ServiceRequest's class loader.
        dest.writeParcelable(this.request, flags);
        // Each boolean is stored as one byte, 1 or 0, and any nonzero byte is read back as true.
        dest.writeByte(this.bold ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasLine ? (byte) 1 : (byte) 0);
    }

    protected PriceItem(Parcel in) {
        this.iconUrl = in.readString();
        this.name = in.readString();
        this.amount = in.readString();
        this.iconRes = in.readInt();
        this.request = in.readParcelable(ServiceRequest.class.getClassLoader());
        this.bold = in.readByte() != 0;
        this.hasLine = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PriceItem> CREATOR = new Parcelable.Creator<PriceItem>() {
        @Override
        public PriceItem createFromParcel(Parcel source) {
            return new PriceItem(source);
        }

        @Override
        public PriceItem[] newArray(int size) {
            return new PriceItem[size];
        }
    };
}
