package com.garrefen.user;

/**
 * Abstract class with no members; it only declares the four interfaces listed.
 */
public abstract class UserComponentBaseAbstract implements ru.b_2, wu.a_2.a_3, wu.b_2.d_2, zu.a_2 {
}
