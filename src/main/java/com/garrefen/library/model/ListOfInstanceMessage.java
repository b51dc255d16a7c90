/*
 * Holds a list of InstanceMessages, a round-robin cursor and the last fetch time, with all times
 * in seconds. parse appends messages from "array" and reads "fetch_time". filterInvalidMessage
 * drops expired messages, popMessage cycles through the rest, and needFetchnew and getRefreshTime
 * decide when to reload. The cursor is parcelled but not written to JSON.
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

public class ListOfInstanceMessage implements JsonParsable, Parcelable {


	private String objectId = "1234567890zabc";
	private List<InstanceMessage> messages;
	/**
	 * Index of the next message popMessage returns; it wraps to 0 once it passes the end of the
	 * list.
	 */
	private int current = 0;
	/**
	 * Seconds since the epoch, compared with System.currentTimeMillis()/1000 in needFetchnew.
	 */
	private long fetchTime = 0;
	public ListOfInstanceMessage() {
		messages = new ArrayList<InstanceMessage>();
	}

	public void addMessage(InstanceMessage message) {
		messages.add(message);
	}

	public void filterInvalidMessage() {
		List<InstanceMessage> validMessages = new ArrayList<>();

		for (InstanceMessage message : messages) {
			// Keeps only messages whose end time is strictly after now. For example, with now at
			// 2000, a message ending at 2000 is dropped and one ending at 2001 is kept.
			if (message.getToTime() >  System.currentTimeMillis()/1000) {
				validMessages.add(message);
			}
		}
		messages.clear();
		messages.addAll(validMessages);
	}

	@Override
	public String getJSONObjectId() {
		return objectId;
	}

	public InstanceMessage getMessage(int i) {
		return messages.get(i);
	}

	public int getMessageCount() {
		return messages.size();
	}

	public long getMinInterval() {
		// 3600 seconds is the upper bound: larger intervals never raise the result, and an empty
		// list returns 3600.
		long minInterval = 60*60; // one hour
		for (InstanceMessage m: messages) {
			if (minInterval > m.getInterval())  {
				minInterval = m.getInterval();
			}
		}
		return minInterval;
	}
 	public long getRefreshTime() {
		// The result is capped at one hour from now.
		long minTime = System.currentTimeMillis()/1000 + 60*60;

		for (InstanceMessage m: messages) {
			// Each interval must be nonzero, or the division throws ArithmeticException. The
			// expression is the first interval step strictly after time_to. For example,
			// from=1000, to=1650 and interval=300 give (650/300+1)*300 = 900, so the result is
			// 1900. With to=1600 it is also 1900.
			long expectTime = m.getFromTime() + ((m.getToTime() - m.getFromTime())/m.getInterval() + 1) * m.getInterval();
			if (minTime > expectTime) {
				minTime = expectTime;
			}
		}
		return minTime;
	}

	/**
	 * Return true if current local saved data is Empty or the minimum message interval has passed since the last fetch
	 */
	public boolean needFetchnew() {
		// Example: fetchTime=1000 and a minimum interval of 300 means a new fetch is due once now
		// passes 1300.
		return messages.size()==0 || System.currentTimeMillis()/1000 - getMinInterval() > fetchTime;
	}

	@Override
	public JsonParsable parse(JSONObject jsonObject) throws Exception {
		// A missing "array" leaves the list as it is. Otherwise messages are appended without
		// clearing the list, so parsing twice doubles it.
		if (jsonObject.has("array")) {
			JSONArray jsonArray = jsonObject.getJSONArray("array");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject object = jsonArray.getJSONObject(i);
				InstanceMessage message = new InstanceMessage();
				message.parse(object);
				messages.add(message);
			}
		}
		if (jsonObject.has("fetch_time")) {
			fetchTime = jsonObject.getLong("fetch_time");
		}
		return this;
	}

	public InstanceMessage popMessage() {
		// The list must not be empty: with no messages, get(0) throws IndexOutOfBoundsException.
		if (current >= messages.size()) {
			current = 0;
		}
		InstanceMessage message = messages.get(current);
		current++;
		return message;
	}

	public void setFetchTime(long fetchTime) {
		this.fetchTime = fetchTime;
	}

	@Override
	public void setJSONObjectId(String jsonObjectId) {
		this.objectId = jsonObjectId;
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		for (InstanceMessage m:messages) {
			jsonArray.put(m.toJSON());
		}
		jsonObject.put("array", jsonArray);
		jsonObject.put("fetch_time", fetchTime);
		return jsonObject;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.objectId);
        dest.writeTypedList(this.messages);
        // The cursor is parcelled so that rotation resumes where it stopped. This order must match
        // the constructor's reads.
        dest.writeInt(this.current);
        dest.writeLong(this.fetchTime);
    }

    protected ListOfInstanceMessage(Parcel in) {
        this.objectId = in.readString();
        this.messages = in.createTypedArrayList(InstanceMessage.CREATOR);
        this.current = in.readInt();
        this.fetchTime = in.readLong();
    }

    public static final Parcelable.Creator<ListOfInstanceMessage> CREATOR = new Parcelable.Creator<ListOfInstanceMessage>() {
        @Override
        public ListOfInstanceMessage createFromParcel(Parcel source) {
            return new ListOfInstanceMessage(source);
        }

        @Override
        public ListOfInstanceMessage[] newArray(int size) {
            return new ListOfInstanceMessage[size];
        }
    };
}
