/*
 * Runs step two of the ekyc flow, in which the user photographs the front and back of an identity
 * card, takes a selfie and records a liveness clip, each checked on a review screen before the
 * next capture opens. On creation it fetches the user's saved profile over Retrofit and fills the
 * read-only ID fields. It then asks the server for the last finished step and either restores the
 * four capture buttons or jumps ahead to a later step screen. Review callbacks report success or
 * failure by posting codes to one Handler, whose switch moves the button states forward, opens the
 * next camera screen or offers a retry dialog. Every screen is stacked as a child over
 * R.id.layoutEKyc through FragmentUtils, and every request carries the access token from the
 * step-one model passed in the arguments.
 */
package com.zentatix.ekyc.android;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentatix.ekyc.android.customviews.AppScreenHeader;
import com.zentatix.ekyc.android.customviews.ButtonAction;
import com.zentatix.ekyc.android.customviews.InputInfo;
import com.zentatix.ekyc.android.customviews.utils.BackButtonListener;
import com.zentatix.ekyc.android.customviews.utils.Dialogs;
import com.zentatix.ekyc.android.customviews.utils.FragmentUtils;
import com.zentatix.ekyc.android.customviews.utils.ProgressPanel;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;
import com.zentatix.ekyc.android.customviews.utils.Utils;
import com.zentatix.ekyc.android.ekycrequest.EKycErrorHandling;
import com.zentatix.ekyc.android.ekycrequest.EKycService;
import com.zentatix.ekyc.android.ekycrequest.EKycServiceGenerator;
import com.zentatix.ekyc.android.model.EKycCameraOCRModel;
import com.zentatix.ekyc.android.model.EKycStepOneResponseModel;
import com.zentatix.ekyc.android.model.EKycUserInfoModel;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EKycStepTwoFragment extends Fragment implements BackButtonListener {

    private final String TAG = "CAMERA";
    private TextView cancel;
    /**
     * Key under which newInstance stores the step-one response model and onViewCreated reads it
     * back.
     */
    private static final String BUNDLE_KEY_STEP_ONE_MODEL = "BUNDLE_KEY_STEP_ONE_MODEL";

    /**
     * The four capture buttons form a chain: front, back, selfie, liveness. Each is unlocked by
     * the handler once the previous capture passed review, and btnNext only after liveness passed.
     */
    private EkycStepTwoCaptureButton btnFrontId;
    private EkycStepTwoCaptureButton btnBackId;
    private EkycStepTwoCaptureButton btnLiveness;
    private EkycStepTwoCaptureButton btnSelfie;
    private ButtonAction btnNext;
    /**
     * Read from the fragment arguments. Its access token authenticates every service call and is
     * passed on to each review fragment and later step screen.
     */
    private EKycStepOneResponseModel eKycStepOneResponseModel;
    /**
     * Rebuilt from scratch by processUserInfo on every getUserInfo response. processSteps reads
     * its stored image paths, and Next hands it to step three.
     */
    private EKycUserInfoModel eKycUserInfoModel;
    /**
     * OCR result of the last accepted front image. When the card type is new-style and Next is
     * pressed, its expiry date is copied into the user model.
     */
    private EKycCameraOCRModel mEKycCameraFrontOCRModel;
    /**
     * OCR result of the last accepted back image, stored when the back review passes.
     */
    private EKycCameraOCRModel mEKycCameraBackOCRModel;

    /**
     * Read-only fields, disabled in initView, showing the ID number, name and birth date. They are
     * filled first from the saved profile and then overwritten by front-side OCR.
     */
    private InputInfo txtIdNumber;
    private InputInfo txtFullName;
    private InputInfo txtDateOfBirth;
    private AppScreenHeader header;
    /**
     * Overlay shown while a request is in flight. Callers check isProgressVisible first, so a
     * nested request does not show it a second time.
     */
    private ProgressPanel progress;
    private ProgressBar progressBar;

    /**
     * Empty public constructor, required so the framework can recreate the fragment. Arguments
     * must be supplied through newInstance.
     */
    public EKycStepTwoFragment() {
    }

    /**
     * Builds the fragment with the step-one model put in its arguments bundle, so the model
     * survives recreation and is available in onViewCreated.
     */
    public static EKycStepTwoFragment newInstance(EKycStepOneResponseModel eKycStepOneResponseModel) {
        EKycStepTwoFragment fragment = new EKycStepTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_STEP_ONE_MODEL, eKycStepOneResponseModel);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Message codes for the Handler built in initView. Each odd value reports that a capture
     * passed review, and the following even value reports that the same capture failed.
     */
    private final int HANDLER_CAPTURED_ID_SIDE_FRONT = 1;
    private final int HANDLER_CAPTURED_ID_SIDE_FRONT_FAILED = 2;

    private final int HANDLER_CAPTURED_ID_SIDE_BACK = 3;
    private final int HANDLER_CAPTURED_ID_SIDE_BACK_FAILED = 4;

    private final int HANDLER_CAPTURED_ID_SIDE_SELFIE = 5;
    private final int HANDLER_CAPTURED_ID_SIDE_SELFIE_FAILED = 6;

    private final int HANDLER_CAPTURED_ID_SIDE_LIVENESS = 7;
    private final int HANDLER_CAPTURED_ID_SIDE_LIVENESS_FAILED = 8;

    /**
     * Created in initView on the thread running onViewCreated. Review callbacks post codes to it,
     * so all button updates and follow-up navigation happen in its callback.
     */
    private Handler handler;
    /**
     * Set from the OCR card type by whichever side's review passed last. Read when Next is pressed
     * to decide whether the front OCR expiry date goes into the user model.
     */
    private boolean isNewId = false;
    /**
     * Text of the last review failure, written by the failure callbacks. It is shown as the retry
     * dialog body and is read when the failure message is handled, not when it is sent.
     */
    private String ocrMessageFail = "";

    /**
     * Wires views, reads the step-one model, sets the starting button state, then starts loading.
     * The order matters: findViews must run before any button is touched, the model must be read
     * before loadUserInfo builds the service with its token, and initView must create the handler
     * before any capture callback can post to it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // getArguments is only non-null when the fragment was created through newInstance.
        eKycStepOneResponseModel = (EKycStepOneResponseModel) getArguments().getSerializable(BUNDLE_KEY_STEP_ONE_MODEL);
        // Starting state: only the front capture is usable. processSteps may widen this once the
        // server reports progress.
        btnFrontId.setDisable(false);
        btnBackId.setDisable(true);
        btnSelfie.setDisable(true);
        btnLiveness.setDisable(true);
        btnNext.setEnableAction(false);
        // The bar shows progress through the whole flow, and 25 marks this step.
        progressBar.setProgress(25);

        initView();
        // The arguments (true, false) fetch the profile and then the last step without advancing.
        // Next calls the opposite combination.
        loadUserInfo(true, false);
        setOnClickListenerBtnNext();
    }

    /**
     * Copies three values of the freshly built user model into the read-only fields. It is called
     * at the end of processUserInfo, so eKycUserInfoModel must already be set.
     */
    private void displaySavedUserInfo() {
        txtDateOfBirth.setValueInfo(eKycUserInfoModel.getDob());
        txtFullName.setValueInfo(eKycUserInfoModel.getFullName());
        txtIdNumber.setValueInfo(eKycUserInfoModel.getPid());
    }

    /**
     * Looks up every view by id and attaches the header back button and cancel handlers. It
     * changes no capture state.
     */
    private void findViews(View view) {
        btnFrontId = view.findViewById(R.id.btnFrontId);
        btnBackId = view.findViewById(R.id.btnBackId);
        btnSelfie = view.findViewById(R.id.btnSelfie);
        btnLiveness = view.findViewById(R.id.btnLiveness);
        btnNext = view.findViewById(R.id.btnNext);
        txtIdNumber = view.findViewById(R.id.txtIdNumber);
        txtFullName = view.findViewById(R.id.txtFullName);
        txtDateOfBirth = view.findViewById(R.id.txtDateOfBirth);
        progress = view.findViewById(R.id.progress);
        header = view.findViewById(R.id.header);
        // The header's left button pops one back-stack entry through the View overload of
        // onBackPressed, not the BackButtonListener one.
        header.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed(v);
            }
        });
        progressBar = view.findViewById(R.id.progressBar);
        // Tints the progress bar with the configured main color.
        progressBar.setProgressTintList(ColorStateList.valueOf(Utils.getMainColorHex(getContext())));

            cancel = view.findViewById(R.id.cancel);
            // Cancel asks for confirmation and, if the user accepts, restarts the flow from step
            // one.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCancelClicked(view);
                }
            });

    }


    /**
     * Disables the three info fields, binds each capture button to its camera screen and creates
     * the handler that drives the capture chain.
     */
    private void initView() {
        txtIdNumber.setEnableView(false);
        txtFullName.setEnableView(false);
        txtDateOfBirth.setEnableView(false);
        setOnBtnFrontIdClicked();
        setOnBtnBackIdClicked();
        setOnBtnSelfieClicked();
        setOnBtnLivenessClicked();

        // Handles every code sent by the review listeners. When one capture passes, the next is
        // unlocked and its camera opens automatically. When a capture fails, later captures stay
        // locked and a retry dialog appears whose positive button reopens the same camera.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // Front passed: back becomes available, and selfie and liveness are locked and
                    // cleared because a new front image invalidates everything captured after it.
                    // Next stays off until liveness passes again, and the back camera opens
                    // without a tap.
                    case HANDLER_CAPTURED_ID_SIDE_FRONT:
                        btnFrontId.setClickable(true);
                        btnBackId.setDisable(false);
                        btnSelfie.setDisable(true);
                        btnLiveness.setDisable(true);
                        btnBackId.setCancelCapturedImage();
                        btnSelfie.setCancelCapturedImage();
                        btnLiveness.setCancelCapturedImage();
                        btnNext.setEnableAction(false);

                        // Each new camera screen gets its own listener bound to its side, so its
                        // result is routed to the back-side review.
                        EKycCameraFragment2 eKycCameraFragment2 = EKycCameraFragment2.newInstance("ID_SIDE_BACK");
                        eKycCameraFragment2.setCapturedListener(new CapturedImage2("ID_SIDE_BACK"));
                        FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, eKycCameraFragment2);
                        break;
                    // Front failed: all later captures stay locked and cleared, and Next stays
                    // off. The dialog shows ocrMessageFail, and its positive button reopens the
                    // front camera.
                    case HANDLER_CAPTURED_ID_SIDE_FRONT_FAILED:
                        btnFrontId.setClickable(true);
                        btnBackId.setDisable(true);
                        btnSelfie.setDisable(true);
                        btnLiveness.setDisable(true);
                        btnBackId.setCancelCapturedImage();
                        btnSelfie.setCancelCapturedImage();
                        btnLiveness.setCancelCapturedImage();
                        btnNext.setEnableAction(false);

                        Dialogs.showOkNoDialog(getContext(), getResources().getString(R.string.ekyc_capture_fail_popup_title),
                                ocrMessageFail, R.string.ekyc_capture_fail_popup_yes, R.string.ekyc_capture_fail_popup_no,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the positive button reopens a camera. Dismissing
                                        // the dialog leaves the buttons as set above.
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            EKycCameraFragment2 eKycCameraFragment2 = EKycCameraFragment2.newInstance("ID_SIDE_FRONT");
                                            eKycCameraFragment2.setCapturedListener(new CapturedImage2("ID_SIDE_FRONT"));
                                            FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, eKycCameraFragment2);
                                        }
                                    }
                                });
                        break;
                    // Back passed: selfie is unlocked and the selfie camera opens at once.
                    // Liveness and Next are not touched here.
                    case HANDLER_CAPTURED_ID_SIDE_BACK:
                        btnFrontId.setDisable(false);
                        btnBackId.setClickable(true);
                        // The front stays usable, so the user can restart the chain from the front
                        // side.
                        btnSelfie.setDisable(false);

                        EKycSelfieCameraFragment2 eKycSelfieCameraFragment2 = EKycSelfieCameraFragment2.newInstance();
                        eKycSelfieCameraFragment2.setCapturedListener(new CaptureSelfieImage2());
                        FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, eKycSelfieCameraFragment2);
                        break;
                    // Back failed: front remains usable, selfie is locked and Next is off.
                    // Accepting the dialog retakes the back side.
                    case HANDLER_CAPTURED_ID_SIDE_BACK_FAILED:
                        btnFrontId.setDisable(false);
                        btnBackId.setClickable(true);
                        btnSelfie.setDisable(true);
                        btnNext.setEnableAction(false);

                        Dialogs.showOkNoDialog(getContext(), getResources().getString(R.string.ekyc_capture_fail_popup_title),
                                ocrMessageFail, R.string.ekyc_capture_fail_popup_yes, R.string.ekyc_capture_fail_popup_no,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            EKycCameraFragment2 eKycCameraFragment2 = EKycCameraFragment2.newInstance("ID_SIDE_BACK");
                                            eKycCameraFragment2.setCapturedListener(new CapturedImage2("ID_SIDE_BACK"));
                                            FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, eKycCameraFragment2);
                                        }
                                    }
                                });
                        break;
                    // Selfie passed: liveness is unlocked with any earlier clip cleared, and Next
                    // stays off until liveness is redone. The liveness screen then opens directly.
                    case HANDLER_CAPTURED_ID_SIDE_SELFIE:
                        btnFrontId.setClickable(true);
                        btnBackId.setClickable(true);
                        btnLiveness.setDisable(false);
                        btnLiveness.setCancelCapturedImage();
                        btnNext.setEnableAction(false);
                        // The liveness result comes back through a fresh LivenessReviewListener2.
                        EKycLivenessFragment2 eKycLivenessFragment2 = EKycLivenessFragment2.newInstance();
                        eKycLivenessFragment2.setEKycLivenessFragmentListener(new LivenessReviewListener2());
                        FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, eKycLivenessFragment2);
                        break;
                    // Selfie failed: liveness is locked and cleared, and accepting the dialog
                    // opens a new selfie camera.
                    case HANDLER_CAPTURED_ID_SIDE_SELFIE_FAILED:
                        btnFrontId.setClickable(true);
                        btnBackId.setClickable(true);
                        btnLiveness.setDisable(true);
                        btnLiveness.setCancelCapturedImage();
                        btnNext.setEnableAction(false);
                        Dialogs.showOkNoDialog(getContext(), getResources().getString(R.string.ekyc_capture_fail_popup_title),
                                ocrMessageFail, R.string.ekyc_capture_fail_popup_yes, R.string.ekyc_capture_fail_popup_no,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            EKycSelfieCameraFragment2 eKycSelfieCameraFragment2 = EKycSelfieCameraFragment2.newInstance();
                                            eKycSelfieCameraFragment2.setCapturedListener(new CaptureSelfieImage2());
                                            FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, eKycSelfieCameraFragment2);
                                        }
                                    }
                                });
                        break;

                    // Liveness passed, so all four captures are done and Next is enabled. Nothing
                    // else opens here.
                    case HANDLER_CAPTURED_ID_SIDE_LIVENESS:
                        btnNext.setEnableAction(true);
                        break;
                    // Liveness failed: Next is turned off, and accepting the dialog opens a new
                    // liveness recording.
                    case HANDLER_CAPTURED_ID_SIDE_LIVENESS_FAILED:
                        btnNext.setEnableAction(false);
                        Dialogs.showOkNoDialog(getContext(), getResources().getString(R.string.ekyc_capture_fail_popup_title),
                                ocrMessageFail, R.string.ekyc_capture_fail_popup_yes, R.string.ekyc_capture_fail_popup_no,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            EKycLivenessFragment2 eKycLivenessFragment2 = EKycLivenessFragment2.newInstance();
                                            eKycLivenessFragment2.setEKycLivenessFragmentListener(new LivenessReviewListener2());
                                            FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, eKycLivenessFragment2);
                                        }
                                    }
                                });
                        break;
                }
                // Returning false lets the Handler's own handleMessage run after the callback,
                // which does nothing for a plain Handler.
                return false;
            }
        });
    }

    /**
     * Asks the server which step the user last finished and passes the result to processSteps. The
     * response holds data.id, a dash-separated string. Its second part is the step, and its third
     * part is the sub-step when the string has exactly three parts.
     */
    private void loadLastStep() {
        // A service instance is built for this request with the access token and the current
        // context.
        EKycService eKycService = EKycServiceGenerator.createService(
                EKycService.class, eKycStepOneResponseModel.getAccess_token(), getContext());
        Call<Object> call = eKycService.last();

        // When called from loadUserInfo the panel is still visible, so it is not shown again.
        if (progress.isProgressVisible() == false) {
            progress.showProgress();
        }

        call.enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (progress.isProgressVisible()) {
                    progress.hideProgress();
                }
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A status of 400 or above is only logged, and the buttons keep their starting
                // state.
                if (response.code() >= 400) {
                    // error case
                    Log.d(TAG, "Something went wrong");
                } else {

                    Log.d(TAG, "------");
                    Log.d(TAG, response.body().toString());

                    // The body is an untyped map, and the id is read from its nested "data" map.
                    Map map = (Map) response.body();
                    map = (Map) map.get("data");

                    String currentId = (String) map.get("id");

                    Log.d(TAG, currentId);

                    // An empty id means there is no progress to restore, so processSteps is not
                    // called.
                    if (currentId.length() > 0) {
                        // Example: "u-2-3" splits into three parts, giving step "2" and subStep
                        // "3". "u-3" gives step "3" with an empty subStep. "u" alone gives an
                        // empty step, which processSteps ignores. A four-part id keeps its step
                        // but leaves subStep empty.
                        String[] currentIdArr = currentId.split("-");

                        String step = "";
                        String subStep = "";

                        if (currentIdArr.length >= 2) {
                            step = currentIdArr[1];
                        }

                        if (currentIdArr.length == 3) {
                            subStep = currentIdArr[2];
                        }

                        processSteps(step, subStep);
                    }
                }

                // The panel is hidden on both branches so it never stays up after a response.
                if (progress.isProgressVisible()) {
                    progress.hideProgress();
                }
            }
        });
    }

    /**
     * Fetches the user profile, rebuilds eKycUserInfoModel and refreshes the info fields. With
     * isNeedLoadLastStep it then restores progress from the server. With automaticGoToStepThree it
     * sets the ID expiry date and opens step three with the fresh model. The flags are passed as
     * (true, false) on creation and (false, true) from Next.
     */
    private void loadUserInfo(boolean isNeedLoadLastStep, boolean automaticGoToStepThree) {
        // Only the liveness button is a video capture; the other three take still images.
        btnFrontId.isVideoButton(false);
        btnBackId.isVideoButton(false);
        btnSelfie.isVideoButton(false);
        btnLiveness.isVideoButton(true);

        // Shown before the request is queued and hidden again in every callback.
        if (progress.isProgressVisible() == false) {
            progress.showProgress();
        }

        EKycService eKycService = EKycServiceGenerator.createService(
                EKycService.class, eKycStepOneResponseModel.getAccess_token(), getContext());
        Call<Object> call = eKycService.getUserInfo();

        // On a network failure the panel is hidden, and a generic error toast is shown only while
        // getContext is non-null, that is, while the fragment is attached.
        call.enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (progress.isProgressVisible()) {
                    progress.hideProgress();
                }
                if (getContext() != null) {
                    Toast.makeText(getContext(), R.string.ekyc_something_went_wrong, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // On an error status the raw error body text goes to EKycErrorHandling. Reading
                // that body can throw IOException, which is only printed.
                if (response.code() >= 400) {
                    // error case
                    Log.d(TAG, "Something went wrong");
                    try {
                        String respString = response.errorBody().string();
                        EKycErrorHandling.processErrorBody(getContext(), respString, true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Map map = (Map) response.body();
                    map = (Map) map.get("data");

                    // Must run before loadLastStep and the step-three navigation, because both
                    // read eKycUserInfoModel, which this call replaces.
                    processUserInfo(map);

                    if (isNeedLoadLastStep) {
                        loadLastStep();
                    }

                    // Next was pressed, and the profile was just refreshed, so step three receives
                    // the server's current values plus the expiry date chosen below.
                    if (automaticGoToStepThree) {
                        // For a card whose OCR type contained "new", the expiry date comes from
                        // the front OCR result if one was accepted in this session; otherwise the
                        // server value set in processUserInfo stays. For any other card type the
                        // expiry date is cleared to null.
                        if (isNewId) {
                            if (mEKycCameraFrontOCRModel != null)
                                eKycUserInfoModel.setPidExpiredDate(mEKycCameraFrontOCRModel.getDoe());
                        } else {
                            eKycUserInfoModel.setPidExpiredDate(null);
                        }
                        // Step three is added as a child over layoutEKyc, on top of this screen.
                        FragmentUtils.addChild(
                                getActivity().getSupportFragmentManager(),
                                R.id.layoutEKyc,
                                EKycStepThreeFragment.newInstance(eKycStepOneResponseModel, eKycUserInfoModel)
                        );
                    }
                }

                // Hides the panel after both success and error statuses.
                if (progress.isProgressVisible()) {
                    progress.hideProgress();
                }
            }
        });
    }

    /**
     * Only opens the confirmation dialog; the restart itself happens in that dialog's positive
     * button.
     */
    private void onCancelClicked(View view) {
        showEKycConfirmDialog();
    }

    /**
     * Restores button state from the server's progress. For step "2" the sub-step selects how many
     * captures are already done; those show their stored images, loaded with the token, and are
     * marked passed. Step "2" with sub-step "4", and steps "3" and "4", mark all four captures
     * done and open a later step screen on top. Any other step value, including an empty one,
     * changes nothing.
     */
    private void processSteps(String step, String subStep) {
        if (step.equals("2")) {

            // Sub-step "1": front is done and back is unlocked.
            if (subStep.equals("1")) {
                btnFrontId.setCapturedImageUrl(eKycUserInfoModel.getPidFrontImage(), eKycStepOneResponseModel.getAccess_token());
                btnFrontId.setOCRSuccess();
                btnFrontId.setDisable(false);
                btnBackId.setDisable(false);
                btnSelfie.setDisable(true);
                btnLiveness.setDisable(true);
                btnNext.setEnableAction(false);
            } else if (subStep.equals("2")) {
                btnFrontId.setCapturedImageUrl(eKycUserInfoModel.getPidFrontImage(), eKycStepOneResponseModel.getAccess_token());
                btnFrontId.setOCRSuccess();
                btnBackId.setOCRSuccess();
                btnBackId.setCapturedImageUrl(eKycUserInfoModel.getPidBackImage(), eKycStepOneResponseModel.getAccess_token());
                btnFrontId.setDisable(false);
                btnBackId.setDisable(false);
                btnSelfie.setDisable(false);
                btnLiveness.setDisable(true);
                btnNext.setEnableAction(false);
            } else if (subStep.equals("3")) {
                btnFrontId.setOCRSuccess();
                btnFrontId.setCapturedImageUrl(eKycUserInfoModel.getPidFrontImage(), eKycStepOneResponseModel.getAccess_token());
                btnBackId.setOCRSuccess();
                btnBackId.setCapturedImageUrl(eKycUserInfoModel.getPidBackImage(), eKycStepOneResponseModel.getAccess_token());

                btnSelfie.setOCRSuccess();

                btnFrontId.setDisable(false);
                btnBackId.setDisable(false);
                btnSelfie.setDisable(false);
                btnSelfie.setCapturedImageUrl(eKycUserInfoModel.getSelfieImage(), eKycStepOneResponseModel.getAccess_token());
                btnLiveness.setDisable(false);
                btnNext.setEnableAction(false);
            } else if (subStep.equals("4")) {
                btnFrontId.setCapturedImageUrl(eKycUserInfoModel.getPidFrontImage(), eKycStepOneResponseModel.getAccess_token());
                btnFrontId.setOCRSuccess();
                btnBackId.setOCRSuccess();
                btnBackId.setCapturedImageUrl(eKycUserInfoModel.getPidBackImage(), eKycStepOneResponseModel.getAccess_token());

                btnSelfie.setOCRSuccess();

                btnLiveness.setOCRSuccess();

                btnFrontId.setDisable(false);
                btnBackId.setDisable(false);
                btnSelfie.setDisable(false);
                btnSelfie.setCapturedImageUrl(eKycUserInfoModel.getSelfieImage(), eKycStepOneResponseModel.getAccess_token());
                btnLiveness.setDisable(false);
                btnNext.setEnableAction(true);

                // getActivity is wrapped in requireNonNull, so a detached fragment fails here at
                // once with a NullPointerException.
                FragmentUtils.addChild(
                        Objects.requireNonNull(getActivity()).getSupportFragmentManager(),
                        R.id.layoutEKyc,
                        EKycStepThreeFragment.newInstance(eKycStepOneResponseModel, eKycUserInfoModel)
                );
            } else {
                // Step "2" with an unknown or empty sub-step falls back to the starting state,
                // with only front usable.
                btnFrontId.setDisable(false);
                btnBackId.setDisable(true);
                btnSelfie.setDisable(true);
                btnLiveness.setDisable(true);
                btnNext.setEnableAction(false);
            }
        } else if (step.equals("3")) {
            // Step "3" restores all four captures as passed and opens the step-four screen, not
            // step three.
            btnFrontId.setCapturedImageUrl(eKycUserInfoModel.getPidFrontImage(), eKycStepOneResponseModel.getAccess_token());
            btnFrontId.setOCRSuccess();
            btnBackId.setOCRSuccess();
            btnBackId.setCapturedImageUrl(eKycUserInfoModel.getPidBackImage(), eKycStepOneResponseModel.getAccess_token());

            btnSelfie.setOCRSuccess();

            btnLiveness.setOCRSuccess();

            btnFrontId.setDisable(false);
            btnBackId.setDisable(false);
            btnSelfie.setDisable(false);
            btnSelfie.setCapturedImageUrl(eKycUserInfoModel.getSelfieImage(), eKycStepOneResponseModel.getAccess_token());
            btnLiveness.setDisable(false);
            btnNext.setEnableAction(true);

            FragmentUtils.addChild(
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager(),
                    R.id.layoutEKyc,
                    EKycStepFourFragment.newInstance(eKycStepOneResponseModel, eKycUserInfoModel)
            );
        } else if (step.equals("4")) {
            // Step "4" is handled exactly like step "3": all captures are marked passed and step
            // four opens.
            btnFrontId.setCapturedImageUrl(eKycUserInfoModel.getPidFrontImage(), eKycStepOneResponseModel.getAccess_token());
            btnFrontId.setOCRSuccess();
            btnBackId.setOCRSuccess();
            btnBackId.setCapturedImageUrl(eKycUserInfoModel.getPidBackImage(), eKycStepOneResponseModel.getAccess_token());

            btnSelfie.setOCRSuccess();

            btnLiveness.setOCRSuccess();

            btnFrontId.setDisable(false);
            btnBackId.setDisable(false);
            btnSelfie.setDisable(false);
            btnSelfie.setCapturedImageUrl(eKycUserInfoModel.getSelfieImage(), eKycStepOneResponseModel.getAccess_token());
            btnLiveness.setDisable(false);
            btnNext.setEnableAction(true);

            FragmentUtils.addChild(
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager(),
                    R.id.layoutEKyc,
                    EKycStepFourFragment.newInstance(eKycStepOneResponseModel, eKycUserInfoModel)
            );
        }
    }

    /**
     * Builds a new user model from the "data" map of the profile response. Each string field falls
     * back to "" when its key is missing or null. Numeric and boolean fields are set only when
     * present, except currentDuration, which falls back to 0, and the two card flags, which fall
     * back to false. The casts require strings to be String, numbers Double and flags Boolean, or
     * a ClassCastException is thrown.
     */
    private void processUserInfo(Map map) {
        eKycUserInfoModel = new EKycUserInfoModel();

        // Numeric ids are read as Double, so a value of another number type would fail the cast.
        if (map.get("id") != null) {
            eKycUserInfoModel.setId((Double) map.get("id"));
        }
        eKycUserInfoModel.setFirstName(map.get("firstName") != null ? (String) map.get("firstName") : "");
        eKycUserInfoModel.setMiddleName(map.get("middleName") != null ? (String) map.get("middleName") : "");
        eKycUserInfoModel.setLastName(map.get("lastName") != null ? (String) map.get("lastName") : "");
        eKycUserInfoModel.setFullName(map.get("fullName") != null ? (String) map.get("fullName") : "");
        eKycUserInfoModel.setEmail(map.get("email") != null ? (String) map.get("email") : "");
        eKycUserInfoModel.setPid(map.get("pid") != null ? (String) map.get("pid") : "");
        eKycUserInfoModel.setProfilePhoto(map.get("profilePhoto") != null ? (String) map.get("profilePhoto") : "");
        eKycUserInfoModel.setDob(map.get("dob") != null ? (String) map.get("dob") : "");
        eKycUserInfoModel.setPidIssuedDate(map.get("pidIssuedDate") != null ? (String) map.get("pidIssuedDate") : "");
        eKycUserInfoModel.setPidIssuedPlace(map.get("pidIssuedPlace") != null ? (String) map.get("pidIssuedPlace") : "");

        if (map.get("gender") != null) {
            eKycUserInfoModel.setGender((Double) map.get("gender"));
        }

        eKycUserInfoModel.setCreatedDate(map.get("createdDate") != null ? (String) map.get("createdDate") : "");
        eKycUserInfoModel.setMobileNumber(map.get("mobileNumber") != null ? (String) map.get("mobileNumber") : "");
        eKycUserInfoModel.setRoles(map.get("roles") != null ? (String) map.get("roles") : "");
        eKycUserInfoModel.setType(map.get("type") != null ? (String) map.get("type") : "");
        eKycUserInfoModel.setUsername(map.get("username") != null ? (String) map.get("username") : "");

        if (map.get("isOtpConfirmed") != null) {
            eKycUserInfoModel.setIsOtpConfirmed((Boolean) map.get("isOtpConfirmed"));
        }
        if (map.get("isEmailConfirmed") != null) {
            eKycUserInfoModel.setIsEmailConfirmed((Boolean) map.get("isEmailConfirmed"));
        }
        eKycUserInfoModel.setStatus(map.get("status") != null ? (String) map.get("status") : "");
        eKycUserInfoModel.setPassport(map.get("passport") != null ? (String) map.get("passport") : "");
        eKycUserInfoModel.setPassportIssuedDate(map.get("passportIssuedDate") != null ? (String) map.get("passportIssuedDate") : "");

        eKycUserInfoModel.setPassportIssuedPlace(map.get("passportIssuedPlace") != null ? (String) map.get("passportIssuedPlace") : "");
        eKycUserInfoModel.setPidMilitary(map.get("pidMilitary") != null ? (String) map.get("pidMilitary") : "");
        eKycUserInfoModel.setPidMilitaryIssuedDate(map.get("pidMilitaryIssuedDate") != null ? (String) map.get("pidMilitaryIssuedDate") : "");
        eKycUserInfoModel.setPidMilitaryIssuedPlace(map.get("pidMilitaryIssuedPlace") != null ? (String) map.get("pidMilitaryIssuedPlace") : "");
        eKycUserInfoModel.setCountryCode(map.get("countryCode") != null ? (String) map.get("countryCode") : "");

        if (map.get("marriageStatus") != null) {
            eKycUserInfoModel.setMarriageStatus((Double) map.get("marriageStatus"));
        }

        eKycUserInfoModel.setResidentalCityCode(map.get("residentalCityCode") != null ? (String) map.get("residentalCityCode") : "");
        eKycUserInfoModel.setResidentialDistrictCode(map.get("residentialDistrictCode") != null ? (String) map.get("residentialDistrictCode") : "");
        eKycUserInfoModel.setResidentialWard(map.get("residentialWard") != null ? (String) map.get("residentialWard") : "");
        eKycUserInfoModel.setResidentialAddress(map.get("residentialAddress") != null ? (String) map.get("residentialAddress") : "");

        // A missing currentDuration is stored as 0; the primitive cast unboxes the Double value.
        eKycUserInfoModel.setCurrentDuration(map.get("currentDuration") != null ? (double) map.get("currentDuration") : 0);
        eKycUserInfoModel.setCurrentCityCode(map.get("currentCityCode") != null ? (String) map.get("currentCityCode") : "");
        eKycUserInfoModel.setCurrentDistrictCode(map.get("currentDistrictCode") != null ? (String) map.get("currentDistrictCode") : "");
        eKycUserInfoModel.setCurrentWard(map.get("currentWard") != null ? (String) map.get("currentWard") : "");
        eKycUserInfoModel.setCurrentAddress(map.get("currentAddress") != null ? (String) map.get("currentAddress") : "");

        if (map.get("isIdenticalAddress") != null) {
            eKycUserInfoModel.setIsIdenticalAddress((Boolean) map.get("isIdenticalAddress"));
        }
        eKycUserInfoModel.setForeignAddress(map.get("foreignAddress") != null ? (String) map.get("foreignAddress") : "");
        eKycUserInfoModel.setEduDegreeCode(map.get("eduDegreeCode") != null ? (String) map.get("eduDegreeCode") : "");
        eKycUserInfoModel.setEduDegreeExtra(map.get("eduDegreeExtra") != null ? (String) map.get("eduDegreeExtra") : "");
        eKycUserInfoModel.setPositionCode(map.get("positionCode") != null ? (String) map.get("positionCode") : "");
        eKycUserInfoModel.setPositionExtra(map.get("positionExtra") != null ? (String) map.get("positionExtra") : "");

        eKycUserInfoModel.setJobType(map.get("jobType") != null ? (String) map.get("jobType") : "");
        eKycUserInfoModel.setJobCode(map.get("jobCode") != null ? (String) map.get("jobCode") : "");
        eKycUserInfoModel.setJobExtra(map.get("jobExtra") != null ? (String) map.get("jobExtra") : "");
        eKycUserInfoModel.setSocialToken(map.get("socialToken") != null ? (String) map.get("socialToken") : "");
        eKycUserInfoModel.setSocialTokenIssuer(map.get("socialTokenIssuer") != null ? (String) map.get("socialTokenIssuer") : "");
        eKycUserInfoModel.setSocialUserId(map.get("socialUserId") != null ? (String) map.get("socialUserId") : "");
        eKycUserInfoModel.setUserProxyId(map.get("userProxyId") != null ? (String) map.get("userProxyId") : "");
        eKycUserInfoModel.setIntroducerCode(map.get("introducerCode") != null ? (String) map.get("introducerCode") : "");
        eKycUserInfoModel.setPlaceOfBirth(map.get("placeOfBirth") != null ? (String) map.get("placeOfBirth") : "");

        eKycUserInfoModel.setCurrentWardCode(map.get("currentWardCode") != null ? (String) map.get("currentWardCode") : "");
        eKycUserInfoModel.setResidentialWardCode(map.get("residentialWardCode") != null ? (String) map.get("residentialWardCode") : "");

        if (map.get("dreamId") != null) {
            eKycUserInfoModel.setDreamId((Double) map.get("dreamId"));
        }

        eKycUserInfoModel.setPidExpiredDate(map.get("pidExpiredDate") != null ? (String) map.get("pidExpiredDate") : "");
        eKycUserInfoModel.setPassportExpiredDate(map.get("passportExpiredDate") != null ? (String) map.get("passportExpiredDate") : "");
        eKycUserInfoModel.setFatcaQuestionCode(map.get("fatcaQuestionCode") != null ? (String) map.get("fatcaQuestionCode") : "");

        if (map.get("fatcaAnswer") != null) {
            eKycUserInfoModel.setFatcaAnswer((Boolean) map.get("fatcaAnswer"));
        }

        eKycUserInfoModel.setTinNumber(map.get("tinNumber") != null ? (String) map.get("tinNumber") : "");
        eKycUserInfoModel.setCardType(map.get("cardType") != null ? (String) map.get("cardType") : "");
        eKycUserInfoModel.setNameInCard(map.get("nameInCard") != null ? (String) map.get("nameInCard") : "");
        eKycUserInfoModel.setCardActivationType(map.get("cardActivationType") != null ? (String) map.get("cardActivationType") : "");
        eKycUserInfoModel.setCardActivationCode(map.get("cardActivationCode") != null ? (String) map.get("cardActivationCode") : "");
        eKycUserInfoModel.setOcbUsername(map.get("ocbUsername") != null ? (String) map.get("ocbUsername") : "");
        eKycUserInfoModel.setOcbOtpMethod(map.get("ocbOtpMethod") != null ? (String) map.get("ocbOtpMethod") : "");

        if (map.get("isRegisterZentatixSms") != null) {
            eKycUserInfoModel.setIsRegisterZentatixSms((Boolean) map.get("isRegisterZentatixSms"));
        }
        if (map.get("isRegisterZentatixPlus") != null) {
            eKycUserInfoModel.setIsRegisterZentatixPlus((Boolean) map.get("isRegisterZentatixPlus"));
        }
        eKycUserInfoModel.setZentatixPlusMobileNumber(map.get("zentatixPlusMobileNumber") != null ? (String) map.get("zentatixPlusMobileNumber") : "");
        eKycUserInfoModel.setPageNavigationPath(map.get("pageNavigationPath") != null ? (String) map.get("pageNavigationPath") : "");
        eKycUserInfoModel.setRegisterCAStatus(map.get("registerCAStatus") != null ? (String) map.get("registerCAStatus") : "");
        eKycUserInfoModel.setRegisterOCBStatus(map.get("registerOCBStatus") != null ? (String) map.get("registerOCBStatus") : "");
        eKycUserInfoModel.setCardReceivingAddress(map.get("cardReceivingAddress") != null ? (String) map.get("cardReceivingAddress") : "");
        eKycUserInfoModel.setCardReceivingBranchName(map.get("cardReceivingBranchName") != null ? (String) map.get("cardReceivingBranchName") : "");
        eKycUserInfoModel.setReceivingBranchCode(map.get("receivingBranchCode") != null ? (String) map.get("receivingBranchCode") : "");

        if (map.get("isExisted") != null) {
            eKycUserInfoModel.setIsExisted((Boolean) map.get("isExisted"));
        }
        if (map.get("isRegisterATM") != null) {
            eKycUserInfoModel.setIsRegisterATM((Boolean) map.get("isRegisterATM"));
        }

        eKycUserInfoModel.setDeliveryCity(map.get("deliveryCity") != null ? (String) map.get("deliveryCity") : "");
        eKycUserInfoModel.setMarriageStatusDesc(map.get("marriageStatusDesc") != null ? (String) map.get("marriageStatusDesc") : "");

        if (map.get("agreeCreateNewCA") != null) {
            eKycUserInfoModel.setAgreeCreateNewCA((Boolean) map.get("agreeCreateNewCA"));
        }
        eKycUserInfoModel.setCustomerTypeCa(map.get("customerTypeCa") != null ? (String) map.get("customerTypeCa") : "");

        // submitForm is always reset to false here, whatever the server sent.
        eKycUserInfoModel.setSubmitForm(false);
        // These three image paths are what processSteps loads into the capture buttons when it
        // restores progress.
        eKycUserInfoModel.setPidFrontImage(map.get("pidFrontImage") != null ? (String) map.get("pidFrontImage") : "");
        eKycUserInfoModel.setPidBackImage(map.get("pidBackImage") != null ? (String) map.get("pidBackImage") : "");
        eKycUserInfoModel.setSelfieImage(map.get("selfieImage") != null ? (String) map.get("selfieImage") : "");


        // Unlike the other booleans, the two card flags are set explicitly to false when absent.
        if (map.get("hasMTCDCard") != null) {
            eKycUserInfoModel.setHasMTCDCard((Boolean) map.get("hasMTCDCard"));
        } else {
            eKycUserInfoModel.setHasMTCDCard(false);
        }

        if (map.get("hasVPDBCard") != null) {
            eKycUserInfoModel.setHasVPDBCard((Boolean) map.get("hasVPDBCard"));
        } else {
            eKycUserInfoModel.setHasVPDBCard(false);
        }

        // Runs last so the info fields show the values of the model just built.
        displaySavedUserInfo();

    }

    /**
     * Tapping back opens a new back-side camera with its own CapturedImage2 listener each time.
     */
    private void setOnBtnBackIdClicked() {
        btnBackId.setCaptureButtonOnClickListner(new CaptureButtonOnClickListner() {
            @Override
            public void onClicked(View view) {
                EKycCameraFragment2 captureIdFragment = EKycCameraFragment2.newInstance("ID_SIDE_BACK");
                captureIdFragment.setCapturedListener(new CapturedImage2("ID_SIDE_BACK"));
                FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, captureIdFragment);
            }
        });
    }

    /**
     * Same as the back button but for the front side; this is how the capture chain starts.
     */
    private void setOnBtnFrontIdClicked() {
        btnFrontId.setCaptureButtonOnClickListner(new CaptureButtonOnClickListner() {
            @Override
            public void onClicked(View view) {
                EKycCameraFragment2 captureIdFragment = EKycCameraFragment2.newInstance("ID_SIDE_FRONT");
                captureIdFragment.setCapturedListener(new CapturedImage2("ID_SIDE_FRONT"));
                FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, captureIdFragment);
            }
        });
    }

    /**
     * Opens a new liveness recorder whose result goes to a fresh LivenessReviewListener2.
     */
    private void setOnBtnLivenessClicked() {
        btnLiveness.setCaptureButtonOnClickListner(new CaptureButtonOnClickListner() {
            @Override
            public void onClicked(View view) {
                EKycLivenessFragment2 eKycLivenessFragment2 = EKycLivenessFragment2.newInstance();
                eKycLivenessFragment2.setEKycLivenessFragmentListener(new LivenessReviewListener2());
                FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, eKycLivenessFragment2);
            }
        });
    }

    /**
     * Opens a new selfie camera whose image goes to a fresh CaptureSelfieImage2.
     */
    private void setOnBtnSelfieClicked() {
        btnSelfie.setCaptureButtonOnClickListner(new CaptureButtonOnClickListner() {
            @Override
            public void onClicked(View view) {
                EKycSelfieCameraFragment2 eKycSelfieCameraFragment2 = EKycSelfieCameraFragment2.newInstance();
                eKycSelfieCameraFragment2.setCapturedListener(new CaptureSelfieImage2());
                FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, eKycSelfieCameraFragment2);
            }
        });
    }

    /**
     * Receives the recorded liveness clip and opens its review screen. The review outcome marks
     * the liveness button and posts the matching handler code.
     */
    class LivenessReviewListener2 implements EKycLivenessFragmentListener2 {
        @Override
        public void onLivenessCaptured(String url) {
            // url points to the recorded clip. The review screen also gets the step-one model for
            // its token.
            EKycLivenessReviewFragment eKycLivenessReviewFragment = EKycLivenessReviewFragment.newInstance(url, eKycStepOneResponseModel);
            eKycLivenessReviewFragment.setEKycLivenessReviewFragmentListener(new EKycLivenessReviewFragmentListener() {
                @Override
                public void onLivenessSuccess() {
                    handler.sendEmptyMessage(HANDLER_CAPTURED_ID_SIDE_LIVENESS);
                    btnLiveness.setOCRSuccess();
                }

                @Override
                public void onLivenessFail(String message) {
                    // The dialog text is read from ocrMessageFail when this queued message is
                    // handled, so the assignment below has to happen before then.
                    handler.sendEmptyMessage(HANDLER_CAPTURED_ID_SIDE_LIVENESS_FAILED);
                    ocrMessageFail = message;
                    btnLiveness.setOCRFail();
                }
            });

            FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, eKycLivenessReviewFragment);
        }
    }


    /**
     * Receives the selfie file, shows it on the button and opens its review screen. Review results
     * come back through SelfieRecapture.
     */
    class CaptureSelfieImage2 implements SelfieCapturedListener2 {

        @Override
        public void onCaptured(File file) {
            // A null file means the capture failed: a fixed-text error toast is shown and no
            // review screen opens.
            if (file != null) {
                EKycSelfieCameraReviewFragment eKycSelfieCameraReviewFragment = EKycSelfieCameraReviewFragment.newInstance(file.getAbsolutePath(), eKycStepOneResponseModel);
                eKycSelfieCameraReviewFragment.setOnRecaptureListener(new SelfieRecapture());
                FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, eKycSelfieCameraReviewFragment);
                // The image appears on the button before the review decides; it is marked passed
                // or failed later.
                btnSelfie.setCapturedImage(file);
            } else {
                Toast.makeText(getContext(), "Có lỗi khi chụp hình, vui lòng thử lại", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Handles the review outcomes for one selfie. Recapture opens a fresh selfie camera. A
         * mismatch or failure marks the selfie failed and posts the failure code. Success posts
         * the code that unlocks liveness.
         */
        class SelfieRecapture implements EKycSelfieCameraListener {
            @Override
            public void onRecapture() {
                EKycSelfieCameraFragment2 eKycSelfieCameraFragment2 = EKycSelfieCameraFragment2.newInstance();
                eKycSelfieCameraFragment2.setCapturedListener(new CaptureSelfieImage2());
                FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, eKycSelfieCameraFragment2);
            }

            @Override
            public void onSelfieNotMatch() {
                // Unlike onSelfieFailed, this leaves ocrMessageFail as it is.
                btnSelfie.setOCRFail();
                handler.sendEmptyMessage(HANDLER_CAPTURED_ID_SIDE_SELFIE_FAILED);
            }

            @Override
            public void onSelfieFailed(String message) {
                // Stored before posting so the retry dialog can show it.
                ocrMessageFail = message;
                btnSelfie.setOCRFail();
                handler.sendEmptyMessage(HANDLER_CAPTURED_ID_SIDE_SELFIE_FAILED);
            }

            @Override
            public void onSelfieSuccess() {
                btnSelfie.setOCRSuccess();
                handler.sendEmptyMessage(HANDLER_CAPTURED_ID_SIDE_SELFIE);
            }
        }
    }

    /**
     * Listener for one ID side, "ID_SIDE_FRONT" or "ID_SIDE_BACK". The side is passed to the
     * review screen and decides which button onCancel resets and which camera a recapture reopens.
     */
    class CapturedImage2 implements CapturedListener2 {
        private String side;

        public CapturedImage2(String side) {
            this.side = side;
        }

        @Override
        public void onCaptured(File file) {
            // A non-null file opens the review screen, which reports OCR success or failure
            // through CaptureReview. A null file gives the same error toast as the selfie path.
            if (file != null) {
                EKycCameraCaptureReviewFragment captureReviewFragment = EKycCameraCaptureReviewFragment.newInstance(file.getAbsolutePath(), side, eKycStepOneResponseModel);
                captureReviewFragment.setOnCameraCaptureReviewListener(new CaptureReview());
                FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, captureReviewFragment);
            } else {
                Toast.makeText(getContext(), "Có lỗi khi chụp hình, vui lòng thử lại", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * The user left the camera without a photo. For the front, only its image is cleared; for
         * the back, selfie is also locked. Any other side string does nothing.
         */
        @Override
        public void onCancel() {
            if (side.equals("ID_SIDE_FRONT")) {
                btnFrontId.setCancelCapturedImage();
            } else if (side.equals("ID_SIDE_BACK")) {
                btnSelfie.setDisable(true);
                btnBackId.setCancelCapturedImage();
            }

        }

        /**
         * Turns review results into button marks, stored OCR data and handler codes. On both
         * success and failure, the image is shown on the button before the code is posted.
         */
        class CaptureReview implements EKycCameraCaptureReviewListener {
            @Override
            public void onOCRFrontIdSuccess(EKycCameraOCRModel eKycCameraOCRModel, String imagePath) {
                btnFrontId.setOCRSuccess();
                mEKycCameraFrontOCRModel = eKycCameraOCRModel;
                // The OCR values replace the saved-profile values in the read-only fields.
                txtIdNumber.setValueInfo(mEKycCameraFrontOCRModel.getId());
                txtFullName.setValueInfo(mEKycCameraFrontOCRModel.getName());
                txtDateOfBirth.setValueInfo(mEKycCameraFrontOCRModel.getDob());
                // The check ignores case and surrounding spaces: a type of " New " becomes "new"
                // and sets true, while any type not containing "new" sets false.
                if (eKycCameraOCRModel.getType().trim().toLowerCase().contains("new")) {
                    isNewId = true;
                } else {
                    isNewId = false;
                }

                btnFrontId.setCapturedImage(new File(imagePath));
                // Posts the code that unlocks the back side and opens its camera.
                handler.sendEmptyMessage(HANDLER_CAPTURED_ID_SIDE_FRONT);
            }

            @Override
            public void onOCRFrontIdFailed(String mrzMsg, String imagePath) {
                ocrMessageFail = mrzMsg;
                btnFrontId.setOCRFail();
                btnFrontId.setCapturedImage(new File(imagePath));
                handler.sendEmptyMessage(HANDLER_CAPTURED_ID_SIDE_FRONT_FAILED);
            }

            @Override
            public void onOCRBackIdSuccess(EKycCameraOCRModel eKycCameraOCRModel, String imagePath) {
                btnBackId.setOCRSuccess();
                mEKycCameraBackOCRModel = eKycCameraOCRModel;
                btnBackId.setCapturedImage(new File(imagePath));
                handler.sendEmptyMessage(HANDLER_CAPTURED_ID_SIDE_BACK);
                // The back result overwrites the isNewId value set by the front, after the success
                // code is already posted. The handler does not read isNewId, so this order has no
                // effect there.
                if (eKycCameraOCRModel.getType().trim().toLowerCase().contains("new")) {
                    isNewId = true;
                } else {
                    isNewId = false;
                }
            }

            @Override
            public void onOCRBackIdFailed(String mrzMsg, String imagePath) {
                // Stored before posting so the retry dialog shows this text. The failed image is
                // still shown on the button, marked failed.
                ocrMessageFail = mrzMsg;
                btnBackId.setOCRFail();
                btnBackId.setCapturedImage(new File(imagePath));
                handler.sendEmptyMessage(HANDLER_CAPTURED_ID_SIDE_BACK_FAILED);
            }

            @Override
            public void onRecapture() {
                // Reopens the camera for the same side with a fresh listener.
                EKycCameraFragment2 captureIdFragment = EKycCameraFragment2.newInstance(side);
                captureIdFragment.setCapturedListener(new CapturedImage2(side));
                FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, captureIdFragment);
            }
        }
    }

    /**
     * Next reloads the profile and then goes to step three, instead of reusing the model loaded on
     * creation.
     */
    private void setOnClickListenerBtnNext() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUserInfo(false, true);
            }
        });
    }

    /**
     * Asks for confirmation before abandoning this step; only the positive button acts.
     */
    public void showEKycConfirmDialog() {
        Dialogs.showOkNoDialog(getContext(),
                R.string.ekyc_popup_step_one_desc,
                R.string.ekyc_popup_step_one_ok,
                R.string.ekyc_popup_step_one_no,
                R.string.ekyc_popup_step_one_title,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            clearBackStackAndReplace();
                        }
                    }
                });
    }

    /**
     * Removes every fragment currently in the activity's fragment manager, this one included, each
     * in its own committed transaction. It then adds a new step-one screen to start over.
     * getActivity must be non-null when this runs.
     */
    public void clearBackStackAndReplace() {
        FragmentActivity fragmentManager = getActivity();
        List<Fragment> fragList = fragmentManager.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragList) {
            fragmentManager.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        EKycStepOneFragment fragment = EKycStepOneFragment.newInstance();
        FragmentUtils.addChild(fragmentManager.getSupportFragmentManager(), R.id.layoutEKyc, fragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Inflates the layout through UiUtils with the inflater's context; container is not used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return UiUtils.inflate(inflater.getContext(), R.layout.ekyc_step_two);
    }

    /**
     * BackButtonListener hook; it always returns false and does nothing else.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Used by the header's left button: pops one entry off the activity's back stack through
     * FragmentUtils.
     */
    public void onBackPressed(View view) {
        FragmentUtils.popBackStack(getActivity());
    }
}
