/*
 * Abstract data binding for a truck screen with a header, a list, a bottom bar and an included
 * route-stop layout. It exposes twelve view references, one of which is the nested binding of the
 * included layout, and five bindable variables whose abstract setters a subclass implements. It
 * declares no inflate or bind method, so instances must come from the data binding library or from
 * a subclass.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TruckPudoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat bottomLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imvBack;

    /**
     * Holds the binding of an included layout rather than a plain view, so that layout's views are
     * reached through this object's own fields.
     */
    @NonNull
    public final ItemEstimateFeeRouteStopBinding includedLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTxt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subTitleTxt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView infoTxt;

    /**
     * A custom text view class; the view found for this id must be of that type.
     */
    @NonNull
    public final com.garrefen.userwidget.TypeWriterTextView typeWriterTxt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView leftTxt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rightTxt;

    /**
     * Boxed Boolean and Integer variables, so each may be null as well as a value until its setter
     * is called.
     */
    protected java.lang.Boolean mShowTitle;

    protected java.lang.Boolean mLoading;

    /**
     * Stores a fragment instance as a bindable variable, so the binding keeps a reference to it
     * for as long as the binding itself is reachable.
     */
    protected com.garrefen.userprebooking.truck.v3.TruckHomeFragment mFragment;

    protected java.lang.String mTitleText;

    protected java.lang.Integer mCount;

    /**
     * Subclasses pass the found views and the nested binding in this order; each is assigned to
     * the field of the same position.
     */
    protected TruckPudoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.LinearLayoutCompat bottomLayout
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.appcompat.widget.AppCompatImageView imvBack
        , ItemEstimateFeeRouteStopBinding includedLayout
        , androidx.recyclerview.widget.RecyclerView rvList
        , androidx.appcompat.widget.AppCompatTextView titleTxt
        , androidx.appcompat.widget.AppCompatTextView subTitleTxt
        , androidx.appcompat.widget.AppCompatTextView infoTxt
        , com.garrefen.userwidget.TypeWriterTextView typeWriterTxt
        , androidx.appcompat.widget.AppCompatTextView leftTxt
        , androidx.appcompat.widget.AppCompatTextView rightTxt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.headerLayout = headerLayout;
        this.imvBack = imvBack;
        this.includedLayout = includedLayout;
        this.rvList = rvList;
        this.titleTxt = titleTxt;
        this.subTitleTxt = subTitleTxt;
        this.infoTxt = infoTxt;
        this.typeWriterTxt = typeWriterTxt;
        this.leftTxt = leftTxt;
        this.rightTxt = rightTxt;
    }

    /**
     * Every setter accepts null. How a change reaches the views depends on the subclass
     * implementation.
     */
    public abstract void setShowTitle(@Nullable java.lang.Boolean showTitle);

    public abstract void setLoading(@Nullable java.lang.Boolean loading);

    public abstract void setFragment(@Nullable com.garrefen.userprebooking.truck.v3.TruckHomeFragment fragment);

    public abstract void setTitleText(@Nullable java.lang.String titleText);

    public abstract void setCount(@Nullable java.lang.Integer count);

}
