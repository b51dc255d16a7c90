/*
 * Collects the user's choices for one step of an eKYC flow and submits them: card type, a
 * receiving branch picked through a city, district and branch chain, an optional DAO code, a
 * secret question with its answer, and the SMS option. onViewCreated binds the views, reads two
 * serializable models from the arguments, and calls initView, which starts the asynchronous card
 * and city loads and builds the Handler. Network callbacks and text watchers write into shared
 * fields and post integer codes to that Handler, which updates the views. Every selection mutates
 * eKycUserInfoModel in place, and shouldBtnNextEnable recomputes from it whether Next is allowed.
 * Next opens a confirm bottom sheet, whose listener sends the model with registerStep4, then calls
 * genRegOtp, and on success opens the OTP screen.
 */
package com.zentatix.ekyc.android;

import android.app.AlertDialog;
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
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zentatix.ekyc.android.customviews.AppScreenHeader;
import com.zentatix.ekyc.android.customviews.ButtonAction;
import com.zentatix.ekyc.android.customviews.EKycConstants;
import com.zentatix.ekyc.android.customviews.InfoView;
import com.zentatix.ekyc.android.customviews.InputInfo;
import com.zentatix.ekyc.android.customviews.customlistselector.EKycBottomSheetListViewModel;
import com.zentatix.ekyc.android.customviews.customlistselector.EKycListSelector;
import com.zentatix.ekyc.android.customviews.customlistselector.OnItemSelectedListener;
import com.zentatix.ekyc.android.customviews.utils.BackButtonListener;
import com.zentatix.ekyc.android.customviews.utils.Dialogs;
import com.zentatix.ekyc.android.customviews.utils.FragmentUtils;
import com.zentatix.ekyc.android.customviews.utils.ProgressPanel;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;
import com.zentatix.ekyc.android.customviews.utils.Utils;
import com.zentatix.ekyc.android.customviews.utils.VNCharacterUtils;
import com.zentatix.ekyc.android.ekycrequest.EKycErrorHandling;
import com.zentatix.ekyc.android.ekycrequest.EKycService;
import com.zentatix.ekyc.android.ekycrequest.EKycServiceGenerator;
import com.zentatix.ekyc.android.model.EKycContractModel;
import com.zentatix.ekyc.android.model.EKycStepOneResponseModel;
import com.zentatix.ekyc.android.model.EKycUserInfoModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements BackButtonListener so the host can pass back presses here. onBackPressed removes this
 * fragment and returns true to mark the event as handled.
 */
public class EKycStepFourFragment extends Fragment implements BackButtonListener {

    /**
     * Container for the debit card fields. It is shown when the "open debit card" Yes radio is
     * checked, and hidden on No or when the customer already holds both card types.
     */
    private LinearLayout applyDebit;
    private ButtonAction btnNext;
    /**
     * Set in onAttach by casting the host context. A host that does not implement
     * EkycActivityInterface makes that cast throw ClassCastException.
     */
    private EkycActivityInterface ekycActivityInterface;
    private InputInfo txtAnswer;
    private InputInfo txtDAOCode;
    private ProgressPanel progress;
    private RadioButton radio_sms_service_yes;
    private RadioButton radio_sms_service_no;
    private RadioGroup rgOpenDebitCard;
    private RadioButton rbOpenDebitCardYes;
    private RadioButton rbOpenDebitCardNo;
    private ProgressBar progressBar;
    private Button btnDetail;

    private RelativeLayout rlChooseSecretQuestion;
    private InfoView txtChooseSecretQuestion;
    private ImageView imgCardImage;
    private EKycListSelector listSelectorCity;
    private EKycListSelector listSelectorDistrict;
    private EKycListSelector listSelectorBranchAddress;
    private TextView txtCardName;
    private RelativeLayout btnCardDetailInfo;
    private LinearLayout llChooseCardType;
    private Handler handler;
    private AppScreenHeader header;
    /**
     * Error text for the DAO field. It is written in the DAO lookup callback and read by the
     * Handler on HANDLER_DAO_CODE_ERROR, so it must be assigned before that message is sent.
     */
    private String loadedDAOMessage;
    /**
     * Name returned by the DAO lookup. HANDLER_DAO_CODE_SUCCESS copies it into txtDAOName. On any
     * failure it is reset to "".
     */
    private String loadedDAOName;
    private TextView txtDAOName;
    /**
     * Supplies the access token for every request this fragment makes. It also supplies the
     * virtual id used in the navigation path.
     */
    private EKycStepOneResponseModel eKycStepOneResponseModel;
    /**
     * Shared form state. Selections, restores and shouldBtnNextEnable all write into this one
     * object, and registerStep4 sends it whole.
     */
    private EKycUserInfoModel eKycUserInfoModel;
    private TextView txtCardTitle;
    private TextView txtCardSubTitle;
    private RelativeLayout rlCardInfo;
    private TextView txtOpenDebitCard;
    private TextView txtBranchAddress;
    /**
     * Staged by loadListCards before HANDLER_CUSTOMER_HAS_1_CARDS is posted. The Handler copies
     * it, cardSubTitle and cardImageUrl into the card views when it processes the message.
     */
    private String cardTitle = "";
    private String cardSubTitle = "";
    /**
     * Built as the eKYC base URL followed directly by the card's urlImg, with no separator added
     * here.
     */
    private String cardImageUrl = "";
    /**
     * Keys under which newInstance stores the two models. onViewCreated reads them back with the
     * same keys.
     */
    private static final String BUNDLE_KEY_STEP_ONE_MODEL = "BUNDLE_KEY_STEP_ONE_MODEL";
    private static final String BUNDLE_KEY_USER_INFO = "BUNDLE_KEY_USER_INFO";
    private static final String BUNDLE_KEY_CONTRACT = "BUNDLE_KEY_CONTRACT";
    /**
     * Message codes for the Handler built in initView. Each value is matched by its switch, so the
     * values must stay distinct; an unknown code is silently ignored.
     */
    private static final int HANDLER_ANSWER_ERROR = 1;
    private static final int HANDLER_ANSWER_SUCCESS = 2;
    private static final int HANDLER_DAO_CODE_SUCCESS = 3;
    private static final int HANDLER_DAO_CODE_ERROR = 4;
    private static final int HANDLER_ANSWER_REQUIRED = 5;
    private static final int HANDLER_DAO_SPECIAL_CHARACTER_ERROR = 6;
    private static final int HANDLER_CUSTOMER_HAS_2_CARDS = 7;
    private static final int HANDLER_CUSTOMER_HAS_1_CARDS = 8;
    private static final int HANDLER_CHOOSED_CITY = 9;
    private static final int HANDLER_CHOOSED_DISTRICT = 10;
    private TextView cancel;
    /**
     * Passed unchanged to EKycConfirmBottomSheet.newInstance each time the confirm sheet is shown.
     */
    private EKycContractModel eKycContractModel;
    /**
     * Branches of the last district loaded. initBranch clears and refills it, and the branch
     * selection listener looks up the chosen branch's address here by code.
     */
    private List<BranchInfo> lstBranchesInfo = new ArrayList<>();
    /**
     * Filled by initSecretQuestions. The question dialog lists the entries in this order, so a
     * dialog index maps straight to an entry.
     */
    private List<CardSecretQuestion> lstCardSecretQuestions = new ArrayList<>();
    /**
     * Cards offered to the user, filled by loadListCards. It is read by the card chooser, the card
     * detail sheet and shouldBtnNextEnable; it stays empty when the customer holds both card
     * types.
     */
    List<EKycStepFourChooseCardsFragment.ChooseCardsModel> listIDCCards = new ArrayList<>();
    private boolean shouldUpdateRadioCard = false;

