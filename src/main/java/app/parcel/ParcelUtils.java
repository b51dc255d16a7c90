/*
 * Unwraps VersionedParcelable objects. fromBundle pulls a nested bundle out by key and passes its
 * entry to fromParcelable, which accepts only ParcelImpl.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

public class ParcelUtils {

    private ParcelUtils() {
    }

    /**
     * A null input also fails the instanceof test and throws; the result is cast to T without a
     * check.
     */
    public static <T extends VersionedParcelable> T fromParcelable(Parcelable input) {
        if (!(input instanceof ParcelImpl)) {
            throw new IllegalArgumentException("Invalid parcel");
        }
        return ((ParcelImpl) input).getVersionedParcel();
    }

    /**
     * Returns null when the key is absent or when any RuntimeException occurs, including a
     * non-Bundle value or fromParcelable's rejection.
     */
    public static <T extends VersionedParcelable> T fromBundle(Bundle bundle, String key) {
        try {
            Bundle inner = (Bundle) bundle.getParcelable(key);
            if (inner == null) {
                return null;
            }
            // Sets the loader so the nested parcelable's classes can be found when it is read.
            inner.setClassLoader(ParcelUtils.class.getClassLoader());
            // The wrapped parcel sits under key "a" of the nested bundle.
            return fromParcelable(inner.getParcelable("a"));

        } catch (RuntimeException e) {
            return null;
        }
    }
}
