/*
 * Tracks the current activity and screen name, and recolours the activity's status bar to a
 * per-screen colour resource, animating from the previous colour. setCurrentActivity must be
 * called first, since updates do nothing while currentActivity is null. setCurrentScreen ignores a
 * repeat of the current name and otherwise posts updateStatusBarColorByScreen to a Handler.
 * Screens missing from screenStatusColors fall back to white. reset clears the shared
 * currentStatusColor and currentScreenName, so the next screen counts as new and its colour
 * appears without a visible transition.
 */
package com.zentatix.ekyc.android.customviews.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.zentatix.ekyc.android.R;

import java.util.HashMap;
import java.util.Map;

public class ScreenChangeHelper {
    static ScreenChangeHelper instance = new ScreenChangeHelper();
    static public ScreenChangeHelper getInstance() {
        if (instance == null) {
            instance = new ScreenChangeHelper();
        }
        return instance;
    }

    Activity currentActivity = null;
    Map<String, String> screenNames = new HashMap<>();
    Map<String, Integer> screenStatusColors = new HashMap<>();
    /**
     * Created without a Looper argument, so tasks run on the looper of the thread that constructs
     * the helper.
     */
    Handler handler = new Handler();
    /**
     * Holds a colour resource id, not an ARGB value; 0 means no colour has been applied yet.
     */
    Integer currentStatusColor = 0;
    String currentScreenName = "";
    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    private void animateStatusBar(Integer colorRes, final Window window) {
        // White and soft grey get dark status bar icons through the light-status-bar flag; any
        // other colour clears all system UI flags.
        if (colorRes == R.color.white || colorRes == R.color.app_softgrey) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(0);
        }
        if (!currentStatusColor.equals(colorRes) && Build.VERSION.SDK_INT >= 21) {
            //Get old color
            if (currentStatusColor==0) {
                // On the first call there is no old colour, so the animation runs from colorRes to
                // itself; for example, a first white screen animates white to white over 500 ms.
                currentStatusColor = colorRes;
            }
            // The system-bar background flag must be set and translucency cleared for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ValueAnimator anim = ValueAnimator.ofArgb(ContextCompat.getColor(currentActivity, currentStatusColor), ContextCompat.getColor(currentActivity, colorRes));
            currentStatusColor = colorRes;
            anim.setDuration(500);
            anim.setInterpolator(new LinearInterpolator());
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    window.setStatusBarColor((Integer)animation.getAnimatedValue());
                }
            });
            anim.start();
        }
    }
    public void reset() {
        currentStatusColor = 0;
        currentScreenName="";
    }


    /**
     * Maps a class name to a readable screen name, used only in the debug log; unknown names are
     * returned unchanged.
     */
    private String processClassName(String className) {
        try {
            if (screenNames.containsKey(className)) {
                return screenNames.get(className);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return className;
    }
    public void setCurrentScreen(final String className) {
        try {
            // A repeat call for the same screen returns here, so the colour is re-applied only
            // after a screen change or a reset.
            if (currentScreenName.equals(className)) {
                return;
            }
            currentScreenName = className;
            Log.d("devuser", className + " -> " + processClassName(className));

            Runnable task = new Runnable() {
                @Override
                public void run() {
                    updateStatusBarColorByScreen(className);
                }
            };
            handler.post(task);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void updateStatusBarColorByScreen(String screenName) {
        try {
            if (Build.VERSION.SDK_INT >= 21 && currentActivity != null) {
                Window window = currentActivity.getWindow();
                if (window == null) {
                    return;
                }
                if (screenStatusColors.containsKey(screenName)) {
                    animateStatusBar(screenStatusColors.get(screenName), window);
                } else {
                    animateStatusBar(R.color.white, window);
                }


            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