    /**
     * True while an SMS radio handler mirrors the other button. It stops the mirrored event from
     * mirroring back.
     */
    private boolean shouldRadioButtonChanged = false;

    /**
     * Binds every view field and routes clicks and checks to private handlers. It must run before
     * anything else touches these fields, which is why onViewCreated calls it first.
     */
    private void findViews(View view) {
        listSelectorCity = view.findViewById(R.id.listSelectorCity);
        listSelectorDistrict = view.findViewById(R.id.listSelectorDistrict);
        listSelectorBranchAddress = view.findViewById(R.id.listSelectorBranchAddress);
        radio_sms_service_yes = view.findViewById(R.id.radio_sms_service_yes);
        // Each SMS radio mirrors its state onto the other; see onCheckedRadioSmsServiceYes and
        // onCheckedRadioSmsServiceNo.
        radio_sms_service_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onCheckedRadioSmsServiceYes(compoundButton, b);
            }
        });
        radio_sms_service_no = view.findViewById(R.id.radio_sms_service_no);
        radio_sms_service_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onCheckedRadioSmsServiceNo(compoundButton, b);
            }
        });
        btnDetail = view.findViewById(R.id.btnDetail);
        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnDetailClicked(view);
            }
        });

        btnNext = view.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnNextClicked(view);
            }
        });
        txtDAOCode = view.findViewById(R.id.txtDAOCode);
        txtDAOName = view.findViewById(R.id.txtDAOName);
        progress = view.findViewById(R.id.progress);
        header = view.findViewById(R.id.header);
        // The header's left button does the same as the back key and removes only this fragment.
        header.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentUtils.remove(EKycStepFourFragment.this);
            }
        });
        progressBar = view.findViewById(R.id.progressBar);
        // Tints the progress bar with the main color that Utils resolves for this context.
        progressBar.setProgressTintList(ColorStateList.valueOf(Utils.getMainColorHex(getContext())));
        rgOpenDebitCard = view.findViewById(R.id.rgOpenDebitCard);
        rbOpenDebitCardYes = view.findViewById(R.id.rbOpenDebitCardYes);
        rbOpenDebitCardNo = view.findViewById(R.id.rbOpenDebitCardNo);
        applyDebit = view.findViewById(R.id.applyDebit);
        llChooseCardType = view.findViewById(R.id.llChooseCardType);
        llChooseCardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChooseCardTypeClicked(view);
            }
        });
        txtCardName = view.findViewById(R.id.txtCardName);
        imgCardImage = view.findViewById(R.id.imgCardImage);
        txtCardTitle = view.findViewById(R.id.txtCardTitle);
        txtCardSubTitle = view.findViewById(R.id.txtCardSubTitle);
        rlCardInfo = view.findViewById(R.id.rlCardInfo);
        rlChooseSecretQuestion = view.findViewById(R.id.rlChooseSecretQuestion);
        rlChooseSecretQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChooseSecretQuestionClicked(view);
            }
        });
        txtChooseSecretQuestion = view.findViewById(R.id.txtChooseSecretQuestion);
        txtAnswer = view.findViewById(R.id.txtAnswer);
        txtBranchAddress = view.findViewById(R.id.txtBranchAddress);
        txtOpenDebitCard = view.findViewById(R.id.txtOpenDebitCard);
        btnCardDetailInfo = view.findViewById(R.id.btnCardDetailInfo);
        btnCardDetailInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCardInfoClicked(view);
            }
        });
        cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked(v);
            }
        });
    }

    /**
     * Asks the server to register an OTP using the step-one access token. A 2xx or 3xx reply opens
     * EKycOtpConfirm with the shown card name and the chosen branch name. A reply of 400 or above
     * sends the error body to EKycErrorHandling. The spinner is hidden after either outcome and on
     * failure.
     */
    private void genRegOtp() {
        EKycService service =
                EKycServiceGenerator.createService(EKycService.class, eKycStepOneResponseModel.getAccess_token(), getContext());
        Call<Object> response = service.regOtp();
        // The spinner may already be visible from the registerStep4 call that leads here. The
        // check avoids showing it twice.
        if (!progress.isProgressVisible()) {
            progress.showProgress();
        }
        response.enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (progress.isProgressVisible()) {
                    progress.hideProgress();
                }
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Codes of 400 and above are errors, and anything from 200 to 399 counts as
                // success. A code below 200 takes neither branch, but the spinner is still hidden
                // below.
                if (response.code() >= 400) {
                    try {
                        EKycErrorHandling.processErrorBody(getContext(), response.errorBody().string(), true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (response.code() >= 200) {
                    // Reads whatever card name is currently shown. It is "" when the user chose
                    // not to open a debit card, because onBtnNextClicked clears it.
                    String cardName = (String) txtCardName.getText();
                    String cardReceivingBranchName = eKycUserInfoModel.getCardReceivingBranchName();
                    EKycOtpConfirm fragment = EKycOtpConfirm.newInstance(eKycStepOneResponseModel, eKycUserInfoModel, cardName, cardReceivingBranchName);
                    // The OTP screen is added into the activity's layoutEKyc container, on top of
                    // this fragment.
                    FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, fragment);
                }
                if (progress.isProgressVisible()) {
                    progress.hideProgress();
                }
            }
        });
    }

    /**
     * Loads branches for the given key with the "DISTRICT" level and fills the branch selector.
     * isFirstLoading is true only from initCity, when a delivery city was already saved. In that
     * case the saved branch is preselected and its address restored, and district picks pass false
     * so nothing is restored.
     */
    private void initBranch(String key, boolean isFirstLoading) {
        EKycService EKYCService = EKycServiceGenerator.createService(EKycService.class, eKycStepOneResponseModel.getAccess_token(), this.getContext());
        Call<Object> branchCall = EKYCService.getBranchByDistrict("DISTRICT", key);
        branchCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    // The body is parsed as a generic Map holding a "data" list of maps. A missing
                    // "code", "name" or "address" becomes "" rather than null.
                    Map mapResponse = (Map) response.body();
                    ArrayList jsonObject = (ArrayList) mapResponse.get("data");
                    // Cleared first so a branch of the previous district cannot match a code
                    // chosen from the new list.
                    if (lstBranchesInfo.size() > 0) {
                        lstBranchesInfo.clear();
                    }
                    List<EKycBottomSheetListViewModel> listViewModel = new ArrayList<>();
                    Log.d("CAMERA", "Load branch");
                    for (int i = 0; i < jsonObject.size(); i++) {
                        Map map = (Map) jsonObject.get(i);

                        String code = "";
                        String name = "";
                        String address = "";

                        if (map.get("code") != null) {
                            code = (String) map.get("code");
                        }
                        if (map.get("name") != null) {
                            name = (String) map.get("name");
                        }
                        if (map.get("address") != null) {
                            address = (String) map.get("address");
                        }
                        Log.d("CAMERA", code);
                        Log.d("CAMERA", name);
                        Log.d("CAMERA", address);

                        // The list position i becomes the item id. The code is the key that the
                        // selector hands back on selection.
                        listViewModel.add(new EKycBottomSheetListViewModel(i, name, code));
                        lstBranchesInfo.add(new BranchInfo(code, name, address));
                    }
                    listSelectorBranchAddress.setCanSelect(true);
                    listSelectorBranchAddress.setData(listViewModel);
                    listSelectorBranchAddress.setFragmentManager(getFragmentManager());

                    String savedCardReceivingBranchCode = eKycUserInfoModel.getReceivingBranchCode();
                    // The restore runs only on the first load and only for a non-blank saved code.
                    // A later district change never reselects an old branch.
                    if (isFirstLoading == true && savedCardReceivingBranchCode != null && savedCardReceivingBranchCode.trim().length() > 0) {
                        listSelectorBranchAddress.setSelectedItem(savedCardReceivingBranchCode);

                        // A second pass over the raw data finds the saved branch's address. Codes
                        // are compared after trimming, and if none matches the model's address
                        // stays as it was.
                        for (int i = 0; i < jsonObject.size(); i++) {
                            Map map = (Map) jsonObject.get(i);

                            String code = "";
                            String address = "";

                            if (map.get("code") != null) {
                                code = (String) map.get("code");
                            }
                            if (map.get("address") != null) {
                                address = (String) map.get("address");
                            }

                            if (savedCardReceivingBranchCode.trim().equals(code.trim())) {
                                eKycUserInfoModel.setCardReceivingAddress(address);
                                break;
                            }
                        }

                        // A restored branch can satisfy the branch requirement, so Next is
                        // recomputed here.
                        shouldBtnNextEnable();
                    }

                    // The listener is replaced on every load, so it always reads the
                    // lstBranchesInfo that this load filled.
                    listSelectorBranchAddress.setOnItemSelectedListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(String key, String value) {
                            eKycUserInfoModel.setReceivingBranchCode(key);
                            eKycUserInfoModel.setCardReceivingBranchName(value);

                            for (BranchInfo branchInfo : lstBranchesInfo) {
                                // The stored code is trimmed but the selected key is compared as
                                // given. The first match sets both the model's address and the
                                // visible address line.
                                if (branchInfo.getCode().trim().equals(key)) {
                                    eKycUserInfoModel.setCardReceivingAddress(branchInfo.getAddress());
                                    txtBranchAddress.setVisibility(View.VISIBLE);
                                    txtBranchAddress.setText(branchInfo.getAddress());
                                    break;
                                }
                            }

                            shouldBtnNextEnable();
                        }
                    });
                } else {
                    Log.d("CAMERA", "Load Branches failed");
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.d("CAMERA", "Load Provinces failed");
            }
        });
    }

    /**
     * Loads the province list for "VN" and fills the city selector, keeping the district selector
     * locked until a city is chosen. A saved delivery city is preselected, and its branches load
     * straight away with isFirstLoading true.
     */
    private void initCity() {
        EKycService EKYCService = EKycServiceGenerator.createService(EKycService.class, eKycStepOneResponseModel.getAccess_token(), this.getContext());
        Call<Object> cityCall = EKYCService.getGeographic("VN");
        cityCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    Map mapResponse = (Map) response.body();
                    ArrayList jsonObject = (ArrayList) mapResponse.get("data");

                    List<EKycBottomSheetListViewModel> listViewModel = new ArrayList<>();

                    for (int i = 0; i < jsonObject.size(); i++) {
                        Map map = (Map) jsonObject.get(i);

                        String code = "";
                        String name = "";
                        String address = "";

                        if (map.get("code") != null) {
                            code = (String) map.get("code");
                        }
                        if (map.get("name") != null) {
                            name = (String) map.get("name");
                        }
                        if (map.get("address") != null) {
                            address = (String) map.get("address");
                        }
                        // The name is trimmed, stripped of accents and lowercased before the
                        // comparison. Case or accent differences therefore do not keep an entry
                        // named "khac" in the list.
                        String nameTL = VNCharacterUtils.removeAccent(name.trim()).toLowerCase();
                        if (nameTL.equals("khac") == false) {
                            // The id stays the raw index, so skipping an entry leaves a gap. For
                            // example, if entry 2 is dropped, the ids run 0, 1, 3.
                            listViewModel.add(new EKycBottomSheetListViewModel(i, name, code));
                        }
                    }
                    listSelectorDistrict.setCanSelect(false);
                    listSelectorCity.setCanSelect(true);
                    listSelectorCity.setData(listViewModel);
                    listSelectorCity.setFragmentManager(getFragmentManager());

                    String cardCurrentProvincialCode = eKycUserInfoModel.getDeliveryCity();
                    if (cardCurrentProvincialCode != null && cardCurrentProvincialCode.trim().length() > 0) {
                        listSelectorCity.setSelectedItem(cardCurrentProvincialCode);
                        initBranch(cardCurrentProvincialCode, true);
                    }

                    listSelectorCity.setOnItemSelectedListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(String key, String value) {
                            // A new city invalidates any branch. The branch code and address are
                            // cleared, the Handler hides the address line and disables Next, and
                            // the districts of the chosen city are then requested.
                            eKycUserInfoModel.setReceivingBranchCode("");
                            eKycUserInfoModel.setDeliveryCity(key);
                            eKycUserInfoModel.setCardReceivingAddress("");
                            handler.sendEmptyMessage(HANDLER_CHOOSED_CITY);
                            initDistrict(key);
                        }
                    });
                } else {
                    Log.d("CAMERA", "Load Provinces failed");
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.d("CAMERA", "Load Provinces failed");
            }
        });
    }

    /**
     * Loads the districts of a city that have branches (the "true" flag) and rebuilds the district
     * selector. The branch selector is emptied and locked first, so no branch of the old city
     * stays selectable while a new district is still unpicked.
     */
    private void initDistrict(String key) {
        EKycService EKYCService = EKycServiceGenerator.createService(EKycService.class, eKycStepOneResponseModel.getAccess_token(), this.getContext());
        Call<Object> districtCall = EKYCService.getGeographicHasBranch(key, "true", "DISTRICT");
        districtCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    Map mapResponse = (Map) response.body();
                    ArrayList jsonObject = (ArrayList) mapResponse.get("data");

                    List<EKycBottomSheetListViewModel> listViewModel = new ArrayList<>();

                    for (int i = 0; i < jsonObject.size(); i++) {
                        Map map = (Map) jsonObject.get(i);
                        String code = "";
                        String name = "";
                        if (map.get("code") != null) {
                            code = (String) map.get("code");
                        }
                        if (map.get("name") != null) {
                            name = (String) map.get("name");
                        }
                        listViewModel.add(new EKycBottomSheetListViewModel(i, name, code));
                    }
                    listSelectorBranchAddress.clearData();
                    listSelectorBranchAddress.clearSelectedItem();
                    listSelectorBranchAddress.setCanSelect(false);

                    listSelectorDistrict.clearData();
                    // The empty-data message is set before the data, so it is already in place
                    // when the list turns out to be empty.
                    listSelectorDistrict.setEmptyDataAlertMessage(
                            getResources().getString(R.string.ekyc_empty_city_district_alert_message)
                    );
                    listSelectorDistrict.setData(listViewModel);

                    // An empty district list clears any previous district choice and locks both
                    // the district and branch selectors. The user must then pick another city.
                    if (listViewModel.size() == 0) {
                        listSelectorDistrict.clearSelectedItem();
                        listSelectorDistrict.setCanSelect(false);
                        listSelectorBranchAddress.setCanSelect(false);
                    } else {
                        listSelectorDistrict.setCanSelect(true);
                    }

                    listSelectorDistrict.setFragmentManager(getFragmentManager());

                    // Picking a district clears the branch code and posts HANDLER_CHOOSED_DISTRICT
                    // to hide the address and disable Next. Branches then load with isFirstLoading
                    // false, so no saved branch is restored.
                    listSelectorDistrict.setOnItemSelectedListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(String key, String value) {
                            eKycUserInfoModel.setReceivingBranchCode("");

                            handler.sendEmptyMessage(HANDLER_CHOOSED_DISTRICT);

                            initBranch(key, false);
                        }
                    });
                } else {
                    Log.d("CAMERA", "Load Provinces failed");
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.d("CAMERA", "Load Provinces failed");
            }
        });
    }

    /**
     * Shows or hides the debit card fields as the Yes or No radio is checked, then recomputes
     * Next, because choosing No drops the card and answer requirements.
     */
    private void initRadioDebit() {
        rgOpenDebitCard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbOpenDebitCardYes.getId()) {
                    applyDebit.setVisibility(View.VISIBLE);
                } else if (checkedId == rbOpenDebitCardNo.getId()) {
                    applyDebit.setVisibility(View.GONE);
                }
                // requireNonNull throws if the fragment is no longer attached to an activity when
                // the radio changes.
                UiUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
                shouldBtnNextEnable();
            }
        });
    }

    /**
     * Adds the two secret questions: a localized label for display and a fixed code ("SQM" or
     * "SQS") that is stored as the card activation type.
     */
    private void initSecretQuestions() {
        lstCardSecretQuestions.add(new CardSecretQuestion(getResources().getString(R.string.ekyc_secret_question_mother_name), "SQM"));
        lstCardSecretQuestions.add(new CardSecretQuestion(getResources().getString(R.string.ekyc_secret_question_primary_school_name), "SQS"));
    }

    /**
     * Validates the DAO code as it is typed and looks up its name. One Debouncer instance serves
     * every keystroke of this field, and the work runs with a 300 ms delay. Results reach the
     * views through the Handler messages.
     */
    private void initTxtDAO() {
        final Debouncer debouncer = new Debouncer();
        txtDAOCode.setOnTextChange(new InputInfo.OnTextChange() {
            @Override
            public void onTextChange(final String text) {
                debouncer.debounce(Void.class, new Runnable() {
                    @Override
                    public void run() {
                        String access_token = eKycStepOneResponseModel.getAccess_token();
                        EKycService EKYCService = EKycServiceGenerator.createService(EKycService.class, access_token, EKycStepFourFragment.this.getContext());
                        // The text is trimmed before the checks. A non-empty value must match
                        // letters, digits and hyphens only; otherwise the error is shown and Next
                        // is disabled. An empty or valid value lets shouldBtnNextEnable decide.
                        String value = text.trim();
                        if (value.trim().length() > 0) {
                            if (!value.matches("^[-a-zA-Z0-9]+$")) {
                                handler.sendEmptyMessage(HANDLER_DAO_SPECIAL_CHARACTER_ERROR);
                                btnNext.setEnableAction(false);
                            } else {
                                shouldBtnNextEnable();
                            }
                        } else {
                            shouldBtnNextEnable();
                        }
                        // Only trimmed lengths from 4 to 6 trigger a lookup. For example, "AB12"
                        // is looked up, while "AB1" or "AB1234X" is not, even though the field
                        // accepts up to 10 characters.
                        if (value.length() >= 4 && value.length() <= 6) {
                            Call<Object> daoCall = EKYCService.getDAO(value);
                            Log.d("CAMERA", "START LOAD DAO");
                            daoCall.enqueue(new Callback<Object>() {
                                @Override
                                public void onResponse(Call<Object> call, Response<Object> response) {
                                    try {
                                        // Any code of 200 or more is read as a reply. For an
                                        // unsuccessful response Retrofit's body() is null, and a
                                        // reply without a "data" map also throws. Both cases land
                                        // in the catch and take the DAO error path.
                                        if (response.code() >= 200) {
                                            Map mapResponse = (Map) response.body();
                                            Map data = (Map) mapResponse.get("data");

                                            String name = "";

                                            if (data.get("name") != null) {
                                                name = (String) data.get("name");
                                                loadedDAOName = name;
                                                Log.d("CAMERA", "DAO: " + loadedDAOName);
                                                // Saves the untrimmed text as the DAO.
                                                // onBtnNextClicked later overwrites it with the
                                                // field's current value.
                                                eKycUserInfoModel.setDaoSale(text);
                                                handler.sendEmptyMessage(HANDLER_DAO_CODE_SUCCESS);
                                            } else {
                                                loadedDAOName = "";
                                                loadedDAOMessage = getResources().getString(R.string.ekyc_not_valid_dao_code);
                                                handler.sendEmptyMessage(HANDLER_DAO_CODE_ERROR);
                                            }
                                        } else {
                                            Log.d("CAMERA", "Load DAO failed");
                                            loadedDAOName = "";
                                            loadedDAOMessage = getResources().getString(R.string.ekyc_not_valid_dao_code);
                                            handler.sendEmptyMessage(HANDLER_DAO_CODE_ERROR);
                                        }
                                    } catch (Exception ex) {
                                        loadedDAOName = "";
                                        loadedDAOMessage = getResources().getString(R.string.ekyc_not_valid_dao_code);
                                        handler.sendEmptyMessage(HANDLER_DAO_CODE_ERROR);
                                    }
                                }

                                @Override
                                public void onFailure(Call<Object> call, Throwable t) {
                                    Log.d("CAMERA", "Load DAO failed");
                                    loadedDAOName = "";
                                    loadedDAOMessage = getResources().getString(R.string.ekyc_not_valid_dao_code);
                                    handler.sendEmptyMessage(HANDLER_DAO_CODE_ERROR);
                                }
                            });
                        }
                    }
                }, 300, TimeUnit.MILLISECONDS);
            }
        });
    }

    /**
     * Locks the city and branch selectors until their data arrives, then starts the card and city
     * loads and wires the validators. The Handler is assigned after those requests start. Retrofit
     * delivers callbacks on the main thread, and this method runs there too, so no callback can
     * run before the Handler exists.
     */
    private void initView() {
        listSelectorBranchAddress.setCanSelect(false);
        listSelectorCity.setCanSelect(false);

        loadListCards();
        initRadioDebit();
        initCity();
        initTxtDAO();
        initSecretQuestions();

        // Restores a previously chosen secret question. Its label is shown and the answer field
        // made visible, found by matching the saved code against the list.
        if (eKycUserInfoModel.getCardActivationType() != null && eKycUserInfoModel.getCardActivationType().trim().length() > 0) {
            for (int i = 0; i < lstCardSecretQuestions.size(); i++) {
                CardSecretQuestion item = lstCardSecretQuestions.get(i);
                if (item.getValue().equals(eKycUserInfoModel.getCardActivationType())) {
                    txtChooseSecretQuestion.setValue(item.getLabel());
                    break;
                }
            }
            txtAnswer.setVisibility(View.VISIBLE);
        }

        // Validates the answer 300 ms after typing. Letters, digits, spaces and hyphens pass,
        // other characters show an error, and blank input posts HANDLER_ANSWER_REQUIRED. Any
        // exception thrown while validating is swallowed.
        txtAnswer.setOnTextChange(new InputInfo.OnTextChange() {
            @Override
            public void onTextChange(final String text) {
                Debouncer debouncer = new Debouncer();
                debouncer.debounce(Void.class, new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String value = text;
                            if (value.trim().length() > 0) {
                                if (!value.matches("^[-a-zA-Z0-9 ]+$")) {
                                    handler.sendEmptyMessage(HANDLER_ANSWER_ERROR);
                                } else {
                                    handler.sendEmptyMessage(HANDLER_ANSWER_SUCCESS);
                                }
                            } else {
                                handler.sendEmptyMessage(HANDLER_ANSWER_REQUIRED);
                            }
                        } catch (Exception ex) {

                        }
                    }
                }, 300, TimeUnit.MILLISECONDS);
            }
        });

        // This Handler is bound to the thread that builds it, here the main thread from
        // onViewCreated. Every view update posted from callbacks and debounced work therefore runs
        // on the UI thread. Returning false lets the Handler's own handleMessage run after this
        // callback.
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // A bad answer shows the error and disables Next directly, without consulting
                    // shouldBtnNextEnable.
                    case HANDLER_ANSWER_ERROR: {
                        txtAnswer.setError(getResources().getString(R.string.ekyc_validate_step_four_awnser));
                        btnNext.setEnableAction(false);
                        break;
                    }
                    // A valid answer does not enable Next by itself. shouldBtnNextEnable still
                    // requires a branch code.
                    case HANDLER_ANSWER_SUCCESS: {
                        shouldBtnNextEnable();
                        break;
                    }
                    case HANDLER_DAO_CODE_SUCCESS: {
                        txtDAOName.setText(loadedDAOName);
                        break;
                    }
                    case HANDLER_DAO_SPECIAL_CHARACTER_ERROR: {
                        txtDAOCode.setError(getResources().getString(R.string.ekyc_validate_step_four_dao));
                        break;
                    }
                    // Clears the shown DAO name and shows the message stored in loadedDAOMessage.
                    case HANDLER_DAO_CODE_ERROR: {
                        txtDAOName.setText("");
                        txtDAOCode.setError(loadedDAOMessage);
                        break;
                    }
                    case HANDLER_ANSWER_REQUIRED: {
                        // An empty error string marks the field without text, and Next is disabled
                        // until an answer is given.
                        txtAnswer.setError("");
                        btnNext.setEnableAction(false);
                        break;
                    }
                    // A customer holding both card types gets no new card. No is forced, the debit
                    // question and fields are hidden, and shouldBtnNextEnable then takes its No
                    // path, which needs only a branch.
                    case HANDLER_CUSTOMER_HAS_2_CARDS: {
                        rbOpenDebitCardNo.setChecked(true);
                        rbOpenDebitCardYes.setChecked(false);
                        applyDebit.setVisibility(View.GONE);
                        txtOpenDebitCard.setVisibility(View.GONE);
                        rgOpenDebitCard.setVisibility(View.GONE);
                        shouldBtnNextEnable();
                        break;
                    }
                    // Copies the card values staged by loadListCards into the views and loads the
                    // image with Glide, caching every variant on disk. The fields are read when
                    // the message is processed, not when it was posted.
                    case HANDLER_CUSTOMER_HAS_1_CARDS: {
                        Log.d("CAMERA", "-----");
                        Log.d("CAMERA", cardTitle);
                        Log.d("CAMERA", cardImageUrl);
                        Log.d("CAMERA", cardSubTitle);
                        txtCardName.setText(cardTitle);
                        RequestOptions options = new RequestOptions()
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

                        Glide.with(getContext())
                                .load(cardImageUrl)
                                .apply(options)
                                .into(imgCardImage);
                        txtCardTitle.setText(cardTitle);
                        txtCardSubTitle.setText(cardSubTitle);
                        break;
                    }
                    // City and district changes both reset the branch, so both hide the address
                    // line and disable Next.
                    case HANDLER_CHOOSED_CITY: {
                        txtBranchAddress.setText("");
                        txtBranchAddress.setVisibility(View.GONE);
                        btnNext.setEnableAction(false);
                        break;
                    }
                    case HANDLER_CHOOSED_DISTRICT: {
                        txtBranchAddress.setText("");
                        txtBranchAddress.setVisibility(View.GONE);
                        btnNext.setEnableAction(false);
                        break;
                    }
                }
                return false;
            }
        });

        // The DAO field takes up to 10 characters, but a name lookup happens only for 4 to 6.
        txtDAOCode.setMaxLengthInput(10);
        txtDAOCode.setMaxLengh(10);

        txtAnswer.setMaxLengthInput(35);
        txtAnswer.setMaxLengh(35);
    }

    /**
     * Fetches the card catalogue and decides which card to offer. A customer with both types posts
     * HANDLER_CUSTOMER_HAS_2_CARDS and the list stays empty. With only "MTCD" held, only the
     * "VPDB" card is added; with only "VPDB" held, only "MTCD". In both cases it is preselected
     * and the chooser hidden. With neither held, every card is listed and the saved type or the
     * first card is selected.
     */
    private void loadListCards() {
        String access_token = eKycStepOneResponseModel.getAccess_token();

        if (!progress.isProgressVisible()) {
            progress.showProgress();
        }

        EKycService EKYCService = EKycServiceGenerator.createService(EKycService.class, access_token, this.getContext());
        Call<Object> cardsCall = EKYCService.getListIDCCards();
        cardsCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Codes of 400 and above only log. Any lower code shows the card area and parses
                // the body.
                if (response.code() >= 400) {
                    Log.d("CAMERA", "Something went wrong");
                } else {
                    rlCardInfo.setVisibility(View.VISIBLE);
                    Map mapResponse = (Map) response.body();

                    Map data = (Map) mapResponse.get("data");
                    if (data != null) {
                        ArrayList cards = (ArrayList) data.get("cards");
                        if (cards != null) {

                            String currentSelectedCardType = "";
                            if (eKycUserInfoModel.getCardType() != null && eKycUserInfoModel.getCardType().trim().length() > 0) {
                                currentSelectedCardType = eKycUserInfoModel.getCardType().trim();
                            }

                            // These two flags come from the model. They decide the path taken for
                            // every card in the loop below.
                            boolean hasMTCDCard = eKycUserInfoModel.isHasMTCDCard();
                            boolean hasVPDBCard = eKycUserInfoModel.isHasVPDBCard();

                            if (hasMTCDCard == true && hasVPDBCard == true) {
                                handler.sendEmptyMessage(HANDLER_CUSTOMER_HAS_2_CARDS);
                            } else {
                                for (int i = 0; i < cards.size(); i++) {
                                    Map card = (Map) cards.get(i);
                                    String cardType = card.get("cardType").toString().trim();
                                    String title = card.get("title").toString().trim();
                                    String subTitle = card.get("subTitle").toString().trim();
                                    String urlImg = card.get("urlImg").toString().trim();
                                    ArrayList aryDescription = (ArrayList) card.get("description");
                                    // The description list becomes a String array for the card
                                    // model.
                                    String[] descriptions = (String[]) aryDescription.toArray(new String[0]);
                                    boolean cardSelected = false;

                                    String ekycUrl = EKycConstants.getEkycUrl(getContext());
                                    // A saved card type is reused only when the customer holds
                                    // neither type. In the single-type paths the complementary
                                    // card is always chosen, and the model's card type is left as
                                    // saved.
                                    if (currentSelectedCardType.trim().length() > 0) {
                                        if (hasMTCDCard == true) {
                                            if (cardType.equals("VPDB") == true) {
                                                cardSelected = true;
                                                listIDCCards.add(new EKycStepFourChooseCardsFragment.ChooseCardsModel(cardType, title, subTitle, urlImg, descriptions, cardSelected));

                                                llChooseCardType.setVisibility(View.GONE);
                                                cardTitle = title;
                                                cardSubTitle = subTitle;
                                                cardImageUrl = ekycUrl + urlImg;
                                                // Messages are handled only after this callback
                                                // returns. If several cards match, every posted
                                                // message shows the last staged title, subtitle and
                                                // image.
                                                handler.sendEmptyMessage(HANDLER_CUSTOMER_HAS_1_CARDS);
                                            }
                                        } else if (hasVPDBCard == true) {
                                            if (cardType.equals("MTCD") == true) {
                                                cardSelected = true;
                                                listIDCCards.add(new EKycStepFourChooseCardsFragment.ChooseCardsModel(cardType, title, subTitle, urlImg, descriptions, cardSelected));

                                                llChooseCardType.setVisibility(View.GONE);
                                                cardTitle = title;
                                                cardSubTitle = subTitle;
                                                cardImageUrl = ekycUrl + urlImg;
                                                handler.sendEmptyMessage(HANDLER_CUSTOMER_HAS_1_CARDS);
                                            }
                                        } else {
                                            // With a saved type, the card whose type equals it is
                                            // marked selected and staged. If none matches, nothing
                                            // is staged and the card views stay empty.
                                            cardSelected = currentSelectedCardType.equals(cardType);
                                            listIDCCards.add(new EKycStepFourChooseCardsFragment.ChooseCardsModel(cardType, title, subTitle, urlImg, descriptions, cardSelected));

                                            llChooseCardType.setVisibility(View.VISIBLE);
                                            if (cardSelected) {
                                                cardTitle = title;
                                                cardSubTitle = subTitle;
                                                cardImageUrl = ekycUrl + urlImg;
                                                handler.sendEmptyMessage(HANDLER_CUSTOMER_HAS_1_CARDS);
                                            }
                                        }
                                    } else {
                                        if (hasMTCDCard == true) {
                                            if (cardType.equals("VPDB") == true) {
                                                cardSelected = true;
                                                listIDCCards.add(new EKycStepFourChooseCardsFragment.ChooseCardsModel(cardType, title, subTitle, urlImg, descriptions, cardSelected));

                                                llChooseCardType.setVisibility(View.GONE);
                                                cardTitle = title;
                                                cardSubTitle = subTitle;
                                                cardImageUrl = ekycUrl + urlImg;
                                                handler.sendEmptyMessage(HANDLER_CUSTOMER_HAS_1_CARDS);
                                                // With no saved type, the chosen card's type is
                                                // written to the model so later checks see a
                                                // selection.
                                                eKycUserInfoModel.setCardType(cardType);
                                            }
                                        } else if (hasVPDBCard == true) {
                                            if (cardType.equals("MTCD") == true) {
                                                cardSelected = true;
                                                listIDCCards.add(new EKycStepFourChooseCardsFragment.ChooseCardsModel(cardType, title, subTitle, urlImg, descriptions, cardSelected));

                                                llChooseCardType.setVisibility(View.GONE);
                                                cardTitle = title;
                                                cardSubTitle = subTitle;
                                                cardImageUrl = ekycUrl + urlImg;
                                                handler.sendEmptyMessage(HANDLER_CUSTOMER_HAS_1_CARDS);
                                                eKycUserInfoModel.setCardType(cardType);
                                            }
                                        } else {
                                            // With no saved type and no card held, the first card
                                            // is the default. For example, for cards [A, B, C], A
                                            // is selected, staged and saved as the model's card
                                            // type.
                                            cardSelected = i == 0;
                                            listIDCCards.add(new EKycStepFourChooseCardsFragment.ChooseCardsModel(cardType, title, subTitle, urlImg, descriptions, cardSelected));

                                            llChooseCardType.setVisibility(View.VISIBLE);
                                            if (i == 0) {
                                                cardTitle = title;
                                                cardSubTitle = subTitle;
                                                cardImageUrl = ekycUrl + urlImg;
                                                handler.sendEmptyMessage(HANDLER_CUSTOMER_HAS_1_CARDS);
                                                eKycUserInfoModel.setCardType(cardType);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The spinner is hidden after every response, including errors and bodies without
                // "data" or "cards".
                if (progress.isProgressVisible()) {
                    progress.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (progress.isProgressVisible()) {
                    progress.hideProgress();
                }
            }
        });
    }

    /**
     * Stores both models in the arguments with putSerializable, so both must be Serializable.
     * onViewCreated reads them back with the same keys.
     */
    public static EKycStepFourFragment newInstance(EKycStepOneResponseModel eKycStepOneResponseModel, EKycUserInfoModel eKycUserInfoModel) {

        Bundle args = new Bundle();
        EKycStepFourFragment fragment = new EKycStepFourFragment();
        args.putSerializable(BUNDLE_KEY_STEP_ONE_MODEL, eKycStepOneResponseModel);
        args.putSerializable(BUNDLE_KEY_USER_INFO, eKycUserInfoModel);
        fragment.setArguments(args);

        return fragment;
    }

    //region Button Events
    private void onBtnDetailClicked(View view) {
        EKycVPOInforFragment fragment = EKycVPOInforFragment.newInstance();
        FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, fragment);
    }

    /**
     * Choosing No clears the card name and the activation code and type, so the confirm sheet and
     * the request carry no card. The DAO is then taken from the field's current value before the
     * sheet opens.
     */
    private void onBtnNextClicked(View view) {
        if (rbOpenDebitCardNo.isChecked() == true) {
            txtCardName.setText("");
            eKycUserInfoModel.setCardActivationCode("");
            eKycUserInfoModel.setCardActivationType("");
        }
        eKycUserInfoModel.setDaoSale(txtDAOCode.getValueInfo());
        showBottomSheet();
    }

    private void onCancelClicked(View v) {
        showEKycConfirmDialog();
    }

    /**
     * Opens the detail sheet for the card whose type equals the model's trimmed card type. When no
     * card matches, for example when the type is "" after choosing No, nothing is shown.
     */
    private void onCardInfoClicked(View view) {
        String cardType = "";
        if (eKycUserInfoModel.getCardType() != null && eKycUserInfoModel.getCardType().trim().length() > 0) {
            cardType = eKycUserInfoModel.getCardType().trim();
        }

        for (int i = 0; i < listIDCCards.size(); i++) {
            EKycStepFourChooseCardsFragment.ChooseCardsModel item = listIDCCards.get(i);
            if (item.getCardType().trim().equals(cardType)) {
                EKycStepFourCardDetailBottomSheetFragment bottomSheetDialog;
                bottomSheetDialog = EKycStepFourCardDetailBottomSheetFragment.newInstance(item.getUrlImg(), item.getDescription());
                bottomSheetDialog.show(getFragmentManager(), "ekyc_card_info");
                break;
            }
        }
    }
    //endregion

    //region RadioButton Events
    private void onCheckedRadioSmsServiceNo(CompoundButton compoundButton, boolean b) {
        // The two SMS radios are kept opposite by hand: each listener sets the other button to the
        // inverse state. The flag is set only while mirroring, so the mirrored event does not
        // mirror back.
        if (shouldRadioButtonChanged == false) {
            shouldRadioButtonChanged = true;
            radio_sms_service_yes.setChecked(!b);
            eKycUserInfoModel.setIsRegisterZentatixSms(!b);
            shouldRadioButtonChanged = false;
        }
    }

    /**
     * Mirrors the Yes radio onto No and records the choice. Checking Yes (b true) sets No
     * unchecked and stores true. Checking No triggers the No handler with the flag set, so this
     * handler skips and the model gets false from there.
     */
    private void onCheckedRadioSmsServiceYes(CompoundButton compoundButton, boolean b) {
        if (shouldRadioButtonChanged == false) {
            shouldRadioButtonChanged = true;
            radio_sms_service_no.setChecked(!b);
            eKycUserInfoModel.setIsRegisterZentatixSms(b);
            shouldRadioButtonChanged = false;
        }
    }
    //endregion

    //region Choose Cards

    private void onChooseCardTypeClicked(View view) {
        if (listIDCCards.size() > 0) {
            String currentSelectedCardType = eKycUserInfoModel.getCardType();
            for (EKycStepFourChooseCardsFragment.ChooseCardsModel item : listIDCCards) {
                if (currentSelectedCardType.equals(item.getCardType()) == true) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }

            EKycStepFourChooseCardsFragment fragment = EKycStepFourChooseCardsFragment.newInstance(listIDCCards);
            fragment.setOnCardChoosedListener(new OnCardChoosedListener() {
                @Override
                public void onCardChoosed(EKycStepFourChooseCardsFragment.ChooseCardsModel item) {
                    txtCardName.setText(item.getTitle());
                    // Unlike loadListCards, this image URL puts "/" between the base URL and
                    // urlImg.
                    String ekycUrl = EKycConstants.getEkycUrl(getContext());
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                    Glide.with(getContext())
                            .load(ekycUrl + "/" + item.getUrlImg())
                            .apply(options)
                            .into(imgCardImage);
                    txtCardTitle.setText(item.getTitle());
                    txtCardSubTitle.setText(item.getSubTitle());
                    // The chooser's pick becomes the model's card type, which later drives the
                    // detail sheet and the pre-selection when the chooser is reopened.
                    eKycUserInfoModel.setCardType(item.getCardType());
                }
            });
            FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, fragment);
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.ekyc_loading_data_please_wait), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Lists the question labels in list order. The tapped index picks the entry, whose code
     * becomes the card activation type, and the answer field is then shown.
     */
    private void onChooseSecretQuestionClicked(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getResources().getString(R.string.ekyc_step_four_secret_question));
        List<String> lstText = new ArrayList<>();
        for (int i = 0; i < lstCardSecretQuestions.size(); i++) {
            CardSecretQuestion item = lstCardSecretQuestions.get(i);
            lstText.add(item.getLabel());
        }
        builder.setItems(lstText.toArray(new CharSequence[lstText.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String label = lstCardSecretQuestions.get(which).getLabel();
                String value = lstCardSecretQuestions.get(which).getValue();

                txtChooseSecretQuestion.setValue(label);
                eKycUserInfoModel.setCardActivationType(value);

                txtAnswer.setVisibility(View.VISIBLE);
            }
        });

        builder.show();
    }
    //endregion

    class BranchInfo {
        private String code = "";
        private String name = "";
        private String address = "";

        public BranchInfo(String code, String name, String address) {
            this.code = code;
            this.name = name;
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public String getCode() {
            return code;
        }

        public BranchInfo setAddress(String address) {
            this.address = address;
            return this;
        }

        public BranchInfo setCode(String code) {
            this.code = code;
            return this;
        }

        public BranchInfo setName(String name) {
            this.name = name;
            return this;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The constructor takes the label first and the code second, matching the calls in
     * initSecretQuestions.
     */
    class CardSecretQuestion {
        private String value = "";
        private String label = "";

        public CardSecretQuestion(String text, String value) {
            this.label = text;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public CardSecretQuestion setLabel(String label) {
            this.label = label;
            return this;
        }

        public CardSecretQuestion setValue(String value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Decides whether Next is enabled and keeps the model consistent with the debit choice. With
     * No, the card type and activation fields are cleared and only a non-blank branch code is
     * needed. Otherwise the first loaded card is filled in when no card type is set, the answer is
     * copied as the activation code, and both a branch code and a non-blank answer are needed.
     */
    private void shouldBtnNextEnable() {
        String cardReceivingBrachCode;
        if (eKycUserInfoModel.getReceivingBranchCode() != null) {
            cardReceivingBrachCode = eKycUserInfoModel.getReceivingBranchCode().trim();
        } else {
            cardReceivingBrachCode = "";
        }

        // The trimmed answer is used only for the emptiness check. For example, branch "B01" with
        // answer "  " gives "", so Next stays disabled.
        String answer = txtAnswer.getValueInfo().trim();

        Log.d("CAMERA", "cardReceivingBrachCode: " + cardReceivingBrachCode);
        Log.d("CAMERA", "answer: " + answer);
        Log.d("CAMERA", "rbOpenDebitCardNo: " + rbOpenDebitCardNo.isChecked());

        // A state where neither debit radio is checked takes the Yes path below, so it also
        // requires an answer.
        if (rbOpenDebitCardNo.isChecked() == true) {
            eKycUserInfoModel.setCardType("");
            eKycUserInfoModel.setCardActivationCode("");
            eKycUserInfoModel.setCardActivationType("");
            if (cardReceivingBrachCode.length() > 0) {
                btnNext.setEnableAction(true);
            } else {
                btnNext.setEnableAction(false);
            }
            return;
        } else {
            if (listIDCCards != null && listIDCCards.size() > 0) {
                // The model's card type is dereferenced here, so it must be non-null whenever
                // cards are loaded.
                if (eKycUserInfoModel.getCardType().length() == 0) {
                    txtCardName.setText(listIDCCards.get(0).getTitle());
                    String ekycUrl = EKycConstants.getEkycUrl(getContext());
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

                    Glide.with(getContext())
                            .load(ekycUrl + "/" + listIDCCards.get(0).getUrlImg())
                            .apply(options)
                            .into(imgCardImage);

                    txtCardTitle.setText(listIDCCards.get(0).getTitle());
                    txtCardSubTitle.setText(listIDCCards.get(0).getSubTitle());
                    eKycUserInfoModel.setCardType(listIDCCards.get(0).getCardType());
                }
            }
        }

        // The untrimmed answer is what gets stored, while the trimmed copy only gates Next.
        eKycUserInfoModel.setCardActivationCode(txtAnswer.getValueInfo());
        if (cardReceivingBrachCode.length() > 0 && answer.length() > 0) {
            btnNext.setEnableAction(true);
        } else {
            btnNext.setEnableAction(false);
        }
    }

    /**
     * Builds a new confirm sheet on each call, wired to a new BottomSheetListener.
     * reShowConfirmBottomSheet uses this method to open it again.
     */
    private void showBottomSheet() {
        EKycConfirmBottomSheet bottomSheetDialog = EKycConfirmBottomSheet.newInstance(eKycStepOneResponseModel, eKycUserInfoModel, eKycContractModel);
        bottomSheetDialog.setEKycConfirmBottomSheetListener(new BottomSheetListener());
        bottomSheetDialog.show(getFragmentManager(), "ekyc_confirm_bottom_sheet");
    }

    /**
     * Lets the confirm sheet drive this fragment's progress panel and trigger the submission
     * through onBtnNextClicked.
     */
    class BottomSheetListener implements EKycConfirmBottomSheetListener {
        @Override
        public void hideProgress() {
            if (progress.isProgressVisible()) {
                progress.hideProgress();
            }
        }

        @Override
        public void onBtnNextClicked() {
            // Fills the step fields before sending. The navigation path is the virtual id cast to
            // int followed by "-4"; for example, an id of 123 gives "123-4". The step is "4",
            // receiveAtHome is false, and the activation code is taken from the answer field.
            EKycService EKYCService = EKycServiceGenerator.createService(EKycService.class, eKycStepOneResponseModel.getAccess_token(), EKycStepFourFragment.this.getContext());
            eKycUserInfoModel.setPageNavigationPath((int) eKycStepOneResponseModel.getVirtualDreamId() + "-4");
            eKycUserInfoModel.setStep("4");
            eKycUserInfoModel.setReceiveAtHome(false);
            eKycUserInfoModel.setCardActivationCode(txtAnswer.getValueInfo());
            Call<Object> registerCall = EKYCService.registerStep4(eKycUserInfoModel);
            Log.d("CAMERA", eKycUserInfoModel.getReceivingBranchCode());
            if (!progress.isProgressVisible()) {
                progress.showProgress();
            }
            registerCall.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    Log.d("CAMERA", "Response code: " + response.code());
                    if (response.code() >= 400) {
                        try {
                            EKycErrorHandling.processErrorBody(EKycStepFourFragment.this.getContext(), response.errorBody().string(), true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // On success the spinner is left up and control passes to genRegOtp, which
                        // hides it after its own request. The return skips the hide below.
                        genRegOtp();
                        return;
                    }
                    if (progress.isProgressVisible()) {
                        progress.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    if (progress.isProgressVisible()) {
                        progress.hideProgress();
                    }
                }
            });
        }

        @Override
        public void reShowConfirmBottomSheet() {
            showBottomSheet();
        }

        @Override
        public void showProgress() {
            if (!progress.isProgressVisible()) {
                progress.showProgress();
            }
        }
    }

    /**
     * Removes every fragment in the activity's manager, each in its own commit and including this
     * one, then adds a fresh EKycStepOneFragment, which restarts the flow.
     */
    public void clearBackStackAndReplace() {
        for (Fragment f : getActivity().getSupportFragmentManager().getFragments()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(f).commit();
        }
        EKycStepOneFragment fragment = EKycStepOneFragment.newInstance();
        FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, fragment);
    }

    /**
     * Asks the user to confirm cancelling. Only the positive button restarts the flow, and any
     * other button just closes the dialog.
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
                        if (which == DialogInterface.BUTTON_POSITIVE) { // OK
                            clearBackStackAndReplace();
                        }
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ekycActivityInterface = (EkycActivityInterface) context;
    }

    @Override
    public boolean onBackPressed() {
        FragmentUtils.remove(this);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return UiUtils.inflate(inflater.getContext(), R.layout.ekyc_step_four);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Order matters here. The views must be bound before initView uses them, and both models must
     * be read before any request builds its service. Next is disabled explicitly, then recomputed
     * from the saved model state, which can re-enable it when a branch and an answer are already
     * present.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        eKycStepOneResponseModel = (EKycStepOneResponseModel) getArguments().getSerializable(BUNDLE_KEY_STEP_ONE_MODEL);
        eKycUserInfoModel = (EKycUserInfoModel) getArguments().getSerializable(BUNDLE_KEY_USER_INFO);

        initView();
        btnNext.setEnableAction(false);
        progressBar.setProgress(80);
        shouldBtnNextEnable();
    }
}
