// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), not the real code. On a device
// the app's push token is issued by Google Play services, which this host does not have; Firebase
// Messaging asks the instance ID that this registrar adds to Firebase's components (the manifest names
// it) for the token instead.
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import java.util.Collections;
import java.util.List;

public class Registrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(FirebaseApp.class))
                .factory(c -> new FirebaseInstanceId(c.get(FirebaseApp.class)))
                .build());
    }
}
