/*
 * Plays back the captured liveness video for review and lets the user either record again or
 * upload it. The video path and step-one model come from the bundle built by newInstance, and
 * playback starts as soon as the view exists. A background thread then polls the player every 500
 * ms and posts remaining seconds and percent progress to a main-thread Handler. Confirm pauses
 * playback and sends the file as a multipart request authorised with the step-one access token.
 * The outcome goes to an optional listener as success or as failure with a message, and Recapture
 * swaps in a fresh capture screen.
 */
package com.zentatix.ekyc.android;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class EKycLivenessReviewFragment extends Fragment implements BackButtonListener {

    private static final String BUNDLE_KEY_CAPTURED_LIVENESS_VIDEO_URL = "BUNDLE_KEY_CAPTURED_LIVENESS_VIDEO_URL";
    private static final String BUNDLE_KEY_STEP_ONE_MODEL = "BUNDLE_KEY_STEP_ONE_MODEL";
    private Button btnRecapture;
    private ButtonAction btnConfirm;

    private Handler handler;
    /**
     * Message codes for VideoHandler. STOP shows Play and fills the bar, while SET copies
     * currentTime and currentProgress onto the screen.
     */
    private final int HANDLER_STOP_VIDEO = 1000;
    private final int HANDLER_SET_VIDEO = 1001;
    /**
     * File path of the video, parsed as a Uri for playback and opened as a File for upload.
     */
    private String capturedLivenessVideoUrl = "";
    private ImageView btnPlay, btnPause;

    private TextView txtVideoLength;
    private ProgressBar videoPlayerProgressBar;

    /**
     * Written by the polling thread and read by VideoHandler when a SET message arrives.
     */
    private int currentTime;
    private float currentProgress;
    private VideoView videoView;
    /**
     * Guards player queries made by the polling thread against the release in onStop.
     */
    private final Object videoLock = new Object();

    private ProgressPanel progress;
    private EKycStepOneResponseModel eKycStepOneResponseModel;

    private EkycActivityInterface ekycActivityInterface;

    /**
     * The model goes in through putSerializable, so EKycStepOneResponseModel has to be
     * Serializable for this to compile.
     */
    public static EKycLivenessReviewFragment newInstance(String url, EKycStepOneResponseModel eKycStepOneResponseModel) {
        EKycLivenessReviewFragment fragment = new EKycLivenessReviewFragment();
        Bundle bundle = new Bundle();

        Log.d("SAC", url + " - ");
        bundle.putString(BUNDLE_KEY_CAPTURED_LIVENESS_VIDEO_URL, url);
        bundle.putSerializable(BUNDLE_KEY_STEP_ONE_MODEL, eKycStepOneResponseModel);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement EkycActivityInterface.
        ekycActivityInterface = (EkycActivityInterface) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return UiUtils.inflate(inflater.getContext(), R.layout.ekyc_liveness_review_fragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // Arguments are read after findViews and before initView, because initView starts playback
        // and needs the path.
        capturedLivenessVideoUrl = getArguments().getString(BUNDLE_KEY_CAPTURED_LIVENESS_VIDEO_URL);
        eKycStepOneResponseModel = (EKycStepOneResponseModel) getArguments().getSerializable(BUNDLE_KEY_STEP_ONE_MODEL);

        initView(view);
    }

    /**
     * Looks up the views and wires Recapture and Confirm. It has to run before initView, whose
     * playVideo uses btnPlay and btnPause.
     */
    private void findViews(View view) {
        btnRecapture = view.findViewById(R.id.btnRecapture);
        btnRecapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnRecpatureClicked(v);
            }
        });

        btnConfirm = view.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnConfirmClicked(v);
            }
        });

        btnPlay = view.findViewById(R.id.btnPlay);
        btnPause = view.findViewById(R.id.btnPause);
        videoPlayerProgressBar = view.findViewById(R.id.videoPlayerProgressBar);
        progress = view.findViewById(R.id.progress);
        txtVideoLength = view.findViewById(R.id.txtVideoLength);
    }

    private void initView(View view) {
        videoView = view.findViewById(R.id.videoView);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo();
            }
        });
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // canPause guards against pausing before the player is ready. Once paused, the
                // polling thread sees playback stopped and posts HANDLER_STOP_VIDEO, which brings
                // back the Play button.
                if (videoView.canPause()) {
                    videoView.pause();
                }
            }
        });

        // Created before playVideo because the polling thread posts to it. Being built on the main
        // thread, it handles its messages there.
        handler = new VideoHandler();
        playVideo();
    }

    private void onBtnConfirmClicked(View v) {
        // Pauses the clip and shows the play button and a full progress bar before the upload starts.
        videoView.pause();
        handler.sendEmptyMessage(HANDLER_STOP_VIDEO);

        uploadLivenessVideo();
    }

    /**
     * Puts a new capture screen into layoutEKyc and removes this review screen, so the current
     * video is never uploaded.
     */
    private void onBtnRecpatureClicked(View v) {
        EKycLivenessFragment2 eKycLivenessFragment = EKycLivenessFragment2.newInstance();
        FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, eKycLivenessFragment);

        FragmentUtils.remove(EKycLivenessReviewFragment.this);
    }

    /**
     * Each call sets the Uri again, so Play restarts the clip from the beginning and a new polling
     * thread starts once it is prepared. Any exception here is dropped, which leaves the Pause
     * button shown.
     */
    private void playVideo() {
        try {
            btnPause.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.GONE);
            Uri video = Uri.parse(capturedLivenessVideoUrl);
            videoView.setVideoURI(video);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        // Duration in ms, read once and captured by the thread for every
                        // calculation below.
                        final int duration = videoView.getDuration();
                        mp.setLooping(false);
                        videoView.start();

                        // Report remaining time and progress every 500 ms until playback stops
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                do {
                                    // For example, duration 7000 and position 2500 give (7000 -
                                    // 2500) / 1000 = 4 seconds left, and 2500 / 7000 * 100 is
                                    // about 35.7 percent, shown on the bar as 35.
                                    int timer = (duration - currentVideoPosition()) / 1000;
                                    float progress = ((float) currentVideoPosition() / (float) duration) * 100;
                                    currentTime = timer;
                                    currentProgress = progress;
                                    handler.sendEmptyMessage(HANDLER_SET_VIDEO);
                                    try {
                                        Thread.sleep(500);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                    // Polling stops as soon as the player is not playing, whether
                                    // from pause, completion or release in onStop. STOP is sent so
                                    // the Play button and a full bar appear.
                                    if (!isVideoPlaying()) {
                                        handler.sendEmptyMessage(HANDLER_STOP_VIDEO);
                                        break;
                                    }
                                } while (currentVideoPosition() < duration);
                            }
                        }).start();
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Reads the position under videoLock so it never overlaps stopPlayback in onStop.
     */
    private int currentVideoPosition() {
        synchronized (videoLock) {
            return videoView.getCurrentPosition();
        }
    }

    private boolean isVideoPlaying() {
        synchronized (videoLock) {
            return videoView.isPlaying();
        }
    }

    @Override
    public void onStop() {
        // Releases the player before its surface goes away, under the lock the polling thread uses.
        synchronized (videoLock) {
            videoView.stopPlayback();
        }
        super.onStop();
    }

    /**
     * Builds and enqueues the upload. An exception while building it is caught silently, so
     * neither listener method is called in that case.
     */
    private void uploadLivenessVideo() {
        try {
            String access_token = eKycStepOneResponseModel.getAccess_token();
            // The id is cast to int and suffixed, so an id of 42 is sent as 42-2-4.
            String id = (int) eKycStepOneResponseModel.getVirtualDreamId() + "-2-4";
            // A service is built for each upload, carrying the access token from step one.
            EKycService loginService = EKycServiceGenerator.createService(EKycService.class, access_token, getContext());

            File capturedLivenessVideoFile = new File(capturedLivenessVideoUrl);
            // A missing file skips the request and reports the generic error message.
            if (capturedLivenessVideoFile.exists()) {
                RequestBody rawId = RequestBody.create(MediaType.parse("text/plain"), id);

                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("video/mp4"), capturedLivenessVideoFile);

                // Sent under the form field name video, with the file's own name such as
                // liveness.mp4.
                MultipartBody.Part livenessVideoFormData = MultipartBody.Part.createFormData(
                        "video",
                        capturedLivenessVideoFile.getName(),
                        requestFile
                );

                Call<Object> requestLivenessVideo = loginService.eKycLiveness(rawId, livenessVideoFormData);
                // Shows the progress panel only if it is not already showing, and both callbacks
                // hide it the same guarded way.
                if (!progress.isProgressVisible()) {
                    progress.showProgress();
                }

                requestLivenessVideo.enqueue(new retrofit2.Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        if (progress.isProgressVisible()) {
                            progress.hideProgress();
                        }

                        Log.d("CAMERA", "" + response.code());
                        // Codes 400 and above go through EKycErrorHandling for a display message,
                        // and only exactly 200 counts as success. Any other code, such as 201 or a
                        // 3xx, calls no listener method but still removes the screen.
                        if (response.code() >= 400) {
                            try {
                                // Reading the error body can throw IOException, which falls back
                                // to the generic message.
                                String jError = response.errorBody().string();
                                String errorDisplay = EKycErrorHandling.processErrorBody(getContext(), jError, false);

                                if (eKycLivenessReviewFragmentListener != null) {
                                    eKycLivenessReviewFragmentListener.onLivenessFail(errorDisplay);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                if (eKycLivenessReviewFragmentListener != null) {
                                    eKycLivenessReviewFragmentListener.onLivenessFail(getResources().getString(R.string.ekyc_something_went_wrong));
                                }
                            }
                        } else if (response.code() == 200) {
                            try {
                                // If the body is null, toString throws, and the catch below
                                // reports it as a failure.
                                Log.d("CAMERA", response.body().toString());

                                if (eKycLivenessReviewFragmentListener != null) {
                                    eKycLivenessReviewFragmentListener.onLivenessSuccess();
                                }
                            } catch (Exception e) {
                                if (eKycLivenessReviewFragmentListener != null) {
                                    eKycLivenessReviewFragmentListener.onLivenessFail(getResources().getString(R.string.ekyc_something_went_wrong));
                                }
                            }
                        }
                        // The screen is removed after any HTTP response.
                        FragmentUtils.remove(EKycLivenessReviewFragment.this);
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        if (progress.isProgressVisible()) {
                            progress.hideProgress();
                        }
                        Log.d("CAMERA", "" + t.getMessage());
                        if (eKycLivenessReviewFragmentListener != null) {
                            eKycLivenessReviewFragmentListener.onLivenessFail(getResources().getString(R.string.ekyc_something_went_wrong));
                        }
                    }
                });
            } else {
                if (eKycLivenessReviewFragmentListener != null) {
                    eKycLivenessReviewFragmentListener.onLivenessFail(getResources().getString(R.string.ekyc_something_went_wrong));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Optional. When it is null, upload results are reported nowhere.
     */
    private EKycLivenessReviewFragmentListener eKycLivenessReviewFragmentListener;

    public void setEKycLivenessReviewFragmentListener(EKycLivenessReviewFragmentListener eKycLivenessReviewFragmentListener) {
        this.eKycLivenessReviewFragmentListener = eKycLivenessReviewFragmentListener;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Applies, on the main thread, the messages posted by the polling thread and by the button
     * handlers. Exceptions from views that no longer exist are dropped.
     */
    class VideoHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == HANDLER_STOP_VIDEO) {
                try {
                    btnPause.setVisibility(View.GONE);
                    btnPlay.setVisibility(View.VISIBLE);
                    videoPlayerProgressBar.setProgress(100);
                } catch (Exception ex) {

                }
            }

            if (msg.what == HANDLER_SET_VIDEO) {
                try {
                    // The fixed 00:0 prefix matches single-digit seconds; for example, 4 shows as
                    // 00:04.
                    txtVideoLength.setText("00:0" + currentTime);
                    videoPlayerProgressBar.setProgress((int) currentProgress);
                } catch (Exception e) {

                }
            }
        }
    }
}
