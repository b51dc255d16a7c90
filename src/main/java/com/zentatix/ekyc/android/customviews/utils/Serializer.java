/*
 * Converts an object to and from a byte stream in one format.
 */
package com.zentatix.ekyc.android.customviews.utils;

import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer
{
    Object deserialize(InputStream input);

    void serialize(OutputStream output, Object object);
}
