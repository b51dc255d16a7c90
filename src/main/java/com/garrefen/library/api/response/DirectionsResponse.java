/*
 * Collects candidate routes and keeps track of the shortest one as routes are added. Both addRoute
 * overloads create the list on the first call and record that route as the minimum. On later calls
 * they update minDirection and minDirectionIndex only when a strictly shorter route arrives.
 * status is kept so callers can compare it with STATUS_OK.
 */
package com.garrefen.library.api.response;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DirectionsResponse {

  public static String STATUS_OK = "OK";

  private String status;
  private List<Route> routes;
  private double minDirection;
  /**
   * Index into routes of the shortest route so far. It is meaningful only once routes is non-null.
   */
  private int minDirectionIndex;

  public void addRoute(double distance, List<LatLng> polyline) {
    Route route = new Route(distance, polyline);
    if (routes == null) {
      routes = new ArrayList<>();
      routes.add(route);
      minDirectionIndex = 0;
      minDirection = distance;
    } else {
      routes.add(route);
      // The strict comparison keeps the earliest route on ties. For example, distances 5, 3, 3
      // leave minDirectionIndex at 1.
      if (distance < minDirection) {
        minDirection = distance;
        minDirectionIndex = routes.size() - 1;
      }
    }
  }

  /**
   * Null until the first route is added. Otherwise it returns the route at minDirectionIndex
   * without re-scanning.
   */
  public Route getMinDirection() {
    if (routes != null) {
      return routes.get(minDirectionIndex);
    }
    return null;
  }

  public int getMinDirectionIndex() {
    return minDirectionIndex;
  }

  public List<Route> getRoutes() {
    return routes;
  }

  public String getStatus() {
    return status;
  }

  /**
   * Changes only the index. minDirection keeps its old value, so later adds still compare against
   * the previous minimum distance.
   */
  public void setMinDirectionIndex(int minDirectionIndex) {
    this.minDirectionIndex = minDirectionIndex;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void addRoute(Route route) {
    if (routes == null) {
      routes = new ArrayList<>();
      routes.add(route);
      minDirectionIndex = 0;
      minDirection = Route.distanceOf(route);
    } else {
      routes.add(route);
      // Same rule as the distance overload. Reading the distance through Route.distanceOf means a
      // null route throws NullPointerException here.
      if (Route.distanceOf(route) < minDirection) {
        minDirection = Route.distanceOf(route);
        minDirectionIndex = routes.size() - 1;
      }
    }
  }

  public static class Route {
    private double distance;
    private List<LatLng> points;

    public Route(double distance, List<LatLng> points) {
      this.distance = distance;
      this.points = points;
    }

    static double distanceOf(Route route) {
      return route.distance;
    }

    public double getDistance() {
      return distance;
    }

    public List<LatLng> getPoints() {
      return points;
    }

    /**
     * Changing a distance after the route is added does not recompute the stored minimum.
     */
    public void setDistance(double distance) {
      this.distance = distance;
    }

    public void setPoints(List<LatLng> points) {
      this.points = points;
    }
  }
}
