// Stand-in for the document-capture SDK's analytics endpoint (not in the tree).
package co.belrabex.hypersnapsdk.analytics.mixpanel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MixPanelApi {
    @FormUrlEncoded
    @POST("track")
    Call<Object> track(@Field("data") String eventJson);
}
