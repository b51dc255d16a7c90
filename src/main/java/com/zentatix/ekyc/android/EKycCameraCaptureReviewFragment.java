/*
 * Shows a captured ID card photo for confirmation and, when the user accepts it, uploads it as a
 * multipart request for OCR and reports the outcome to an EKycCameraCaptureReviewListener.
 * newInstance packs the image path, card side and step-one response into the arguments, and
 * onViewCreated unpacks them before the view is filled. The side string "ID_SIDE_FRONT" or
 * "ID_SIDE_BACK" selects the title, the upload endpoint and which listener callback fires. After a
 * response or a failure of the upload, the fragment removes itself. Back, close and recapture all
 * pop the back stack and call onRecapture. The listener is set through
 * setOnCameraCaptureReviewListener, and every callback is skipped while it is null.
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
import com.zentatix.ekyc.android.model.EKycCameraOCRModel;
import com.zentatix.ekyc.android.model.EKycStepOneResponseModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements onBackPressed from BackButtonListener so that the back key runs the same recapture
 * path as the close and recapture buttons.
 */
public class EKycCameraCaptureReviewFragment extends Fragment implements BackButtonListener {
    /**
     * Keys for the arguments Bundle: newInstance writes the path, side and step-one model under
     * them, and onViewCreated reads them back.
     */
    private static final String BUNDLE_KEY_FILE_PATH = "BUNDLE_KEY_FILE_PATH";
    private static final String BUNDLE_KEY_SIDE = "BUNDLE_KEY_SIDE";
    private static final String BUNDLE_KEY_OCR_MODEL = "BUNDLE_KEY_OCR_MODEL";
    private static final String BUNDLE_KEY_STEP_ONE_MODEL = "BUNDLE_KEY_STEP_ONE_MODEL";


    private EkycActivityInterface ekycActivityInterface;

    /**
     * filePath names the image file that is shown and uploaded. idSide must equal "ID_SIDE_FRONT"
     * or "ID_SIDE_BACK" for the title, the upload and the callbacks to do anything.
     */
    private String filePath, idSide;
    /**
     * Supplies the access token for the service and the id used to build each upload's request id.
     */
    private EKycStepOneResponseModel eKycStepOneResponseModel;
    /**
     * Receives every outcome. While it is null, results are dropped, but the fragment still
     * removes itself or pops the back stack.
     */
    private EKycCameraCaptureReviewListener eKycCameraCaptureReviewListener;

    private ImageView imgCaptured;
    private Button btnRecapture;
    private RelativeLayout btnClose;
    private ButtonAction btnNext;
    private TextView txtTitle;
    private ProgressPanel progress;

    /**
     * Fragments need a public no-argument constructor for recreation, so all inputs arrive only
     * through the arguments that newInstance sets.
     */
    public EKycCameraCaptureReviewFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement EkycActivityInterface, otherwise this cast throws
        // ClassCastException during attach.
        this.ekycActivityInterface = (EkycActivityInterface) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return UiUtils.inflate(inflater.getContext(), R.layout.ekyc_camera_review_fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // Arguments are read after findViews so that initView has both the views and the path and
        // side. Reading them this way relies on the fragment having been built by newInstance.
        this.filePath = getArguments().getString(BUNDLE_KEY_FILE_PATH);
        this.idSide = getArguments().getString(BUNDLE_KEY_SIDE);
        this.eKycStepOneResponseModel = (EKycStepOneResponseModel) getArguments().getSerializable(BUNDLE_KEY_STEP_ONE_MODEL);
        initView();
    }

