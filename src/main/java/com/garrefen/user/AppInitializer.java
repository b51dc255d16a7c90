/*
 * Defines one operation, initialize, which takes the App instance; implementations supply the
 * work.
 */
package com.garrefen.user;

public interface AppInitializer {

    void initialize(App app);

}
