/*
 * Holds a supplier's order and revenue statistics, filled by one of two parsers that read
 * different JSON shapes. parse reads period counters for today, this week and this month, while
 * parseWithFromTo reads totals split into completed and failed parts. The sum getters combine
 * those split parts, so they return 0 until parseWithFromTo has run. toJSON writes only the fields
 * parse reads, while writeToParcel and the Parcel constructor carry every field in one shared
 * order.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cache.JsonModel;

public class SupplierStatistic implements JsonModel, Parcelable {

    private int completed_today;
    private int completed_this_month;
    private int completed_this_week;
    private double average_rating;
    private double revenue_this_week;
    private double revenue_today;
    private String currency;
    /**
     * Values are copied one to one from the JSON rating array; null when the key is absent and no
     * earlier parse set it.
     */
    private int[] rating;
    //From to
    private int completed_orders;
    private double completed_revenue;
    private int failed_orders;
    private double failed_revenue;
    private double cancellation_rate;
    private double complete_distance;
    private double failed_distance;

    public SupplierStatistic() {
    }

    public double getAverageRating() {
        return average_rating;
    }

    public double getCancellationRate() {
        return cancellation_rate;
    }

    public int getCompleteOrders() {
        return completed_orders;
    }

    public double getCompletedRevenue() {
        return completed_revenue;
    }

    public int getCompletedThisMonth() {
        return completed_this_month;
    }

    public int getCompletedThisWeek() {
        return completed_this_week;
    }

    public int getCompletedToday() {
        return completed_today;
    }

    public String getCurrency() {
        return currency;
    }

    public double getDistance() {
        // Adds the completed and failed distances; e.g. 12.5 and 3.0 give 15.5.
        return failed_distance + complete_distance;
    }

    public int getOrders() {
        // Counts both completed and failed orders; e.g. 40 completed and 5 failed give 45.
        return completed_orders + failed_orders;
    }

    public int[] getRating() {
        return rating;
    }

    public double getRevenue() {
        // Includes failed revenue as well as completed revenue; e.g. 300.0 plus 20.0 gives 320.0.
        return completed_revenue + failed_revenue ;
    }

    public double getRevenueThisWeek() {
        return revenue_this_week;
    }

    public double getRevenueToday() {
        return revenue_today;
    }

    @Override
    public String getJSONObjectId() {
        // Returns null, and setJSONObjectId is empty, so these statistics carry no JSON object id.
        return null;
    }

    @Override
    public JsonModel parse(JSONObject json) throws Exception {
        // Every key up to currency is required. getInt, getDouble and getString throw on a missing
        // or mistyped value, leaving earlier fields already assigned.
        this.completed_today = json.getInt("completed_today");
        this.completed_this_month = json.getInt("completed_this_month");
        this.completed_this_week = json.getInt("completed_this_week");
        this.average_rating = json.getDouble("average_rating");
        this.revenue_this_week = json.getDouble("revenue_this_week");
        this.revenue_today = json.getDouble("revenue_today");
        this.currency = json.getString("currency");

        // The rating array is optional. A new int array sized to it replaces any earlier one, and
        // getInt throws if an element is not numeric.
        if(json.has("rating")) {
            JSONArray ratingjArr = json.getJSONArray("rating");
            this.rating = new int[ratingjArr.length()];
            for (int i = 0; i < ratingjArr.length(); i++) {
                this.rating[i] = ratingjArr.getInt(i);
            }
        }

        return this;
    }

    /**
     * Fills only the totals plus average_rating, currency and rating. The period counters and
     * revenues set by parse are left as they were, so both parsers may be applied to one instance.
     */
    public JsonModel parseWithFromTo(JSONObject json) throws Exception {


        // All nine keys are required, each read with a throwing getter.
        this.average_rating = json.getDouble("average_rating");
        this.completed_orders = json.getInt("completed_orders");
        this.completed_revenue =  json.getDouble("completed_revenue");
        this.failed_orders = json.getInt("failed_orders");
        this.failed_revenue = json.getDouble("failed_revenue");
        this.currency = json.getString("currency");
        this.cancellation_rate = json.getDouble("cancellation_rate");
        this.failed_distance = json.getDouble("failed_distance");
        this.complete_distance =json.getDouble("complete_distance");

        if(json.has("rating")) {
            JSONArray ratingjArr = json.getJSONArray("rating");
            this.rating = new int[ratingjArr.length()];
            for (int i = 0; i < ratingjArr.length(); i++) {
                this.rating[i] = ratingjArr.getInt(i);
            }
        }

        return this;
    }

    @Override
    public void setJSONObjectId(String id) {

    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("completed_today", this.completed_today);
        json.put("completed_this_month", this.completed_this_month);
        json.put("average_rating", this.average_rating);
        json.put("revenue_this_week", this.revenue_this_week);
        json.put("revenue_today", this.revenue_today);
        json.put("completed_this_week", this.completed_this_week);
        json.put("currency", this.currency);
        // A null rating array is omitted from the JSON rather than written as an empty array.
        if(this.rating != null) {
            JSONArray jrs = new JSONArray();
            for (int i = 0; i < this.rating.length; i++) {
                jrs.put(rating[i]);
            }
            json.put("rating", jrs);
        }

        return json;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.completed_today);
        dest.writeInt(this.completed_this_month);
        dest.writeDouble(this.average_rating);
        dest.writeDouble(this.revenue_this_week);
        dest.writeDouble(this.revenue_today);
        // writeIntArray records the length first and writes null as a negative marker, so
        // createIntArray in the constructor gives back null for a null array.
        dest.writeIntArray(this.rating);
        dest.writeInt(this.completed_this_week);
        dest.writeString(this.currency);
        dest.writeInt(this.completed_orders);
        dest.writeDouble(this.completed_revenue);
        dest.writeInt(this.failed_orders);
        dest.writeDouble(this.failed_revenue);
        dest.writeDouble(this.cancellation_rate);
        dest.writeDouble(this.failed_distance);
        dest.writeDouble(this.complete_distance);
    }

    /**
     * Must read in exactly the order writeToParcel writes, including rating sitting between
     * revenue_today and completed_this_week. Reordering either side shifts every later value.
     */
    protected SupplierStatistic(Parcel in) {
        this.completed_today = in.readInt();
        this.completed_this_month = in.readInt();
        this.average_rating = in.readDouble();
        this.revenue_this_week = in.readDouble();
        this.revenue_today = in.readDouble();
        this.rating = in.createIntArray();
        this.completed_this_week = in.readInt();
        this.currency = in.readString();
        this.completed_orders = in.readInt();
        this.completed_revenue = in.readDouble();
        this.failed_orders = in.readInt();
        this.failed_revenue = in.readDouble();
        this.cancellation_rate = in.readDouble();
        this.failed_distance = in.readDouble();
        this.complete_distance = in.readDouble();
    }

    public static final Parcelable.Creator<SupplierStatistic> CREATOR = new Parcelable.Creator<SupplierStatistic>() {
        @Override
        public SupplierStatistic createFromParcel(Parcel source) {
            return new SupplierStatistic(source);
        }

        @Override
        public SupplierStatistic[] newArray(int size) {
            return new SupplierStatistic[size];
        }
    };
}
