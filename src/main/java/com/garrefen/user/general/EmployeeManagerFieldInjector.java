/*
 * Sets the given DataGateway as an EmployeeManagerActivity's apiController field from outside that
 * class.
 */
package com.garrefen.user.general;

import app.gateway.DataGateway;

public final class EmployeeManagerFieldInjector {
    public static void injectEmployeeManagerDependency(EmployeeManagerActivity EmployeeManagerActivity, DataGateway apiController) {
        EmployeeManagerActivity.apiController = apiController;
    }
}
