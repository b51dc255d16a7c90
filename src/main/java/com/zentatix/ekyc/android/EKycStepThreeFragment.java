/*
 * Runs the third eKYC screen, built from a user-info model and a step-one reply. It shows identity
 * values from the user-info model, gender and marital-status choices, a city, district and ward
 * picker, an identical-address yes/no pair and a citizen yes/no pair with a TIN field, then posts
 * the model and moves on. newInstance puts both models in the argument bundle, and onViewCreated
 * reads them back after findViews wires the listeners and before initView fills the widgets. The
 * user-info model is the shared state: the pickers, checkbox groups and address and citizen radio
 * handlers write into it, and onBtnNextClicked sends it to registerStep3. The three location
 * levels load one after another from one geographic endpoint, and Next stays disabled until a ward
 * is chosen or restored; the server reply then opens either an OTP screen or step four.
 */
package com.zentatix.ekyc.android;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zentatix.ekyc.android.R;
import com.zentatix.ekyc.android.customviews.AppScreenHeader;
import com.zentatix.ekyc.android.customviews.ButtonAction;
import com.zentatix.ekyc.android.customviews.InfoView;
import com.zentatix.ekyc.android.customviews.InputInfo;
import com.zentatix.ekyc.android.customviews.customcheckbox.CheckedChangeListener;
import com.zentatix.ekyc.android.customviews.customcheckbox.EkycCustomCheckboxButtonGroup;
import com.zentatix.ekyc.android.customviews.customcheckbox.EkycCustomCheckboxButtonGroupItem;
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
import com.zentatix.ekyc.android.model.EKycStepOneResponseModel;
import com.zentatix.ekyc.android.model.EKycUserInfoModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements BackButtonListener so a back press removes just this screen, the same as the header's
 * left button.
 */
