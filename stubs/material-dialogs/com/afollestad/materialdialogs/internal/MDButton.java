// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs), not the real code: a dialog button.
package com.afollestad.materialdialogs.internal;

import android.content.Context;
import android.view.Gravity;
import androidx.appcompat.widget.AppCompatTextView;

public class MDButton extends AppCompatTextView {
    public MDButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setAllCaps(true);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
