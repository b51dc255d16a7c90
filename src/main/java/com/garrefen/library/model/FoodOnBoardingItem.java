/*
 * Pairs a drawable resource id with a string resource id for one onboarding item, and passes both
 * ints through a Parcel, drawableRes first, then stringRes.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodOnBoardingItem implements Parcelable {
    private int drawableRes;
    private int stringRes;

    public FoodOnBoardingItem(int drawableRes, int stringRes) {
        this.drawableRes = drawableRes;
        this.stringRes = stringRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    /**
     * Returns the stringRes given to the constructor or read from a Parcel.
     */
    public int getTextRes() {
        return stringRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.drawableRes);
        dest.writeInt(this.stringRes);
    }

    protected FoodOnBoardingItem(Parcel in) {
        this.drawableRes = in.readInt();
        this.stringRes = in.readInt();
    }

    public static final Parcelable.Creator<FoodOnBoardingItem> CREATOR = new Parcelable.Creator<FoodOnBoardingItem>() {
        @Override
        public FoodOnBoardingItem createFromParcel(Parcel source) {
            return new FoodOnBoardingItem(source);
        }

        @Override
        public FoodOnBoardingItem[] newArray(int size) {
            return new FoodOnBoardingItem[size];
        }
    };
}
