/*
 * Shows the result screen at the end of the eKYC flow: the package name, the chosen card, the
 * branch and the card-receiving address, with rows hidden when their data is blank. newInstance
 * stores the user model, the names and three status strings in the arguments. onViewCreated binds
 * the views, reads the arguments and then fills the rows. Each way out (next, cancel, the header's
 * left button and back) reports onCompleted with true and three flags derived from the statuses,
 * then finishes the host activity. A separate button opens an app download page in a browser.
 */
package com.zentatix.ekyc.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zentatix.ekyc.android.customviews.AppScreenHeader;
import com.zentatix.ekyc.android.customviews.ButtonAction;
import com.zentatix.ekyc.android.customviews.InfoView;
import com.zentatix.ekyc.android.customviews.utils.BackButtonListener;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;
import com.zentatix.ekyc.android.customviews.utils.Utils;
import com.zentatix.ekyc.android.model.EKycUserInfoModel;

import java.util.Objects;

public class EKycSuccessFragment extends Fragment implements BackButtonListener {
    private static final String BUNDLE_KEY_USER_INFO = "BUNDLE_KEY_USER_INFO";
    private static final String BUNDLE_KEY_CARD_NAME = "BUNDLE_KEY_CARD_NAME";
    private static final String BUNDLE_KEY_BRANCH_NAME = "BUNDLE_KEY_BRANCH_NAME";
    private static final String BUNDLE_KEY_REGISTER_CIF_STATUS = "BUNDLE_KEY_REGISTER_CIF_STATUS";
    private static final String BUNDLE_KEY_REGISTER_CA_STATUS = "BUNDLE_KEY_REGISTER_CA_STATUS";
    private static final String BUNDLE_KEY_UPDATE_CIF_STATUS = "BUNDLE_KEY_UPDATE_CIF_STATUS";
    private InfoView txtSubcriptionPackage;
    private InfoView txtCardRegister;
    private InfoView txtBranch;
    private InfoView txtCardReceivingAddress;
    private ButtonAction btnNext;
    private TextView cancel;
    private ButtonAction btnVPO;
    private EKycUserInfoModel eKycUserInfoModel;
    private EkycActivityInterface ekycActivityInterface;
    private AppScreenHeader header;
    private String cardName;
    private String branchName;
    /**
     * These defaults of false remain only when a status string cannot be read from the arguments.
     */
    private boolean registerCIFStatus = false;
    private boolean registerCAStatus = false;
    private boolean updateCIFStatus = false;

