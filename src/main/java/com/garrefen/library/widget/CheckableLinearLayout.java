/*
 * Stores a checked state for rows as the selected state of a TextView child, so the child's
 * selected-state styling shows the check. Every Checkable call acts on that child, which is found
 * only once inflation finishes.
 */
package com.garrefen.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CheckableLinearLayout extends LinearLayout implements Checkable {

    private TextView textView;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        // False until a TextView child has been found, and always false when the layout has none.
        return textView != null && textView.isSelected();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // find checked text view
        int childCount = getChildCount();
        // When several children are TextViews, the last one found is used.
        for (int i = 0; i < childCount; ++i) {
            View v = getChildAt(i);
            if (v instanceof TextView) {
                textView = (TextView) v;
            }
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (textView != null) {
            textView.setSelected(checked);
        }
    }

    @Override
    public void toggle() {
        if (textView != null) {
            textView.setSelected(!textView.isSelected());
        }
    }
}
