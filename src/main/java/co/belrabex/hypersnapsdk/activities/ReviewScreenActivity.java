/*
 * Shows a captured document image for the user to confirm or retake, with texts, fonts and custom
 * button labels taken from an HVDocConfig in the launching Intent. onCreate reads the extras,
 * applies fonts and replaces button labels from the config's custom UI strings. onResume binds
 * title and description text and loads the image fitted to the aspect ratio. The screen ends with
 * one of three result codes: 7 with the image path on confirm, 6 on retake and 5 on back. Errors
 * in these steps are caught and passed to the SDK error reporter.
 */
package co.belrabex.hypersnapsdk.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import co.belrabex.hypersnapsdk.R;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;

import java.io.File;

import co.belrabex.hypersnapsdk.core.BitmapLoader;
import co.belrabex.hypersnapsdk.core.SdkHolder;

import org.json.JSONObject;

import co.belrabex.hypersnapsdk.ui.ViewUtils;

public class ReviewScreenActivity extends HVBaseActivity {

    ImageView reviewImage;
    String imageUri = "";
    private final String className = ReviewScreenActivity.class.getSimpleName();
    TextView titleText;
    TextView descText;
    TextView confirmButton;
    TextView retakeButton;
    float aspectRatio;
    double extraPadding;
    HVDocConfig docConfig;

