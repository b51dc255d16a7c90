package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the package and remark rows (the package section of the intercity confirm
 * screen). IntercityPackageBindingImpl passes its views in this constructor's order. No bindable
 * variables are declared here.
 */
public abstract class IntercityPackageBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout ctPackageDetail;

    @NonNull
    public final ConstraintLayout ctPackgeInfo;

    @NonNull
    public final ConstraintLayout ctRemark;

    @NonNull
    public final AppCompatImageView ivPackageArrow;

    @NonNull
    public final AppCompatImageView ivPackageDetail;

    @NonNull
    public final AppCompatImageView ivRemark;

    @NonNull
    public final AppCompatImageView ivRemarkArrow;

    @NonNull
    public final AppCompatTextView tvPackageDes;

    @NonNull
    public final AppCompatTextView tvPackageDetail;

    @NonNull
    public final AppCompatTextView tvRemark;

    @NonNull
    public final View v4;

    protected IntercityPackageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout ctPackageDetail
            , ConstraintLayout ctPackgeInfo
            , ConstraintLayout ctRemark
            , AppCompatImageView ivPackageArrow
            , AppCompatImageView ivPackageDetail
            , AppCompatImageView ivRemark
            , AppCompatImageView ivRemarkArrow
            , AppCompatTextView tvPackageDes
            , AppCompatTextView tvPackageDetail
            , AppCompatTextView tvRemark
            , View v4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctPackageDetail = ctPackageDetail;
        this.ctPackgeInfo = ctPackgeInfo;
        this.ctRemark = ctRemark;
        this.ivPackageArrow = ivPackageArrow;
        this.ivPackageDetail = ivPackageDetail;
        this.ivRemark = ivRemark;
        this.ivRemarkArrow = ivRemarkArrow;
        this.tvPackageDes = tvPackageDes;
        this.tvPackageDetail = tvPackageDetail;
        this.tvRemark = tvRemark;
        this.v4 = v4;
    }
}
