/*
 * Holds the shared_link JSON field. Gson's SerializedName maps it onto sharedLink, which has a
 * getter and setter.
 */
package com.garrefen.library.api.response;

import com.google.gson.annotations.SerializedName;

public class SharedLinkResponse {
  @SerializedName("shared_link")
  private String sharedLink;

  public String getSharedLink() {
    return sharedLink;
  }

  public void setSharedLink(String sharedLink) {
    this.sharedLink = sharedLink;
  }
}
