/*
 * Holds one timed message with a start time, an end time, a repeat interval and a server id. The
 * object can be filled from JSON, written back to JSON, and passed in an Android Parcel. parse
 * reads the keys that toJSON writes. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, or fields are read into the wrong slots.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import json.JsonParsable;

/**
 * Snippet to present Instance Message in JSon
 *
 */
public class InstanceMessage implements JsonParsable, Parcelable {

	/**
	 * getJSONObjectId returns this value until setJSONObjectId replaces it. It is written to the
	 * Parcel but not to JSON, so it is lost on a JSON round trip.
	 */
	private String jsonObjectId = "1234567890zabc";
	private String message;
	private long time_from;
	private long time_to;
	/**
	 * 300 is the default, kept when the parsed JSON has no interval key. ListOfInstanceMessage
	 * compares times in seconds, so this default is five minutes.
	 */
	private long interval = 5*60;

    private String _id;

	public long getFromTime() {
		return time_from;
	}

    public long getInterval() {
		return interval;
	}

	@Override
	public String getJSONObjectId() {
		return jsonObjectId;
	}

	public String getMessage() {
		return message;
	}

	public long getToTime() {
		return time_to;
	}

	@Override
	public JsonParsable parse(JSONObject jsonObject) throws Exception {
		// getLong throws when time_from or time_to is absent, so both keys are required, while
		// message and interval are optional.
		time_from = jsonObject.getLong("time_from");
		time_to = jsonObject.getLong("time_to");
		if (jsonObject.has("message")) {
			message = jsonObject.getString("message");
		} else {
			message = "";
		}
		if (jsonObject.has("interval")) {
			interval = jsonObject.getLong("interval");
		}
        // optString does not throw when _id is absent, unlike the getLong calls above.
        _id = jsonObject.optString("_id");
		return this;
	}

	public void setFromTime(long time_from) {
		this.time_from = time_from;
	}

	/**
	 * The int argument is widened to the long field.
	 */
	public void setInterval(int interval) {
		this.interval = interval;
	}

	@Override
	public void setJSONObjectId(String jsonObjectId) {
		this.jsonObjectId = jsonObjectId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setToTime(long time_to) {
		this.time_to = time_to;
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject jsObject = new JSONObject();
		jsObject.put("time_from",time_from);
		jsObject.put("time_to",time_to);
		jsObject.put("message",message);
        jsObject.put("_id",_id);
		jsObject.put("interval",interval);
		return jsObject;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor field for field.
        dest.writeString(jsonObjectId);
        dest.writeLong(time_from);
        dest.writeLong(time_to);
        dest.writeString(message);
        dest.writeString(_id);
        dest.writeLong(interval);
    }

    public InstanceMessage() {
    }

    protected InstanceMessage(Parcel in) {
        this.jsonObjectId = in.readString();
        this.time_from = in.readLong();
        this.time_to = in.readLong();
        this.message = in.readString();
        this._id = in.readString();
        this.interval = in.readLong();
    }

    public static final Parcelable.Creator<InstanceMessage> CREATOR = new Parcelable.Creator<InstanceMessage>() {
        @Override
        public InstanceMessage createFromParcel(Parcel source) {
            return new InstanceMessage(source);
        }

        @Override
        public InstanceMessage[] newArray(int size) {
            return new InstanceMessage[size];
        }
    };
}
