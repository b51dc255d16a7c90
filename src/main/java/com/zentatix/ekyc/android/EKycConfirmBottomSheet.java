/*
 * Shows a bottom sheet that asks the user to confirm. It has three tappable phrases inside one
 * text, each opening a terms page by template id, a text that opens the contract page, and a next
 * button. Each page is added to the activity's layoutEKyc container before the sheet dismisses
 * itself. A back press on a page calls listener.reShowConfirmBottomSheet so the host can bring the
 * sheet back. The listener is used without null checks, so it must be set before any tap.
 * Arguments are read in onViewCreated after findViews has bound the views in onCreateView.
 */
package com.zentatix.ekyc.android;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zentatix.ekyc.android.customviews.ButtonAction;
import com.zentatix.ekyc.android.customviews.utils.FragmentUtils;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;
import com.zentatix.ekyc.android.model.EKycContractModel;
import com.zentatix.ekyc.android.model.EKycStepOneResponseModel;
import com.zentatix.ekyc.android.model.EKycUserInfoModel;

public class EKycConfirmBottomSheet extends BottomSheetDialogFragment {

    private static final String BUNDLE_KEY_STEP_ONE_MODEL = "BUNDLE_KEY_STEP_ONE_MODEL";
    private static final String BUNDLE_KEY_USER_INFO = "BUNDLE_KEY_USER_INFO";
    private static final String BUNDLE_KEY_CONTRACT = "BUNDLE_KEY_CONTRACT";

    private ButtonAction btnNext;
    private ImageView btnClose;
    private TextView txt2, txt2_1, txt3;

    private EKycStepOneResponseModel eKycStepOneResponseModel;
    private EKycUserInfoModel eKycUserInfoModel;
    private EKycContractModel eKycContractModel;

    /**
     * Created empty with the sheet; onTxt3Clicked passes this object, not the contract model read
     * from the arguments, to the contract page.
     */
    private EKycContractModel.EKycContractModelData body =  new EKycContractModel.EKycContractModelData();

    private EKycConfirmBottomSheetListener listener;

