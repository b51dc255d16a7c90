/*
 * Wraps a list of ServiceRequests that is filled from JSON, written back to JSON and passed in a
 * Parcel. updateRequests copies the selection state of stored requests onto a second list by
 * matching ids.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import json.JsonParsable;

public class ListOfRequests implements JsonParsable, Parcelable {
	private List<ServiceRequest> requests;

	public ListOfRequests() {
		requests = new ArrayList<ServiceRequest>();
	}

	/**
	 * Returns the live list, so changes by the caller affect this object.
	 */
	public List<ServiceRequest> getRequests() {
		return requests;
	}

	@Override
	public String getJSONObjectId() {
		// The id is fixed; setJSONObjectId ignores its argument.
		return "1234567890zabc";
	}

	@Override
	public JsonParsable parse(JSONObject jsonObject) throws Exception {
		// getJSONArray throws when "array" is missing. Parsed requests are appended to any
		// existing ones.
		JSONArray jsonArray = jsonObject.getJSONArray("array");
		for (int i = 0; i < jsonArray.length(); i++) {
			ServiceRequest request = new ServiceRequest();
			request.parse(jsonArray.getJSONObject(i));
			requests.add(request);
		}
		return this;
	}


	public void setRequests(List<ServiceRequest> requests) {
		this.requests = requests;
	}

	@Override
	public void setJSONObjectId(String jsonObjectId) {

	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		for (ServiceRequest request : requests) {
			jsonArray.put(request.toJSON());
		}
		jsonObject.put("array", jsonArray);

		return jsonObject;
	}

	/**
	 * Only the argument list is changed. Each incoming request whose id matches a stored one gets
	 * that request's quantity and value and is marked selected. For example, a stored id 7 with
	 * quantity 2 sets quantity 2 on an incoming id 7. getId() must be non-null for stored
	 * requests, or the equals call throws.
	 */
	public void updateRequests(List<ServiceRequest> requests) {
		for (ServiceRequest r1:requests) {
			for (ServiceRequest r2: this.requests) {
				if (r2.getId().equals(r1.getId())) {
					r1.setQuantity(r2.getQuantity());
					r1.setSelected(true);
					r1.setValue(r2.getValue());
				}
			}
		}
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.requests);
    }

    protected ListOfRequests(Parcel in) {
        this.requests = in.createTypedArrayList(ServiceRequest.CREATOR);
    }

    public static final Parcelable.Creator<ListOfRequests> CREATOR = new Parcelable.Creator<ListOfRequests>() {
        @Override
        public ListOfRequests createFromParcel(Parcel source) {
            return new ListOfRequests(source);
        }

        @Override
        public ListOfRequests[] newArray(int size) {
            return new ListOfRequests[size];
        }
    };
}
