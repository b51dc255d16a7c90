/*
 * Models one customization group of a store item: a list of options plus the minimum and maximum
 * number that may be chosen. parse fills it from JSON and then normalizes min and max through
 * validateMinMax. The min and max getters also call validateMinMax, so defaults appear on first
 * read. Options can be selected by id, counted, priced, sorted once and deep-copied. The Parcel
 * form also keeps the validated and sorted flags.
 */
package com.garrefen.library.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cache.JsonModel;

import app.util.TextHelper;

public class StoreItemCustomization implements JsonModel, Parcelable {

    @SerializedName("max_permitted")
    private Integer maxPermitted;
    @SerializedName("_id")
    private String id;
    @SerializedName("min_permitted")
    private Integer minPermitted;
    private List<StoreItemOption> options = null;
    private String name;
    private int sort;
    private boolean didValidateMinMax = false;
    /**
     * True once the options are sorted or found to be empty; sortOptions skips its work while this
     * is set.
     */
    private boolean mSortedOptions = false;

    public StoreItemCustomization() {
    }

    /**
     * Runs only once per object, guarded by the flag. Null options count as no options. A missing
     * min becomes 0 and a missing max becomes the option count. Max is clamped to 0..option count
     * and min to 0..max. Example with 3 options, max 5 and min 4: max becomes 3, then min becomes
     * 3. Later setter calls are not clamped again.
     */
    private void validateMinMax() {
        if (!didValidateMinMax) {
            int optionCount = options == null ? 0 : options.size();
            if (minPermitted == null)
                minPermitted = 0;
            if (maxPermitted == null)
                maxPermitted = optionCount;
            if (maxPermitted > optionCount)
                maxPermitted = optionCount;

            if (maxPermitted < 0)
                maxPermitted = 0;

            if (minPermitted > maxPermitted)
                minPermitted = maxPermitted;
            if (minPermitted < 0)
                minPermitted = 0;

            didValidateMinMax = true;
        }
    }

