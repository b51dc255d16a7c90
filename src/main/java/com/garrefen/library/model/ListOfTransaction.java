/*
 * Wraps a list of Transactions that is filled from an "array" of JSON objects, written back in the
 * same shape, and passed in a Parcel.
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

public class ListOfTransaction implements JsonModel, Parcelable {
	private List<Transaction> transactions;

	public ListOfTransaction() {
		transactions = new ArrayList<Transaction>();
	}

	/**
	 * Returns the live list, so changes by the caller affect this object.
	 */
	public List<Transaction> getTransactions() {
		return transactions;
	}

	@Override
	public String getJSONObjectId() {
		// The id is fixed; setJSONObjectId ignores its argument.
		return "1234567890zabc";
	}

	@Override
	public JsonModel parse(JSONObject jsonObject) throws Exception {
		// getJSONArray throws when "array" is missing. Parsed transactions are appended without
		// clearing existing ones.
		JSONArray jsonArray = jsonObject.getJSONArray("array");
		for (int i = 0; i < jsonArray.length(); i++) {
			Transaction transaction = new Transaction();
			transaction.parse(jsonArray.getJSONObject(i));
			transactions.add(transaction);
		}
		return this;
	}


	/**
	 * The list is stored as given. A null list makes toJSON throw when it loops over the list.
	 */
	public void setTransactions(List<Transaction> transactions) {
		this.transactions = transactions;
	}

	@Override
	public void setJSONObjectId(String jsonObjectId) {

	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONArray jsonArray = new JSONArray();
		for (Transaction transaction : transactions) {
			jsonArray.put(transaction.toJSON());
		}
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("array", jsonArray);
		return jsonObject;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker that the constructor reads back as null.
        dest.writeTypedList(this.transactions);
    }

    protected ListOfTransaction(Parcel in) {
        this.transactions = in.createTypedArrayList(Transaction.CREATOR);
    }

    public static final Parcelable.Creator<ListOfTransaction> CREATOR = new Parcelable.Creator<ListOfTransaction>() {
        @Override
        public ListOfTransaction createFromParcel(Parcel source) {
            return new ListOfTransaction(source);
        }

        @Override
        public ListOfTransaction[] newArray(int size) {
            return new ListOfTransaction[size];
        }
    };
}
