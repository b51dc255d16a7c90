/*
 * Empty final class with no fields, methods or behaviour.
 */
package com.garrefen.user.searchaddress;

public final class SearchAddressEmptyHolder {}