public class EKycStepThreeFragment extends Fragment implements BackButtonListener {
/**
 * Keys shared by newInstance, which writes both models, and onViewCreated, which reads them back;
 * changing a key in one place means changing it in the other.
 */
private static final String BUNDLE_KEY_STEP_ONE_MODEL = "BUNDLE_KEY_STEP_ONE_MODEL";
private static final String BUNDLE_KEY_USER_INFO = "BUNDLE_KEY_USER_INFO";
/**
 * Set in onAttach by casting the host context, so a host that doesn't implement
 * EkycActivityInterface fails there with ClassCastException.
 */
private EkycActivityInterface ekycActivityInterface;
/**
 * Supplies the access token for every service call in this screen and the id used to build the
 * navigation path.
 */
private EKycStepOneResponseModel eKycStepOneResponseModel;
/**
 * The model every picker, checkbox group and address or citizen handler writes into, and the body
 * posted by onBtnNextClicked.
 */
private EKycUserInfoModel eKycUserInfoModel;

//IDs
private EkycCustomCheckboxButtonGroup checkBoxGender;
private EkycCustomCheckboxButtonGroup checkboxMaritalStatus;
private EKycListSelector listSelectorCity;
private EKycListSelector listSelectorDistrict;
private EKycListSelector listSelectorWard;
private ButtonAction btnNext;
private InfoView txtFullName;
private InfoView txtIdNumber;
private InfoView txtIssueDate;
private InfoView txtIssuePlace;
private InfoView txtDateOfBirth;
private InfoView txtDetailMaritalStatus;
private InputInfo txtAddress;
private InputInfo txtTinNumber;
private RadioButton radio_address_yes;
private RadioButton radio_address_no;
private RadioButton radio_usa_citizen_yes;
private RadioButton radio_usa_citizen_no;
private ProgressPanel progress;
private AppScreenHeader header;
private ProgressBar progressBar;
private TextView cancel;
/**
 * Gender item ids: on setup an item starts checked when the model's gender equals its id, and the
 * group listener stores its value straight into the model.
 */
private final int GENDER_MAN_INDEX = 0;
private final int GENDER_WOMAN_INDEX = 1;

/**
 * Marital ids don't follow list order: single, shown first, carries 3, married carries 1 and other
 * carries 0, and the value 0 is also what reveals the detail field.
 */
private final int MARITAL_SINGLE_INDEX = 3;
private final int MARITAL_MARRIED_INDEX = 1;
private final int MARITAL_OTHER_INDEX =0;

/**
 * shouldCheckedChange guards the address radio pair, shouldTinNumberTextChanged the TIN text
 * watcher. While one is true, its next callback only records state and clears the flag instead of
 * reacting.
 */
boolean shouldTinNumberTextChanged = false;
boolean shouldCheckedChange = false;
/**
 * Same guard for the citizen radio pair, kept apart from the address pair's flag.
 */
boolean shouldCheckedChangeCitizen = false;
/**
 * Text seen by the previous TIN callback, compared by length to tell typing from deleting; it
 * stays null until a saved value or the first callback sets it.
 */
private String lastTinNumber;
/**
 * Looks up every widget and attaches click and check listeners; initView must run after this,
 * since all the init methods use these fields.
 */
private void findViews(View view){
    checkBoxGender = view.findViewById(R.id.checkBoxGender);
    checkboxMaritalStatus = view.findViewById(R.id.checkboxMaritalStatus);
    listSelectorCity = view.findViewById(R.id.listSelectorCity);
    listSelectorDistrict = view.findViewById(R.id.listSelectorDistrict);
    listSelectorWard = view.findViewById(R.id.listSelectorWard);
    btnNext = view.findViewById(R.id.btnNext);
    btnNext.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBtnNextClicked(v);

        }
    });
    txtFullName = view.findViewById(R.id.txtFullName);
    txtIdNumber = view.findViewById(R.id.txtIdNumber);
    txtIssueDate = view.findViewById(R.id.txtIssueDate);
    txtIssuePlace = view.findViewById(R.id.txtIssuePlace);
    txtDateOfBirth = view.findViewById(R.id.txtDateOfBirth);
    txtDetailMaritalStatus = view.findViewById(R.id.txtDetailMaritalStatus);
    txtAddress = view.findViewById(R.id.txtAddress);
    txtTinNumber = view.findViewById(R.id.txtTinNumber);
    radio_address_yes = view.findViewById(R.id.radio_address_yes);
    radio_address_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onRadioAddressYesCheckedChangeListener(buttonView,isChecked);
        }
    });
    radio_address_no = view.findViewById(R.id.radio_address_no);
    radio_address_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onRadioAddressNoCheckedChangeListener(buttonView,isChecked);
        }
    });

    radio_usa_citizen_yes = view.findViewById(R.id.radio_usa_citizen_yes);
    radio_usa_citizen_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onRadioCitizenYesCheckedChangeListener(buttonView,isChecked);
        }
    });
    radio_usa_citizen_no = view.findViewById(R.id.radio_usa_citizen_no);
    radio_usa_citizen_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onRadioCitizenNoCheckedChangeListener(buttonView,isChecked);
        }
    });
    progress = view.findViewById(R.id.progress);
    header = view.findViewById(R.id.header);
    header.setLeftButtonClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Removes only this fragment, the same thing onBackPressed does.
            FragmentUtils.remove(EKycStepThreeFragment.this);
        }
    });
    progressBar = view.findViewById(R.id.progressBar);
    // Tints the progress bar with the main colour that Utils reads from the context.
    progressBar.setProgressTintList(ColorStateList.valueOf(Utils.getMainColorHex(getContext())));

    cancel = (TextView) view.findViewById(R.id.cancel);
    cancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCancelClicked(v);
        }
    });
}
private void initCheckboxGender(){
    List<EkycCustomCheckboxButtonGroupItem> datas = new ArrayList<>();
    // Each item starts checked only if the model's saved gender equals its id, so a value other
    // than 0 or 1 leaves both unchecked.
    EkycCustomCheckboxButtonGroupItem item1 = new EkycCustomCheckboxButtonGroupItem(GENDER_MAN_INDEX,getResources().getString(R.string.ekyc_step_three_man),eKycUserInfoModel.getGender() == GENDER_MAN_INDEX);
    datas.add(item1);
    EkycCustomCheckboxButtonGroupItem item2 = new EkycCustomCheckboxButtonGroupItem(GENDER_WOMAN_INDEX,getResources().getString(R.string.ekyc_step_three_woman),eKycUserInfoModel.getGender() == GENDER_WOMAN_INDEX);
    datas.add(item2);
    checkBoxGender.setItems(datas);
    checkBoxGender.setOnCheckedChangeListener(new CheckedChangeListener() {
        @Override
        public void onCheckedChanged(int resultIndex) {
            eKycUserInfoModel.setGender(resultIndex);
        }
    });
}
private void initCheckboxMaritalStatus(){
    List<EkycCustomCheckboxButtonGroupItem> datas = new ArrayList<>();
    EkycCustomCheckboxButtonGroupItem item1 = new EkycCustomCheckboxButtonGroupItem(MARITAL_SINGLE_INDEX,getResources().getString(R.string.ekyc_step_three_marital_status_single),eKycUserInfoModel.getMarriageStatus() == MARITAL_SINGLE_INDEX);
    datas.add(item1);
    EkycCustomCheckboxButtonGroupItem item2 = new EkycCustomCheckboxButtonGroupItem(MARITAL_MARRIED_INDEX,getResources().getString(R.string.ekyc_step_three_marital_status_married),eKycUserInfoModel.getMarriageStatus() == MARITAL_MARRIED_INDEX);
    datas.add(item2);
    EkycCustomCheckboxButtonGroupItem item3 = new EkycCustomCheckboxButtonGroupItem(MARITAL_OTHER_INDEX,getResources().getString(R.string.ekyc_step_three_marital_status_other),eKycUserInfoModel.getMarriageStatus() == MARITAL_OTHER_INDEX);
    datas.add(item3);
    checkboxMaritalStatus.setItems(datas);
    checkboxMaritalStatus.setOnCheckedChangeListener(new CheckedChangeListener() {
        @Override
        public void onCheckedChanged(int resultIndex) {
            // Only the "other" choice (id 0) shows the free-text detail field; choosing either of
            // the other two hides it again.
            if(resultIndex == MARITAL_OTHER_INDEX){
                txtDetailMaritalStatus.setVisibility(View.VISIBLE);
            }else{
                txtDetailMaritalStatus.setVisibility(View.GONE);
            }
            eKycUserInfoModel.setMarriageStatus(resultIndex);
        }
    });
}
private void initCity(final boolean initAgain){
    try {
        // Builds a service carrying the step-one access token; each loader and onBtnNextClicked
        // builds its own rather than sharing one.
        EKycService serviceApi = EKycServiceGenerator.createService(EKycService.class, eKycStepOneResponseModel.getAccess_token(), getContext());
        // The geographic endpoint takes a parent code: "VN" here for the city list, the city code
        // in initDistrict and the district code in initWard.
        Call<Object> call = serviceApi.getGeographic("VN");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Any code outside 2xx takes the failure branch. Every 2xx code goes on to read
                // "data" from the body.
                if (!response.isSuccessful()) {
                    Log.d("CAMERA", "Load Provinces failed");
                } else {
                    Log.d("CAMERA", response.body().toString());
                    // Treats the body as a map whose "data" entry is a list of string maps; the
                    // surrounding try wraps only the call setup, not this callback.
                    ArrayList<Map<String, String>> data = (ArrayList<Map<String, String>>) ((Map) response.body()).get("data");
                    List<EKycBottomSheetListViewModel> result = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        Map<String, String> item = data.get(i);
                        // A missing code or name becomes "", so each list entry gets non-null
                        // strings.
                        String id = item.get("code")!=null?item.get("code"):"";
                        String name = item.get("name")!=null?item.get("name"):"";
                        String normalizeName = VNCharacterUtils.removeAccent(name.trim()).toLowerCase();
                        // skip the "other" entry
                        if(normalizeName.equals("khac")){

                        }else{
                            // The first argument is the position in the unfiltered reply, so
                            // skipped entries leave gaps: for replies A, "Khác", B the entries
                            // carry 0 and 2.
                            result.add(new EKycBottomSheetListViewModel(i, name , id));
                        }

                    }
                    listSelectorCity.setData(result);
                    listSelectorCity.setFragmentManager(getFragmentManager());
                    String residentalCityCode = eKycUserInfoModel.getResidentalCityCode();
                    Log.d("CAMERA","residentalCityCode: " + residentalCityCode);
                    // On the first load only (initAgain true), a saved city code restores the
                    // chain: it selects the city, unlocks and loads districts with initAgain true,
                    // and that restores the ward next; a null or blank code leaves the district
                    // list locked as initView set it.
                    if(initAgain && residentalCityCode != null && residentalCityCode.trim().length() > 0){
                        listSelectorCity.setSelectedItem(residentalCityCode);
                        listSelectorDistrict.clearSelectedItem();
                        listSelectorWard.clearSelectedItem();
                        listSelectorDistrict.setCanSelect(true);
                        listSelectorWard.setCanSelect(false);
                        initDistrict(residentalCityCode, true);
                    }
                    // A user pick reloads districts without restoring, clears both lower
                    // selections, locks the ward list and disables Next. initDistrict only queues
                    // a request and returns, so these clears run before the new district list
                    // arrives.
                    listSelectorCity.setOnItemSelectedListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(String id, String name) {
                            initDistrict(id, false);
                            listSelectorDistrict.clearSelectedItem();
                            listSelectorWard.clearSelectedItem();
                            listSelectorDistrict.setCanSelect(true);
                            listSelectorWard.setCanSelect(false);
                            // Only the city code is overwritten here; the model keeps its previous
                            // district and ward codes until new ones are picked.
                            eKycUserInfoModel.setResidentalCityCode(id);
                            btnNext.setEnableAction(false);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.d("CAMERA", "Load Provinces failed");
            }
        });
    }catch (Exception e){

    }

}
/**
 * Fills the read-only identity fields and the radio pairs from the model, then sets up the TIN
 * field and its dash-inserting watcher.
 */
