/*
 * Autocomplete field that offers suggestions as soon as it gains focus, using a minimum text
 * length in place of the usual threshold. Gaining focus filters the current text and, until a show
 * has run, schedules the dropdown to open after a short delay. Each filter result sets the
 * dropdown height, optionally capping it at the space between the field and the keyboard, and
 * closes the dropdown when nothing matched.
 */
package com.garrefen.library.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.garrefen.library.BaseActivity;

import app.util.DisplayUtils;

public class InstantAutoComplete extends AppCompatAutoCompleteTextView {
    /**
     * Set by the first delayed show that finds focus, even when the adapter is empty, so later
     * focus gains never schedule another show.
     */
    private boolean dropDownShown;
    /**
     * Zero means not yet computed; the first capped result fills it and later results reuse it.
     */
    private int maxDropDownHeight = 0;
    private boolean limitHeightDropdown = false;
    private int minCharacter = 0;
    private int itemHeight = 0;

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    private void showDropDownIfReady() {
        if (hasFocus() && hasWindowFocus()) {
            if (getAdapter().getCount() > 0) showDropDown();
            dropDownShown = true;
        }
    }

    public int getMinCharacter() {
        return this.minCharacter;
    }

    @Override
    public void onFilterComplete(int count) {
        // Capping applies only when enabled and more than two suggestions came back; two or fewer
        // always wrap their content.
        if (this.limitHeightDropdown && count > 2) {
            boolean needNormalDropdown = true;
            if (maxDropDownHeight == 0) {
                int[] location = new int[2];
                getLocationOnScreen(location);
                // Space below the field and above the keyboard: with a 2000 screen, 800 keyboard,
                // field top at 300 and height 100, the cap is 800.
                int bottomLimit = DisplayUtils.getScreenHeight() - BaseActivity.KEYBOARD_HEIGHT - location[1] - getHeight();
                maxDropDownHeight = bottomLimit;
            }
            // With itemHeight 150, five items need 750, under 800, so the list wraps; six need 900
            // and are capped at 800. An unset itemHeight always caps.
            if (this.itemHeight > 0 && this.itemHeight * count < maxDropDownHeight)
                needNormalDropdown = false;
            if (needNormalDropdown) setDropDownHeight(maxDropDownHeight);
            else setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onFilterComplete(count);
        if (count == 0) {
            dismissDropDown();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && getFilter() != null) {
            performFiltering(getText(), 0);
            if (!dropDownShown) {
                if (getText() != null && getText().length() >= minCharacter)
                    this.postDelayed(() -> showDropDownIfReady(), 200L);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        try {
            handled = super.onTouchEvent(event);
        } catch (Exception e) {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Null text, or text shorter than minCharacter, issues no filter request at all.
        if (text != null) {
            if (text.length() >= minCharacter) {
                super.performFiltering(text, keyCode);
            }
        }
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setLimitHeightDropdown(boolean limitHeightDropdown) {
        this.limitHeightDropdown = limitHeightDropdown;
    }

    public void setMinCharacter(int minCharacter) {
        this.minCharacter = minCharacter;
    }
}
