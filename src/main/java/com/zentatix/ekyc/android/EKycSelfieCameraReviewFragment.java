/*
 * Shows the captured selfie read from a file path and lets the user either send it for face
 * checking or take it again. Next uploads the file as a multipart request to eKycCaptureFace,
 * authorised by the step-one access token, and turns the answer into one listener outcome:
 * success, mismatch or failure with a message. Close, Recapture and back each remove the screen
 * and then ask the listener for a new picture.
 */
package com.zentatix.ekyc.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zentatix.ekyc.android.customviews.ButtonAction;
import com.zentatix.ekyc.android.customviews.utils.BackButtonListener;
import com.zentatix.ekyc.android.customviews.utils.FragmentUtils;
import com.zentatix.ekyc.android.customviews.utils.ProgressPanel;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;
import com.zentatix.ekyc.android.ekycrequest.EKycErrorHandling;
import com.zentatix.ekyc.android.ekycrequest.EKycService;
import com.zentatix.ekyc.android.ekycrequest.EKycServiceGenerator;
import com.zentatix.ekyc.android.model.EKycStepOneResponseModel;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EKycSelfieCameraReviewFragment extends Fragment implements BackButtonListener {
    private static final String BUNDLE_KEY_FILE_PATH = "BUNDLE_KEY_FILE_PATH";
    private static final String BUNDLE_KEY_SIDE = "BUNDLE_KEY_SIDE";
    private static final String BUNDLE_KEY_STEP_ONE_MODEL = "BUNDLE_KEY_STEP_ONE_MODEL";

    private String filePath;
    private RelativeLayout btnClose;
    private TextView txtTitle;
    private ButtonAction btnNext;
    private ImageView imgCaptured;
    private Button btnRecapture;
    private EKycStepOneResponseModel eKycStepOneResponseModel;
    private EkycActivityInterface ekycActivityInterface;
    private EKycSelfieCameraListener listener;
    private ProgressPanel progress;

    public EKycSelfieCameraReviewFragment() {
    }

    private void findViews(View view) {

        imgCaptured = view.findViewById(R.id.imgCaptured);
        btnRecapture = view.findViewById(R.id.btnRecapture);
        btnRecapture.setOnClickListener(this::onBtnRecapture);
        btnNext = view.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this::onBtnNextClicked);
        txtTitle = view.findViewById(R.id.txtTitle);
        btnClose = view.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this::onBtnCloseClicked);
        progress = view.findViewById(R.id.progress);
    }

    private void initHeader() {
        txtTitle.setText(getResources().getString(R.string.ekyc_capture_selfie_review_title));
    }

    /**
     * The image is decoded at full size only when the file exists; otherwise the view stays empty.
     */
    private void initView() {
        initHeader();
        File fileImage = new File(filePath);
        if (fileImage.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(filePath);
            imgCaptured.setImageBitmap(myBitmap);
        }
    }

    /**
     * The path must point to the saved JPEG, and the model must carry the access token and virtual
     * id the upload uses.
     */
    public static EKycSelfieCameraReviewFragment newInstance(String filePath, EKycStepOneResponseModel eKycStepOneResponseModel) {
        EKycSelfieCameraReviewFragment fragment = new EKycSelfieCameraReviewFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_FILE_PATH, filePath);
        args.putSerializable(BUNDLE_KEY_STEP_ONE_MODEL, eKycStepOneResponseModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return UiUtils.inflate(inflater.getContext(), R.layout.ekyc_selfie_camera_review_fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        filePath = getArguments().getString(BUNDLE_KEY_FILE_PATH);
        eKycStepOneResponseModel = (EKycStepOneResponseModel) getArguments().getSerializable(BUNDLE_KEY_STEP_ONE_MODEL);
        initView();
    }

    private void onBtnNextClicked(View view) {
        uploadSelfieImage();
    }

    private void onBtnCloseClicked(View view) {
        recapture();
    }

    private void onBtnRecapture(View view) {
        recapture();
    }

    private void onSuccessSelfie() {
    }

    private void uploadSelfieImage() {
        String accessToken = eKycStepOneResponseModel.getAccess_token();
        // The virtual id is cast to int and '-2-3' appended, so a virtual id of 42 gives '42-2-3'.
        String dreamRequestId = (int) eKycStepOneResponseModel.getVirtualDreamId() + "-2-3";

        EKycService eKycService = EKycServiceGenerator.createService(EKycService.class, accessToken, getContext());

        File file = new File(filePath);
        // When the file is missing nothing is sent, no progress shows and the listener hears
        // nothing.
        if (file.exists()) {

            // The image goes in a form part named image with the file's own name and an image/jpeg
            // type; the id travels as a separate text/plain part.
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"),  file));

            Call<Object> call = eKycService.eKycCaptureFace(RequestBody.create(MediaType.parse("text/plain"), dreamRequestId), imagePart);

            if (!progress.isProgressVisible())
                progress.showProgress();

            // Read before the call is queued, so the callbacks need no resource lookup when the
            // answer arrives.
            final String somethingWentWrong = getResources().getString(R.string.ekyc_something_went_wrong);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    Log.d("CAMERA",response.code()+"");
                    if (progress.isProgressVisible())
                        progress.hideProgress();
                    // The error body goes through EKycErrorHandling and the text it returns
                    // becomes the failure message; if the body cannot be read the generic message
                    // is used.
                    if (response.code() >= 400) {

                        try {
                            String errorMessage = response.errorBody().string();
                            errorMessage = EKycErrorHandling.processErrorBody(getContext(), errorMessage, false);
                            listener.onSelfieFailed(errorMessage);
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onSelfieFailed(somethingWentWrong);
                        }
                    } else if (response.code() == 200) {

                        try {
                            Log.d("CAMERA",response.body().toString());
                            // On success, data.res in the body is itself a JSON string, and its
                            // data.isMatch decides the outcome. A missing key, bad cast or parse
                            // error is reported through onSelfieFailed, and the screen is still
                            // removed.
                            String res = (String) ((Map)((Map) response.body()).get("data")).get("res");
                            Log.d("CAMERA",res);

                            JSONObject jsonObject = new JSONObject(res);
                            JSONObject data = jsonObject.getJSONObject("data");
                            Boolean isMatch = data.getBoolean("isMatch");
                            if(isMatch){
                                listener.onSelfieSuccess();
                            }else{
                                listener.onSelfieNotMatch();
                            }
                        } catch (Exception e) {
                            listener.onSelfieFailed(somethingWentWrong);
                        }
                    }

                    // Runs for every HTTP response, so after any answer the screen closes and the
                    // result travels only through the listener.
                    FragmentUtils.remove(EKycSelfieCameraReviewFragment.this);
                }

                // A transport failure hides the progress and nothing more: no listener call, and
                // the screen stays so Next can be tapped again.
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    if (progress.isProgressVisible())
                        progress.hideProgress();
                }
            });
        }
    }

    /**
     * Removes the screen before notifying, and skips the notice when no listener is set.
     */
    private void recapture() {
        FragmentUtils.remove(this);
        if (listener != null)
            listener.onRecapture();
    }

    /**
     * The same listener receives upload outcomes and recapture requests; the upload callbacks use
     * it without a null check, so it must be set before Next is tapped.
     */
    public void setOnRecaptureListener(EKycSelfieCameraListener listener) {
        this.listener = listener;
    }

    /**
     * The host activity must implement EkycActivityInterface, or attaching throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ekycActivityInterface = (EkycActivityInterface) context;
    }

    /**
     * Back behaves like Recapture and Close, then returns true.
     */
    @Override
    public boolean onBackPressed() {
        recapture();
        return true;
    }
}
