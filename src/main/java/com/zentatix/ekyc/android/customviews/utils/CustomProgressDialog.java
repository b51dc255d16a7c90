/*
 * Non-cancelable dialog showing a ProgressWheel and a message, built once in the constructor;
 * setMessage and setProgressWheelSize adjust it and return the dialog for chaining.
 */
package com.zentatix.ekyc.android.customviews.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.zentatix.ekyc.android.R;

import java.util.Objects;

public class CustomProgressDialog extends AppCompatDialog {

    private ProgressWheel progress;
    private TextView title;

    public CustomProgressDialog(Context context) {
        super(context, R.style.NoTitleDialogStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater lf =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try {
            Objects.requireNonNull(lf);
            // Inflated with no parent, then set as the dialog's content; if anything here throws,
            // progress and title stay null.
            View view = Objects.requireNonNull(lf).inflate(R.layout.custom_progress_dialog, null);
            setContentView(view);

            progress = view.findViewById(R.id.progress);
            title = view.findViewById(R.id.title);
            setCancelable(false);
        } catch (Exception e) {
            // Inflation failures are ignored.
        }
    }

    public CustomProgressDialog setMessage(CharSequence message) {
        title.setText(message);
        return this;
    }

    /**
     * dimen is a dimension resource id; its value is converted to pixels and truncated, so 48dp at
     * density 2.0 gives 96, applied to both width and height.
     */
    public CustomProgressDialog setProgressWheelSize(int dimen) {
        int size = (int) getContext().getResources().getDimension(dimen);
        ViewGroup.LayoutParams params = progress.getLayoutParams();
        params.height = size;
        params.width = size;
        progress.setLayoutParams(params);
        return this;
    }
}
