/*
 * Shows a live camera preview for photographing one side of an ID card, crops a band out of each
 * photo, and saves the band as a JPEG in the app's cache. newInstance stores the side in the
 * arguments, and onViewCreated reads it there to set the title and, later, the file name. A tap on
 * capture reaches onPictureTaken, which turns the photo into a bitmap, crops it, saves it, hands
 * the file (or null on failure) to capturedListener and removes the fragment. The close button
 * reports onCancel and removes the fragment too.
 */
package com.zentatix.ekyc.android;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.BitmapCallback;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.zentatix.ekyc.android.customviews.utils.FragmentUtils;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;

import java.io.File;
import java.io.FileOutputStream;

public class EKycCameraFragment2 extends Fragment {
    /**
     * Argument key shared by newInstance (writer) and onViewCreated (reader); the two public side
     * constants are the values the title and file-name checks compare against.
     */
    private static final String BUNDLE_KEY_ID_SIDE = "BUNDLE_KEY_ID_SIDE";
    public static final String ID_SIDE_FRONT = "ID_SIDE_FRONT";
    public static final String ID_SIDE_BACK = "ID_SIDE_BACK";

    private ImageButton btnCapture;
    private RelativeLayout btnClose;
    private CameraView camera;
    private TextView txtDescription;
    private TextView txtTitle;

    /**
     * Overwritten from the arguments in onViewCreated; any value other than ID_SIDE_FRONT leaves
     * the title as laid out and saves to ekycback.jpeg.
     */
    private String idSide = "";

    /**
     * May stay null; every call site checks it, so results are then dropped, but the fragment
     * still removes itself.
     */
    private CapturedListener2 capturedListener;

    /**
     * Multiplies dp by the display density and truncates, e.g. 220 dp at density 3.0 gives 660 px.
     */
    private int convertDpToPixel(float dp){
        float px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
        return (int) px;
    }


    private void findViews(@NonNull  View view){
        this.btnCapture = view.findViewById(R.id.btnCapture);
        this.camera = view.findViewById(R.id.camera);
        this.txtTitle = view.findViewById(R.id.txtTitle);
        this.btnClose = view.findViewById(R.id.btnClose);
    }

