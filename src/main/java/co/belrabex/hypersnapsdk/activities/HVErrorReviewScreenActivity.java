/*
 * Shows a captured image after a failed check, with a title, a retry message and a retake button,
 * styled from an HVErrorConfig passed in the launching Intent. onCreate reads each setting from
 * Intent extras into fields, then applyTypefaces and bindContent style and fill the text views.
 * loadImage runs from onResume and draws the image at imageUri, with rounded corners for a face or
 * fitted to the aspect ratio otherwise. The screen ends with result code 21 after a retake tap, or
 * 20 on back. Failures in styling, text binding and image loading are caught and sent to the SDK
 * error reporter, and the screen stays open.
 */
package co.belrabex.hypersnapsdk.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import co.belrabex.hypersnapsdk.R;
import co.belrabex.hypersnapsdk.objects.HVErrorConfig;

import java.io.File;

import co.belrabex.hypersnapsdk.core.BitmapLoader;
import co.belrabex.hypersnapsdk.core.SdkHolder;

import co.belrabex.hypersnapsdk.ui.ViewUtils;

public class HVErrorReviewScreenActivity extends HVBaseActivity {

    ImageView reviewImage;
    String imageUri = "";
    private final String className = HVErrorReviewScreenActivity.class.getSimpleName();
    /**
     * Corner radius for the face image; it is read only when the "face" extra is present, so
     * otherwise it stays 0.
     */
    int radius;
    TextView titleText;
    TextView descText;
    TextView docDescText;
    TextView retakeButton;
    /**
     * Stays 0 when the "aspectRatio" extra is absent, and bindContent then treats it like any
     * ratio under 1.
     */
    float aspectRatio;
    double extraPadding;
    boolean setPadding = false;
    /**
     * Chooses between the face layout (rounded image, message in descText) and the document layout
     * (fitted image, message in docDescText); false unless the Intent carries "face".
     */
    boolean face = false;
    HVErrorConfig config;
    String retryMessage;