private void initData(){
    txtFullName.setValue(eKycUserInfoModel.getFullName());
    txtIdNumber.setValue(eKycUserInfoModel.getPid());
    txtIssueDate.setValue(eKycUserInfoModel.getPidIssuedDate());
    txtIssuePlace.setValue(eKycUserInfoModel.getPidIssuedPlace());
    txtDateOfBirth.setValue(eKycUserInfoModel.getDob());
    txtDetailMaritalStatus.setValue(eKycUserInfoModel.getMarriageStatusDesc());
    txtAddress.setValueInfo(eKycUserInfoModel.getResidentialAddress());
    // Set before each programmatic setChecked so the handler neither mirrors the other button nor
    // writes the model. The handler clears the flag. setChecked fires no callback when the state
    // doesn't change, so the flag is set again before every call and cleared after the last, for
    // the user's first tap.
    shouldCheckedChange = true;
    radio_address_yes.setChecked(eKycUserInfoModel.getIsIdenticalAddress());
    shouldCheckedChange = true;
    radio_address_no.setChecked(!radio_address_yes.isChecked());
    shouldCheckedChange = false;
    shouldCheckedChangeCitizen = true;
    radio_usa_citizen_yes.setChecked(eKycUserInfoModel.getFatcaAnswer());
    shouldCheckedChangeCitizen = true;
    radio_usa_citizen_no.setChecked(!radio_usa_citizen_yes.isChecked());
    shouldCheckedChangeCitizen = false;
    // Eleven characters fit nine digits plus the two dashes the watcher inserts, as in
    // 123-456-789.
    txtTinNumber.setMaxLengh(11);
    txtTinNumber.setFilterNumber();
    // The TIN field starts hidden and is shown with its saved value only when the saved answer is
    // true; only then is lastTinNumber filled in advance.
    txtTinNumber.setVisibility(View.GONE);
    if(eKycUserInfoModel.getFatcaAnswer()){
        txtTinNumber.setVisibility(View.VISIBLE);
        txtTinNumber.setValueInfo(eKycUserInfoModel.getFatcaQuestionCode());
        lastTinNumber = eKycUserInfoModel.getFatcaQuestionCode();
    }
    // Set before the watcher is attached, so its first callback only records the text. That also
    // fills lastTinNumber when it is still null, before any length comparison reads it.
    shouldTinNumberTextChanged = true;
    txtTinNumber.setOnTextChange(new InputInfo.OnTextChange() {
        @Override
        public void onTextChange(String newValue) {
            try {
                if(!shouldTinNumberTextChanged){
                    // Worked case: last text "12", the user types "3" to get "123". It is longer
                    // and has length 3, so a dash is appended. The flag makes the callback raised
                    // by setValueInfo record "123-" and clear the flag. Deleting back to "123" is
                    // shorter, so no dash is added again.
                    if(newValue.length() > lastTinNumber.length()){
                        // insert a dash after the 3rd and 6th characters while typing
                        if(newValue.length() == 3 || newValue.length() == 6){
                            shouldTinNumberTextChanged = true;
                            txtTinNumber.setValueInfo(newValue +"-");
                            // Moves the cursor past the inserted dash so typing continues after
                            // it.
                            txtTinNumber.setSelectionEnd();
                            lastTinNumber = newValue + "-";
                        }else{
                            lastTinNumber = newValue;
                        }
                    }else{
                        lastTinNumber = newValue;
                    }
                }else{
                    lastTinNumber = newValue;
                    shouldTinNumberTextChanged =false;
                }

            }catch (Exception e){

            }
        }
    });

}
/**
 * Same flow as initCity one level down; restoring with initAgain true goes on to initWard with the
 * saved district code.
 */