    /**
     * Null strings are stored as empty strings, so onViewCreated reads empty values instead of
     * null for these keys; the user model is stored as given.
     */
    public static EKycSuccessFragment newInstance(EKycUserInfoModel eKycUserInfoModel, String cardName, String branchName,
                                                  String registerCifStatus, String registerCaStatus, String updateCifStatus) {
        EKycSuccessFragment fragment = new EKycSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_USER_INFO, eKycUserInfoModel);
        bundle.putString(BUNDLE_KEY_CARD_NAME, cardName == null ? "" : cardName);
        bundle.putString(BUNDLE_KEY_BRANCH_NAME, branchName == null ? "" : branchName);
        bundle.putString(BUNDLE_KEY_REGISTER_CIF_STATUS, registerCifStatus == null ? "" : registerCifStatus);
        bundle.putString(BUNDLE_KEY_REGISTER_CA_STATUS, registerCaStatus == null ? "" : registerCaStatus);
        bundle.putString(BUNDLE_KEY_UPDATE_CIF_STATUS, updateCifStatus == null ? "" : updateCifStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * All bindings share one try block, so a missing view ends the remaining bindings and
     * listeners without any message, and the later fields stay null.
     */
    private void findViews(View view) {
        try {
            header = view.findViewById(R.id.header);
            if (header != null) {
                header.setLeftButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the other exits, this one finishes the activity only when a
                        // listener is attached.
                        if (ekycActivityInterface != null) {
                            ekycActivityInterface.onCompleted(true, registerCIFStatus, registerCAStatus, updateCIFStatus);
                            try {
                                Objects.requireNonNull(getActivity()).finish();
                            } catch (Exception e) {

                            }
                        }
                    }
                });
            }
            txtSubcriptionPackage = view.findViewById(R.id.txtSubcriptionPackage);
            txtCardRegister = view.findViewById(R.id.txtCardRegister);
            txtBranch = view.findViewById(R.id.txtBranch);
            txtCardReceivingAddress = view.findViewById(R.id.txtCardReceivingAddress);
            btnNext = view.findViewById(R.id.btnNext);
            // The button's label comes from Utils.getFinishButtonText for the current context.
            btnNext.setTextAction(Utils.getFinishButtonText(getContext()));
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBtnNextClicked(v);
                }
            });
            btnVPO = view.findViewById(R.id.btnVPO);
            btnVPO.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBtnVPOClicked(v);
                }
            });
            cancel = view.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancelClicked(v);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Expects findViews and the argument reads to have run; any exception, such as from a null
     * user model, is swallowed and leaves the remaining rows unfilled.
     */
    private void initView() {
        try {
            txtSubcriptionPackage.setValue(getResources().getString(R.string.ekyc_success_package_name));
            // Address row: shown only for a non-blank address, prefixed by the branch name on its
            // own line when one exists. Example: branch B and address "A " give B, a newline, then
            // A; with a blank branch the address is shown untrimmed.
            if (eKycUserInfoModel.getCardReceivingAddress() != null && eKycUserInfoModel.getCardReceivingAddress().trim().length() > 0) {
                if (branchName == null || branchName.trim().length() <= 0) {
                    txtCardReceivingAddress.setValue(eKycUserInfoModel.getCardReceivingAddress());
                } else {
                    txtCardReceivingAddress.setValue(branchName + "\n" + eKycUserInfoModel.getCardReceivingAddress().trim());
                }
            } else {
                txtCardReceivingAddress.setVisibility(View.GONE);
            }
            // Branch row: when both a branch and an address exist it gets the same
            // branch-plus-address text, so both rows then show identical text; otherwise it shows
            // the branch name alone, and it is hidden when the branch is blank.
            if (branchName != null && branchName.trim().length() > 0) {
                if (eKycUserInfoModel.getCardReceivingAddress() != null && eKycUserInfoModel.getCardReceivingAddress().trim().length() > 0) {
                    txtBranch.setValue(branchName + "\n" + eKycUserInfoModel.getCardReceivingAddress().trim());
                } else {
                    txtBranch.setValue(branchName);
                }
            } else {
                txtBranch.setVisibility(View.GONE);
            }
            // With no card name the row shows the none text, and the address row is hidden,
            // overriding what was set above.
            if (cardName != null && cardName.trim().length() > 0) {
                txtCardRegister.setValue(cardName);
            } else {
                txtCardRegister.setValue(getResources().getString(R.string.ekyc_success_none));
                txtCardReceivingAddress.setVisibility(View.GONE);
            }
            // The header is restyled as a completed step, with the success title, a completed icon
            // and green title color.
            header.setTitle(getString(R.string.common_success))
                    .setDrawableLeftTitle(R.drawable.header_completed_background)
                    .setTitleColor(getResources().getColor(R.color.app_green));
        } catch (Exception e) {

        }
    }

    /**
     * Finishes even when no listener is attached; requireNonNull throws when the fragment is
     * detached, and that exception is caught.
     */
    private void onBtnNextClicked(View v) {
        if (ekycActivityInterface != null) {
            ekycActivityInterface.onCompleted(true, registerCIFStatus, registerCAStatus, updateCIFStatus);
        }
        try {
            Objects.requireNonNull(getActivity()).finish();
        } catch (Exception e) {

        }
    }

    private void onCancelClicked(View v) {
        clearBackStackAndReplace();
    }

    /**
     * Behaves the same as the next button: completion is reported, then the activity finishes, and
     * no fragments are removed.
     */
    public void clearBackStackAndReplace() {
        if (ekycActivityInterface != null) {
            ekycActivityInterface.onCompleted(true, registerCIFStatus, registerCAStatus, updateCIFStatus);
        }
        try {
            Objects.requireNonNull(getActivity()).finish();
        } catch (Exception e) {

        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement EkycActivityInterface, or the cast throws on attach.
        ekycActivityInterface = (EkycActivityInterface) context;
    }

    @Override
    public boolean onBackPressed() {
        if (ekycActivityInterface != null) {
            ekycActivityInterface.onCompleted(true, registerCIFStatus, registerCAStatus, updateCIFStatus);
        }
        try {
            Objects.requireNonNull(getActivity()).finish();
        } catch (Exception e) {

        }
        return true;
    }

    public void onBtnVPOClicked(View v) {
        try {
            // An ACTION_VIEW intent for a fixed address; if no app can handle it, startActivity
            // throws, the exception is swallowed, and nothing happens.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-download.example/download_app"));
            startActivity(browserIntent);
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return UiUtils.inflate(inflater.getContext(), R.layout.ekyc_success_fragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // Arguments are read after findViews has installed the listeners; those listeners read the
        // flags only when clicked, so they see the values set below.
        eKycUserInfoModel = (EKycUserInfoModel) getArguments().getSerializable(BUNDLE_KEY_USER_INFO);
        cardName = getArguments().getString(BUNDLE_KEY_CARD_NAME);
        branchName = getArguments().getString(BUNDLE_KEY_BRANCH_NAME);
        try {
            // Each flag is true unless its status is exactly FAIL, so an empty or unknown status
            // counts as success. Example: FAIL gives false, while OK or an empty string gives
            // true. A missing key returns null, the equals call throws, and the flag keeps its
            // default of false.
            registerCIFStatus = !getArguments().getString(BUNDLE_KEY_REGISTER_CIF_STATUS).equals("FAIL");
        } catch (Exception e) {

        }
        try {
            registerCAStatus = !getArguments().getString(BUNDLE_KEY_REGISTER_CA_STATUS).equals("FAIL");
        } catch (Exception e) {

        }
        try {
            updateCIFStatus = !getArguments().getString(BUNDLE_KEY_UPDATE_CIF_STATUS).equals("FAIL");
        } catch (Exception e) {

        }
        // Runs last because it needs the model and the names read above.
        initView();
    }
}
