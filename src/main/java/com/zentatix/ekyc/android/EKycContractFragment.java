/*
 * Shows a contract as HTML in a WebView after filling a contract data object from the user's
 * profile. When the view is created it reads three serialized models from its arguments, then runs
 * a chain of asynchronous geographic lookups: city, then district, then ward. Each lookup is
 * started from the previous one's success callback and stores the matching place names into the
 * shared contract data. The last step copies the profile fields into that data, adds the partner
 * code, channel and current date, and posts it to fetch the contract content. A single progress
 * panel stays shown across the chain and is hidden when a step stops or the contract call returns.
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
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zentatix.ekyc.android.customviews.AppScreenHeader;
import com.zentatix.ekyc.android.customviews.utils.BackButtonListener;
import com.zentatix.ekyc.android.customviews.utils.Dialogs;
import com.zentatix.ekyc.android.customviews.utils.FragmentUtils;
import com.zentatix.ekyc.android.customviews.utils.ProgressPanel;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;
import com.zentatix.ekyc.android.ekycrequest.EKycFirebaseServiceGenerator;
import com.zentatix.ekyc.android.ekycrequest.EKycService;
import com.zentatix.ekyc.android.ekycrequest.EKycServiceGenerator;
import com.zentatix.ekyc.android.model.EKycContractModel;
import com.zentatix.ekyc.android.model.EKycStepOneResponseModel;
import com.zentatix.ekyc.android.model.EKycUserInfoModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Back presses handled here and by the header's left button both remove this fragment and then
 * notify the listener, so setListener must have been called before either can happen.
 */
public class EKycContractFragment extends Fragment implements BackButtonListener {

    /**
     * Set in onAttach by casting the host context, so the hosting activity must implement this
     * interface or attaching fails with a cast error.
     */
    private EkycActivityInterface ekycActivityInterface;
    private EKycContractFragmentInterface listener;

    /**
     * Preferences file name and key read by getPartnerCode.
     */
    private final String PREFS_NAME = "com.zentatix.ekyc.android";
    private final String PARTNER_CODE = "PARTNER_CODE";
    private final String CAMPAIGN_CODE = "CAMPAIGN_CODE";

    /**
     * Argument keys written by newInstance and read back in onViewCreated; both sides must use the
     * same strings.
     */
    private static final String BUNDLE_KEY_STEP_ONE_MODEL = "BUNDLE_KEY_STEP_ONE_MODEL";
    private static final String BUNDLE_KEY_USER_INFO = "BUNDLE_KEY_USER_INFO";
    private static final String BUNDLE_KEY_CONTRACT = "BUNDLE_KEY_CONTRACT";

    private AppScreenHeader header;
    private WebView webView;

    private ProgressPanel progress;

    private EKycStepOneResponseModel eKycStepOneResponseModel;
    private EKycUserInfoModel eKycUserInfoModel;
    /**
     * Contract data passed in through the arguments, filled in place by the lookups and initView,
     * and then sent as the contract request body.
     */
    private EKycContractModel.EKycContractModelData body;

