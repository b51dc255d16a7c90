package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrefen.library.model.pelias.Properties;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.cache.JsonModel;

/**
 * An address the user searched for, picked or was geocoded to: its texts, place id and types, the
 * search source's properties, and its point. Rows of the GeoAddress table (GeoAddressDaoImpl) are
 * keyed by placeId; the location is stored under the location_ columns.
 * location and geoLocation name the same point; typeStrings and placeTypeStrings the same list;
 * placeName is the short name.
 */
public class GeoAddress implements JsonModel, Parcelable, SearchAddress {
    private String formattedAddress;
    private String sublocalityLevel1;
    private String administrativeAreaLevel2;
    private String administrativeAreaLevel1;
    private String placeId = "";
    private String name;
    private String shortName;
    private String type;
    private List<String> placeTypeStrings;
    private long updatedTime = System.currentTimeMillis();
    private Properties properties;
    private String mDropoffOption;
    private String deliveryNote;
    private GeoLocation geoLocation;
    /** The entrances a search result lists, and the one picked among them (neither is stored nor parcelled). */
    private List<Entrance> entrances;
    private transient Entrance entrance;

    public GeoAddress() {
    }

    /** From a geocoding result: its full address as both texts, its point, id and types. */
    public GeoAddress(Address address) {
        this.formattedAddress = address.getFullAddress();
        this.name = address.getFullAddress();
        this.shortName = address.getShortAddress();
        this.placeId = address.getPlaceId() != null ? address.getPlaceId() : "";
        this.placeTypeStrings = address.getTypes();
        this.sublocalityLevel1 = address.componentOf("sublocality_level_1");
        this.administrativeAreaLevel2 = address.componentOf("administrative_area_level_2");
        this.administrativeAreaLevel1 = address.componentOf("administrative_area_level_1");
        if (address.getGeometry() != null) {
            this.geoLocation = new GeoLocation(address.getGeometry().getLocation().getLat(),
                    address.getGeometry().getLocation().getLng());
            this.geoLocation.setAddress(address.getFullAddress());
        }
    }

