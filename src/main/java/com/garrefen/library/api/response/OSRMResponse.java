/*
 * Holds a routing reply with tracepoints, routes, a duration matrix and a code. getDuration and
 * getGeometry read only the first route. When routes is null or empty they return -1 or null
 * instead.
 */
package com.garrefen.library.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OSRMResponse {
  public static final String STATUS_OK = "ok";

  public List<Waypoint> tracepoints;
  public List<Route> routes;
  public double[][] durations;
  public String code;

  public int getDuration () {
    if (OSRMResponse.this.routes != null && OSRMResponse.this.routes.size() > 0) {
      // The float duration is truncated toward zero by the int cast. For example, 125.9 becomes
      // 125.
      return (int) OSRMResponse.this.routes.get(0).duration;
    }
    // -1 marks a missing duration, and callers must check for it before using the value.
    return -1;
  }

  public String getGeometry () {
    if (OSRMResponse.this.routes != null && OSRMResponse.this.routes.size() > 0) {
      return OSRMResponse.this.routes.get(0).geometry;
    }
    return null;
  }

  public class Route {
    public double distance;
    public float duration;
    public String geometry;
  }

  public class Waypoint {
    public List<Double> location;
    @SerializedName("waypoint_index")
    public int waypointIndex = -1;
  }
}