private void initDistrict(String city, final boolean initAgain){
    try {
        EKycService serviceApi = EKycServiceGenerator.createService(EKycService.class, eKycStepOneResponseModel.getAccess_token(), getContext());
        Call<Object> call = serviceApi.getGeographic(city);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (!response.isSuccessful()) {
                    Log.d("CAMERA", "Load District failed");
                } else {
                    Log.d("CAMERA", response.body().toString());
                    ArrayList<Map<String, String>> data = (ArrayList<Map<String, String>>) ((Map) response.body()).get("data");
                    List<EKycBottomSheetListViewModel> result = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        Map<String, String> item = data.get(i);
                        String id = item.get("code")!=null?item.get("code"):"";
                        String name = item.get("name")!=null?item.get("name"):"";
                        String normalizeName = VNCharacterUtils.removeAccent(name.trim()).toLowerCase();
                        if(normalizeName.equals("khac")){

                        }else{
                            result.add(new EKycBottomSheetListViewModel(i, name , id));
                        }
                    }
                    listSelectorDistrict.setData(result);
                    listSelectorDistrict.setFragmentManager(getFragmentManager());
                    String residentalDistrictCode = eKycUserInfoModel.getResidentialDistrictCode();
                    Log.d("CAMERA","residentalDistrictCode: " + residentalDistrictCode);
                    // Restores a saved district only on the restore path, then unlocks the ward
                    // list and loads wards with initAgain true.
                    if(initAgain && residentalDistrictCode != null && residentalDistrictCode.trim().length() > 0){
                        listSelectorDistrict.setSelectedItem(residentalDistrictCode);
                        listSelectorWard.clearSelectedItem();
                        listSelectorWard.setCanSelect(true);
                        initWard(residentalDistrictCode, true);
                    }
                    // A user pick reloads wards without restoring, clears the ward selection and
                    // disables Next until a ward is picked.
                    listSelectorDistrict.setOnItemSelectedListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(String id, String name) {
                            initWard(id, false);
                            listSelectorWard.clearSelectedItem();
                            listSelectorWard.setCanSelect(true);
                            // The saved ward code in the model is left as it was; only the
                            // district code changes here.
                            eKycUserInfoModel.setResidentialDistrictCode(id);
                            btnNext.setEnableAction(false);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.d("CAMERA", "Load District failed");
            }
        });
    }catch (Exception e){

    }
}
/**
 * Sets up the two checkbox groups, locks district and ward, starts the city load, then fills data.
 * Since the city reply arrives later, disabling Next at the end happens first, and the restore
 * chain in initWard can still enable it.
 */
