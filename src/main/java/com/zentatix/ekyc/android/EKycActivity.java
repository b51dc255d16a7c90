/*
 * Entry screen of the eKYC flow. onCreate reads the partner, campaign, color, finish-text and
 * dev-mode extras and fills in defaults. It stores them in the app's private SharedPreferences,
 * sets the locale to Vietnamese and adds the first step fragment. onCompleted, from
 * EkycActivityInterface, packs three status flags into a result Intent and finishes the activity,
 * so callers should start it for a result and read the RESULT_* extras.
 */
package com.zentatix.ekyc.android;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zentatix.ekyc.android.customviews.utils.Dialogs;
import com.zentatix.ekyc.android.customviews.utils.FragmentUtils;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;

public class EKycActivity extends AppCompatActivity implements EkycActivityInterface {


    public static final String EXTRA_PARTNER_CODE = "PARTNER_CODE";
    public static final String EXTRA_CAMPAIGN_CODE = "CAMPAIGN_CODE";
    public static final String EXTRA_MAIN_COLOR_HEX = "EXTRA_MAIN_COLOR_HEX";
    public static final String EXTRA_FINISH_BUTTON_TEXT = "EXTRA_FINISH_BUTTON_TEXT";
    public static final String EXTRA_DEV_MODE = "EXTRA_DEV_MODE";
    /**
     * The fallback when EXTRA_MAIN_COLOR_HEX is missing or blank.
     */
    public static final String MAIN_COLOR = "#01AD52";

    public static final String RESULT_REGISTER_CIF_STATUS = "RESULT_REGISTER_CIF_STATUS";
    public static final String RESULT_REGISTER_CA_STATUS = "RESULT_REGISTER_CA_STATUS";
    public static final String RESULT_UPDATE_CIF_STATUS = "RESULT_UPDATE_CIF_STATUS";


    @Override
    public void onCompleted(boolean isComplete, boolean isRegisterCIFSuccess,
                            boolean isRegisterCSSuccess, boolean isCIFRejected) {
        Log.d("SAC", "ON COMPLETED");
        try {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(RESULT_REGISTER_CIF_STATUS, isRegisterCIFSuccess);
            returnIntent.putExtra(RESULT_REGISTER_CA_STATUS, isRegisterCSSuccess);
            // isCIFRejected is stored under RESULT_UPDATE_CIF_STATUS, and isComplete is not put in
            // the result.
            returnIntent.putExtra(RESULT_UPDATE_CIF_STATUS, isCIFRejected);

            setResult(Activity.RESULT_OK, returnIntent);
        } catch (Exception ignored) {
        } finally {
            // finish runs even if building the result throws; in that case no result was set, so
            // the caller receives RESULT_CANCELED.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String partnerCode = getIntent().getStringExtra(EXTRA_PARTNER_CODE);
        String campaignCode = getIntent().getStringExtra(EXTRA_CAMPAIGN_CODE);
        String mainColor = getIntent().getStringExtra(EXTRA_MAIN_COLOR_HEX);
        String finishText = getIntent().getStringExtra(EXTRA_FINISH_BUTTON_TEXT);
        // Blank text such as "   " trims to length 0 and falls back to the string resource.
        if (finishText == null || finishText.trim().length() == 0)
            finishText = getResources().getString(R.string.ekyc_success_button);
        if (mainColor == null || mainColor.trim().length() <= 0)
            mainColor = MAIN_COLOR;
        // Dev mode defaults to true when the extra is absent.
        boolean isDev = getIntent().getBooleanExtra(EXTRA_DEV_MODE, true);
        SharedPreferences sharedPref = getSharedPreferences("com.zentatix.ekyc.android",
                Context.MODE_PRIVATE);
        // putString with a null value removes the key, so a missing partner or campaign code
        // clears the value from an earlier launch.
        sharedPref.edit().putString("PARTNER_CODE", partnerCode).apply();
        sharedPref.edit().putString("CAMPAIGN_CODE", campaignCode).apply();
        sharedPref.edit().putBoolean("DEV_MODE", isDev).apply();
        sharedPref.edit().putString("MAIN_COLOR_HEX", mainColor).apply();
        sharedPref.edit().putString("FINISH_BUTTON_TEXT", finishText).apply();
        //hard code language
        UiUtils.setLocale(this, "vi");
        setContentView(R.layout.ekyc_activity);
        EKycStepOneFragment fragment = EKycStepOneFragment.newInstance();
        FragmentUtils.addChild(getSupportFragmentManager(), fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showEKycConfirmDialog() {
        // The listener passed for the button does nothing, so this dialog only shows information.
        Dialogs.showOkNoDialog(this,
                R.string.ekyc_popup_step_one_desc,
                R.string.ekyc_popup_step_one_ok,
                R.string.ekyc_popup_step_one_no,
                R.string.ekyc_popup_step_one_title,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }
}