    private void initViews() {
        reviewImage = findViewById(R.id.review_image);
        descText = findViewById(R.id.desc_text);
        titleText = findViewById(R.id.title_text);
        confirmButton = findViewById(R.id.confirm_button);
        retakeButton = findViewById(R.id.retake_button);

        // Confirm and retake each finish the activity with their own result code.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmAndClose();
            }
        });

        retakeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retakeImage();
            }
        });
    }

    private void applyTypefaces() {

        try {
            // Ids of 0 or less mean no font was set, so the layout's typeface is kept.
            if (docConfig.getReviewTitleFont() > 0) {
                titleText.setTypeface(ResourcesCompat.getFont(getApplicationContext(), docConfig.getReviewTitleFont()));

            }

            if (docConfig.getReviewDescFont() > 0) {
                descText.setTypeface(ResourcesCompat.getFont(getApplicationContext(), docConfig.getReviewDescFont()));

            }

            if (docConfig.getReviewConfirmButtonFont() > 0) {
                confirmButton.setTypeface(ResourcesCompat.getFont(getApplicationContext(), docConfig.getReviewConfirmButtonFont()));

            }

            if (docConfig.getReviewRetakeButtonFont() > 0) {
                retakeButton.setTypeface(ResourcesCompat.getFont(getApplicationContext(), docConfig.getReviewRetakeButtonFont()));

            }

        } catch (Exception e) {
            String errMsg = e.getMessage();
            SdkHolder.getInstance().getErrorReporter().reportError(e);
        }
    }

    public void bindContent() {

        try {
            // Config text replaces the layout text only when non-empty; null or "" keep the
            // default.
            if (docConfig.getReviewTitleText() != null && !docConfig.getReviewTitleText().isEmpty()) {
                titleText.setText(docConfig.getReviewTitleText());
            }

            if (docConfig.getReviewDescText() != null && !docConfig.getReviewDescText().isEmpty()) {
                descText.setText(docConfig.getReviewDescText());
            }

            // The margins are changed on the view's existing params object, so requestLayout alone
            // applies them. Example: a ratio of 0.7 gives a 60dp top margin and 1.4 gives 6dp; an
            // absent ratio reads as 0 and takes 60dp.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) descText.getLayoutParams();
            if (aspectRatio < 1) {
                layoutParams.setMargins(ViewUtils.dpToPx(this, 40.0F), ViewUtils.dpToPx(this, 60.0F), ViewUtils.dpToPx(this, 40.0F), 0);
            }
            else {
                layoutParams.setMargins(ViewUtils.dpToPx(this, 40.0F), ViewUtils.dpToPx(this, 6.0F), ViewUtils.dpToPx(this, 40.0F), 0);
            }
            descText.requestLayout();
        } catch (Exception e) {
            String errMsg = e.getMessage();
            SdkHolder.getInstance().getErrorReporter().reportError(e);
        }
    }

    public void closeWithCancel() {
        // Result code 5 marks a cancel, apart from 6 for retake and 7 for confirm.
        setResult(5);
        finish();
    }

    public void confirmAndClose() {
        Intent data = new Intent();
        // The image path goes back in the result data, so the result says which image was
        // approved.
        data.putExtra("imageUri", imageUri);
        setResult(7, data);
        finish();
    }

    public void loadImage() {
        try {
            Bitmap bmRaw = null;
            bmRaw = BitmapLoader.loadBitmap(imageUri);
            if (bmRaw != null) {
                File imageFile = new File(imageUri);
                // The config's shouldSetPadding decides the padding flag, passed with
                // extraPadding, aspectRatio and a 10dp value.
                Bitmap bm = ViewUtils.fitToAspectRatio(this, bmRaw, extraPadding, aspectRatio, ViewUtils.dpToPx(this, 10.0F), docConfig.shouldSetPadding());
                // The view is sized to the fitted bitmap's exact pixel width and height.
                reviewImage.getLayoutParams().height = bm.getHeight();
                reviewImage.getLayoutParams().width = bm.getWidth();
                reviewImage.requestLayout();
                reviewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                reviewImage.setImageBitmap(bm);
            }
        } catch (Exception e) {
            String errMsg = e.getMessage();
            SdkHolder.getInstance().getErrorReporter().reportError(e);
        }
    }


    public void retakeImage() {
        SdkHolder.getInstance().getReviewScreenTracker().onRetakeClicked();
        // Records the retake with the review tracker, then closes with result 6.
        setResult(6);
        finish();
    }


    @Override
    public void onBackPressed() {
        closeWithCancel();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hv_activity_review_screen);

        initViews();
        // Views are found before this check, so a recreated instance, which finishes here, can
        // still run the rest of onCreate.
        if (savedInstanceState != null) finish();

        SdkHolder.getInstance().getReviewScreenTracker().onReviewScreenShown();

        Intent intent = getIntent();
        imageUri = intent.getStringExtra("imageUri");
        // These extras are read without a hasExtra check, so missing ones fall back to 0.
        extraPadding = intent.getDoubleExtra("extraPadding", 0);
        aspectRatio = intent.getFloatExtra("aspectRatio", 0);
        // If "hvDocConfig" is absent docConfig is null, and each later config call throws into its
        // catch.
        docConfig = (HVDocConfig) intent.getSerializableExtra("hvDocConfig");
        int layoutW = intent.getIntExtra("viewWidth", 0);
        int layoutH = intent.getIntExtra("viewHeight", 0);

        String retryMessage = null;
        if (intent.hasExtra("retryMessage")) {
            retryMessage = intent.getStringExtra("retryMessage");
        }

        applyTypefaces();

        try {
            // A custom string replaces a button label only when its key exists and the value is
            // not blank after trimming.
            JSONObject config = docConfig.getCustomUIStrings();
            if (config != null) {
                if (config.has("docReviewRetakeButton") &&
                        !config.getString("docReviewRetakeButton").trim().isEmpty()) {
                    retakeButton.setText(config.getString("docReviewRetakeButton"));
                }
                if (config.has("docReviewContinueButton") &&
                        !config.getString("docReviewContinueButton").trim().isEmpty()) {
                    confirmButton.setText(config.getString("docReviewContinueButton"));
                }
            }
        } catch (Exception e) {
            String errMsg = e.getMessage();
            SdkHolder.getInstance().getErrorReporter().reportError(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // bindContent runs before loadImage on each resume, so text and margins are set again
        // whenever the screen returns.
        bindContent();
        loadImage();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }
}