private void initView(){
    initCheckboxGender();
    initCheckboxMaritalStatus();
    listSelectorCity.setCanSelect(true);
    listSelectorWard.setCanSelect(false);
    listSelectorDistrict.setCanSelect(false);
    initCity(true);
    initData();
    // Next starts disabled; only initWard enables it, by restoring a saved ward or through a
    // user's ward pick.
    btnNext.setEnableAction(false);
}
/**
 * Last level of the chain: either a restored saved ward or a user pick enables Next, and a pick
 * also records the current ward name.
 */
private void initWard(String district, final boolean initAgain){
    try {
        EKycService serviceApi = EKycServiceGenerator.createService(EKycService.class, eKycStepOneResponseModel.getAccess_token(), getContext());
        Call<Object> call = serviceApi.getGeographic(district);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (!response.isSuccessful()) {
                    Log.d("CAMERA", "Load Ward failed");
                } else {
                    Log.d("CAMERA", response.body().toString());
                    ArrayList<Map<String, String>> data = (ArrayList<Map<String, String>>) ((Map) response.body()).get("data");
                    List<EKycBottomSheetListViewModel> result = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        Map<String, String> item = data.get(i);
                        String id = item.get("code")!=null?item.get("code"):"";
                        String name = item.get("name")!=null?item.get("name"):"";
                        String normalizeName = VNCharacterUtils.removeAccent(name.trim()).toLowerCase();
                        if(normalizeName.equals("khac")){

                        }else{
                            result.add(new EKycBottomSheetListViewModel(i, name , id));
                        }
                    }
                    listSelectorWard.setData(result);
                    listSelectorWard.setFragmentManager(getFragmentManager());
                    String residentalWardCode = eKycUserInfoModel.getResidentialWardCode();
                    Log.d("CAMERA","residentalWardCode: " + residentalWardCode);
                    if(initAgain && residentalWardCode != null && residentalWardCode.trim().length() > 0){
                        listSelectorWard.setSelectedItem(residentalWardCode);
                        btnNext.setEnableAction(true);
                    }
                    listSelectorWard.setOnItemSelectedListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(String id, String name) {
                            // A pick writes the code into both the residential and the current
                            // ward fields, and the name into the current ward name.
                            eKycUserInfoModel.setResidentialWardCode(id);
                            eKycUserInfoModel.setCurrentWardCode(id);
                            eKycUserInfoModel.setCurrentWardName(name);
                            btnNext.setEnableAction(true);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.d("CAMERA", "Load Ward failed");
            }
        });
    }catch (Exception e){

    }
}
/**
 * Returns false whenever the yes button of the citizen pair is checked. The error shown depends on
 * the TIN text: blank after trimming gets the TIN message, anything else gets the citizen message.
 * With no checked, it returns true and sets no error.
 */
