/*
 * Shows a fixed web page in a WebView under a header with a back button. onViewCreated binds the
 * views and sets the page address, then initView installs a CheckServerTrustedWebViewClient and
 * loads the page. The header button, onBackPressed and the client's SSL-error callback all remove
 * this fragment the same way, and no listener is notified. The confirmation dialog and the flow
 * reset work as in EKycTermFragment.
 */
package com.zentatix.ekyc.android;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zentatix.ekyc.android.customviews.AppScreenHeader;
import com.zentatix.ekyc.android.customviews.utils.BackButtonListener;
import com.zentatix.ekyc.android.customviews.utils.Dialogs;
import com.zentatix.ekyc.android.customviews.utils.FragmentUtils;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */

public class EKycVPOInforFragment extends Fragment implements BackButtonListener {
    /**
     * Set in onAttach by casting the context, so a host that lacks EkycActivityInterface makes
     * attaching throw.
     */
    private EkycActivityInterface ekycActivityInterface;
    private static final String BUNDLE_KEY_USER_INFO = "BUNDLE_KEY_USER_INFO";
    private static final String BUNDLE_KEY_STEP_ONE_MODEL = "BUNDLE_KEY_STEP_ONE_MODEL";
    private AppScreenHeader header;
    private WebView webView;
    /**
     * Null until onViewCreated assigns it, which must happen before initView loads it.
     */
    private String ekycUrl;
    public EKycVPOInforFragment() {
        // Required empty public constructor
    }

    private void findViews(View view) {
        webView = (WebView) view.findViewById(R.id.webView);
        header = (AppScreenHeader) view.findViewById(R.id.header);
        header.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentUtils.remove(EKycVPOInforFragment.this, true);
            }
        });
    }

    private void initView() {
        // The client is installed before loadUrl, so it handles the first load as well. Its
        // SSL-error callback removes this fragment.
        webView.setWebViewClient(new CheckServerTrustedWebViewClient(new OnSSLErrorListener() {
            @Override
            public void onSSLError() {
                FragmentUtils.remove(EKycVPOInforFragment.this, true);
            }
        }));
        webView.loadUrl(ekycUrl);
    }

    /**
     * The arguments bundle is empty; nothing is read back from it.
     */
    public static EKycVPOInforFragment newInstance() {
        EKycVPOInforFragment fragment = new EKycVPOInforFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    // Removes every fragment of the activity and restarts the flow at step one.
    public void clearBackStackAndReplace() {
        // Removes each currently added fragment, this one included, in separate asynchronous
        // commits, then adds step one to layoutEKyc.
        List<Fragment> fragments = requireActivity().getSupportFragmentManager().getFragments();
        for(Fragment fragment : fragments){
            requireActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        EKycStepOneFragment fragment = EKycStepOneFragment.newInstance();
        FragmentUtils.addChild(requireActivity().getSupportFragmentManager(), R.id.layoutEKyc, fragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ekycActivityInterface = (EkycActivityInterface)context;
    }

    @Override
    public boolean onBackPressed() {
        FragmentUtils.remove(this, true);
        // Always reports the back press as handled.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return UiUtils.inflate(inflater.getContext(), R.layout.ekyc_vpo_info_fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // The address is fixed here rather than passed in through the arguments.
        ekycUrl = "https://account-portal.example/ekyc_info.html";
        initView();
    }

    public void showEKycConfirmDialog() {
        // Only the positive button resets the flow; any other button does nothing here.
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
