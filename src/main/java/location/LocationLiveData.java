package location;

import android.location.Location;

import androidx.lifecycle.m0_2;

import com.garrefen.library.model.GeoAddress;

public class LocationLiveData extends m0_2<Location> {
    private static LocationLiveData instance;
    private GeoAddress address;

    public static LocationLiveData getInstance() {
        if (LocationLiveData.instance == null) {
            LocationLiveData.instance = new LocationLiveData();
            // Goes through the override below, so a new instance starts with a null value and no
            // cached address.
            LocationLiveData.instance.q((Location) null);
        }
        return LocationLiveData.instance;
    }

    public GeoAddress getAddress() {
        return address;
    }

    // A new location makes the cached address stale.
    @Override
    public void q(Location value) {
        super.q(value);
        address = null;
    }
}
