// Stand-in (bank eKYC SDK, not in the tree): a bottom sheet with a title over the rows of an EKycListSelector
// (shown by the SDK's EkycBottomSheetListViewAdapter); a tap reports the row and closes the sheet.
package com.zentatix.ekyc.android.customviews.customlistselector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class EKycBottomSheetListView extends BottomSheetDialogFragment {
    private List<EKycBottomSheetListViewModel> items = new ArrayList<>();
    private String title;
    private EKycBottomSheetListViewListenerInterface listener;

    public static EKycBottomSheetListView newInstance(List<EKycBottomSheetListViewModel> items, String title) {
        EKycBottomSheetListView sheet = new EKycBottomSheetListView();
        sheet.items = items;
        sheet.title = title;
        return sheet;
    }

    public void setOnItemChoosedListener(EKycBottomSheetListViewListenerInterface listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        int pad = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad / 2);
        titleView.setTextSize(18);
        root.addView(titleView);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        EkycBottomSheetListViewAdapter adapter = new EkycBottomSheetListViewAdapter(inflater.getContext(), items);
        adapter.setOnItemClickListener((view, position) -> {
            if (listener != null) listener.onItemChoosed(view, position, items);
            dismiss();
        });
        list.setAdapter(adapter);
        root.addView(list);
        return root;
    }
}
