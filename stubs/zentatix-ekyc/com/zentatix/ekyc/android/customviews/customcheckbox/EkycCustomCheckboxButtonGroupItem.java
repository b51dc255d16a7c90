// Stand-in (bank eKYC SDK, not in the tree): one choice of an EkycCustomCheckboxButtonGroup.
package com.zentatix.ekyc.android.customviews.customcheckbox;

public class EkycCustomCheckboxButtonGroupItem {
    private final int index;
    private final String text;
    private final boolean checked;

    public EkycCustomCheckboxButtonGroupItem(int index, String text, boolean checked) {
        this.index = index;
        this.text = text;
        this.checked = checked;
    }

    public int getIndex() { return index; }

    public String getText() { return text; }

    public boolean isChecked() { return checked; }
}
