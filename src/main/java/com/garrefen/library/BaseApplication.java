package com.garrefen.library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.task.AppExecutors;

import com.garrefen.library.cache.CacheManager;
import com.garrefen.library.cache.SecurePreferences;

import com.garrefen.library.api.response.RefreshTokenResponse;

import org.json.JSONObject;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;

/**
 * Application base of the library: the one running instance, the session the network layer reads
 * (token, device, permissions), the app-wide event bus, and the hooks the app fills in (screens to
 * launch, API errors, executors).
 */
public abstract class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static BaseApplication instance;

    /** The same instance, under the name some callers read. */
    public static BaseApplication appInstance;

    /** For the callers written against a companion: BaseApplication.Companion.getInstance(). */
    public static final Companion Companion = new Companion();

    /** Activities started and not yet stopped. */
    protected int startedCount;

    private final List<EventTracker> eventListeners = new CopyOnWriteArrayList<>();

    public BaseApplication() {
        instance = this;
        appInstance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    public abstract AppExecutors getExecutors();

    /** The app's cache database. */
    public abstract CacheManager getCacheManager();

    /** The app's (encrypted) preferences. */
    public SecurePreferences getPref() {
        return SecurePreferences.getInstance();
    }

    public abstract String getAppName();

    public abstract String getPackageId();

    public abstract int getVersionCode();

    public abstract String getVersionName();

    /** Opens the app's first screen. */
    public abstract void onLaunch(Context context, int extraFlags);

    public abstract void openLoginScreen(Context context, boolean openRegister, boolean refreshTokenFailed, int flag);

    /** A failed token refresh ends the session and returns to the sign-in screen. */
    public void restartApp() {
        onBeforeRestart();
        openLoginScreen(this, false, true, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public void onBeforeRestart() {
        clearSession();
    }

    public void clearSession() {
    }

    public void onApiError(String url, String data, int code, String error, String url2) {
    }

    @Nullable
    public abstract Call<RefreshTokenResponse> getRefreshTokenCall();

    public void saveToken(String token, long exp) {
    }

    // Session values, kept by the app.
    public String getSessionToken() {
        return null;
    }

    public String getUserPhone() {
        return null;
    }

    public void setImei(String value) {
    }

    public String getImei() {
        return null;
    }

    public String getSessionId() {
        return null;
    }

    public String getProfileName() {
        return null;
    }

    public String getRefreshToken() {
        return null;
    }

    /** The app's kind ("user" for this app); Context.getDeviceId() of API 34 takes the old name. */
    public String getAppDeviceId() {
        return null;
    }

    public String getAppsFlyerId() {
        return null;
    }

    public String getAppId() {
        return null;
    }

    public String getLanguageCode() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public List<String> getTopics() {
        return null;
    }

    public boolean isFirstTimeAskingPermission(String permission) {
        return true;
    }

    public void markPermissionAsked(String permission) {
    }

    public JSONObject getConversionDataJson() {
        return null;
    }

    public Location getLastLocation() {
        return null;
    }

    public Locale getLocale() {
        return Locale.getDefault();
    }

    public String getLanguage() {
        return getLocale().getLanguage();
    }

    public boolean getOfflineMode() {
        return false;
    }

    public boolean isAppsFlyerEnabled() {
        return false;
    }

    public boolean isDebugMode() {
        return false;
    }

    public boolean isTestMode() {
        return false;
    }

    public boolean isNetworkAvailable() {
        return true;
    }

    public boolean isNightMode() {
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    // App-wide events: each listener gets every event on the thread that sends it.
    public void addEventListener(EventTracker listener) {
        if (!eventListeners.contains(listener)) eventListeners.add(listener);
    }

    public void removeEventListener(EventTracker listener) {
        eventListeners.remove(listener);
    }

    public void notifyEvent(String type) {
        notifyEventWithData(type, null);
    }

    public void notifyEventWithData(String type, Object data) {
        for (EventTracker listener : eventListeners) {
            listener.trackEvent(type, data);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (startedCount > 0) startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    public static final class Companion {
        private Companion() {
        }

        public BaseApplication getInstance() {
            return instance;
        }
    }
}
