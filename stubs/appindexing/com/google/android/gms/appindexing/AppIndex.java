// Stand-in for Google App Indexing (com.google.android.gms.appindexing), not the real code. The indexing
// service is not reachable here: the API's client reports "API unavailable" when a GoogleApiClient
// connects it, and start/end log the action and answer that status at once.
package com.google.android.gms.appindexing;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import java.lang.reflect.Proxy;
import java.util.Collections;

public final class AppIndex {
    public static final Api<Api.ApiOptions.NoOptions> API =
            new Api<>("AppIndex.API", new UnavailableClientBuilder(), new Api.ClientKey<>());

    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        @Override
        public PendingResult<Status> start(GoogleApiClient apiClient, Action action) {
            Log.d("AppIndex", "start " + action);
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.API_NOT_CONNECTED));
        }

        @Override
        public PendingResult<Status> end(GoogleApiClient apiClient, Action action) {
            Log.d("AppIndex", "end " + action);
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.API_NOT_CONNECTED));
        }
    };

    private AppIndex() {
    }

    /** Builds a client that never connects: asked to, it reports API_UNAVAILABLE. */
    private static final class UnavailableClientBuilder extends Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions> {
        @Override
        public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                      GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed) {
            return (Api.Client) Proxy.newProxyInstance(Api.Client.class.getClassLoader(), new Class<?>[]{Api.Client.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "connect":
                                ((BaseGmsClient.ConnectionProgressReportCallbacks) args[0])
                                        .onReportServiceBinding(new ConnectionResult(ConnectionResult.API_UNAVAILABLE));
                                return null;
                            case "getScopesForConnectionlessNonSignIn":
                                return Collections.emptySet();
                            case "getMinApkVersion":
                                return 0;
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "equals":
                                return proxy == args[0];
                            case "toString":
                                return "AppIndex client (unavailable)";
                            default:
                                Class<?> type = method.getReturnType();
                                if (type == boolean.class) return Boolean.FALSE;
                                return type.isArray() ? java.lang.reflect.Array.newInstance(type.getComponentType(), 0) : null;
                        }
                    });
        }
    }
}
