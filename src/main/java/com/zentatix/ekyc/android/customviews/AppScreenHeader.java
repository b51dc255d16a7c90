/*
 * Builds a screen header by inflating a fixed layout into this RelativeLayout and keeping
 * references to its title, left button, content area, actions container and divider. Each
 * constructor inflates first. Then init wraps the title in a TextViewDecorator and applies any XML
 * attributes through the same setters that code calls later. An XML child whose id matches
 * headerActionsId is moved into the actions container. The CommonScreenHeader setters return this,
 * so calls can be chained.
 */
package com.zentatix.ekyc.android.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentatix.ekyc.android.R;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class AppScreenHeader extends RelativeLayout implements CommonScreenHeader {

    /**
     * getIndex yields positions in this array, so applyAttributes compares ATTRIBUTES[attr] by
     * value, and the order of its branches need not match the order here.
     */
    private static final int[] ATTRIBUTES = new int[] {
            R.attr.bottomDivider,
            R.attr.headerActionsId,
            R.attr.headerBackground,
            R.attr.headerTitle,
            R.attr.headerTextColor,
            R.attr.leftButtonSrc,
            R.attr.leftButtonVisible
    };
    private TextView title;
    private TextView leftButton;
    private View headerContent;
    private ViewGroup headerActions;
    private View divider;

    /**
     * Stays 0 when the attribute is absent; views without an id report View.NO_ID (-1), so
     * ordinary children never match it.
     */
    private int headerActionsId = 0;
    /**
     * Filled by the last hide in setHeaderContentVisible; a show before any hide finds it empty
     * and changes none of these parts.
     */
    private List<View> visibleContent = new ArrayList<>();
    private TextViewDecorator<TextView> titleDecorator;

    private void addVisibleView(View view, List<View> views) {
        if (view.getVisibility() == View.VISIBLE) {
            views.add(view);
        }
    }

    public AppScreenHeader(Context context) {
        super(context);
        inflateLayout(context);
        init(null);
    }

    public AppScreenHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
        init(attrs);
    }

    public AppScreenHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        init(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {

        TypedArray ta = getContext().obtainStyledAttributes(attrs, ATTRIBUTES);
        TypedValue out = new TypedValue();

        // Only attributes present in the XML or style are visited; booleans come from out.data,
        // where non-zero means true, and references come from out.resourceId.
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            ta.getValue(attr, out);


            if (ATTRIBUTES[attr] == R.attr.headerTitle) {
                setTitle(out.string);
            }

            else if (ATTRIBUTES[attr] == R.attr.leftButtonVisible) {
                setLeftButtonVisibility(out.data != 0);
            }

            else if (ATTRIBUTES[attr] == R.attr.leftButtonSrc) {
                setLeftButtonSrc(out.resourceId);
            }

            else if (ATTRIBUTES[attr] == R.attr.headerTextColor) {
                setTitleColor(getResources().getColor(out.resourceId));
            }

            else if (ATTRIBUTES[attr] == R.attr.bottomDivider) {
                setBottomDividerVisibility(out.data != 0);
            }

            else if (ATTRIBUTES[attr] == R.attr.headerActionsId) {
                // Only recorded here; children declared inside this header in XML reach addView
                // after this constructor returns.
                headerActionsId = out.resourceId;
            }
            else if (ATTRIBUTES[attr] == R.attr.headerBackground) {
                setHeaderBackground(out.resourceId);
            }
        }

        ta.recycle();
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Must run before init, whose decorator and setters use the fields found here.
        View view = inflater.inflate(R.layout.application_screen_header, this, true);
        title = (TextView) view.findViewById(R.id.title);
        leftButton = (TextView) view.findViewById(R.id.leftButton);
        headerContent = view.findViewById(R.id.headerContent);
        headerActions = (ViewGroup) view.findViewById(R.id.headerActions);
        divider = view.findViewById(R.id.divider);

    }

    private void init(AttributeSet attrs) {
        titleDecorator = new TextViewDecorator<>(title);
        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    private void setButtonIcon(TextView view, int iconRes) {
        Drawable drawable = getResources().getDrawable(iconRes);
        // setCompoundDrawables draws within the drawable's existing bounds, so they are set to its
        // intrinsic size first, or the icon would not show.
        drawable.setBounds(0,0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        view.setCompoundDrawables(drawable, null, null, null);
        view.setBackgroundResource(android.R.color.transparent);

    }

    private void setComponentVisibility(View view, boolean isVisible) {
        UiUtils.setVisibilityContent(isVisible,view);
    }

    private void setHeaderContentVisible(boolean isVisible) {
        if (!isVisible) {
            // Hiding records which of title, actions and divider are visible right now; showing
            // reuses that list, so a part already hidden before the hide stays hidden.
            visibleContent = new ArrayList<>();
            addVisibleView(title, visibleContent);
            addVisibleView(headerActions, visibleContent);
            addVisibleView(divider, visibleContent);
        }
        UiUtils.setVisibilityContent(isVisible, visibleContent.toArray(new View[visibleContent.size()]));
    }

    @Override
    public View findAction(int resId) {
        return findViewById(resId);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The matching child replaces everything in headerActions; every other child, including
        // the inflated layout, goes to the RelativeLayout as usual.
        if (child.getId() == headerActionsId) {
            headerActions.removeAllViews();
            headerActions.addView(child);
        } else {
            super.addView(child, index, params);
        }
    }
    public void setActions(View view) {
        // Adding a view that still has a parent throws, so it is taken out of its parent first;
        // unlike the XML path, existing actions are kept.
        UiUtils.removeViewInLayout(view);
        headerActions.addView(view);
    }
    @Override
    public CommonScreenHeader setDrawableLeftTitle(int icon) {
        titleDecorator.setDrawableLeft(icon)
                .setDrawablePaddingResource(R.dimen.padding_normal)
                .setGravityCenterVertical();
        return this;
    }

    @Override
    public CommonScreenHeader setHeaderBackground(int color) {
        // The value is a resource id, as applyAttributes passes out.resourceId, not a color.
        setBackgroundResource(color);
        return this;
    }

    public void setLeftButtonClickListener (OnClickListener clickListener) {
        try {
            if (leftButton != null) {
                leftButton.setOnClickListener(clickListener);
            }
        } catch ( Exception e){

        }

    }


    public void setLeftButtonSrc(int iconRes) {
        setButtonIcon(leftButton, iconRes);
    }

    public void setLeftButtonVisibility(boolean isVisible) {
        UiUtils.setVisibility(isVisible, leftButton);
    }

    @Override
    public CommonScreenHeader setTitle(int textRes) {
        String title = getResources().getString(textRes);
        // Delegates so that an empty string also hides the title; the local name shadows the
        // field.
        setTitle(title);
        return this;
    }

    public void setBottomDividerVisibility(boolean isVisible) {
        UiUtils.setVisibility(isVisible, divider);
    }

    @Override
    public CommonScreenHeader setTitleColor(int color) {
        titleDecorator.setTextColor(color);
        return this;
    }

    public void showHeaderView () {
        UiUtils.setVisibility(true, headerContent);
        setHeaderContentVisible(true);
    }

    @Override
    public CommonScreenHeader setTitle(CharSequence title) {
        titleDecorator.setText(title);
        // Null or empty text hides the title view and any other text shows it, e.g. setTitle("")
        // hides it.
        setComponentVisibility(this.title, !TextUtils.isEmpty(title));
        return this;
    }
}
