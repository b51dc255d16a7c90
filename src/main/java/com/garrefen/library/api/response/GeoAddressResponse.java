/*
 * Gson-mapped geocoding reply: a status, a list of Address results, and an error message read from
 * the error_message JSON key.
 */
package com.garrefen.library.api.response;

import com.garrefen.library.model.Address;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeoAddressResponse {
  public String status;
  public List<Address> results;
  @SerializedName("error_message")
  public String errorMessage;
}
