/*
 * Carries a String-to-String map through a Parcel by hand: writeToParcel writes the entry count
 * and then each key and value, and CREATOR calls the protected constructor, which reads the same
 * sequence back into a HashMap.
 */
package com.garrefen.library.model.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class MapParcelable implements Parcelable {

  private Map<String, String> mData;

  public MapParcelable(Map<String, String> de) {
    this.mData = de;
  }

  /**
   * This leaves the map null, and writeToParcel calls mData.size(), so setData is needed before
   * the object is written.
   */
  public MapParcelable() {}

  public Map<String, String> getData() {
    return mData;
  }

  public void setData(Map<String, String> data) {
    this.mData = data;
  }

  public static final Creator<MapParcelable> CREATOR = new Creator<MapParcelable>() {
    @Override
    public MapParcelable createFromParcel(Parcel in) {
      return new MapParcelable(in);
    }

    @Override public MapParcelable[] newArray(int size) {
      return new MapParcelable[size];
    }
  };

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The count goes first so the reader knows how many pairs follow, e.g. {a=1, b=2} is written
    // as 2, "a", "1", "b", "2" in entrySet order.
    dest.writeInt(mData.size());
    for (Map.Entry<String, String> entry : mData.entrySet()) {
      dest.writeString(entry.getKey());
      dest.writeString(entry.getValue());
    }
  }

  protected MapParcelable(Parcel in) {
    int size = in.readInt();
    // The count is used as the initial capacity, and keys arrive unique because they came from a
    // map.
    this.mData = new HashMap<>(size);
    for (int i = 0; i < size; i++) {
      String key = in.readString();
      String value = in.readString();
      this.mData.put(key, value);
    }
  }
}
