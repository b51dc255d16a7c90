package com.garrefen.library;

/**
 * Shared request codes; keep the values distinct, so results can be told apart.
 */
public class RequestCodes {
    public static final int DEFAULT_CODE = 0;
    public static final int FIRST_CODE = 142;
    public static final int SECOND_CODE = 149;
}
