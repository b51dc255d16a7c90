/*
 * Lets an object hold one Parcelable that callers can set and read back.
 */
package parcel;

import android.os.Parcelable;

public interface ParcelableHolder {
    void setParcelable(Parcelable parcelable);

    Parcelable getParcelable();
}