private boolean isValidated(){
    boolean result = true;
    if(radio_usa_citizen_yes.isChecked()){
        if(txtTinNumber.getValueInfo().trim().length()==0) {
            txtTinNumber.setError(getResources().getString(R.string.ekyc_step_three_validate_tin_number));
        }else{
            txtTinNumber.setError(getResources().getString(R.string.ekyc_step_three_validate_usa_citizen));
        }
        result = false;
    }
    return result;
}
/**
 * Stores both models in a fresh argument bundle under the shared keys; onViewCreated reads them
 * back, so the fragment should be created through here.
 */
public static EKycStepThreeFragment newInstance(EKycStepOneResponseModel eKycStepOneResponseModel, EKycUserInfoModel eKycUserInfoModel ) {
    EKycStepThreeFragment fragment = new EKycStepThreeFragment();

    Bundle args = new Bundle();
    args.putSerializable(BUNDLE_KEY_STEP_ONE_MODEL, eKycStepOneResponseModel);
    args.putSerializable(BUNDLE_KEY_USER_INFO, eKycUserInfoModel);
    fragment.setArguments(args);

    return fragment;
}
/**
 * Returns early when validation fails; otherwise it stamps step data on the model, shows progress
 * and posts the model to registerStep3.
 */
private void onBtnNextClicked(View v){
    if(!isValidated()){
        return;
    }
    EKycService serviceApi = EKycServiceGenerator.createService(EKycService.class,eKycStepOneResponseModel.getAccess_token(), getContext());
    String city = eKycUserInfoModel.getResidentalCityCode();
    String district = eKycUserInfoModel.getResidentialDistrictCode();
    String ward =eKycUserInfoModel.getResidentialWardCode();
    if(radio_usa_citizen_yes.isChecked()){
        eKycUserInfoModel.setFatcaQuestionCode(txtTinNumber.getValueInfo());
    }
    // Casts the virtual dream id to int and appends "-3"; for example, an id of 12 gives "12-3".
    eKycUserInfoModel.setPageNavigationPath((int)eKycStepOneResponseModel.getVirtualDreamId() + "-3");
    eKycUserInfoModel.setStep("3");

    Log.d("CAMERA", "City: " + city);
    Log.d("CAMERA", "district: " + district);
    Log.d("CAMERA", "ward: " + ward);

    // Shows the progress panel once; both callbacks below hide it again.
    if(!progress.isProgressVisible()){
        progress.showProgress();
    }
    Call<Object> call = serviceApi.registerStep3(eKycUserInfoModel);
    call.enqueue(new Callback<Object>() {
        @Override
        public void onResponse(Call<Object> call, Response<Object> response) {
            Log.d("CAMERA", "STEP 3 NEXT CLICKED");
            // Codes 400 and up go to the shared error handler and codes 200 to 399 are read as
            // success; a code below 200 takes neither branch, so only the progress panel is
            // hidden.
            if (response.code() >= 400) {
                try {
                    // Reads the error body as a string; an IOException while reading it is printed
                    // and nothing is shown.
                    EKycErrorHandling.processErrorBody(getContext(), response.errorBody().string(),true);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if (response.code() >= 200) {
                Log.d("CAMERA", response.body().toString());
                Map<String, Object> data = (Map<String, Object>) ((Map) response.body()).get("data");
                try {
                    // A missing or null flag fails on unboxing, and the catch below drops the
                    // error, so no screen opens, though progress still hides.
                    boolean isExistingCustomer = (boolean) data.get("isExistingCustomer");
                    boolean isNeedConfirmOtp = (boolean) data.get("isNeedConfirmOtp");
                    String phone = (String) data.get("mobile");
                    // Only when both flags are true does the OTP screen open, with the phone from
                    // "mobile" and the model's email; any other pair opens step four.
                    if(isExistingCustomer && isNeedConfirmOtp){
                        EKycOtpExisting otpFragment = EKycOtpExisting.newInstance(phone,eKycUserInfoModel.getEmail(),eKycStepOneResponseModel,eKycUserInfoModel);
                        // The next screen is added to the activity's manager in layoutEKyc; this
                        // fragment is not removed here.
                        FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, otpFragment);

                    }else{
                        EKycStepFourFragment step4Fragment = EKycStepFourFragment.newInstance(eKycStepOneResponseModel, eKycUserInfoModel);
                        FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, step4Fragment);

                    }

                }catch (Exception e){

                }


            }
            // Hides the progress panel after every reply, whichever branch ran.
            if(progress.isProgressVisible()){
                progress.hideProgress();
            }
        }

        @Override
        public void onFailure(Call<Object> call, Throwable t) {
            if(progress.isProgressVisible()){
                progress.hideProgress();
            }
        }
    });
}
private void onCancelClicked(View v){
    showEKycConfirmDialog();
}
/**
 * An unguarded tap sets the flag, mirrors the opposite state onto the yes button (whose own
 * callback then only clears the flag) and writes false into the model. The flag is cleared at the
 * end in either case.
 */
