// Stand-in for the spinning wheel the bank eKYC SDK's progress dialog shows (not in the tree): an indeterminate
// progress bar.
package com.zentatix.ekyc.android.customviews.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressWheel extends ProgressBar {
    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
