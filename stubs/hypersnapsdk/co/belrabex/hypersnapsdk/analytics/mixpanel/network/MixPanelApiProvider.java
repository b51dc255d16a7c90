// Stand-in for the document-capture SDK's analytics client (not in the tree). The address is a setting: the system
// property "analytics.api.url" (default http://localhost:8080/, this machine).
package co.belrabex.hypersnapsdk.analytics.mixpanel.network;

import co.belrabex.hypersnapsdk.analytics.mixpanel.MixPanelApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MixPanelApiProvider {
    private static MixPanelApi api;

    public static synchronized MixPanelApi getApi() {
        if (api == null) {
            String url = System.getProperty("analytics.api.url", "http://localhost:8080/");
            api = new Retrofit.Builder().baseUrl(url.endsWith("/") ? url : url + "/")
                    .addConverterFactory(GsonConverterFactory.create()).build().create(MixPanelApi.class);
        }
        return api;
    }
}
