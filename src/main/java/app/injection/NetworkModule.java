/*
 * Provides the networking objects used by injection: a Gson with snake_case field naming and
 * custom type adapters, a Retrofit bound to the server domain, and a Picasso instance.
 * provideRetrofit builds an OkHttp client whose interceptors run ContextInterceptor first and then
 * the static intercept method. That method logs any request body, applies per-request timeout
 * headers, and stamps user agent, API version, JSON content type, bearer token and an optional
 * device status header. OkHttp passes authentication challenges to TokenAuthenticator, and
 * responses go through two call adapter factories and the Gson converter.
 */
package app.injection;

import android.app.Application;

import app.adapter2.DirectionsResponseAdapter;
import app.adapter2.DistanceResponseAdapter;
import app.adapter2.ExtraLocationAdapter;
import app.adapter2.PaymentMethodAdapter;
import app.adapter2.PriceBlockListAdapter;
import app.adapter2.RequestTierListAdapter;
import app.adapter2.ServiceHourAdapter;
import app.adapter2.ServiceProviderAdapter;
import app.adapter2.SupplierServiceAdapter;
import app.adapter2.TimeFrameAdapter;
import app.adapter2.UserBalanceAdapter;
import app.api.model.ServiceRequest;
import app.auth.TokenAuthenticator;
import app.config2.ServerConfig;
import app.network.ContextInterceptor;
import app.util.Logger;
import app.util.TextHelper;
import app.util.UserAgentBuilder;

import com.garrefen.library.BaseApplication;
import com.garrefen.library.api.response.DirectionsResponse;
import com.garrefen.library.api.response.DistanceResponse;
import com.garrefen.library.model.ServiceProvider;
import com.garrefen.library.model.UserBalance;
import com.garrefen.library.model.payment.PaymentMethod;
import com.garrefen.library.model.pelias.ExtraLocation;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.X509TrustManager;

import location.MapIcon3DAdapter;

