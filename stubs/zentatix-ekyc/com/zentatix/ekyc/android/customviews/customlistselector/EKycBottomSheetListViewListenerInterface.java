// Stand-in (bank eKYC SDK, not in the tree): told which row of EKycBottomSheetListView was picked.
package com.zentatix.ekyc.android.customviews.customlistselector;

import android.view.View;

import java.util.List;

public interface EKycBottomSheetListViewListenerInterface {
    void onItemChoosed(View view, int position, List<EKycBottomSheetListViewModel> pickItems);
}
