// Stand-in for the bank eKYC SDK's document-service factory: the same server setting as EKycServiceGenerator,
// with no token.
package com.zentatix.ekyc.android.ekycrequest;

import android.content.Context;

public class EKycFirebaseServiceGenerator {
    public static <S> S createService(Class<S> serviceClass, Context context) {
        return EKycServiceGenerator.build(serviceClass, null);
    }
}
