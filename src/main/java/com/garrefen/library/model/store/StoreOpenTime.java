/*
 * Holds a store's weekly opening hours as one list of OpenTime entries per weekday, plus a list of
 * day-off strings. The SerializedName keys map JSON keys 0 through 6 to Monday through Sunday, so
 * Gson fills the fields from an object keyed by day index, with Monday at 0. The Parcelable pair
 * writes and reads the seven day lists and then the day-off list in one fixed order, Monday first.
 */
package com.garrefen.library.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrefen.library.model.OpenTime;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreOpenTime implements Parcelable{
    /**
     * Key "0" is Monday, not Sunday, so any day index used to pick one of these lists must follow
     * that numbering.
     */
    @SerializedName("0")
    private List<OpenTime> mMonday;

    @SerializedName("1")
    private List<OpenTime> mTuesDay;

    @SerializedName("2")
    private List<OpenTime> mWednesday;

    @SerializedName("3")
    private List<OpenTime> mThursday;

    @SerializedName("4")
    private List<OpenTime> mFriday;

    @SerializedName("5")
    private List<OpenTime> mSaturday;

    @SerializedName("6")
    private List<OpenTime> mSunday;

    /**
     * The entries are plain strings; this class neither parses nor checks their format.
     */
    @SerializedName("day_off")
    private List<String> mDayOff;

    public StoreOpenTime() {
    }

    public List<String> getDayOff() {
        return mDayOff;
    }

    public List<OpenTime> getFriday() {
        return mFriday;
    }

    public List<OpenTime> getMonday() {
        return mMonday;
    }

    public List<OpenTime> getSaturday() {
        return mSaturday;
    }

    public List<OpenTime> getSunday() {
        return mSunday;
    }

    public List<OpenTime> getThursday() {
        return mThursday;
    }

    public List<OpenTime> getTuesDay() {
        return mTuesDay;
    }

    public List<OpenTime> getWednesday() {
        return mWednesday;
    }

    public void setDayOff(List<String> dayOff) {
        mDayOff = dayOff;
    }

    public void setFriday(List<OpenTime> friday) {
        mFriday = friday;
    }

    public void setMonday(List<OpenTime> monday) {
        mMonday = monday;
    }

    public void setSaturday(List<OpenTime> saturday) {
        mSaturday = saturday;
    }

    public void setSunday(List<OpenTime> sunday) {
        mSunday = sunday;
    }

    public void setThursday(List<OpenTime> thursday) {
        mThursday = thursday;
    }

    public void setTuesDay(List<OpenTime> tuesDay) {
        mTuesDay = tuesDay;
    }

    public void setWednesday(List<OpenTime> wednesday) {
        mWednesday = wednesday;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null, so a day with no list stays null instead of becoming empty. These seven calls must
        // stay in the same order as the constructor's reads.
        dest.writeTypedList(this.mMonday);
        dest.writeTypedList(this.mTuesDay);
        dest.writeTypedList(this.mWednesday);
        dest.writeTypedList(this.mThursday);
        dest.writeTypedList(this.mFriday);
        dest.writeTypedList(this.mSaturday);
        dest.writeTypedList(this.mSunday);
        // writeStringList and createStringArrayList likewise keep a null day-off list null.
        dest.writeStringList(this.mDayOff);
    }

    /**
     * Reads Monday through Sunday and then the day-off list, mirroring writeToParcel. All seven
     * day lists share one type, so swapping two lines would silently move hours to the wrong day
     * without any error.
     */
    protected StoreOpenTime(Parcel in) {
        this.mMonday = in.createTypedArrayList(OpenTime.CREATOR);
        this.mTuesDay = in.createTypedArrayList(OpenTime.CREATOR);
        this.mWednesday = in.createTypedArrayList(OpenTime.CREATOR);
        this.mThursday = in.createTypedArrayList(OpenTime.CREATOR);
        this.mFriday = in.createTypedArrayList(OpenTime.CREATOR);
        this.mSaturday = in.createTypedArrayList(OpenTime.CREATOR);
        this.mSunday = in.createTypedArrayList(OpenTime.CREATOR);
        this.mDayOff = in.createStringArrayList();
    }

    public static final Parcelable.Creator<StoreOpenTime> CREATOR = new Parcelable.Creator<StoreOpenTime>() {
        @Override
        public StoreOpenTime createFromParcel(Parcel source) {
            return new StoreOpenTime(source);
        }

        @Override
        public StoreOpenTime[] newArray(int size) {
            return new StoreOpenTime[size];
        }
    };
}