    private void findViews(View rootView) {
        imgCaptured = (ImageView) rootView.findViewById(R.id.imgCaptured);
        btnRecapture = (Button) rootView.findViewById(R.id.btnRecapture);
        // Each button forwards to a private handler. Recapture and close both end in recapture(),
        // the same as the back key.
        btnRecapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnRecapture(view);
            }
        });
        btnNext = (ButtonAction) rootView.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnNextClicked(view);
            }
        });

        txtTitle = (TextView) rootView.findViewById(R.id.txtTitle);
        btnClose = (RelativeLayout) rootView.findViewById(R.id.btnClose);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnCloseClicked(view);
            }
        });
        progress = (ProgressPanel) rootView.findViewById(R.id.progress);
    }

    private void initView() {
        initHeader();
        File imgFile = new File(this.filePath);
        // Decoding is skipped when the file is missing, which leaves the ImageView empty.
        // BitmapFactory.decodeFile returns null for a file it cannot decode, which also shows no
        // image.
        if (imgFile.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(this.filePath);
            imgCaptured.setImageBitmap(myBitmap);
        }
    }

    private void initHeader() {
        // A side other than the two known values leaves the layout's default title text in place.
        if (idSide.equals("ID_SIDE_FRONT")) {
            txtTitle.setText(getResources().getString(R.string.ekyc_capture_confirm_title_front_id));
        } else if (idSide.equals("ID_SIDE_BACK")) {
            txtTitle.setText(getResources().getString(R.string.ekyc_capture_confirm_title_back_id));
        }
    }

    /**
     * Callbacks read this field at the moment they fire, so a listener set after an upload starts
     * still receives that upload's result.
     */
    public void setOnCameraCaptureReviewListener(EKycCameraCaptureReviewListener eKycCameraCaptureReviewListener) {
        this.eKycCameraCaptureReviewListener = eKycCameraCaptureReviewListener;
    }

    /**
     * Stores the inputs in the arguments Bundle so that they survive recreation. The step-one
     * model is stored with putSerializable.
     */
    public static EKycCameraCaptureReviewFragment newInstance(String imagePath, String idSide, EKycStepOneResponseModel eKycStepOneResponseModel) {

        EKycCameraCaptureReviewFragment eKycCameraCaptureReviewFragment = new EKycCameraCaptureReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_FILE_PATH, imagePath);
        bundle.putString(BUNDLE_KEY_SIDE, idSide);
        bundle.putSerializable(BUNDLE_KEY_STEP_ONE_MODEL, eKycStepOneResponseModel);
        eKycCameraCaptureReviewFragment.setArguments(bundle);
        return eKycCameraCaptureReviewFragment;
    }

    @Override
    public boolean onBackPressed() {
        recapture();
        return true;
    }

    private void onBtnCloseClicked(View view) {
        recapture();
    }

    private void onBtnNextClicked(View view) {
        // Next does nothing for an unknown side. For a known side, the upload is sent only if the
        // image file still exists.
        if (idSide.equals("ID_SIDE_FRONT")) {
            uploadIdFrontImage();
        } else if (idSide.equals("ID_SIDE_BACK")) {
            uploadIdBackImage();
        }
    }

    private void onBtnRecapture(View view) {
        recapture();
    }

    /**
     * Maps the "data" object of a 200 response onto EKycCameraOCRModel. Each scalar key is cast to
     * String, and a missing or null value is stored as "". A present value that is not a String
     * makes the cast throw ClassCastException. For example, {"id":"012","name":null} gives id
     * "012" and name "".
     */
    private void onSuccessOCR(Map data) {
        EKycCameraOCRModel eKycCameraOCRModel = new EKycCameraOCRModel();
        eKycCameraOCRModel.setId(data.get("id") != null ? (String) data.get("id") : "");
        eKycCameraOCRModel.setId_prob(data.get("id_prob") != null ? (String) data.get("id_prob") : "");
        eKycCameraOCRModel.setName(data.get("name") != null ? (String) data.get("name") : "");
        eKycCameraOCRModel.setName_prob(data.get("name_prob") != null ? (String) data.get("name_prob") : "");
        eKycCameraOCRModel.setDob(data.get("dob") != null ? (String) data.get("dob") : "");
        eKycCameraOCRModel.setDob_prob(data.get("dob_prob") != null ? (String) data.get("dob_prob") : "");
        eKycCameraOCRModel.setSex(data.get("sex") != null ? (String) data.get("sex") : "");
        eKycCameraOCRModel.setSex_prob(data.get("sex_prob") != null ? (String) data.get("sex_prob") : "");
        eKycCameraOCRModel.setNationality(data.get("nationality") != null ? (String) data.get("nationality") : "");
        eKycCameraOCRModel.setNationality_prob(data.get("nationality_prob") != null ? (String) data.get("nationality_prob") : "");
        eKycCameraOCRModel.setHome(data.get("home") != null ? (String) data.get("home") : "");
        eKycCameraOCRModel.setHome_prob(data.get("home_prob") != null ? (String) data.get("home_prob") : "");
        eKycCameraOCRModel.setAddress(data.get("address") != null ? (String) data.get("address") : "");
        eKycCameraOCRModel.setAddress_prob(data.get("address_prob") != null ? (String) data.get("address_prob") : "");

        eKycCameraOCRModel.setType_new(data.get("type_new") != null ? (String) data.get("type_new") : "");
        eKycCameraOCRModel.setDoe(data.get("doe") != null ? (String) data.get("doe") : "");
        eKycCameraOCRModel.setDoe_prob(data.get("doe_prob") != null ? (String) data.get("doe_prob") : "");
        eKycCameraOCRModel.setType(data.get("type") != null ? (String) data.get("type") : "");

        EKycCameraOCRModel.AddressEntities addressEntities = new EKycCameraOCRModel.AddressEntities();
        // The nested address_entities and checking_result objects are copied only when present.
        // Otherwise their setters are never called on the model.
        Map addressEntitiesData = (Map) data.get("address_entities");
        if (addressEntitiesData != null) {
            addressEntities.setWard(addressEntitiesData.get("ward") != null ? (String) addressEntitiesData.get("ward") : "");
            addressEntities.setDistrict(addressEntitiesData.get("district") != null ? (String) addressEntitiesData.get("district") : "");
            addressEntities.setProvince(addressEntitiesData.get("province") != null ? (String) addressEntitiesData.get("province") : "");
            addressEntities.setStreet(addressEntitiesData.get("street") != null ? (String) addressEntitiesData.get("street") : "");
            eKycCameraOCRModel.setAddress_entities(addressEntities);
        }

        eKycCameraOCRModel.setEthnicity(data.get("ethnicity") != null ? (String) data.get("ethnicity") : "");
        eKycCameraOCRModel.setEthnicity_prob(data.get("ethnicity_prob") != null ? (String) data.get("ethnicity_prob") : "");
        eKycCameraOCRModel.setReligion(data.get("religion") != null ? (String) data.get("religion") : "");
        eKycCameraOCRModel.setReligion_prob(data.get("religion_prob") != null ? (String) data.get("religion_prob") : "");
        eKycCameraOCRModel.setFeatures(data.get("features") != null ? (String) data.get("features") : "");
        eKycCameraOCRModel.setFeatures_prob(data.get("features_prob") != null ? (String) data.get("features_prob") : "");
        eKycCameraOCRModel.setIssue_date(data.get("issue_date") != null ? (String) data.get("issue_date") : "");
        eKycCameraOCRModel.setIssue_date_prob(data.get("issue_date_prob") != null ? (String) data.get("issue_date_prob") : "");
        eKycCameraOCRModel.setIssue_loc(data.get("issue_loc") != null ? (String) data.get("issue_loc") : "");
        eKycCameraOCRModel.setIssue_loc_prob(data.get("issue_loc_prob") != null ? (String) data.get("issue_loc_prob") : "");
        eKycCameraOCRModel.setPassport_number(data.get("passport_number") != null ? (String) data.get("passport_number") : "");
        eKycCameraOCRModel.setPassport_number_prob(data.get("passport_number_prob") != null ? (String) data.get("passport_number_prob") : "");
        eKycCameraOCRModel.setId_number(data.get("id_number") != null ? (String) data.get("id_number") : "");
        eKycCameraOCRModel.setDoi(data.get("doi") != null ? (String) data.get("doi") : "");
        eKycCameraOCRModel.setDoi_prob(data.get("doi_prob") != null ? (String) data.get("doi_prob") : "");

        Map checkingResultData = (Map) data.get("checking_result");
        if (checkingResultData != null) {
            EKycCameraOCRModel.CheckingResult checkingResult = new EKycCameraOCRModel.CheckingResult();
            checkingResult.setRecaptured_result(checkingResultData.get("recaptured_result") != null ? (String) checkingResultData.get("recaptured_result") : "");
            checkingResult.setCheck_photocopied_result(checkingResultData.get("check_photocopied_result") != null ? (String) checkingResultData.get("check_photocopied_result") : "");
            // low_score_result is the only list field, so a missing value becomes a new empty list
            // rather than "".
            checkingResult.setLow_score_result(checkingResultData.get("low_score_result") != null ? (ArrayList) checkingResultData.get("low_score_result") : new ArrayList<String>());
            checkingResult.setEdited_result(checkingResultData.get("edited_result") != null ? (String) checkingResultData.get("edited_result") : "");
            checkingResult.setCorner_cut_result(checkingResultData.get("corner_cut_result") != null ? (String) checkingResultData.get("corner_cut_result") : "");
            checkingResult.setEdited_prob(checkingResultData.get("edited_prob") != null ? (String) checkingResultData.get("edited_prob") : "");
            eKycCameraOCRModel.setChecking_result(checkingResult);
        }

        // Dispatches by idSide to the front or back success callback, passing the model along with
        // the path of the uploaded image.
        if (this.eKycCameraCaptureReviewListener != null) {
            if (idSide.equals("ID_SIDE_FRONT")) {
                eKycCameraCaptureReviewListener.onOCRFrontIdSuccess(eKycCameraOCRModel, this.filePath);
            } else if (idSide.equals("ID_SIDE_BACK")) {
                eKycCameraCaptureReviewListener.onOCRBackIdSuccess(eKycCameraOCRModel, this.filePath);
            }

        }
    }

    /**
     * Pops the back stack before notifying the listener, and the pop happens even when no listener
     * is set. requireActivity throws if the fragment is no longer attached.
     */
    private void recapture() {
        FragmentUtils.popBackStack(requireActivity());
        if (this.eKycCameraCaptureReviewListener != null) {
            eKycCameraCaptureReviewListener.onRecapture();
        }
    }

    /**
     * Uploads the back-side image. The request id is virtual_dream_id, cast to int, followed by
     * "-2-2", so an id of 57 gives "57-2-2". The service is built with the step-one access token.
     * If the file no longer exists, nothing is sent, no progress is shown and no callback fires.
     */
    private void uploadIdBackImage() {
        String access_token = eKycStepOneResponseModel.getAccess_token();
        int virtual_dream_id = (int) eKycStepOneResponseModel.getVirtualDreamId();
        String request_id = virtual_dream_id + "-2-2";
        EKycService eKycService = EKycServiceGenerator.createService(EKycService.class, access_token, getContext());
        File file = new File(this.filePath);
        if (file.exists()) {
            // The multipart form carries is_manual as the text "false", ekyc_request_id as text,
            // and the file under the field "image" with its own file name, typed image/jpeg.
            RequestBody is_manual = RequestBody.create(MediaType.parse("text/plain"), "false");
            RequestBody ekyc_request_id = RequestBody.create(MediaType.parse("text/plain"), request_id);
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            MultipartBody.Part fileMultipartBody = MultipartBody.Part.createFormData("image", file.getName(), fileBody);
            Call<Object> eKycCaptureBackId = eKycService.eKycCaptureBackId(is_manual, ekyc_request_id, fileMultipartBody);
            // The visibility check keeps showProgress from running again while the panel is
            // already shown.
            if (!progress.isProgressVisible()) {
                progress.showProgress();
            }
            // enqueue runs the call asynchronously. Retrofit on Android delivers onResponse or
            // onFailure on the main thread, where the views can be updated.
            eKycCaptureBackId.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    Log.d("CAMERA", response.code() + "");
                    if (progress.isProgressVisible()) {
                        progress.hideProgress();
                    }
                    // Any 4xx or 5xx code is turned into a message by EKycErrorHandling. If
                    // reading the error body fails, the exception is printed and its message is
                    // passed to the listener.
                    if (response.code() >= 400) {
                        String errorBodyString = null;
                        try {
                            errorBodyString = response.errorBody().string();
                            String errorDesc = EKycErrorHandling.processErrorBody(getContext(), errorBodyString, false);
                            if (eKycCameraCaptureReviewListener != null) {
                                eKycCameraCaptureReviewListener.onOCRBackIdFailed(errorDesc, filePath);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            if (eKycCameraCaptureReviewListener != null) {
                                eKycCameraCaptureReviewListener.onOCRBackIdFailed(e.getMessage(), filePath);
                            }
                        }
                    } else if (response.code() == 200) {
                        Log.d("CAMERA", "OCR success");
                        // The body is deserialized as an untyped Object, so it is treated as a Map
                        // whose "data" entry holds the OCR fields.
                        Map data = (Map) ((Map) response.body()).get("data");
                        onSuccessOCR(data);
                    }
                    // Removal runs for every response, including codes from 201 to 399, which
                    // match neither branch and so notify no one.
                    FragmentUtils.remove(EKycCameraCaptureReviewFragment.this);
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // Network and conversion failures arrive here. The throwable's message, which
                    // may be null, is passed to the listener as the error text.
                    if (progress.isProgressVisible()) {
                        progress.hideProgress();
                    }
                    Log.d("CAMERA", "OCR FAIL: " + t.getMessage());
                    String errorDesc = t.getMessage();
                    if (eKycCameraCaptureReviewListener != null) {
                        eKycCameraCaptureReviewListener.onOCRBackIdFailed(errorDesc, filePath);
                    }
                    FragmentUtils.remove(EKycCameraCaptureReviewFragment.this);
                }
            });
        }
    }

    /**
     * Uploads the front-side image the same way as the back side, with the suffix "-2-1" (an id of
     * 57 gives "57-2-1") and the front endpoint. A failure that is not parsed from an error body
     * reports the localized ekyc_something_went_wrong string instead of an exception message.
     */
    private void uploadIdFrontImage() {
        String access_token = eKycStepOneResponseModel.getAccess_token();
        int virtual_dream_id = (int) eKycStepOneResponseModel.getVirtualDreamId();
        String request_id = virtual_dream_id + "-2-1";

        EKycService eKycService = EKycServiceGenerator.createService(EKycService.class, access_token, getContext());
        File file = new File(this.filePath);
        if (file.exists()) {
            RequestBody is_manual = RequestBody.create(MediaType.parse("text/plain"), "false");
            RequestBody ekyc_request_id = RequestBody.create(MediaType.parse("text/plain"), request_id);
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            MultipartBody.Part fileMultipartBody = MultipartBody.Part.createFormData("image", file.getName(), fileBody);
            Call<Object> eKycCaptureFrontId = eKycService.eKycCaptureFrontId(is_manual, ekyc_request_id, fileMultipartBody);
            if (!progress.isProgressVisible()) {
                progress.showProgress();
            }
            // Resolving the string here, while attached, means the callbacks do not call
            // getResources, which throws once the fragment is detached.
            final String somethingWentWrong = getResources().getString(R.string.ekyc_something_went_wrong);
            eKycCaptureFrontId.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    Log.d("CAMERA", response.code() + "");
                    if (response.code() >= 400) {
                        String errorBodyString = null;
                        try {
                            errorBodyString = response.errorBody().string();
                            String errorDesc = EKycErrorHandling.processErrorBody(getContext(), errorBodyString, false);
                            if (eKycCameraCaptureReviewListener != null) {
                                eKycCameraCaptureReviewListener.onOCRFrontIdFailed(errorDesc, filePath);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (eKycCameraCaptureReviewListener != null) {
                                eKycCameraCaptureReviewListener.onOCRFrontIdFailed(somethingWentWrong, filePath);
                            }
                        }
                    } else if (response.code() == 200) {
                        Log.d("CAMERA", "OCR success");
                        Map data = (Map) ((Map) response.body()).get("data");
                        onSuccessOCR(data);
                    }

                    // Here the fragment is removed before the progress panel is hidden, which is
                    // the reverse of the back-side order.
                    FragmentUtils.remove(EKycCameraCaptureReviewFragment.this);

                    if (progress.isProgressVisible()) {
                        progress.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    Log.d("CAMERA", "OCR FAIL: " + t.getMessage());
                    if (progress.isProgressVisible()) {
                        progress.hideProgress();
                    }
                    // The throwable's own message is only logged, and the listener gets the fixed
                    // localized text.
                    String errorDesc = somethingWentWrong;
                    if (eKycCameraCaptureReviewListener != null) {
                        eKycCameraCaptureReviewListener.onOCRFrontIdFailed(errorDesc, filePath);
                    }
                    FragmentUtils.remove(EKycCameraCaptureReviewFragment.this);
                }
            });
        }
    }
}
