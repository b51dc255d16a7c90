/*
 * Records one liveness video of at most 7 seconds into the app cache and hands its absolute path
 * to a listener. The Record and Stop buttons drive the camera, and the camera callbacks start a
 * one-second countdown. Every button swap and countdown update is posted as a message to a
 * main-thread Handler instead of touching views directly. When the video is saved, the path goes
 * to the listener if one is set, and then the fragment removes itself. newInstance attaches only
 * an empty bundle, so the listener has to be supplied through its setter.
 */
package com.zentatix.ekyc.android;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.zentatix.ekyc.android.customviews.utils.FragmentUtils;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EKycLivenessFragment2 extends Fragment {

    private static final String TAG = "Liveness";

    /**
     * Receives the saved video path. It stays null unless the setter is called, and then the video
     * is still recorded but not reported.
     */
    private EKycLivenessFragmentListener2 eKycLivenessFragmentListener;

    private ImageButton mButtonVideo, mButtonVideoRecording;
    private RelativeLayout btnClose;

    private TextView txtCountDownTimer;

    private CameraView camera;
    private Handler handler;
    /**
     * Message codes for UIHandler. Any other code, including the countdown messages whose what is
     * left at 0, is treated as a timer update carrying seconds under HANDLER_KEY_TIMER.
     */
    private static final int HANDLER_ON_VIDEO_STARTED = 11;
    private static final int HANDLER_ON_VIDEO_STOPED = 12;
    private static final String HANDLER_KEY_TIMER = "HANDLER_KEY_TIMER";

    private boolean isRecording = false;

    /**
     * Recreated on every recording start. It is cancelled in onDestroyView so its ticks stop
     * posting once the views are gone.
     */
    private CountDownTimer countDownTimer;

    public static EKycLivenessFragment2 newInstance() {
        EKycLivenessFragment2 fragment = new EKycLivenessFragment2();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return UiUtils.inflate(inflater.getContext(), R.layout.ekyc_liveness_fragment_2);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mButtonVideo = view.findViewById(R.id.btnRecord);
        mButtonVideoRecording = view.findViewById(R.id.btnRecording);
        btnClose = view.findViewById(R.id.btnClose);
        txtCountDownTimer = view.findViewById(R.id.txtCountDownTimer);

        camera = view.findViewById(R.id.camera);
        // Binding the camera to the view lifecycle makes it open and close with the fragment's
        // view, with no manual open or close calls.
        camera.setLifecycleOwner(this.getViewLifecycleOwner());
        camera.setMode(Mode.VIDEO);
        // The camera ends the recording on its own after 7000 ms, which fires onVideoRecordingEnd
        // just as the Stop button does. The countdown below uses the same 7000.
        camera.setVideoMaxDuration(7000);
        // The camera passes its supported sizes, and returning a one-element list fixes the video
        // size. With 1920x1080 then 640x480, the first fails the 700 cap and 640x480 is chosen.
        // With only 1920x1080 and 1280x720, neither fits and 1920x1080 is used.
        camera.setVideoSize(new SizeSelector() {
            @Override
            public List<Size> select(List<Size> list) {
                // Take the first size with both sides between 400 and 700, else the first size offered
                List<Size> res = new ArrayList<>();
                int i = 0;
                for (i = 0; i < list.size(); i++) {
                    int h = list.get(i).getHeight();
                    int w = list.get(i).getWidth();
                    Log.d("SAC", "W: " + w + "H: " + h);
                    if ((w > 400 && w < 700) && (h > 400 && h < 700)) {
                        res.add(list.get(i));
                        break;
                    }
                }

                if (res.size() <= 0) {
                    res.add(list.get(0));
                }

                return res;
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes this screen through FragmentUtils without calling the listener here.
                FragmentUtils.remove(EKycLivenessFragment2.this);
            }
        });

        mButtonVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every recording writes the same file, cache/ekyc/liveness.mp4, and mkdirs
                // creates the ekyc folder on first use.
                String savePath = getActivity().getCacheDir() + "/ekyc";
                File dir = new File(savePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File videoFile = new File(dir, "liveness.mp4");
                camera.takeVideo(videoFile);

                // The button swap is posted at once rather than waiting for onVideoRecordingStart.
                handler.sendEmptyMessage(HANDLER_ON_VIDEO_STARTED);
            }
        });

        mButtonVideoRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                camera.stopVideo();
                // onVideoRecordingEnd posts the same message again. Handling it twice leaves the
                // same visibility.
                handler.sendEmptyMessage(HANDLER_ON_VIDEO_STOPED);
            }
        });

        camera.addCameraListener(new CameraListener() {
            @Override
            public void onVideoRecordingEnd() {
                super.onVideoRecordingEnd();
                // Reached both on a manual stop and when the 7000 ms limit ends recording, so the
                // Record button comes back in either case.
                handler.sendEmptyMessage(HANDLER_ON_VIDEO_STOPED);

                Log.d("EKYC-CAMERA", "onVideoRecordingEnd");
            }

            @Override
            public void onVideoRecordingStart() {
                super.onVideoRecordingStart();
                Log.d("EKYC-CAMERA", "onVideoRecordingStart");

                // Ticks every 1000 ms across 7000 ms. Each tick posts a plain Message whose what
                // is 0, so UIHandler falls through to its timer branch.
                countDownTimer = new CountDownTimer(7000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Log.d(TAG, "ON TICK: ");

                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        // millisUntilFinished / 1000 is long division done before the ceil, so a
                        // tick at 6980 ms posts 6 and one at 999 ms posts 0.
                        bundle.putInt(HANDLER_KEY_TIMER, (int) Math.ceil(millisUntilFinished / 1000));
                        message.setData(bundle);

                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                countDownTimer.start();
            }

            @Override
            public void onVideoTaken(VideoResult result) {
                Log.d("EKYC-CAMERA", "onVideoTaken");

                if (eKycLivenessFragmentListener != null) {
                    int value = Integer.parseInt(String.valueOf(result.getFile().length() / (1024))) / 1048576;
                    Log.d("SAC", "File size: " + value);
                    // Only the path is handed on, and the file itself stays in the cache folder.
                    eKycLivenessFragmentListener.onLivenessCaptured(result.getFile().getAbsolutePath());
                }

                // Runs after every finished video, whether or not a listener is set.
                FragmentUtils.remove(EKycLivenessFragment2.this);
            }
        });

        // The click and camera callbacks read handler only when they fire, which is after this
        // line. Because it is created on the main thread, handleMessage and all its view changes
        // run there.
        handler = new UIHandler();
    }

    public void setEKycLivenessFragmentListener(EKycLivenessFragmentListener2 eKycLivenessFragmentListener) {
        this.eKycLivenessFragmentListener = eKycLivenessFragmentListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Applies all screen state changes on the main thread, while the buttons, camera and timer
     * callbacks only post messages here.
     */
    class UIHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == HANDLER_ON_VIDEO_STARTED) {
                isRecording = true;
                mButtonVideo.setVisibility(View.GONE);
                mButtonVideoRecording.setVisibility(View.VISIBLE);
            } else if (msg.what == HANDLER_ON_VIDEO_STOPED) {
                isRecording = false;
                mButtonVideo.setVisibility(View.VISIBLE);
                mButtonVideoRecording.setVisibility(View.GONE);
            } else {
                Bundle bundle = msg.getData();
                int timer = bundle.getInt(HANDLER_KEY_TIMER);
                // The fixed 00:0 prefix suits the 0 to 7 second range; for example, 5 shows as
                // 00:05.
                txtCountDownTimer.setText("00:0" + timer);

                // A zero reading clears the text instead of showing 00:00.
                if (timer == 0) {
                    txtCountDownTimer.setText("");
                }
            }
        }
    }
}
