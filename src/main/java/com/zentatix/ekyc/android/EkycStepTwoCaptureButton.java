/*
 * A compound capture tile. It inflates ekyc_capture_item into itself, fills the title, number and
 * icon from XML attributes, and passes taps on its inner capture area to a
 * CaptureButtonOnClickListner while the clickable flag allows. A result appears as a thumbnail
 * from one of two sources: a local file decoded into a bitmap, or a server file name loaded by
 * Glide with a bearer token header. Showing either thumbnail, and hiding it, go through a Handler,
 * so those view changes run in handleMessage on the looper of the constructing thread.
 * setOCRSuccess, setOCRFail and setDisable switch the check marks, the disabled overlay and the
 * clickable flag.
 */
package com.zentatix.ekyc.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zentatix.ekyc.android.customviews.EKycConstants;


import java.io.File;

public class EkycStepTwoCaptureButton extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private ImageView imgIcon;
    private ImageView imgIconVideo;
    private ImageView imgCheck;
    private ImageView imgCheckFail;
    private TextView txtTitle;
    private TextView txtNumber;
    private CardView capturedImgContainer;
    private ImageView capturedImg;
    private RelativeLayout btnCapture;
    private RelativeLayout rlDisable;
    /**
     * While null, taps are only logged.
     */
    private CaptureButtonOnClickListner captureButtonOnClickListner;

    /**
     * View updates for the thumbnail are posted here. Every constructor inflates the layout,
     * binds the child views and creates this handler.
     */
    private Handler handler;

    /**
     * Set by setCapturedImage before it posts SET_CAPTURE_IMAGE, and cleared when
     * HIDE_CAPTURE_IMAGE is handled.
     */
    private File capturedImageFile = null;

    private final String TAG = "CAMERA";

    /**
     * Distinct message codes for UIHandler: show the file, hide the thumbnail, and show the server
     * image.
     */
    private final int SET_CAPTURE_IMAGE = 100;
    private final int HIDE_CAPTURE_IMAGE = 101;
    private final int SET_CAPTURE_IMAGE_URL = 102;

    /**
     * Gates onClick. The OCR result setters and setDisable(false) set it back to true.
     */
    private boolean clickable = true;
    /**
     * True only between setOCRSuccess and the next setOCRFail.
     */
    private boolean isSuccess = false;

    /**
     * Both are written by setCapturedImageUrl and read only when SET_CAPTURE_IMAGE_URL is handled,
     * so the values current at that moment are used.
     */
    private String authToken = "";
    private String capturedImgUrl = "";


    public boolean isSuccess() {
        return isSuccess;
    }

    public EkycStepTwoCaptureButton(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    /**
     * Exactly one of the two icons stays visible.
     */
    public void isVideoButton(boolean isVideo) {
        if(isVideo) {
            imgIcon.setVisibility(GONE);
            imgIconVideo.setVisibility(VISIBLE);
        } else {
            imgIcon.setVisibility(VISIBLE);
            imgIconVideo.setVisibility(GONE);
        }
    }

    public EkycStepTwoCaptureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // In the one-argument constructor attrs is null, so none of the attributes below get
        // values from XML.
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.EkycStepTwoCaptureButton, 0, 0);
        String titleStr = "";
        String numberStr = "";
        Drawable iconDrawable = null;
        try {
            // getString returns null when the attribute is absent. TextUtils.isEmpty treats null
            // as empty, so the layout's own text stays.
            titleStr = attr.getString(R.styleable.EkycStepTwoCaptureButton_text);
        } catch (Exception e) {}
        try {
            numberStr = attr.getString(R.styleable.EkycStepTwoCaptureButton_ekycnumber);
        } catch (Exception e) {}
        try {
            iconDrawable = attr.getDrawable(R.styleable.EkycStepTwoCaptureButton_imgSrc);
        } catch (Exception e) {}
        attr.getString(R.styleable.EkycStepTwoCaptureButton_text);
        // Recycled only after every attribute has been read.
        attr.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the inflated children go into this RelativeLayout.
        View itemView = inflater.inflate(R.layout.ekyc_capture_item, this, true);

        imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
        imgIconVideo = (ImageView) itemView.findViewById(R.id.imgIconVideo);
        imgCheck = (ImageView) itemView.findViewById(R.id.imgCheck);
        imgCheckFail = (ImageView) itemView.findViewById(R.id.imgCheckFail);
        txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
        txtNumber = (TextView) itemView.findViewById(R.id.txtNumber);
        capturedImgContainer = (CardView) itemView.findViewById(R.id.capturedImgContainer);
        capturedImg = (ImageView) itemView.findViewById(R.id.capturedImg);
        btnCapture = (RelativeLayout) itemView.findViewById(R.id.btnCapture);
        rlDisable = (RelativeLayout) itemView.findViewById(R.id.rlDisable);

        if (!TextUtils.isEmpty(titleStr)) {
            txtTitle.setText(titleStr);
        }

        if (!TextUtils.isEmpty(numberStr)) {
            txtNumber.setText(numberStr);
        }

        // The same drawable serves both icons, so isVideoButton only changes which one shows.
        if (iconDrawable != null) {
            imgIcon.setImageDrawable(iconDrawable);
            imgIconVideo.setImageDrawable(iconDrawable);
        }

        // Only the inner capture area listens, so taps elsewhere on the tile do nothing.
        btnCapture.setOnClickListener(this);

        // Created last. The no-argument Handler binds to the looper of the thread running the
        // constructor.
        handler = new UIHandler();
    }

    public EkycStepTwoCaptureButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }

    @Override
    public void onClick(View v) {
        // When a listener is set but clicking is off, the tap is dropped silently; it is logged
        // only when no listener exists.
        if (captureButtonOnClickListner != null) {
            if(clickable)
                captureButtonOnClickListner.onClicked(v);
        } else {
            Log.d(TAG, "Not implemented on click listener");
        }
    }

    /**
     * Queued, not immediate: the thumbnail and both marks hide, and the file is forgotten, when
     * the handler runs.
     */
    public void setCancelCapturedImage() {
        handler.sendEmptyMessage(HIDE_CAPTURE_IMAGE);
    }

    public void setCaptureButtonOnClickListner(CaptureButtonOnClickListner captureButtonOnClickListner) {
        this.captureButtonOnClickListner = captureButtonOnClickListner;
    }

    /**
     * The argument must not be null. For a missing file, only the marks are hidden and the current
     * thumbnail stays.
     */
    public void setCapturedImage(File capturedImageFile) {
        if (capturedImageFile.exists()) {
            this.capturedImageFile = capturedImageFile;
            handler.sendEmptyMessage(SET_CAPTURE_IMAGE);
        } else {
            imgCheck.setVisibility(GONE);
            imgCheckFail.setVisibility(GONE);
        }
    }

    public void setCapturedImageUrl(String imgUrl, String authToken) {

        // Null, empty or whitespace-only names change nothing, and the previous token is kept.
        if(imgUrl == null
                ||(imgUrl!= null && imgUrl.trim().length() <= 0)) return;

        this.authToken = authToken;

        // For a file name such as abc.jpg, the URL is the base from EKycConstants.getEkycUrl
        // followed by /api/private/ekyc/images?fileName=abc.jpg. The name is appended as given.
        this.capturedImgUrl = EKycConstants.getEkycUrl(context) + "/api/private/ekyc/images?fileName=" + imgUrl;
        handler.sendEmptyMessage(SET_CAPTURE_IMAGE_URL);
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Disabling shows the overlay and blocks taps; enabling hides the overlay and allows taps
     * again.
     */
    public void setDisable(boolean disable) {
        if(disable) {
            clickable = false;
            rlDisable.setVisibility(VISIBLE);
        } else {
            clickable = true;
            rlDisable.setVisibility(GONE);
        }
    }

    /**
     * Shows the failure mark, re-enables taps and clears the success flag.
     */
    public void setOCRFail() {
        imgCheck.setVisibility(GONE);
        imgCheckFail.setVisibility(VISIBLE);
        clickable = true;
        isSuccess = false;
    }

    /**
     * Shows the success mark, re-enables taps and sets the success flag.
     */
    public void setOCRSuccess() {
        imgCheck.setVisibility(VISIBLE);
        imgCheckFail.setVisibility(GONE);
        clickable = true;
        isSuccess = true;
    }

    /**
     * An inner class, so it reads and writes the tile's fields directly.
     */
    class UIHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SET_CAPTURE_IMAGE:
                    try {
                        // Checked again because HIDE_CAPTURE_IMAGE may have cleared the field, or
                        // the file may be gone, by the time this runs.
                        if (capturedImageFile != null && capturedImageFile.exists()) {
                            // The file is decoded at full size. decodeFile returns null for data
                            // it cannot decode, and a null bitmap leaves the image empty.
                            Bitmap myBitmap = BitmapFactory.decodeFile(capturedImageFile.getAbsolutePath());
                            capturedImg.setImageBitmap(myBitmap);
                            capturedImgContainer.setVisibility(VISIBLE);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                    break;

                case HIDE_CAPTURE_IMAGE:
                    try {
                        capturedImgContainer.setVisibility(GONE);
                        imgCheck.setVisibility(GONE);
                        imgCheckFail.setVisibility(GONE);
                        capturedImageFile = null;
                    } catch (Exception e) { }

                    break;

                case SET_CAPTURE_IMAGE_URL:
                    try {
                        // Image URL with the bearer token sent as a request header
                        GlideUrl glideUrl = new GlideUrl(capturedImgUrl,
                                new LazyHeaders.Builder()
                                        .addHeader("Authorization", "Bearer "+authToken)
                                        .build());

                        // DiskCacheStrategy.ALL keeps both the fetched and the transformed image
                        // on disk. thumbnail(0.5f) shows a half-size version first, then
                        // cross-fades to the full one.
                        RequestOptions options = new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                        Glide.with(getContext())
                                .load(glideUrl)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .thumbnail(0.5f)
                                .apply(options)
                                .into(capturedImg);

                        // These are set right after the asynchronous load starts, so the success
                        // mark appears whatever the load's outcome.
                        capturedImg.setVisibility(VISIBLE);
                        capturedImgContainer.setVisibility(VISIBLE);
                        imgCheck.setVisibility(VISIBLE);
                        imgCheckFail.setVisibility(GONE);
                    } catch (Exception e) {
                        Log.d("CAMERA1",e.getMessage());
                    }
                    break;
            }
        }
    }
}
