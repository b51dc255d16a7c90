// Stand-in for the bank eKYC SDK's Retrofit factory. The server address is a setting: the system property
// "ekyc.api.url" (default http://localhost:8080/, this machine); a token is sent as a bearer Authorization header.
// Callbacks run on the main thread, as Retrofit runs them on Android.
package com.zentatix.ekyc.android.ekycrequest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EKycServiceGenerator {

    static String baseUrl() {
        String url = System.getProperty("ekyc.api.url", "http://localhost:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    static <S> S build(Class<S> serviceClass, final String token) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (token != null && !token.isEmpty()) {
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", "Bearer " + token).build()));
        }
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(baseUrl()).client(client.build()).callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(serviceClass);
    }

    public static <S> S createService(Class<S> serviceClass, String accessToken, Context context) {
        return build(serviceClass, accessToken);
    }

    public static <S> S createService(Class<S> serviceClass, Context context) {
        return build(serviceClass, null);
    }

    public static <S> S createServicePublic(Class<S> serviceClass, Context context) {
        return build(serviceClass, null);
    }
}
