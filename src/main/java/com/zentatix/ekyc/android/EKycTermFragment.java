/*
 * Shows the terms for one type as a vertical stack of images fetched from a remote service.
 * newInstance stores the type in the arguments. onViewCreated binds the header and container,
 * reads the type back, then initView sends an asynchronous request carrying the type, a fixed
 * channel and the partner code kept in private shared preferences. On a response with data, each
 * returned image URL gets its own full-width ImageView, appended to the container and loaded with
 * Glide. Back navigation, from the header button or from onBackPressed, removes this fragment
 * first and then notifies the optional listener.
 */
package com.zentatix.ekyc.android;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.zentatix.ekyc.android.customviews.AppScreenHeader;
import com.zentatix.ekyc.android.customviews.utils.BackButtonListener;
import com.zentatix.ekyc.android.customviews.utils.Dialogs;
import com.zentatix.ekyc.android.customviews.utils.FragmentUtils;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;
import com.zentatix.ekyc.android.ekycrequest.EKycFirebaseServiceGenerator;
import com.zentatix.ekyc.android.ekycrequest.EKycService;
import com.zentatix.ekyc.android.model.EKycContractAndTncModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */

public class EKycTermFragment extends Fragment implements BackButtonListener {
    /**
     * Set from the attaching context in onAttach; the cast throws ClassCastException if the host
     * does not implement EkycActivityInterface.
     */
    private EkycActivityInterface ekycActivityInterface;
    /**
     * Key under which newInstance stores the type and onViewCreated reads it back.
     */
    private static final String BUNDLE_KEY_TYPE = "BUNDLE_KEY_TYPE";
    /**
     * Optional; while null, back navigation only removes the fragment.
     */
    private EKycTermFragmentInterface listener;
    /**
     * Empty until onViewCreated overwrites it from the arguments, which happens before initView
     * builds the request model from it.
     */
    private String type = "";
    /**
     * Preference file the partner code is read from; whatever writes the code must use this same
     * file name and the PARTNER_CODE key.
     */
    private final String PREFS_NAME = "com.zentatix.ekyc.android";
    private final String PARTNER_CODE = "PARTNER_CODE";
    private final String CAMPAIGN_CODE = "CAMPAIGN_CODE";
    private AppScreenHeader header;
    /**
     * Target for the response callback, which appends one ImageView per URL without clearing what
     * the container already holds.
     */
    private LinearLayout llTerm;
    public EKycTermFragment() {
        // Required empty public constructor
    }

    /**
     * Must run before initView, because the response callback adds views to llTerm.
     */
    private void findViews(View view) {

        header = (AppScreenHeader) view.findViewById(R.id.header);

        header.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is removed before the listener hears of it, the same order
                // onBackPressed uses.
                FragmentUtils.remove(EKycTermFragment.this, true);
                if (listener != null) {
                    listener.onBackPressed();
                }
            }
        });

        llTerm = (LinearLayout) view.findViewById(R.id.llTerm);
    }

    /**
     * Returns an empty string when no partner code has been stored.
     */
    private String getPartnerCode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(PARTNER_CODE, "");
    }

    private void initView() {
        Context context = getContext();
        EKycService service = EKycFirebaseServiceGenerator.createService(EKycService.class, getContext());
        EKycContractAndTncModel eKycContractAndTncModel = new EKycContractAndTncModel(type);
        eKycContractAndTncModel.setChannel("EKYC_SDK");

        // requireNonNull throws if the fragment has no context; initView runs from onViewCreated,
        // where it is attached.
        eKycContractAndTncModel.setPartnerCode(getPartnerCode(Objects.requireNonNull(getContext())));
        Call<Object> response = service.getTerm(eKycContractAndTncModel);
        // enqueue returns at once, and the callbacks run later. They use the context captured at
        // the start of initView, not a fresh getContext().
        response.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Object obj = response.body();
                // Expects the body to be a map whose "data" entry is a map holding a "pdfImageUrl"
                // list. An error status has no body: it, or a body without "data", is a failed
                // request, handled as onFailure handles one.
                Map<String,List<String>> respMap = obj == null ? null : (Map)((Map)obj).get("data");
                if (respMap == null) {
                    Log.d("CAMERA","FAIL");
                    return;
                }

                // Image order follows list order: with two URLs, the first becomes the top
                // ImageView and the second sits below it.
                ArrayList<String> urlList = (ArrayList) respMap.get("pdfImageUrl");

                for (int i = 0; i < urlList.size(); i++) {
                    ImageView imageViewUrl = new ImageView(context);
                    // Full width and wrapped height, so each image spans the container and takes
                    // its height from the loaded picture.
                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    imageViewUrl.setLayoutParams(layoutParam);
                    // The view joins the container before Glide starts, so the target has layout
                    // parameters to size against.
                    llTerm.addView(imageViewUrl);

                    Glide.with(context).load(urlList.get(i)).into(imageViewUrl);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A failure is only logged; the container keeps whatever the layout inflated.
                Log.d("CAMERA","FAIL");
            }
        });
    }

    /**
     * The type string is stored as given, null included, and read back in onViewCreated.
     */
    public static EKycTermFragment newInstance(String typeStr) {
        EKycTermFragment fragment = new EKycTermFragment();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TYPE, typeStr);

        fragment.setArguments(bundle);

        return fragment;
    }

    // Removes every fragment of the activity and restarts the flow at step one.
    public void clearBackStackAndReplace() {
        // The list includes this fragment, so it removes itself too. Each removal is its own
        // committed transaction, so the removals run asynchronously after this method returns.
        List<Fragment> fragments = requireActivity().getSupportFragmentManager().getFragments();
        for(Fragment fragment : fragments){
            requireActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        EKycStepOneFragment fragment = EKycStepOneFragment.newInstance();
        // Step one is placed in the layoutEKyc container of the activity's fragment manager.
        FragmentUtils.addChild(requireActivity().getSupportFragmentManager(), R.id.layoutEKyc, fragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ekycActivityInterface = (EkycActivityInterface)context;
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, reporting the back press as handled, after the same removal and
        // listener call as the header button.
        FragmentUtils.remove(this, true);
        if (listener != null) {
            listener.onBackPressed();
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is not passed to the inflation.
        return UiUtils.inflate(inflater.getContext(), R.layout.ekyc_term_fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // The type is read after the views are bound and before initView, which sends it in the
        // request.
        type = getArguments().getString(BUNDLE_KEY_TYPE);
        initView();
    }

    /**
     * Can be set at any time; only back navigation after the call reaches the new listener.
     */
    public void setListener(EKycTermFragmentInterface listener) {
        this.listener = listener;
    }

    /**
     * Asks for confirmation before resetting the flow. Only the positive button acts, by calling
     * clearBackStackAndReplace; any other button does nothing here.
     */
    public void showEKycConfirmDialog() {
        Dialogs.showOkNoDialog(
                getContext(),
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
                }
        );
    }
}
