// Stand-in (bank eKYC SDK, not in the tree): a row of check boxes of which one at a time is checked; checking
// one unchecks the others and reports its item index.
package com.zentatix.ekyc.android.customviews.customcheckbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class EkycCustomCheckboxButtonGroup extends LinearLayout {
    private final List<CheckBox> boxes = new ArrayList<>();
    private CheckedChangeListener listener;

    public EkycCustomCheckboxButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(List<EkycCustomCheckboxButtonGroupItem> items) {
        removeAllViews();
        boxes.clear();
        for (final EkycCustomCheckboxButtonGroupItem item : items) {
            final CheckBox box = new CheckBox(getContext());
            box.setText(item.getText());
            box.setChecked(item.isChecked());
            box.setOnClickListener(v -> {
                for (CheckBox other : boxes) other.setChecked(other == box);
                if (listener != null) listener.onCheckedChanged(item.getIndex());
            });
            boxes.add(box);
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }
}
