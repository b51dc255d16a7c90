/*
 * Shows a live camera preview and, on the capture button, takes a picture, scales it into a bitmap
 * within 1440 by 2960, writes it as a JPEG into the app cache and hands the file to the registered
 * listener before removing itself. The preview follows this fragment's view lifecycle, and the
 * close button removes the screen without a picture.
 */
package com.zentatix.ekyc.android;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.BitmapCallback;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.otaliastudios.cameraview.CameraView;
import com.zentatix.ekyc.android.customviews.utils.FragmentUtils;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;

import java.io.File;
import java.io.FileOutputStream;

public class EKycSelfieCameraFragment2 extends Fragment {

    private RelativeLayout btnClose;
    private ImageButton btnCapture;
    private CameraView camera;
    private SelfieCapturedListener2 selfieCapturedListener;

    public EKycSelfieCameraFragment2() {
    }

    private void findViews(View view) {
        btnCapture = view.findViewById(R.id.btnCapture);
        btnClose = view.findViewById(R.id.btnClose);
        camera = view.findViewById(R.id.camera);
    }

    public static EKycSelfieCameraFragment2 newInstance() {
        EKycSelfieCameraFragment2 fragment = new EKycSelfieCameraFragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return UiUtils.inflate(inflater.getContext(), R.layout.ekyc_selfie_camera_fragment_2);
    }

    @Override

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);

        // Binding to the view lifecycle lets CameraView open the camera while the view is active
        // and release it when the view is destroyed.
        camera.setLifecycleOwner(getViewLifecycleOwner());

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentUtils.remove(EKycSelfieCameraFragment2.this);
            }
        });

        btnCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture arrives asynchronously in the onPictureTaken listener added below.
                camera.takePicture();
            }
        });

        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {

                DisplayMetrics metrics = new DisplayMetrics();
                requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

                // toBitmap scales the picture to fit within 1440 wide by 2960 high and delivers it
                // through the callback.
                result.toBitmap(

                        1440,
                        2960,
                        new BitmapCallback() {
                            @Override
                            public void onBitmapReady(Bitmap bitmap) {
                                Log.d("EKYC-CAMERA","ON BITMAP READY");
                                // Any exception here, including one from an unset listener, is
                                // swallowed, and the screen then stays open with no notice.
                                try {
                                    File imageFile = saveBitmapToFile(bitmap, "ekycselfie.jpeg");
                                    selfieCapturedListener.onCaptured(imageFile);
                                    FragmentUtils.remove(EKycSelfieCameraFragment2.this);
                                }catch (Exception e){

                                }

                            }
                        });
            }
        });

    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to the cache folder's ekyc/ subfolder, creating
     * it when needed. Each capture passes the same name, so a new selfie overwrites the last. On
     * any error it logs and returns null, and onCaptured then receives that null.
     */
    private File saveBitmapToFile(Bitmap bitmap, String fileName) {
        try {
            String destDirs = requireActivity().getCacheDir() + "/ekyc";

            File destDir = new File(destDirs);

            if (!destDir.exists()) {
                destDir.mkdirs();
            }

            File destImg = new File(destDir, fileName);

            FileOutputStream outputStream = new FileOutputStream(destImg);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            outputStream.flush();
            outputStream.close();

            return destImg;
        }catch (Exception e){
            Log.d("SAC", "Exception save file");
            Log.d("SAC",e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Must be called before a picture is taken; onBitmapReady calls the listener without a null
     * check.
     */
    public void setCapturedListener(SelfieCapturedListener2 selfieCapturedListener) {
        this.selfieCapturedListener = selfieCapturedListener;
    }

}