    /**
     * Use this rather than the constructor: onViewCreated reads the side from these arguments.
     */
    public static EKycCameraFragment2 newInstance(String side){
        EKycCameraFragment2 fm = new EKycCameraFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_ID_SIDE, side);
        fm.setArguments(bundle);
        return fm;
    }

    /**
     * Writes into cacheDir/ekyc, creating the folder on first use; an existing file of the same
     * name is replaced, so each side keeps only its latest shot.
     */
    private File saveBitmapToFile(Bitmap bitmap, String fileName){
        try{
            String path = requireActivity().getCacheDir() + "/ekyc";
            File dir = new File(path);
            if(!dir.exists()){
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            FileOutputStream fOut = new FileOutputStream(file);
            // JPEG at quality 85 trades size for detail before the stream is flushed and closed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
            fOut.flush();
            fOut.close();
            return file;
        }catch (Exception e){
            Log.d("SAC", "Exception save file");
            Log.d("SAC", e.getMessage());
            e.printStackTrace();
            return null;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return UiUtils.inflate(inflater.getContext(), R.layout.ekyc_id_camera_fragment_2);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(capturedListener != null){
                    capturedListener.onCancel();
                }
                FragmentUtils.remove(EKycCameraFragment2.this);
            }
        });

        // Ties the camera's open and close to the view's lifecycle, so the preview stops when the
        // view is destroyed.
        camera.setLifecycleOwner(getViewLifecycleOwner());

        btnCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives asynchronously in onPictureTaken below.
                camera.takePicture();
            }
        });
        // Needs the side argument from newInstance; a missing one leaves idSide null and the
        // equals call throws.
        idSide = getArguments().getString(BUNDLE_KEY_ID_SIDE);
        if(idSide.equals(ID_SIDE_FRONT)){
            txtTitle.setText(getResources().getString(R.string.ekyc_capture_title_front_id));
        }else if(idSide.equals(ID_SIDE_BACK)){
            txtTitle.setText(getResources().getString(R.string.ekyc_capture_title_back_id));
        }
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;

                // Screens 1440 px wide or more crop straight from a screen-sized bitmap; narrower
                // screens take the fixed-size path in the else branch.
                if(width >= 1440){
                    // CameraView returns a bitmap that fits within the screen's width and height,
                    // so the factors below are at most 1.
                    result.toBitmap(width, height, new BitmapCallback() {
                        @Override
                        public void onBitmapReady(@Nullable Bitmap bitmap) {
                            Log.d("EKYC-CAMERA", "ON BITMAP READY");

                            try{
                                float widthFactor = (float)bitmap.getWidth() / (float)width;
                                float heightFactor = (float)bitmap.getHeight() / (float)height;

                                // The difference is divided by 2 in integer math before scaling,
                                // e.g. screen 1440, bitmap 1080: 360 / 2 = 180, times 0.75 gives
                                // cropX 135 and cropWidth 1080 - 270 = 810.
                                int cropX = (int)((width - bitmap.getWidth()) / 2  * widthFactor);
                                // The band starts 220 dp down and is 202 dp tall, both scaled by
                                // heightFactor, e.g. density 3.5, factor 0.75: 770 px becomes
                                // cropY 577.
                                int cropY = (int)(convertDpToPixel(220) * heightFactor);
                                int cropWidth = bitmap.getWidth() - cropX*2;
                                int cropHeight = (int)(convertDpToPixel(202) * heightFactor);
                                Log.d("EKYC-CAMERA", "cropStartX: " + cropX);
                                Log.d("EKYC-CAMERA", "cropStartY: " + cropY);
                                Log.d("EKYC-CAMERA", "cropWidth: " + cropWidth);
                                Log.d("EKYC-CAMERA", "cropHeight: " + cropHeight);
                                // Throws if the rectangle runs past the bitmap; the catch below
                                // turns that into onCaptured(null).
                                Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, cropX, cropY, cropWidth, cropHeight);
                                File savedFile = saveBitmapToFile(croppedBitmap, idSide.equals(ID_SIDE_FRONT)?"ekycfront.jpeg":"ekycback.jpeg");
                                if(capturedListener != null){
                                    capturedListener.onCaptured(savedFile);
                                }
                                // The listener gets the file before removal; the cropped bitmap is
                                // recycled only after its JPEG has been written.
                                FragmentUtils.remove(EKycCameraFragment2.this);
                                croppedBitmap.recycle();
                            }catch (Exception ex){
                                if(capturedListener != null){
                                    capturedListener.onCaptured(null);
                                }
                                FragmentUtils.remove(EKycCameraFragment2.this);
                            }
                        }
                    });
                }else{
                    // Requests a bitmap no larger than 1440x2960, then rescales it to exactly 1440
                    // wide.
                    result.toBitmap(1440, 2960, new BitmapCallback() {
                        @Override
                        public void onBitmapReady(@Nullable Bitmap bitmap) {
                            Log.d("EKYC-CAMERA", "ON BITMAP READY");
                            try{
                                // Height keeps the aspect ratio, e.g. 1080x2340 becomes 1440x3120.
                                Bitmap processedBitmap = Bitmap.createScaledBitmap(bitmap, 1440, (int)( ((float)bitmap.getHeight()/bitmap.getWidth()) * 1440), false);

                                Log.d("EKYC-CAMERA", "bitmap width: " + processedBitmap.getWidth());
                                Log.d("EKYC-CAMERA", "bitmap height: " + processedBitmap.getHeight());

                                float widthFactor = (float)processedBitmap.getWidth() / (float)width;
                                float heightFactor = (float)processedBitmap.getHeight() / (float)height;

                                // This simplifies to 64 dp times widthFactor, e.g. screen 1080,
                                // density 3: 192 px times 1.333 gives cropX 256 and cropWidth 1440
                                // - 512 = 928.
                                int cropX = (int)((processedBitmap.getWidth() - (processedBitmap.getWidth() - (convertDpToPixel(32)*2 * widthFactor) )) );
                                int cropY = (int)(convertDpToPixel(220) * heightFactor);
                                int cropWidth = processedBitmap.getWidth() - cropX*2;
                                int cropHeight = (int)(convertDpToPixel(202) * heightFactor);
                                Log.d("EKYC-CAMERA", "cropStartX: " + cropX);
                                Log.d("EKYC-CAMERA", "cropStartY: " + cropY);
                                Log.d("EKYC-CAMERA", "cropWidth: " + cropWidth);
                                Log.d("EKYC-CAMERA", "cropHeight: " + cropHeight);
                                Bitmap croppedBitmap = Bitmap.createBitmap(processedBitmap, cropX, cropY, cropWidth, cropHeight);
                                File savedFile = saveBitmapToFile(croppedBitmap, idSide.equals(ID_SIDE_FRONT)?"ekycfront.jpeg":"ekycback.jpeg");
                                if(capturedListener != null){
                                    capturedListener.onCaptured(savedFile);
                                }
                                FragmentUtils.remove(EKycCameraFragment2.this);
                                croppedBitmap.recycle();
                            }catch (Exception ex){
                                Log.d("EKYC-CAMERA", "exception: " + ex.getMessage());
                                if(capturedListener != null){
                                    capturedListener.onCaptured(null);
                                }
                                FragmentUtils.remove(EKycCameraFragment2.this);
                            }

                        }
                    });
                }

            }
        });
    }

    /**
     * Set this before the user can capture or close, or the results are dropped.
     */
    public void setCapturedListener(CapturedListener2 capturedListener) {
        this.capturedListener = capturedListener;
    }
}