private void onRadioAddressNoCheckedChangeListener(CompoundButton buttonView, boolean isChecked){
    if (!shouldCheckedChange) {
        shouldCheckedChange = true;
        radio_address_yes.setChecked(!isChecked);
        eKycUserInfoModel.setIsIdenticalAddress(false);
    }
    shouldCheckedChange = false;
}
/**
 * Mirror of the no handler: an unguarded change sets no to the opposite state and writes true into
 * the model.
 */
private void onRadioAddressYesCheckedChangeListener(CompoundButton buttonView, boolean isChecked){
    if (!shouldCheckedChange) {
        shouldCheckedChange = true;
        radio_address_no.setChecked(!isChecked);
        eKycUserInfoModel.setIsIdenticalAddress(true);
    }
    shouldCheckedChange = false;
}
/**
 * An unguarded change mirrors onto the citizen yes button, writes false into the model and hides
 * the TIN field.
 */
private void onRadioCitizenNoCheckedChangeListener(CompoundButton buttonView, boolean isChecked){
    if (!shouldCheckedChangeCitizen) {
        shouldCheckedChangeCitizen = true;
        radio_usa_citizen_yes.setChecked(!isChecked);
        eKycUserInfoModel.setFatcaAnswer(false);
        txtTinNumber.setVisibility(View.GONE);

    }
    shouldCheckedChangeCitizen = false;
}
/**
 * An unguarded change mirrors onto the citizen no button, writes true into the model and shows the
 * TIN field for input.
 */