import net.renladex.TaskResultCallAdapter;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    /**
     * Writes the request body into an in-memory okio Buffer and reads it back as UTF-8, and an
     * IOException yields a fixed marker string instead. The caller checks for a null body first,
     * because body() would be null for a request without one.
     */
    private static String bodyToString(final Request request){

        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    @Singleton
    public Gson provideGson() {
        // LOWER_CASE_WITH_UNDERSCORES maps a field such as sessionToken to the JSON key
        // session_token for types that no registered adapter handles.
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(UserBalance.class, new UserBalanceAdapter())
                .registerTypeAdapter(ServiceRequest.class, new SupplierServiceAdapter())
                .registerTypeAdapter(ServiceProvider.class, new ServiceProviderAdapter())
                .registerTypeAdapter(ServiceHourAdapter.class, new ServiceHourAdapter())
                .registerTypeAdapter(TimeFrameAdapter.class, new TimeFrameAdapter())
                .registerTypeAdapter(RequestTierListAdapter.class, new RequestTierListAdapter())
                .registerTypeAdapter(PriceBlockListAdapter.class, new PriceBlockListAdapter())
                .registerTypeAdapter(DirectionsResponse.class, new DirectionsResponseAdapter())
                .registerTypeAdapter(DistanceResponse.class, new DistanceResponseAdapter())
                .registerTypeAdapter(ExtraLocation.class, new ExtraLocationAdapter())
                .registerTypeAdapter(PaymentMethod.class,new PaymentMethodAdapter())
                .create();
    }

    /**
     * Runs once per call on this client and returns the response from the rewritten request.
     */
    private static Response intercept(String appName, String appVersion, SavedPlacesAdapter mSavedPlacesAdapter, Interceptor.Chain chain) throws IOException {
        String userAgent = UserAgentBuilder.INSTANCE.build(appName, appVersion);
        Request request = chain.request();

        if(request.body()!=null)
             Logger.debug("NetModule", bodyToString(request));

        // Starts from the chain's current timeouts, so an absent header keeps the client's value.
        int connectTimeout = chain.connectTimeoutMillis();
        int readTimeout = chain.readTimeoutMillis();
        int writeTimeout = chain.writeTimeoutMillis();

        // Per-request timeout overrides in milliseconds
        String connect = request.header("CONNECT_TIMEOUT");
        String read = request.header("READ_TIMEOUT");
        String write = request.header("WRITE_TIMEOUT");
        // Header values are whole milliseconds, so READ_TIMEOUT set to 60000 gives a 60 second
        // read timeout. A non-numeric value makes Integer.valueOf throw NumberFormatException,
        // which fails the call.
        if (!TextHelper.isNullOrEmpty(connect)) {
            connectTimeout = Integer.valueOf(connect);
        }
        if (!TextHelper.isNullOrEmpty(read)) {
            readTimeout = Integer.valueOf(read);
        }
        if (!TextHelper.isNullOrEmpty(write)) {
            writeTimeout = Integer.valueOf(write);
        }

        // The session token is read again on every request, so a new token applies to the next
        // call without rebuilding the client.
        final String auth = "Bearer "+ BaseApplication.Companion.getInstance().getSessionToken() ;
        String version = request.header("Accepts-Version");
        // A caller-supplied Accepts-Version header takes precedence, and the app id is used only
        // when none was sent.
        if(version==null){
            version= BaseApplication.Companion.getInstance().getAppId();
        }
        // header() replaces any existing value, so caller-set User-Agent, Content-Type and
        // Authorization are overwritten, while the method and body carry over unchanged.
        final Request.Builder builder = request.newBuilder()
            .header("User-Agent", userAgent)
            .header("Accepts-Version", version)
            .header("Content-Type", "application/json; charset=utf-8")
            .header("Authorization", auth)
            .method(request.method(), request.body());

        // Any exception from the isRooted check is swallowed, so the request still goes out, only
        // without the Device-Status header.
        try {
            Logger.debug("netModuleRootChecker", ""+mSavedPlacesAdapter.isRooted());
            if(mSavedPlacesAdapter.isRooted())
                builder.header("Device-Status","Rooted");
        } catch (Exception ignored) {}

        request = builder.build();

        // These timeouts apply to this call's chain only, and the client defaults stay as
        // configured.
        return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout,TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout,TimeUnit.MILLISECONDS)
                .proceed(request);
    }

    @Singleton
    public Retrofit provideRetrofit(SavedPlacesAdapter mSavedPlacesAdapter, Gson gson, @Named("app_name") String appName, @Named("app_version") String appVersion) {

        // Never installed on the client
        new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
            }
            @Override
            public void checkServerTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
            }
            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };

        // Application interceptors run in the order they are added, so ContextInterceptor sees the
        // request before intercept stamps the headers.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .addInterceptor(new ContextInterceptor(BaseApplication.Companion.getInstance().getApplicationContext()))
                .addInterceptor(chain -> intercept(appName,appVersion,mSavedPlacesAdapter,chain))
                .connectTimeout(30, TimeUnit.SECONDS);
        // This replaces the 30 second connect timeout set just above, so the effective connect
        // timeout is 35 seconds.
        okHttpClientBuilder.connectTimeout(35,TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(35,TimeUnit.SECONDS);
        okHttpClientBuilder.authenticator(new TokenAuthenticator());

        OkHttpClient client = okHttpClientBuilder.build();
        // Retrofit consults call adapter factories in registration order, so MapIcon3DAdapter gets
        // the first chance to adapt each return type.
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.getDomainUrl())
                .client(client)
                .addCallAdapterFactory(new MapIcon3DAdapter())
		.addCallAdapterFactory(new TaskResultCallAdapter.CallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Singleton
    public Picasso providePicasso(Application application) {
        // Built from the application context with the builder's default settings.
        return new Picasso.Builder(application.getApplicationContext()).build();
    }
}
