// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs), not the real code: its only served
// builds need the old Android support library. A plain dialog built the way the Builder says: a title,
// a text or a custom view, a list of items, and up to three buttons. A press calls the onAny callback,
// the ButtonCallback's method for that button and onPositive's, then dismisses the dialog (unless autoDismiss is off);
// picking an item calls the items callback and dismisses it.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.afollestad.materialdialogs.internal.MDButton;
import java.util.EnumMap;
import java.util.Map;

public class MaterialDialog extends Dialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public abstract static class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }

        public void onNeutral(MaterialDialog dialog) {
        }
    }

    private final Builder builder;
    private final Map<DialogAction, MDButton> buttons = new EnumMap<>(DialogAction.class);
    private final View view;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 3);
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(20);
            if (builder.titleFont != null) title.setTypeface(builder.titleFont);
            root.addView(title);
        }
        if (builder.customView != null) {
            View view = builder.customView;
            if (builder.wrapInScroll) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(view);
                view = scroll;
            }
            root.addView(view);
        } else if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            if (builder.contentFont != null) content.setTypeface(builder.contentFont);
            root.addView(content);
        }
        if (builder.items != null) {
            for (int i = 0; i < builder.items.length; i++) {
                final int position = i;
                TextView item = new TextView(context);
                item.setText(builder.items[i]);
                item.setPadding(0, pad / 2, 0, pad / 2);
                item.setOnClickListener(v -> {
                    if (builder.listCallback != null) builder.listCallback.onSelection(this, v, position, builder.items[position]);
                    dismiss();
                });
                root.addView(item);
            }
        }
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(android.view.Gravity.END);
        addButton(bar, DialogAction.NEGATIVE, builder.negativeText, builder.negativeColor);
        addButton(bar, DialogAction.POSITIVE, builder.positiveText, builder.positiveColor);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        view = root;
        setCancelable(builder.cancelable);
    }

    private void addButton(LinearLayout bar, DialogAction which, CharSequence text, int color) {
        if (text == null) return;
        MDButton button = new MDButton(getContext());
        button.setText(text);
        if (color != 0) button.setTextColor(color);
        if (builder.titleFont != null) button.setTypeface(builder.titleFont);
        button.setOnClickListener(v -> press(which));
        buttons.put(which, button);
        bar.addView(button);
    }

    private void press(DialogAction which) {
        if (builder.onAny != null) builder.onAny.onClick(this, which);
        if (builder.buttonCallback != null) {
            if (which == DialogAction.POSITIVE) builder.buttonCallback.onPositive(this);
            else if (which == DialogAction.NEGATIVE) builder.buttonCallback.onNegative(this);
            else builder.buttonCallback.onNeutral(this);
        }
        if (which == DialogAction.POSITIVE && builder.onPositive != null) builder.onPositive.onClick(this, which);
        if (builder.autoDismiss) dismiss();
    }

    /** The dialog's root view. */
    public View getView() {
        return view;
    }

    /** The button for that action, or null when the dialog has none. */
    public MDButton getActionButton(DialogAction which) {
        return buttons.get(which);
    }

    public static class Builder {
        final Context context;
        CharSequence title, content, positiveText, negativeText;
        CharSequence[] items;
        View customView;
        boolean wrapInScroll;
        Typeface titleFont, contentFont;
        int positiveColor, negativeColor;
        boolean cancelable = true;
        boolean autoDismiss = true;
        SingleButtonCallback onAny, onPositive;
        ButtonCallback buttonCallback;
        ListCallback listCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentRes(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScroll = wrapInScrollView;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            return positiveColor(context.getColor(colorRes));
        }

        public Builder negativeColorRes(int colorRes) {
            return negativeColor(context.getColor(colorRes));
        }

        /** false: a button press leaves the dialog open (its callbacks dismiss it). */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder typeface(Typeface medium, Typeface regular) {
            this.titleFont = medium;
            this.contentFont = regular;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder onAny(SingleButtonCallback callback) {
            this.onAny = callback;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.buttonCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
