/*
 * Abstract data-binding base that keeps four views and two bindable values, a TruckHomeFragment
 * and an Integer, which a concrete subclass sets and reads when binding.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.truck.v3.TruckHomeFragment;

public abstract class TruckSpecialRequestBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @Bindable
    protected TruckHomeFragment mTruckHomeFragment;
    @Bindable
    protected Integer mSelectedStatus;

    protected TruckSpecialRequestBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout
            , RecyclerView recyclerView
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