private void onRadioCitizenYesCheckedChangeListener(CompoundButton buttonView, boolean isChecked){
    if (!shouldCheckedChangeCitizen) {
        shouldCheckedChangeCitizen = true;
        radio_usa_citizen_no.setChecked(!isChecked);
        eKycUserInfoModel.setFatcaAnswer(true);
        txtTinNumber.setVisibility(View.VISIBLE);
    }
    shouldCheckedChangeCitizen = false;
}
/**
 * Removes every fragment in the activity's manager, each in its own committed transaction, then
 * adds a fresh step one in layoutEKyc, so the flow starts over.
 */
public void clearBackStackAndReplace() {
    for (Fragment frag : this.getActivity().getSupportFragmentManager().getFragments()) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(frag).commit();
    }
    EKycStepOneFragment ekycFragment = EKycStepOneFragment.newInstance();
    FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, ekycFragment);
}
@Override
public void onAttach(Context context) {
    super.onAttach(context);
    this.ekycActivityInterface = (EkycActivityInterface)context;
}
@Override
public boolean onBackPressed() {
    FragmentUtils.remove(this);
    return true;
}
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return UiUtils.inflate(inflater.getContext(), R.layout.ekyc_step_three);
}

@Override
public void onResume() {
    super.onResume();
}
@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    UiUtils.setLocale(Objects.requireNonNull(getActivity()), "vi");

    findViews(view);
    eKycStepOneResponseModel =(EKycStepOneResponseModel) getArguments().getSerializable(BUNDLE_KEY_STEP_ONE_MODEL);
    eKycUserInfoModel =(EKycUserInfoModel)getArguments().getSerializable(BUNDLE_KEY_USER_INFO);
    initView();
}
/**
 * Asks for confirmation with the step-one popup strings; the click handler restarts the flow only
 * for the positive button.
 */
public void showEKycConfirmDialog() {
    Dialogs.showOkNoDialog(getContext(), R.string.ekyc_popup_step_one_desc, R.string.ekyc_popup_step_one_ok, R.string.ekyc_popup_step_one_no, R.string.ekyc_popup_step_one_title, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the OK button restarts the flow.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                clearBackStackAndReplace();
            }
        }
    });
}

}
