/*
 * Shows a title and value pair, with an optional line below, inflated from a fixed layout. The
 * attribute constructors inflate first and then read title, value, line visibility and two line
 * limits from XML. The context-only constructor leaves all of these at the layout's defaults.
 * Public setters change the same views afterwards.
 */
package com.zentatix.ekyc.android.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentatix.ekyc.android.R;

public class InfoView extends LinearLayout {
    private TextView tvTitle;
    private TextView tvValue;
    private View vLine;

    public InfoView(Context context) {
        super(context);
        init(context);
    }

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        setupAttributes(context, attrs);
    }

    public InfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        setupAttributes(context, attrs);
    }

    public InfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
        setupAttributes(context, attrs);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_info, this, true);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvValue = (TextView) view.findViewById(R.id.tvValue);
        vLine = view.findViewById(R.id.vLine);
    }

    private void setupAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoView, 0, 0);
        try {
            String title = typedArray.getString(R.styleable.InfoView_titleInfo);
            String value = typedArray.getString(R.styleable.InfoView_valueInfo);
            int maxLines = typedArray.getInteger(R.styleable.InfoView_numberOfLine, 0);
            // The line is shown by default; hiding it uses INVISIBLE, so the line keeps its space
            // and the layout does not shift.
            boolean showLine = typedArray.getBoolean(R.styleable.InfoView_showLineInfo,true);
            int maxLine = typedArray.getInteger(R.styleable.InfoView_maxLineInfo,0);

            tvTitle.setText(title);
            tvValue.setText(value);
            vLine.setVisibility(showLine ? View.VISIBLE : View.INVISIBLE);
            // 0, the default, leaves the value's line settings alone. numberOfLine fixes the
            // height to that many lines through setLines. maxLineInfo is applied after it, so when
            // both are set its limit replaces the maximum from numberOfLine.
            if (maxLines > 0) {
                tvValue.setLines(maxLines);
                tvValue.setEllipsize(TextUtils.TruncateAt.END);
            }
            if (maxLine >0 ){
                tvValue.setEllipsize(TextUtils.TruncateAt.END);
                tvValue.setMaxLines(maxLine);
            }
        } finally {
            typedArray.recycle();
        }
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    public String getValue(){
        // A TextView's getText does not return null, so this gives "" rather than null when no
        // value was set.
        return tvValue.getText().toString();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setValue(String title, String value) {
        tvTitle.setText(title);
        tvValue.setText(value);
    }

    public void showLine(boolean show) {
        vLine.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Unlike setMaxLineInfo, this method and setLineChar leave the ellipsize mode unchanged, so
     * text past the limit ends in "…" only if XML or an earlier call set it.
     */
    public void setMaxLines(int maxLines) {
        tvValue.setMaxLines(maxLines);
    }

    public void setMaxLineInfo(int maxLine){
        // Values of 0 or below are ignored, which leaves the current limit in place.
        if (maxLine >0 ){
            tvValue.setEllipsize(TextUtils.TruncateAt.END);
            tvValue.setMaxLines(maxLine);
        }
    }
    public void setLineChar(int i){
        tvValue.setMaxLines(i);
    }

}
