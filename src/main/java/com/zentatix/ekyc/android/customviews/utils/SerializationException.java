/*
 * Unchecked exception for serialization failures, with the standard RuntimeException constructors
 * for a message and a cause.
 */
package com.zentatix.ekyc.android.customviews.utils;

public class SerializationException extends RuntimeException {

    public SerializationException() {
        super();
    }

    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(Throwable cause) {
        super(cause);
    }

    public SerializationException(String message, Throwable cause) {

        super(message, cause);
    }
}
