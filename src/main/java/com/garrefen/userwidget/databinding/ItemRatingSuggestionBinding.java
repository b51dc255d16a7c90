package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.userwidget.R;

/**
 * View binding for item_rating_suggestion: a suggestion's text and its check box.
 */
public final class ItemRatingSuggestionBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final CheckBox cbRating;

    public final TextView suggestionTxt;

    private ItemRatingSuggestionBinding(LinearLayout rootView, CheckBox cbRating, TextView suggestionTxt) {
        this.rootView = rootView;
        this.cbRating = cbRating;
        this.suggestionTxt = suggestionTxt;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemRatingSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rating_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRatingSuggestionBinding bind(View rootView) {
        int id = R.id.cbRating;
        CheckBox cbRating = ViewBindings.findChildViewById(rootView, id);
        if (cbRating != null) {
            id = R.id.suggestionTxt;
            TextView suggestionTxt = ViewBindings.findChildViewById(rootView, id);
            if (suggestionTxt != null) {
                return new ItemRatingSuggestionBinding((LinearLayout) rootView, cbRating, suggestionTxt);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
