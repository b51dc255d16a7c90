// Stand-in (bank eKYC SDK, not in the tree): told the index of the item now checked in an EkycCustomCheckboxButtonGroup.
package com.zentatix.ekyc.android.customviews.customcheckbox;

public interface CheckedChangeListener {
    void onCheckedChanged(int resultIndex);
}
