/*
 * Abstract data-binding base for a layout with a guideline, four radio buttons, a recycler view
 * and three text views, bound to an ItemDetail view model whose setter a concrete subclass
 * supplies.
 */
package app.binding4;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.d2d.ui.ItemDetail;

public abstract class RadioOptionsBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final RadioButton radioThird;
    public final RadioButton radioFourth;
    public final RecyclerView recyclerOptions;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;
    /**
     * Protected so the subclass setter can store it and its binding code can read it; the abstract
     * setter accepts null.
     */
    protected ItemDetail viewModel;

    /**
     * The super call registers the component, root and observable-field count before each view
     * reference is stored in its final field.
     */
    protected RadioOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird, RadioButton radioFourth, RecyclerView recyclerOptions, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.radioFourth = radioFourth;
        this.recyclerOptions = recyclerOptions;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(@Nullable ItemDetail viewModel);

}
