/*
 * Receives an EmployeeManagerActivity to inject; the base activity casts its component to this
 * type.
 */
package com.garrefen.user.general;

public interface EmployeeManagerInjector {
    public abstract void injectEmployeeManagerActivity(EmployeeManagerActivity el);
}
