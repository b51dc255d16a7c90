/*
 * Abstract binding for the fragment_verify_status layout that exposes nine views and the nested
 * benefit binding as public final fields, all assigned once in the constructor. Subclasses such as
 * BenefitStatusBinding find the views and pass them in, and the static inflate methods create the
 * concrete binding through the library.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;

public abstract class VerifyStatusBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton btnClose;
    public final androidx.constraintlayout.widget.ConstraintLayout clUserType;
    public final androidx.appcompat.widget.AppCompatImageView imvStatus;
    public final androidx.appcompat.widget.AppCompatImageView ivUserType;
    /**
     * Binding of the included benefit layout rather than a view; callers reach its views through
     * it.
     */
    public final com.garrefen.userwidget.databinding.LayoutBenefitBinding layoutBenefit;
    public final androidx.appcompat.widget.AppCompatTextView tvDescription;
    public final androidx.appcompat.widget.AppCompatTextView tvStatus;
    public final androidx.appcompat.widget.AppCompatTextView tvSubStatus;
    public final androidx.appcompat.widget.AppCompatTextView tvUserType;
    public final android.view.View vTopBg;

    /**
     * Parameters follow the same order as the fields, alphabetical by name, and
     * BenefitStatusBinding passes its mapped array entries in that order.
     */
    protected VerifyStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnClose
        , androidx.constraintlayout.widget.ConstraintLayout clUserType
        , androidx.appcompat.widget.AppCompatImageView imvStatus
        , androidx.appcompat.widget.AppCompatImageView ivUserType
        , com.garrefen.userwidget.databinding.LayoutBenefitBinding layoutBenefit
        , androidx.appcompat.widget.AppCompatTextView tvDescription
        , androidx.appcompat.widget.AppCompatTextView tvStatus
        , androidx.appcompat.widget.AppCompatTextView tvSubStatus
        , androidx.appcompat.widget.AppCompatTextView tvUserType
        , android.view.View vTopBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.clUserType = clUserType;
        this.imvStatus = imvStatus;
        this.ivUserType = ivUserType;
        this.layoutBenefit = layoutBenefit;
        this.tvDescription = tvDescription;
        this.tvStatus = tvStatus;
        this.tvSubStatus = tvSubStatus;
        this.tvUserType = tvUserType;
        this.vTopBg = vTopBg;
    }

    public static VerifyStatusBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VerifyStatusBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // Casts the library's result to this type, using the fragment_verify_status layout with
        // the caller's parent and attach flag.
        return (VerifyStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verify_status, root, attachToRoot, bindingComponent);
    }
}
