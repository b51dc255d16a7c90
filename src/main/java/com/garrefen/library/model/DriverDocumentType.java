/*
 * Groups six integer codes as static fields, front and back pairs numbered 1 to 6, with odd values
 * for fronts and even values for backs. Instances hold no state, so the Parcel methods write and
 * read nothing.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverDocumentType implements Parcelable {
    public static int TYPE_ID_FRONT = 1;
    public static int TYPE_ID_BACK = 2;
    public static int TYPE_FR_FRONT = 3;
    public static int TYPE_FR_BACK = 4;
    public static int TYPE_OTHER_FRONT = 5;
    public static int TYPE_OTHER_BACK = 6;

    public DriverDocumentType() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Empty to match the empty Parcel constructor; all data lives in static fields, which never
     * enter a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected DriverDocumentType(Parcel in) {
    }

    public static final Parcelable.Creator<DriverDocumentType> CREATOR = new Parcelable.Creator<DriverDocumentType>() {
        @Override
        public DriverDocumentType createFromParcel(Parcel source) {
            return new DriverDocumentType(source);
        }

        @Override
        public DriverDocumentType[] newArray(int size) {
            return new DriverDocumentType[size];
        }
    };
}