    /**
     * Copies name, min, max and id, and deep-copies the options. Min and max are read through the
     * getters, so the source is normalized before copying. sort and the sorted flag are not
     * copied, so the clone has sort 0 and will sort its options again. If any step throws, the
     * error is printed and the partly filled clone is returned.
     */
    public StoreItemCustomization cloneItem() {

        StoreItemCustomization item = new StoreItemCustomization();
        try {
            item.setName(getName());
            item.setMinPermitted(getMinPermitted());
            item.setMaxPermitted(getMaxPermitted());
            item.setId(getId());

            item.setOptions(cloneOptions());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return item;
    }

    /**
     * Returns null when options is null; otherwise returns a new list holding a cloneOption copy
     * of each option.
     */
    public List<StoreItemOption> cloneOptions() {
        List<StoreItemOption> oClone = options;
        if (oClone != null) {
            oClone = new ArrayList<>();
            for (StoreItemOption option : options) {
                oClone.add(option.cloneOption());
            }
        }
        return oClone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    /**
     * No JSON object id is kept: this getter always returns null, and setJSONObjectId ignores its
     * argument.
     */
    public String getJSONObjectId() {
        return null;
    }

    public Integer getMaxPermitted() {
        // Normalizes first, so a group parsed without max_permitted reports its option count.
        validateMinMax();
        return maxPermitted;
    }

    public Integer getMinPermitted() {
        validateMinMax();
        return minPermitted;
    }

    public String getName() {
        return name;
    }

    public List<StoreItemOption> getOptions() {
        return options;
    }

    /**
     * Needs options to be non-null; counts the options whose selected flag is set.
     */
    public int getSelectedCount() {
        int count = 0;
        for (StoreItemOption soption : options) {
            if (soption.isSelected()) {
                count = count + 1;
            }
        }
        return count;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Sums the prices of selected options only, and needs options to be non-null. Example: options
     * priced 1.5, 2.0 and 3.0, with the first two selected, give 3.5.
     */
    public double getTotalPrice() {
        double tprice = 0;
        for (StoreItemOption soption : options) {
            if (soption.isSelected()) {
                tprice = tprice + soption.getPrice();
            }
        }
        return tprice;
    }

    public boolean isSortedOptions() {
        // A null or empty option list counts as already sorted and sets the flag.
        if (!mSortedOptions && (options == null || options.size() == 0)) {
            mSortedOptions = true;
        }
        return mSortedOptions;
    }

    /**
     * A missing _id or name becomes an empty string through optString, and options are replaced
     * only when their key exists. Min and max are taken only when present and not JSON null;
     * otherwise they stay null so validateMinMax supplies defaults. Example: four options with
     * max_permitted null and min_permitted 1 give max 4 and min 1.
     */
    public JsonModel parse(JSONObject json) throws Exception {

        this.id = json.optString("_id");
        this.name = (json.optString("name"));

        if (json.has("options")) {
            JSONArray soptionsArr = json.getJSONArray("options");
            options = new ArrayList<>();
            for (int d = 0; d < soptionsArr.length(); d++) {
                StoreItemOption option = new StoreItemOption();
                option.parse(soptionsArr.getJSONObject(d));
                options.add(option);
            }
        }
        if (json.has("min_permitted")) {
            if (!json.isNull("min_permitted"))
                minPermitted = json.optInt("min_permitted");
        }
        if (json.has("max_permitted")) {
            if (!json.isNull("max_permitted"))
                maxPermitted = json.optInt("max_permitted");
        }
        validateMinMax();
        return this;
    }

    /**
     * Marks the first option whose id equals the given one as selected and returns true. Returns
     * false when options is null or nothing matches. Other options keep their state, and the
     * maximum is not checked.
     */
    public boolean selectOption(StoreItemOption optionItem) {
        if (options != null) {
            for (StoreItemOption lOption : options) {
                if (lOption.getId().equals(optionItem.getId())) {
                    lOption.setSelected(true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Selects every local option whose id appears in the given list; nothing is deselected, and a
     * null list on either side does nothing.
     */
    public void selectOptions(List<StoreItemOption> optionItems) {
        if (options != null && optionItems != null) {
            for (StoreItemOption lOption : options) {
                for (StoreItemOption theOption : optionItems) {
                    if (lOption.getId().equals(theOption.getId())) {
                        lOption.setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJSONObjectId(String jsonObjectId) {
    }

    public void setMaxPermitted(Integer max) {
        maxPermitted = max;
    }

    public void setMinPermitted(Integer min) {
        minPermitted = min;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<StoreItemOption> options) {
        this.options = options;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSortedOptions(boolean mSortedOptions) {
        this.mSortedOptions = mSortedOptions;
    }

    /**
     * Sorts only once, by sort ascending with ties broken by lowercased name ignoring diacritics;
     * afterwards, the flag makes later calls return at once.
     */
    public void sortOptions() {
        if (!isSortedOptions() && options != null) {
            Collections.sort(this.options, (o1, o2) -> {
                int sortCompare = o1.getSort() - o2.getSort();
                if (sortCompare == 0) {
                    return TextHelper.compareIgnoringDiacritics(o1.getName().toLowerCase(), o2.getName().toLowerCase());
                }
                return sortCompare;
            });
            setSortedOptions(true);
        }
    }

    /**
     * Writes the raw fields rather than going through the getters, so a min or max that is still
     * null is dropped by JSONObject.put. sort and the flags are not written, and options are left
     * out when empty.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("_id", id);
        jsonObject.put("min_permitted", minPermitted);
        jsonObject.put("max_permitted", maxPermitted);
        jsonObject.put("name", name);

        if (options != null && options.size() > 0) {
            JSONArray jsonItms = new JSONArray();
            for (StoreItemOption it : options) {
                jsonItms.put(it.toJSON());
            }
            jsonObject.put("options", jsonItms);
        }
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null Integer distinct from zero. Each write here must line up with
        // the matching read in the Parcel constructor.
        dest.writeValue(this.maxPermitted);
        dest.writeString(this.id);
        dest.writeValue(this.minPermitted);
        dest.writeTypedList(this.options);
        dest.writeString(this.name);
        dest.writeInt(this.sort);
        // The flags travel too, so a rebuilt object neither normalizes min and max again nor
        // re-sorts its options.
        dest.writeByte(this.didValidateMinMax ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSortedOptions ? (byte) 1 : (byte) 0);
    }

    protected StoreItemCustomization(Parcel in) {
        this.maxPermitted = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = in.readString();
        this.minPermitted = (Integer) in.readValue(Integer.class.getClassLoader());
        this.options = in.createTypedArrayList(StoreItemOption.CREATOR);
        this.name = in.readString();
        this.sort = in.readInt();
        this.didValidateMinMax = in.readByte() != 0;
        this.mSortedOptions = in.readByte() != 0;
    }

    public static final Parcelable.Creator<StoreItemCustomization> CREATOR = new Parcelable.Creator<StoreItemCustomization>() {
        @Override
        public StoreItemCustomization createFromParcel(Parcel source) {
            return new StoreItemCustomization(source);
        }

        @Override
        public StoreItemCustomization[] newArray(int size) {
            return new StoreItemCustomization[size];
        }
    };
}
