/*
 * Binds the layout_aha_stepper layout: a LinearLayout root with a count text and minus and plus
 * image views. inflate inflates the layout under an optional parent and defers to bind. bind finds
 * the three children by id in order and throws, naming the first one absent. The binding holds
 * only view references and keeps no count value of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.library.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StepperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatImageView minusButton;

    @NonNull
    public final AppCompatImageView plusButton;

    private StepperBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView countText,
            @NonNull AppCompatImageView minusButton, @NonNull AppCompatImageView plusButton) {
        this.rootView = rootView;
        this.countText = countText;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_aha_stepper, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StepperBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int ahaStepperCount;
        // ahaStepperCount is reused for all three ids. If only ahaStepperPlus is missing, the
        // variable ends as that id, and the message names the plus view, not the count.
        missingId: {
            ahaStepperCount = R.id.ahaStepperCount;
            AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ahaStepperCount);
            if (countText == null) {
                break missingId;
            }

            ahaStepperCount = R.id.ahaStepperMinus;
            AppCompatImageView minusButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, ahaStepperCount);
            if (minusButton == null) {
                break missingId;
            }

            ahaStepperCount = R.id.ahaStepperPlus;
            AppCompatImageView plusButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, ahaStepperCount);
            if (plusButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new StepperBinding((LinearLayout) rootView, countText, minusButton, plusButton);
        }
        String missingId = rootView.getResources().getResourceName(ahaStepperCount);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
