/*
 * getUrl returns data.link whenever data is non-null, even if link is null. Otherwise it returns
 * location.
 */
package com.garrefen.library.api.response;

public class ImageResponse {
  public String location;
  public Data data;

  public String getUrl() {
    if (data != null) {
      return data.link;
    }
    return location;
  }

  public class Data {
    String link;
  }
}
