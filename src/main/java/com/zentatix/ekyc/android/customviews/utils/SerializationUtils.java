/*
 * Byte-array helpers around a pluggable Serializer. serialize writes through a DataOutputStream
 * into memory, and deserialize reads back through a DataInputStream. clone chains the two, so its
 * copy is rebuilt from the serialized bytes.
 */
package com.zentatix.ekyc.android.customviews.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SerializationUtils {
    public static Object clone(Serializer serializer, Object object) {
        return deserialize(serializer, serialize(serializer, object));
    }

    public static Object deserialize(Serializer serializer, byte[] data) {
        ByteArrayInputStream ms = new ByteArrayInputStream(data);

        DataInputStream ds = new DataInputStream(ms);

        return serializer.deserialize(ds);

    }

    public static Serializer getStandardSerializer() {
        // Each call returns a fresh StandardJavaSerializer.
        return new StandardJavaSerializer();
    }

    public static DataInputStream newDataInputStream(byte[] data) {
        // Wraps the whole array; the three-argument form reads count bytes starting at offset.
        return newDataInputStream(data, 0, data.length);
    }

    public static DataInputStream newDataInputStream(byte[] data, int offset, int count) {
        return new DataInputStream(new ByteArrayInputStream(data, offset, count));
    }

    public static byte[] serialize(Serializer serializer, Object object) {
        ByteArrayOutputStream ms = new ByteArrayOutputStream();

        DataOutputStream ds = new DataOutputStream(ms);

        serializer.serialize(ds, object);

        return ms.toByteArray();

    }
}
