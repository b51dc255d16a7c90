// Stand-in for the bank eKYC SDK's OTP box (not in the tree): a row of six grey digit boxes fed by the SDK's hidden
// OTPChildEditText; reports each keystroke and, at 6 digits, the complete code.
package com.zentatix.ekyc.android.customviews.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OtpTextView extends FrameLayout {
    private static final int LENGTH = 6;
    private final TextView[] boxes = new TextView[LENGTH];
    private final OTPChildEditText input;
    private OTPListener listener;

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(20);
            boxes[i].setBackgroundColor(0xFFF1F3F4);
            LinearLayout.LayoutParams box = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            box.setMarginStart(i == 0 ? 0 : (int) (8 * getResources().getDisplayMetrics().density));
            row.addView(boxes[i], box);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input = new OTPChildEditText(context);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                if (listener == null) return;
                listener.onInteractionListener();
                if (s.length() == LENGTH) listener.onOTPComplete(s.toString());
            }
        });
    }

    public void setOtpListener(OTPListener listener) {
        this.listener = listener;
    }
}