    /**
     * Binds the header, WebView and progress panel, which every later step uses, so it has to run
     * before initCity starts the lookup chain.
     */
    private void findViews(View rootView) {
        header = (AppScreenHeader) rootView.findViewById(R.id.header);
        webView = (WebView) rootView.findViewById(R.id.webView);
        progress = (ProgressPanel) rootView.findViewById(R.id.progress);

        header.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentUtils.remove(EKycContractFragment.this, true);
                listener.onBackPressed();
            }
        });
    }

    /**
     * Reads from the app-private preferences file and returns an empty string when no partner code
     * was saved; initView then sends that value as is.
     */
    private String getPartnerCode(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sp.getString(PARTNER_CODE, "");
    }

    /**
     * First lookup: asks the geographic service for the entries under the code VN and looks for
     * the user's current or residential city code among them.
     */
    private void initCity() {
        try {
            // Shown only if not already visible, so the same panel stays up as the chain moves
            // from one lookup to the next.
            if (!progress.isProgressVisible()) {
                progress.showProgress();
            }

            // Each lookup builds its service with the access token from the step-one response.
            EKycService service = EKycServiceGenerator.createService(
                    EKycService.class, eKycStepOneResponseModel.getAccess_token(), getContext());
            // The surrounding try only covers building and enqueuing the call; the callbacks run
            // later, outside it.
            service.getGeographic("VN").enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (response.isSuccessful()) {
                        Log.d("CAMERA", response.body().toString());
                        // The body is read as a map whose data entry is a list of maps, each
                        // holding a code and a name.
                        ArrayList<Map<String, String>> data = ((Map<String, ArrayList<Map<String, String>>>)response.body()).get("data");
                        for(int i = 0; i < data.size(); i++) {
                            Map<String, String> dt = data.get(i);
                            // A missing code or name becomes an empty string, so the comparison
                            // below never works on null.
                            String code = dt.get("code") != null ? dt.get("code") : "";
                            String name = dt.get("name") != null ? dt.get("name") : "";
                            // The first entry matching either city code wins, and its name is used
                            // for both the current and the residential city. For example, with
                            // current code A and residential code B, whichever of A or B comes
                            // first in the list sets both names.
                            if (code.equals(eKycUserInfoModel.getCurrentCityCode()) || code.equals(eKycUserInfoModel.getResidentalCityCode())) {
                                body.setCurrentCityName(name);
                                body.setResidentalCityName(name);
                                // Returns without hiding the panel so it stays visible for the
                                // district lookup. With no match the loop ends, the panel is
                                // hidden and the chain stops here.
                                initDistrict();
                                return;
                            }
                        }
                    } else {
                        Log.d("CAMERA", "Load Provinces failed");
                    }

                    // Reached on an unsuccessful response or when no entry matched, ending the
                    // chain with the panel hidden.
                    if (progress.isProgressVisible()) {
                        progress.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    Log.d("CAMERA", "Load Provinces failed");
                    if (progress.isProgressVisible()) {
                        progress.hideProgress();
                    }
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Second lookup: lists the entries under the chosen city code, looks for the current or
     * residential district code, and sets both district names from the first match.
     */
    private void initDistrict() {
        try {
            if (!progress.isProgressVisible()) {
                progress.showProgress();
            }

            EKycService service = EKycServiceGenerator.createService(
                    EKycService.class, eKycStepOneResponseModel.getAccess_token(), getContext());
            String code = eKycUserInfoModel.getCurrentCityCode();
            // Falls back to the residential city code when the current one is null or blank,
            // such as "  ".
            if (code == null || code.trim().length() == 0) {
                code = eKycUserInfoModel.getResidentalCityCode();
            }
            service.getGeographic(code).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (response.isSuccessful()) {
                        Log.d("CAMERA", response.body().toString());
                        ArrayList<Map<String, String>> data = ((Map<String, ArrayList<Map<String, String>>>)response.body()).get("data");
                        for(int i = 0; i < data.size(); i++) {
                            Map<String, String> dt = data.get(i);
                            String code = dt.get("code") != null ? dt.get("code") : "";
                            String name = dt.get("name") != null ? dt.get("name") : "";
                            if (code.equals(eKycUserInfoModel.getCurrentDistrictCode()) || code.equals(eKycUserInfoModel.getResidentialDistrictCode())) {
                                body.setCurrentDistrictName(name);
                                body.setResidentialDistrictName(name);
                                // As in the city step, a match hands over to the ward lookup with
                                // the panel still shown, while no match stops the chain.
                                initWard();
                                return;
                            }
                        }
                    } else {
                        Log.d("CAMERA", "Load District failed");
                    }

                    if (progress.isProgressVisible()) {
                        progress.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    Log.d("CAMERA", "Load District failed");
                    if (progress.isProgressVisible()) {
                        progress.hideProgress();
                    }
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Third step: lists the wards under the chosen district code, with the same null-or-blank
     * fallback.
     */
    private void initWard() {
        try {
            if (!progress.isProgressVisible()) {
                progress.showProgress();
            }

            EKycService service = EKycServiceGenerator.createService(
                    EKycService.class, eKycStepOneResponseModel.getAccess_token(), getContext());
            String code = eKycUserInfoModel.getCurrentDistrictCode();
            if (code == null || code.trim().length() == 0) {
                code = eKycUserInfoModel.getResidentialDistrictCode();
            }
            service.getGeographic(code).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (response.isSuccessful()) {
                        Log.d("CAMERA", response.body().toString());
                        ArrayList<Map<String, String>> data = ((Map<String, ArrayList<Map<String, String>>>)response.body()).get("data");
                        for(int i = 0; i < data.size(); i++) {
                            Map<String, String> dt = data.get(i);
                            String code = dt.get("code") != null ? dt.get("code") : "";
                            String name = dt.get("name") != null ? dt.get("name") : "";
                            // Both ward names come from the first entry matching either ward code.
                            if (code.equals(eKycUserInfoModel.getCurrentWardCode()) || code.equals(eKycUserInfoModel.getResidentialWardCode())) {
                                body.setResidentialWard(name);
                                body.setCurrentWard(name);
                                // Uses break instead of return so initView still runs after the
                                // loop, whether or not any ward matched. With no match, the ward
                                // names keep whatever the passed-in data held.
                                break;
                            }
                        }
                        // Leaves the panel shown; initView hides it once the contract call
                        // returns, or earlier if the fragment has no context.
                        initView();
                        return;
                    } else {
                        Log.d("CAMERA", "Load Ward failed");
                    }

                    // Only an unsuccessful response gets here, since a successful one always
                    // returns above.
                    if (progress.isProgressVisible()) {
                        progress.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    Log.d("CAMERA", "Load Ward failed");
                    if (progress.isProgressVisible()) {
                        progress.hideProgress();
                    }
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Final step: copies the user's profile fields into the contract data, adds derived and fixed
     * values, and posts the data to fetch the contract text.
     */
    private void initView() {
        body.setId(eKycUserInfoModel.getId());
        body.setFirstName(eKycUserInfoModel.getFirstName());
        body.setMiddleName(eKycUserInfoModel.getMiddleName());
        body.setLastName(eKycUserInfoModel.getLastName());
        body.setFullName(eKycUserInfoModel.getFullName());
        body.setEmail(eKycUserInfoModel.getEmail());
        body.setPid(eKycUserInfoModel.getPid());
        body.setProfilePhoto(eKycUserInfoModel.getProfilePhoto());
        body.setDob(eKycUserInfoModel.getDob());
        body.setPidIssuedDate(eKycUserInfoModel.getPidIssuedDate());
        body.setPidIssuedPlace(eKycUserInfoModel.getPidIssuedPlace());
        body.setGender(eKycUserInfoModel.getGender());
        body.setCreatedDate(eKycUserInfoModel.getCreatedDate());
        body.setMobileNumber(eKycUserInfoModel.getMobileNumber());
        body.setRoles(eKycUserInfoModel.getRoles());
        body.setType(eKycUserInfoModel.getType());
        body.setUsername(eKycUserInfoModel.getUsername());
        body.setIsOtpConfirmed(eKycUserInfoModel.getIsOtpConfirmed());
        body.setStatus(eKycUserInfoModel.getStatus());
        body.setIsEmailConfirmed(eKycUserInfoModel.getIsEmailConfirmed());
        body.setPassport(eKycUserInfoModel.getPassport());
        body.setPassportIssuedDate(eKycUserInfoModel.getPassportIssuedDate());
        body.setPassportIssuedPlace(eKycUserInfoModel.getPassportIssuedPlace());
        body.setPidMilitary(eKycUserInfoModel.getPidMilitary());
        body.setPidMilitaryIssuedPlace(eKycUserInfoModel.getPidMilitaryIssuedPlace());
        body.setPidMilitaryIssuedDate(eKycUserInfoModel.getPidMilitaryIssuedDate());
        body.setCountryCode(eKycUserInfoModel.getCountryCode());
        body.setMarriageStatus(eKycUserInfoModel.getMarriageStatus());
        body.setResidentalCityCode(eKycUserInfoModel.getResidentalCityCode());
        body.setResidentialDistrictCode(eKycUserInfoModel.getResidentialDistrictCode());
        body.setResidentialAddress(eKycUserInfoModel.getResidentialAddress());
        body.setCurrentDuration(eKycUserInfoModel.getCurrentDuration());
        body.setCurrentCityCode(eKycUserInfoModel.getCurrentCityCode());
        body.setCurrentDistrictCode(eKycUserInfoModel.getCurrentDistrictCode());
        body.setCurrentAddress(eKycUserInfoModel.getCurrentAddress());
        body.setIsIdenticalAddress(eKycUserInfoModel.getIsIdenticalAddress());
        body.setForeignAddress(eKycUserInfoModel.getForeignAddress());
        body.setEduDegreeCode(eKycUserInfoModel.getEduDegreeCode());
        body.setEduDegreeExtra(eKycUserInfoModel.getEduDegreeExtra());
        body.setPositionCode(eKycUserInfoModel.getPositionCode());
        body.setPositionExtra(eKycUserInfoModel.getPositionExtra());
        body.setJobType(eKycUserInfoModel.getJobType());
        body.setJobCode(eKycUserInfoModel.getJobCode());
        body.setJobExtra(eKycUserInfoModel.getJobExtra());
        body.setSocialToken(eKycUserInfoModel.getSocialToken());
        body.setSocialTokenIssuer(eKycUserInfoModel.getSocialTokenIssuer());
        body.setSocialUserId(eKycUserInfoModel.getSocialUserId());
        body.setUserProxyId(eKycUserInfoModel.getUserProxyId());
        body.setIntroducerCode(eKycUserInfoModel.getIntroducerCode());
        body.setPlaceOfBirth(eKycUserInfoModel.getPlaceOfBirth());
        body.setResidentialWardCode(eKycUserInfoModel.getResidentialWardCode());
        body.setDreamId(eKycUserInfoModel.getDreamId());
        body.setPidExpiredDate(eKycUserInfoModel.getPidExpiredDate());
        body.setPassportExpiredDate(eKycUserInfoModel.getPassportExpiredDate());
        body.setFatcaQuestionCode(eKycUserInfoModel.getFatcaQuestionCode());
        body.setFatcaAnswer(eKycUserInfoModel.getFatcaAnswer());
        body.setTinNumber(eKycUserInfoModel.getTinNumber());
        body.setCardType(eKycUserInfoModel.getCardType());
        // The name in card is copied only when the card type has non-blank text; a type of "  "
        // trims to length 0 and gives an empty name.
        if (eKycUserInfoModel.getCardType().trim().length() > 0) {
            body.setNameInCard(eKycUserInfoModel.getNameInCard());
        } else {
            body.setNameInCard("");
        }
        body.setCardActivationType(eKycUserInfoModel.getCardActivationType());
        body.setCardActivationCode(eKycUserInfoModel.getCardActivationCode());
        body.setOcbUsername(eKycUserInfoModel.getOcbUsername());
        body.setOcbOtpMethod(eKycUserInfoModel.getOcbOtpMethod());
        body.setIsRegisterZentatixSms(eKycUserInfoModel.getIsRegisterZentatixSms());
        body.setIsRegisterZentatixPlus(eKycUserInfoModel.getIsRegisterZentatixPlus());
        body.setZentatixPlusMobileNumber(eKycUserInfoModel.getZentatixPlusMobileNumber());
        body.setPageNavigationPath(eKycUserInfoModel.getPageNavigationPath());
        body.setRegisterCAStatus(eKycUserInfoModel.getRegisterCAStatus());
        body.setRegisterOCBStatus(eKycUserInfoModel.getRegisterOCBStatus());
        body.setCardReceivingAddress(eKycUserInfoModel.getCardReceivingAddress());
        body.setCardReceivingBranchName(eKycUserInfoModel.getCardReceivingBranchName());
        body.setReceivingBranchCode(eKycUserInfoModel.getReceivingBranchCode());
        body.setIsExisted(eKycUserInfoModel.getIsExisted());
        body.setIsRegisterATM(eKycUserInfoModel.getIsRegisterATM());
        body.setDeliveryCity(eKycUserInfoModel.getDeliveryCity());
        body.setMarriageStatusDesc(eKycUserInfoModel.getMarriageStatusDesc());
        body.setIsRegisterATM(eKycUserInfoModel.getIsRegisterATM());
        body.setCustomerTypeCa(eKycUserInfoModel.getCustomerTypeCa());
        body.setSubmitForm(eKycUserInfoModel.isSubmitForm());
        // The receiving branch name is filled from the profile's card receiving branch name.
        body.setReceivingBranchName(eKycUserInfoModel.getCardReceivingBranchName());
        body.setPidFrontImage(eKycUserInfoModel.getPidFrontImage());
        body.setPidBackImage(eKycUserInfoModel.getPidBackImage());
        body.setSelfieImage(eKycUserInfoModel.getSelfieImage());

        // Gender 0 maps to the first label, and every other value, such as 1, maps to the second.
        body.setGenderText(eKycUserInfoModel.getGender() == 0 ? "Nam" : "Nữ");
        body.setEmailAddress(eKycUserInfoModel.getEmail());
        // The channel is a fixed value rather than one taken from the profile.
        body.setChannel("EKYC_SDK");
        Context context = getContext();
        // Stops if the fragment is no longer attached, before the request is built.
        if (context == null) {
            if (progress.isProgressVisible()) {
                progress.hideProgress();
            }
            return;
        }
        body.setPartnerCode(getPartnerCode(context));

        if (!progress.isProgressVisible()) {
            progress.showProgress();
        }

        // Built without the access token, unlike the geographic lookups.
        EKycService service = EKycFirebaseServiceGenerator.createService(
                EKycService.class, getContext());
        EKycContractModel contractModel = new EKycContractModel();
        // Stamps today's date as a two-digit day and month and a four-digit year separated by
        // slashes; for example, day 5 of month 3 gives 05/03 followed by the year.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Date currentTime = Calendar.getInstance().getTime();
        body.setCurrentDate(df.format(currentTime));
        contractModel.setData(body);
        // The request wraps the filled data under a fixed template name.
        contractModel.setName("EKYC_CONTRACT");
        service.getContract(contractModel).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The panel is hidden before parsing, so it closes even when the body cannot be
                // read.
                if (progress.isProgressVisible()) {
                    progress.hideProgress();
                }

                try {
                    // Expects a data map holding the HTML under content. Any parsing or cast error
                    // is swallowed and the WebView is left as it was.
                    Map<String, Object> res = ((Map<String, Map<String, Object>>)response.body()).get("data");
                    // Loads the content string into the WebView as UTF-8 HTML, with no base URL.
                    webView.loadDataWithBaseURL(null, (String) res.get("content"), "text/html", "UTF-8", null);
                } catch (Exception ex) {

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
     * Creates the fragment with its three models stored as serializable arguments. It must be
     * created this way because onViewCreated reads them back without a null check.
     */
    public static EKycContractFragment newInstance(EKycStepOneResponseModel eKycStepOneResponseModel, EKycUserInfoModel eKycUserInfoModel, EKycContractModel.EKycContractModelData eKycContractModelData) {
        EKycContractFragment instance = new EKycContractFragment();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_KEY_STEP_ONE_MODEL, eKycStepOneResponseModel);
        args.putSerializable(BUNDLE_KEY_USER_INFO, eKycUserInfoModel);
        args.putSerializable(BUNDLE_KEY_CONTRACT, eKycContractModelData);
        instance.setArguments(args);

        return instance;
    }

    /**
     * Removes every fragment held by the activity's fragment manager, each in its own commit. It
     * then adds a new step-one fragment into the eKYC layout container.
     */
    public void clearBackStackAndReplace() {
        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }

        EKycStepOneFragment replaceFragment = EKycStepOneFragment.newInstance();
        FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, replaceFragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ekycActivityInterface = (EkycActivityInterface) context;
    }

    /**
     * Returns true to mark the back press as handled after removing this fragment and notifying
     * the listener.
     */
    @Override
    public boolean onBackPressed() {
        FragmentUtils.remove(this, true);
        listener.onBackPressed();

        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through UiUtils using the inflater's context; the container and saved state are
        // not used.
        return UiUtils.inflate(inflater.getContext(), R.layout.ekyc_vpo_info_fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);

        // The arguments are read after the views are bound and before initCity, since the lookups
        // need the access token, the user info and the contract data.
        eKycUserInfoModel = (EKycUserInfoModel) getArguments().getSerializable(BUNDLE_KEY_USER_INFO);
        eKycStepOneResponseModel = (EKycStepOneResponseModel) getArguments().getSerializable(BUNDLE_KEY_STEP_ONE_MODEL);
        body = (EKycContractModel.EKycContractModelData) getArguments().getSerializable(BUNDLE_KEY_CONTRACT);

        header.setTitle(getResources().getString(R.string.ekyc_contract_title));

        initCity();
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public EKycContractFragment setListener(EKycContractFragmentInterface listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The positive button clears all fragments and restarts at step one; the negative button does
     * nothing here.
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
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i) {
                            case DialogInterface.BUTTON_POSITIVE:
                                clearBackStackAndReplace();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                }
        );
    }
}
