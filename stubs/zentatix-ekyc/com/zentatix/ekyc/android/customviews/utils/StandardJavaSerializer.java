// Stand-in for the bank eKYC SDK's default Serializer (not in the tree): Java object serialization.
package com.zentatix.ekyc.android.customviews.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class StandardJavaSerializer implements Serializer {
    @Override
    public Object deserialize(InputStream input) {
        try {
            return new ObjectInputStream(input).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void serialize(OutputStream output, Object object) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(output);
            out.writeObject(object);
            out.flush();
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }
}