    /** From a stop of a route: its address, short address, point and address source. */
    public GeoAddress(RouteStop stop) {
        this.name = stop.getAddress();
        this.formattedAddress = stop.getAddress();
        this.shortName = stop.getShortAddress();
        this.geoLocation = stop.getLocation();
        this.placeTypeStrings = stop.getTypes();
        if (stop.getAddressSource() != null) {
            this.properties = new Properties();
            this.properties.setSource(stop.getAddressSource());
        }
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public String getSublocalityLevel1() {
        return sublocalityLevel1;
    }

    public void setSublocalityLevel1(String sublocalityLevel1) {
        this.sublocalityLevel1 = sublocalityLevel1;
    }

    public String getAdministrativeAreaLevel2() {
        return administrativeAreaLevel2;
    }

    public void setAdministrativeAreaLevel2(String administrativeAreaLevel2) {
        this.administrativeAreaLevel2 = administrativeAreaLevel2;
    }

    public String getAdministrativeAreaLevel1() {
        return administrativeAreaLevel1;
    }

    public void setAdministrativeAreaLevel1(String administrativeAreaLevel1) {
        this.administrativeAreaLevel1 = administrativeAreaLevel1;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId != null ? placeId : "";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setPlaceName(String placeName) {
        this.shortName = placeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getPlaceTypeStrings() {
        return placeTypeStrings;
    }

    public void setPlaceTypeStrings(List<String> placeTypeStrings) {
        this.placeTypeStrings = placeTypeStrings;
    }

    public List<String> getTypeStrings() {
        return placeTypeStrings;
    }

    public void setTypeStrings(List<String> typeStrings) {
        this.placeTypeStrings = typeStrings;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    public String getDropoffOption() {
        return mDropoffOption;
    }

    public void setDropoffOption(String dropoffOption) {
        this.mDropoffOption = dropoffOption;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public GeoLocation getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(GeoLocation geoLocation) {
        this.geoLocation = geoLocation;
    }

    public GeoLocation getLocation() {
        return geoLocation;
    }

    public void setLocation(GeoLocation location) {
        this.geoLocation = location;
    }

    /** The formatted address, else the name. */
    public String getFullAddress() {
        if (formattedAddress != null && !formattedAddress.isEmpty()) return formattedAddress;
        return name;
    }

    /** As a search result: the short name. */
    @Override
    public String getShortAddress() {
        return shortName;
    }

    @Override
    public boolean isSavedPlace() {
        return false;
    }

    @Override
    public List<Entrance> getEntranceList() {
        return entrances;
    }

    @Override
    public void selectEntrance(Entrance entrance) {
        this.entrance = entrance;
    }

    public Entrance getEntrance() {
        return entrance;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }

    /** The picked entrance, when it has a point, becomes the address's point. */
    public void mapEntrance() {
        if (entrance != null && entrance.getLocation() != null) {
            geoLocation = entrance.getLocation();
        }
    }

    /** A copy through the parcel, with the same entrances. */
    @Override
    public GeoAddress clone() {
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        GeoAddress copy = CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.entrances = entrances;
        copy.entrance = entrance;
        return copy;
    }

    /**
     * The short name, else the name (or formatted address) up to its first comma.
     */
    public String getShortestAddress() {
        if (shortName != null && !shortName.isEmpty()) return shortName;
        String full = name != null && !name.isEmpty() ? name : formattedAddress;
        if (full == null) return null;
        int index = full.indexOf(',');
        return index > 0 ? full.substring(0, index) : full;
    }

    @Override
    public String getJSONObjectId() {
        return placeId;
    }

    @Override
    public void setJSONObjectId(String id) {
        setPlaceId(id);
    }

    /** Reads the keys toJSON writes; absent keys leave the fields as they are. */
    @Override
    public JsonModel parse(JSONObject json) throws JSONException {
        if (json.has("formattedAddress")) formattedAddress = json.getString("formattedAddress");
        if (json.has("sublocalityLevel1")) sublocalityLevel1 = json.getString("sublocalityLevel1");
        if (json.has("administrativeAreaLevel2"))
            administrativeAreaLevel2 = json.getString("administrativeAreaLevel2");
        if (json.has("administrativeAreaLevel1"))
            administrativeAreaLevel1 = json.getString("administrativeAreaLevel1");
        if (json.has("placeId")) setPlaceId(json.getString("placeId"));
        if (json.has("name")) name = json.getString("name");
        if (json.has("shortName")) shortName = json.getString("shortName");
        if (json.has("type")) type = json.getString("type");
        if (json.has("types")) {
            JSONArray array = json.getJSONArray("types");
            placeTypeStrings = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) placeTypeStrings.add(array.getString(i));
        }
        if (json.has("updatedTime")) updatedTime = json.getLong("updatedTime");
        if (json.has("properties"))
            properties = new Gson().fromJson(json.getJSONObject("properties").toString(), Properties.class);
        if (json.has("dropoffOption")) mDropoffOption = json.getString("dropoffOption");
        if (json.has("deliveryNote")) deliveryNote = json.getString("deliveryNote");
        if (json.has("location")) {
            geoLocation = new GeoLocation();
            geoLocation.parse(json.getJSONObject("location"));
        }
        return this;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("formattedAddress", formattedAddress);
        json.put("sublocalityLevel1", sublocalityLevel1);
        json.put("administrativeAreaLevel2", administrativeAreaLevel2);
        json.put("administrativeAreaLevel1", administrativeAreaLevel1);
        json.put("placeId", placeId);
        json.put("name", name);
        json.put("shortName", shortName);
        json.put("type", type);
        if (placeTypeStrings != null) json.put("types", new JSONArray(placeTypeStrings));
        json.put("updatedTime", updatedTime);
        if (properties != null) json.put("properties", new JSONObject(new Gson().toJson(properties)));
        json.put("dropoffOption", mDropoffOption);
        json.put("deliveryNote", deliveryNote);
        if (geoLocation != null) json.put("location", geoLocation.toJSON());
        return json;
    }

    protected GeoAddress(Parcel in) {
        formattedAddress = in.readString();
        sublocalityLevel1 = in.readString();
        administrativeAreaLevel2 = in.readString();
        administrativeAreaLevel1 = in.readString();
        placeId = in.readString();
        name = in.readString();
        shortName = in.readString();
        type = in.readString();
        placeTypeStrings = in.createStringArrayList();
        updatedTime = in.readLong();
        String props = in.readString();
        properties = props != null ? new Gson().fromJson(props, Properties.class) : null;
        mDropoffOption = in.readString();
        deliveryNote = in.readString();
        geoLocation = in.readParcelable(GeoLocation.class.getClassLoader());
        extraLocation = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formattedAddress);
        dest.writeString(sublocalityLevel1);
        dest.writeString(administrativeAreaLevel2);
        dest.writeString(administrativeAreaLevel1);
        dest.writeString(placeId);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(type);
        dest.writeStringList(placeTypeStrings);
        dest.writeLong(updatedTime);
        dest.writeString(properties != null ? new Gson().toJson(properties) : null);
        dest.writeString(mDropoffOption);
        dest.writeString(deliveryNote);
        dest.writeParcelable(geoLocation, flags);
        dest.writeByte((byte) (extraLocation ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GeoAddress> CREATOR = new Creator<GeoAddress>() {
        @Override
        public GeoAddress createFromParcel(Parcel in) {
            return new GeoAddress(in);
        }

        @Override
        public GeoAddress[] newArray(int size) {
            return new GeoAddress[size];
        }
    };

    /** True for an address the extra-locations search returned. */
    private boolean extraLocation;

    @Override
    public boolean isExtraLocation() {
        return extraLocation;
    }

    public void setExtraLocation(boolean extraLocation) {
        this.extraLocation = extraLocation;
    }
}
