/*
 * Turns an inflated card with a title into a button-like LinearLayout. Each constructor inflates
 * first. Then init sets a fallback card color and applies the XML attributes for title, enabled
 * state, height and background color. The enabled state is kept by switching which of this view
 * and the inner main view takes taps, with the whole view dimmed when disabled.
 */
package com.zentatix.ekyc.android.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zentatix.ekyc.android.R;
import com.zentatix.ekyc.android.customviews.utils.Utils;

public class ButtonAction extends LinearLayout {

    private TextView tvTitleAction;
    private CardView btnAction;
    private View main;


    public ButtonAction(Context context) {
        super(context);
        inflateLayout(context);
        init(null, context);
    }

    public ButtonAction(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
        init(attrs, context);
    }

    public ButtonAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        init(attrs, context);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonAction, 0, 0);
        try {
            // Read properties of attribute into variables
            String title = typedArray.getString(R.styleable.ButtonAction_titleAction);
            boolean isEnable = typedArray.getBoolean(R.styleable.ButtonAction_enableAction, true);
            float height = typedArray.getDimension(R.styleable.ButtonAction_buttonHeight, 0);
            int backgroundColor = typedArray.getInt(R.styleable.ButtonAction_buttonBackgroundColor, -1);
            // Store them in the private data members
            if (typedArray.hasValue(R.styleable.ButtonAction_buttonBackgroundColor)) {
                this.btnAction.setCardBackgroundColor(backgroundColor);
            }
            this.tvTitleAction.setText(title);

            // 0 means unset; a positive dimension, in pixels, replaces the card's inflated layout
            // height.
            if (height > 0){
                this.btnAction.getLayoutParams().height = (int) height;
            }

            setEnableAction(isEnable);

        } finally {
            typedArray.recycle();
        }
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_button_action, this, true);
        main = view.findViewById(R.id.main);
        tvTitleAction = (TextView) view.findViewById(R.id.tvTitleAction);
        btnAction = (CardView) view.findViewById(R.id.btnAction);
    }

    private void init(AttributeSet attrs, Context context) {

        // Reads the color only to learn whether XML sets one; with null attrs the defaults come
        // back, so the code-only constructor also gets the fallback. An explicit opaque white
        // equals -1 (0xFFFFFFFF) and counts as unset here.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonAction, 0, 0);
        int attrColor = typedArray.getInt(R.styleable.ButtonAction_buttonBackgroundColor, -1);
        typedArray.recycle();
        if (attrColor == -1) {
            int color = Utils.getMainColorHex(context);
            // -1 from Utils.getMainColorHex means there is no main color, which leaves the
            // layout's own card color.
            if (color != -1) {
                btnAction.setBackgroundColor(color);
            }
        }
        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    public void setEnableAction(boolean enableAction) {
        // When disabled, the inner main view becomes clickable and takes the taps, so they never
        // reach this view's listener; when enabled, it lets them through to this view.
        main.setClickable(!enableAction);
        setClickable(enableAction);
        if (enableAction) {
            setAlpha(1.0f);
        } else {
            // Dims the view to 30% opacity as the disabled look.
            setAlpha(0.3f);
        }
    }

    public void setTextAction(String action) {
        tvTitleAction.setText(action);
    }
}
