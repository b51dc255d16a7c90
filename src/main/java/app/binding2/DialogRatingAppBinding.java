/*
 * Exposes four MaterialButton views as public final fields, each set once by the constructor from
 * its arguments. The component, root and local field count go to ViewDataBinding unchanged, before
 * any button is stored.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogRatingAppBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton complainButton;
    @NonNull
    public final MaterialButton dontAskButton;
    @NonNull
    public final MaterialButton otherTimeButton;

    @NonNull
    public final MaterialButton rateButton;

    protected DialogRatingAppBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton complainButton
            , MaterialButton dontAskButton
            , MaterialButton otherTimeButton
            , MaterialButton rateButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.complainButton = complainButton;
        this.dontAskButton = dontAskButton;
        this.otherTimeButton = otherTimeButton;
        this.rateButton = rateButton;
    }

}