    private void initViews() {
        reviewImage = findViewById(R.id.review_image);
        descText = findViewById(R.id.desc_text);
        titleText = findViewById(R.id.title_text);
        retakeButton = findViewById(R.id.retake_button);
        docDescText = findViewById(R.id.doc_desc_text);

        // The retake tap is one of the two ways this screen ends, the other being the back key.
        retakeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retakeImage();
            }
        });
    }


    private void applyTypefaces() {

        try {
            // A font id of 0 or less means none was set, so the layout's own typeface is kept.
            if (config.getTitleTextFont() > 0) {
                titleText.setTypeface(ResourcesCompat.getFont(getApplicationContext(), config.getTitleTextFont()));
            }

            // descText and docDescText share the description font because either one may end up
            // showing the message.
            if (config.getDescTextFont() > 0) {
                descText.setTypeface(ResourcesCompat.getFont(getApplicationContext(), config.getDescTextFont()));
                docDescText.setTypeface(ResourcesCompat.getFont(getApplicationContext(), config.getDescTextFont()));
            }

            if (config.getRetakeButtonFont() > 0) {
                retakeButton.setTypeface(ResourcesCompat.getFont(getApplicationContext(), config.getRetakeButtonFont()));
            }
        } catch (Exception e) {
            String errMsg = e.getMessage();
            SdkHolder.getInstance().getErrorReporter().reportError(e);
        }
    }

    public void bindContent() {

        try {
            if (config.getTitleText() != null && !config.getTitleText().isEmpty()) {
                titleText.setText(config.getTitleText());

            }

            if (config.getRetakeButtonText() != null && !config.getRetakeButtonText().isEmpty()) {
                retakeButton.setText(config.getRetakeButtonText());
            }

            // Without a retry message neither description view gets text, and their layout is left
            // as inflated.
            if (retryMessage != null) {

                if (face) {
                    // For a face, docDescText is made INVISIBLE, which still keeps its space, and
                    // gets 40dp side and 30dp top margins while descText carries the message.
                    docDescText.setVisibility(View.INVISIBLE);
                    descText.setText(capitalize(retryMessage));

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) docDescText.getLayoutParams();
                    layoutParams.setMargins(ViewUtils.dpToPx(this, 40.0F), ViewUtils.dpToPx(this, 30.0F), ViewUtils.dpToPx(this, 40.0F), 0);
                    docDescText.setLayoutParams(layoutParams);
                    docDescText.requestLayout();

                }

                else {
                    // For a document the message moves to docDescText, and descText is made GONE
                    // so it takes no space.
                    descText.setVisibility(View.GONE);
                    docDescText.setText(capitalize(retryMessage));
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) docDescText.getLayoutParams();
                    // Example: a ratio of 0.75 gives 60dp top and 80dp bottom margins, 1.5 gives
                    // 6dp and 10dp; an unset ratio of 0 takes the first set.
                    if (aspectRatio < 1) {
                        layoutParams.setMargins(ViewUtils.dpToPx(this, 40.0F), ViewUtils.dpToPx(this, 60.0F), ViewUtils.dpToPx(this, 40.0F), ViewUtils.dpToPx(this, 80.0F));
                    }
                    else {
                        layoutParams.setMargins(ViewUtils.dpToPx(this, 40.0F), ViewUtils.dpToPx(this, 6.0F), ViewUtils.dpToPx(this, 40.0F), ViewUtils.dpToPx(this, 10.0F));
                    }
                    docDescText.setLayoutParams(layoutParams);
                    docDescText.requestLayout();
                }
            }

        } catch (Exception e) {
            String errMsg = e.getMessage();
            SdkHolder.getInstance().getErrorReporter().reportError(e);
        }
    }

    public void closeScreen() {
        // Result code 20 differs from the 21 set by retakeImage, so the two exits can be told
        // apart.
        setResult(20);
        finish();
    }


    public void loadImage() {
        try {
            Bitmap bmRaw = null;
            bmRaw = BitmapLoader.loadBitmap(imageUri);
            if (bmRaw != null) {
                File imageFile = new File(imageUri);

                Bitmap bm;

                // A face image only gets its corners rounded by radius. A document image is fitted
                // using extraPadding, aspectRatio, a 10dp value and setPadding, then centred in
                // its parent.
                if (face) {
                    bm = ViewUtils.roundCorners(bmRaw, radius);
                } else {
                    bm = ViewUtils.fitToAspectRatio(this, bmRaw, extraPadding, aspectRatio, ViewUtils.dpToPx(this, 10.0F), setPadding);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) reviewImage.getLayoutParams();
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                }

                // Wrap-content sizing with adjustViewBounds lets the view take the bitmap's
                // proportions instead of fixed layout sizes.
                reviewImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                reviewImage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                reviewImage.setAdjustViewBounds(true);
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
        // Records the retake with the review tracker before closing with result 21.
        SdkHolder.getInstance().getReviewScreenTracker().onRetakeClicked();
        setResult(21);
        finish();
    }


    @Override
    public void onBackPressed() {
        // closeScreen sets result 20 before the default back handling runs.
        closeScreen();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hverror_review_screen);

        // Views are found before the restore check, so a recreated instance, which finishes here,
        // can still run the rest of onCreate without null views.
        initViews();
        if (savedInstanceState != null) finish();

        SdkHolder.getInstance().getReviewScreenTracker().onReviewScreenShown();

        Intent intent = getIntent();

        imageUri = intent.getStringExtra("imageUri");

        // Each optional extra is read only when present, so an absent one keeps the field default
        // above.
        if (intent.hasExtra("extraPadding")) {
            extraPadding = intent.getDoubleExtra("extraPadding", 0);
        }

        if (intent.hasExtra("setPadding")) {
            setPadding = intent.getBooleanExtra("setPadding", false);
        }


        if (intent.hasExtra("aspectRatio")) {
            aspectRatio = intent.getFloatExtra("aspectRatio", 0);
        }

        if (intent.hasExtra("face")) {
            face = intent.getBooleanExtra("face", false);
            radius = intent.getIntExtra("radius", 0);
        }

        // A missing "config" leaves null, and the first config call in applyTypefaces and
        // bindContent then throws into their catch, so the layout defaults stay.
        config = (HVErrorConfig) intent.getSerializableExtra("config");

        if (intent.hasExtra("retryMessage")) {
            retryMessage = intent.getStringExtra("retryMessage");
        }

        // Both need the views from initViews and the fields read above, so they run last.
        applyTypefaces();
        bindContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume redraws the image each time the screen comes back to the foreground.
        loadImage();

    }

    private String capitalize(String str)
    {
        // Uppercases only the first character: "blurry image" becomes "Blurry image". An empty
        // string makes charAt(0) throw, and bindContent's catch reports it.
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }


    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }
}
