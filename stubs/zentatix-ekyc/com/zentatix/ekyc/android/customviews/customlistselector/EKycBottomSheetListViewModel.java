// Stand-in (bank eKYC SDK, not in the tree): one row of the list an EKycListSelector offers.
package com.zentatix.ekyc.android.customviews.customlistselector;

public class EKycBottomSheetListViewModel {
    private final int index;
    private final String text;
    private final String customId;

    public EKycBottomSheetListViewModel(int index, String text, String customId) {
        this.index = index;
        this.text = text;
        this.customId = customId;
    }

    public int getIndex() { return index; }

    public String getText() { return text; }

    public String getCustomId() { return customId; }
}
