/*
 * Collects FacebookPage items parsed from the "data" array of a JSON object and carries them
 * through a Parcel. Both toJSON and getJSONObjectId return null, so JSON parsing and parcelling
 * are the only ways data passes through this type.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cache.JsonModel;

public class ListOfFacebookPage implements JsonModel, Parcelable {
	/**
	 * Stays null until the first addPage call or a Parcel read, so readers must allow for null.
	 */
	private List<FacebookPage> pages;

	public void addPage(FacebookPage page) {
		if (pages == null) {
			pages = new ArrayList<FacebookPage>();
		}
		pages.add(page);
	}

	/**
	 * This throws NullPointerException when no page was ever added, whereas getPageCount returns 0
	 * in that case.
	 */
	public FacebookPage getItemAt(int index) {
		return pages.get(index);
	}
	public int getPageCount() {
		if (this.pages != null) {
			return this.pages.size();
		}
		return 0;
	}

	@Override
	public String getJSONObjectId() {
		return null;
	}

	@Override
	public JsonModel parse(JSONObject jsonObject) throws Exception {
		// A null object or a missing "data" key leaves the list unchanged and is not an error.
		if (jsonObject != null && jsonObject.has("data")) {
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				FacebookPage page = new FacebookPage();
				page.parse(jsonArray.getJSONObject(i));
				addPage(page);
			}
		}
		return this;
	}

	@Override
	public void setJSONObjectId(String jsonObjectId) {

	}

	@Override
	public JSONObject toJSON() throws JSONException {
		return null;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker that createTypedArrayList reads back as null, so an
        // empty holder stays empty after parcelling.
        dest.writeTypedList(this.pages);
    }

    public ListOfFacebookPage() {
    }

    protected ListOfFacebookPage(Parcel in) {
        this.pages = in.createTypedArrayList(FacebookPage.CREATOR);
    }

    public static final Parcelable.Creator<ListOfFacebookPage> CREATOR = new Parcelable.Creator<ListOfFacebookPage>() {
        @Override
        public ListOfFacebookPage createFromParcel(Parcel source) {
            return new ListOfFacebookPage(source);
        }

        @Override
        public ListOfFacebookPage[] newArray(int size) {
            return new ListOfFacebookPage[size];
        }
    };
}
