/*
 * Process-wide LiveData holding the latest device location and a cached address for it. The first
 * getInstance call creates the instance and posts null, and each postValue clears the address.
 */
package location;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import com.garrefen.library.model.GeoAddress;

public class LocationLiveData extends MutableLiveData<Location> {
    private static LocationLiveData instance;
    private GeoAddress address;

    public static LocationLiveData getInstance() {
        if (LocationLiveData.instance == null) {
            LocationLiveData.instance = new LocationLiveData();
            LocationLiveData.instance.postValue((Location) null);
        }
        return LocationLiveData.instance;
    }

    public GeoAddress getAddress() {
        return address;
    }

    // A new location makes the cached address stale.
    @Override
    public void postValue(Location value) {
        super.postValue(value);
        address = null;
    }
}