    private void findViews(@NonNull View view){
        txt2 = view.findViewById(R.id.txt2);
        txt2_1 = view.findViewById(R.id.txt2_1);
        txt3 = view.findViewById(R.id.txt3);
        // The listeners are attached while the view is inflated, so they exist before initData
        // fills in the text.
        txt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTxt3Clicked(v);
            }
        });
        btnClose = view.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnCloseClicked(v);
            }
        });
        btnNext = view.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnNextClicked(v);
            }
        });
    }

    private void initData(){
        // txt2 gets its text but is hidden at once; txt2_1 below shows the fuller wording.
        Spanned txt2Spanned = Html.fromHtml(getResources().getString(R.string.ekyc_step_four_confirmation_title_2));
        txt2.setText(txt2Spanned);
        txt2.setVisibility(View.GONE);

        String txt2_1Text = getResources().getString(R.string.ekyc_step_four_confirmation_title_2_full);
        // Html.fromHtml strips the markup, so the indexOf calls below search the visible text and
        // their offsets match the span positions.
        SpannableString spanText2_1 = new SpannableString(Html.fromHtml(txt2_1Text));

        String txt2_1_tktt = getResources().getString(R.string.ekyc_step_four_confirmation_title_2_tktt);
        String txt2_1_tgn = getResources().getString(R.string.ekyc_step_four_confirmation_title_2_tgn);
        String txt2_1_dvnhdt = getResources().getString(R.string.ekyc_step_four_confirmation_title_2_dvnhdt);
        //STEP 1: Find start index
        int tktttStartIndex = spanText2_1.toString().indexOf(txt2_1_tktt);
        // Each phrase must appear in the full text; indexOf would return -1, and setSpan rejects
        // that range. Only the first occurrence gets a link.
        int tgnStartIndex = spanText2_1.toString().indexOf(txt2_1_tgn);
        int dvnhdtStartIndex = spanText2_1.toString().indexOf(txt2_1_dvnhdt);

        //STEP 2: Define 3 span click listeners
        ClickableSpan tktttClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Each span differs only in the template id passed to loadTNC.
                loadTNC("EKYC_TNC_ACC");
            }
        };

        ClickableSpan tgnClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                loadTNC("EKYC_TNC_IDCCARD");
            }
        };

        ClickableSpan dvnhdtClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                loadTNC("EKYC_TNC_EBANK");
            }
        };

        //STEP 3: Set span for each clickable span
        spanText2_1.setSpan(tktttClickableSpan, tktttStartIndex, tktttStartIndex + txt2_1_tktt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText2_1.setSpan(tgnClickableSpan, tgnStartIndex, tgnStartIndex + txt2_1_tgn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText2_1.setSpan(dvnhdtClickableSpan, dvnhdtStartIndex, dvnhdtStartIndex + txt2_1_dvnhdt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txt2_1.setText(spanText2_1);
        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        txt2_1.setMovementMethod(LinkMovementMethod.getInstance());


        Spanned txt3Spanned = Html.fromHtml(getResources().getString(R.string.ekyc_step_four_confirmation_title_3));
        txt3.setText(txt3Spanned);
    }

    /**
     * The page's back press asks the host to show this sheet again, because dismiss() below has
     * already removed this instance.
     */
    private void loadTNC(String templateId){
        EKycTermFragment termFragment = EKycTermFragment.newInstance(templateId);
        termFragment.setListener(new EKycTermFragmentInterface() {
            @Override
            public void onBackPressed() {
                listener.reShowConfirmBottomSheet();
            }
        });
        // Added through requireActivity()'s manager rather than this sheet's child manager, so the page stays
        // after dismiss() removes the sheet.
        FragmentUtils.addChild(requireActivity().getSupportFragmentManager(), R.id.layoutEKyc, termFragment);
        dismiss();
    }

    /**
     * The three models travel as Serializable arguments and are read back in onViewCreated.
     */
    public static EKycConfirmBottomSheet newInstance(EKycStepOneResponseModel eKycStepOneResponseModel, EKycUserInfoModel eKycUserInfoModel, EKycContractModel eKycContractModel){
        EKycConfirmBottomSheet eKycConfirmBottomSheet = new EKycConfirmBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_STEP_ONE_MODEL, eKycStepOneResponseModel);
        bundle.putSerializable(BUNDLE_KEY_USER_INFO, eKycUserInfoModel);
        bundle.putSerializable(BUNDLE_KEY_CONTRACT, eKycContractModel);
        eKycConfirmBottomSheet.setArguments(bundle);
        return eKycConfirmBottomSheet;
    }

    private void onBtnCloseClicked(View v){
        dismiss();
    }

    private void onBtnNextClicked(View v){
        // The host is told first, then the sheet dismisses itself.
        listener.onBtnNextClicked();
        dismiss();
    }

    private void onTxt3Clicked(View v){
        // Uses the same route as loadTNC: the page is added to the activity's container, and its
        // back press brings the sheet back.
        EKycContractFragment fragment = EKycContractFragment.newInstance(eKycStepOneResponseModel, eKycUserInfoModel, body);
        fragment.setListener(new EKycContractFragmentInterface() {
            @Override
            public void onBackPressed() {
                listener.reShowConfirmBottomSheet();
            }
        });
        FragmentUtils.addChild(requireActivity().getSupportFragmentManager(), R.id.layoutEKyc, fragment);
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the custom theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = UiUtils.inflate(inflater.getContext(), R.layout.ekyc_bottom_sheet_confirm_fragment);
        findViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull  View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        eKycStepOneResponseModel = (EKycStepOneResponseModel) getArguments().getSerializable(BUNDLE_KEY_STEP_ONE_MODEL);
        eKycUserInfoModel = (EKycUserInfoModel) getArguments().getSerializable(BUNDLE_KEY_USER_INFO);
        eKycContractModel = (EKycContractModel) getArguments().getSerializable(BUNDLE_KEY_CONTRACT);
        // initData runs only after the models are restored, though it uses only string resources
        // and the bound views.
        initData();
    }

    public void setEKycConfirmBottomSheetListener(EKycConfirmBottomSheetListener listener){
        this.listener = listener;
    }
}
