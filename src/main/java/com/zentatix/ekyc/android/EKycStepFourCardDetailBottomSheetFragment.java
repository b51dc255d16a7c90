/*
 * Shows one card type in a bottom sheet. newInstance stores an image path and an array of
 * description lines in the arguments bundle, and onCreate reads them back and applies the custom
 * sheet theme. onCreateView inflates the layout, joins the lines into a dashed list and loads the
 * image with Glide. Both close controls only dismiss the sheet, so nothing is passed back to the
 * caller.
 */
package com.zentatix.ekyc.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zentatix.ekyc.android.customviews.ButtonAction;
import com.zentatix.ekyc.android.customviews.EKycConstants;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;

public class EKycStepFourCardDetailBottomSheetFragment extends BottomSheetDialogFragment {

    private static final String BUNDLE_KEY_IMAGE_CARD_URL = "BUNDLE_KEY_IMAGE_CARD_URL";
    private static final String BUNDLE_KEY_DESCRIPTION = "BUNDLE_KEY_DESCRIPTION";
    /**
     * These defaults are replaced in onCreate by whatever the bundle holds, including null if null
     * was stored under a key.
     */
    private String imageCardUrl = "";
    private String[] description = new String[]{};

    /**
     * Use this instead of the constructor: onCreate reads both values from the arguments, and the
     * arguments are what survive when the system recreates the fragment.
     */
    public static EKycStepFourCardDetailBottomSheetFragment newInstance(String imageCardUrl, String[] description) {
        EKycStepFourCardDetailBottomSheetFragment fragment = new EKycStepFourCardDetailBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_IMAGE_CARD_URL, imageCardUrl);
        args.putStringArray(BUNDLE_KEY_DESCRIPTION, description);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // getArguments() returns null unless newInstance set it, so creating the fragment any
        // other way fails here.
        imageCardUrl = getArguments().getString(BUNDLE_KEY_IMAGE_CARD_URL);
        description = getArguments().getStringArray(BUNDLE_KEY_DESCRIPTION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UiUtils.inflate(inflater.getContext(), R.layout.ekyc_bottom_sheet_card_detail_fragment);
        ImageView btnClose = view.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ButtonAction btnClose2 = view.findViewById(R.id.btnClose2);
        btnClose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ImageView imgCard = view.findViewById(R.id.imgCard);
        TextView txt = (TextView) view.findViewById(R.id.txt);
        String des = "";
        // Builds a dashed list, so {"A","B"} becomes "- A\n- B". An empty array leaves the text
        // empty, and a null array throws at description.length.
        for (int i = 0; i < description.length; i++) {
            if(i == 0)
                des = "- " + description[i];
            else
                des += "\n- " + description[i];
        }
        txt.setText(des);


        String urlVerify = EKycConstants.getEkycUrl(getContext());
        RequestOptions reqOpt = new RequestOptions();
        reqOpt = reqOpt.diskCacheStrategy(DiskCacheStrategy.ALL);

        // The image path is appended to the base URL with no separator, so imageCardUrl must
        // supply its own slash if one is needed. DiskCacheStrategy.ALL caches both the source and
        // the resized image.
        Glide.with(getContext())
                .load(urlVerify + imageCardUrl)
                .apply(reqOpt)
                .into(imgCard);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
