/*
 * Models one option of a store item: price, name, image URLs and a sort key, plus client-side
 * selected and enabled flags. parse and toJSON read and write the five server fields, and
 * cloneOption chains the two to copy an option. Gson annotations map the same keys. The Parcelable
 * pair writes and reads all eight fields in one fixed order.
 */
package com.garrefen.library.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.JsonModel;

public class StoreItemOption implements JsonModel, Parcelable {
    @SerializedName("_id")
    private String id;

    private double price;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("image_thumb_url")
    private String imageThumbUrl;

    private String name;

    private boolean selected;

    /**
     * Stays Integer.MAX_VALUE unless Gson, a parcel or setSort supplies a value, because parse
     * never reads it.
     */
    @SerializedName("sort")
    private int mSort = Integer.MAX_VALUE;

    /**
     * Defaults to true and is not part of the JSON form, so only the setter or a parcel changes
     * it.
     */
    private boolean enabled = true;

    public StoreItemOption() {
    }

    /**
     * Copies by sending the option through toJSON and then parse, so only price, id, name and the
     * two image URLs carry over. The copy keeps selected false, enabled true and sort
     * Integer.MAX_VALUE. If serialization throws, the error is printed and the partly filled copy
     * is still returned.
     */
    public StoreItemOption cloneOption() {
        StoreItemOption option = new StoreItemOption();
        try {
            option.parse(toJSON());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return option;
    }

    public String getId() {
        return id;
    }

    public String getImageThumbUrl() {
        return imageThumbUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Returns null, and setJSONObjectId ignores its argument, so an option carries no object id
     * through the JsonModel contract.
     */
    @Override
    public String getJSONObjectId() {
        return null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public JsonModel parse(JSONObject json) throws Exception {
        // optDouble gives NaN when price is missing or not numeric. optString gives an empty
        // string for a missing id or name, so parse never leaves those fields null.
        price = json.optDouble("price");
        id = json.optString("_id");

        // The image URLs are read only when their keys are present, so a missing key keeps the
        // value the field already held instead of clearing it.
        if (json.has("image_thumb_url")) {
            imageThumbUrl = json.getString("image_thumb_url");
        }
        if (json.has("image_url")) {
            imageUrl = json.getString("image_url");
        }
        name = json.optString("name");
        return this;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageThumbUrl(String imageThumbUrl) {
        this.imageThumbUrl = imageThumbUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public void setJSONObjectId(String objectId) {
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        // org.json drops a key whose value is null, so null URLs or a null name are left out. On
        // the way back, parse turns a missing name into an empty string and leaves missing URLs
        // untouched. selected, enabled and sort are not written.
        json.put("price", price);
        json.put("_id", id);
        json.put("image_thumb_url", imageThumbUrl);
        json.put("image_url", imageUrl);
        json.put("name", name);
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. Each boolean travels as
        // one byte, 1 for true.
        dest.writeDouble(this.price);
        dest.writeString(this.id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.name);
        dest.writeString(this.imageThumbUrl);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mSort);
    }

    /**
     * Reads in the same order writeToParcel wrote, and any byte other than 0 reads as true.
     */
    protected StoreItemOption(Parcel in) {
        this.price = in.readDouble();
        this.id = in.readString();
        this.imageUrl = in.readString();
        this.name = in.readString();
        this.imageThumbUrl = in.readString();
        this.selected = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.mSort = in.readInt();
    }

    public int getSort() {
        return mSort;
    }

    public void setSort(int sort) {
        mSort = sort;
    }

    public static final Parcelable.Creator<StoreItemOption> CREATOR = new Parcelable.Creator<StoreItemOption>() {
        @Override
        public StoreItemOption createFromParcel(Parcel source) {
            return new StoreItemOption(source);
        }

        @Override
        public StoreItemOption[] newArray(int size) {
            return new StoreItemOption[size];
        }
    };
}
