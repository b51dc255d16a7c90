/*
 * Read-only holder for the score JSON field, kept as a string.
 */
package com.garrefen.library.api.response;

import com.google.gson.annotations.SerializedName;

public class SupplierTestResult {
  @SerializedName("score")
  private String mScore;

  public String getScore() {
    return mScore;
  }
}
