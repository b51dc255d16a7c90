/*
 * Holds the views of a driver info item in public final fields, each set once by the constructor.
 * The views include text views, an avatar CircleImageView, a plain divider View and several
 * LinearLayout and LinearLayoutCompat containers. The static inflate methods build the binding
 * from the item_driver_info layout, and the three-argument form fills in DataBindingUtil's default
 * component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.CircleImageView;
import com.garrefen.userpostbooking.R;

public abstract class DriverInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final LinearLayoutCompat detailsLayout;
    @NonNull
    public final AppCompatTextView phoneText;
    /**
     * This is typed as a plain View rather than a text or layout, so only generic View operations
     * apply to it.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final AppCompatTextView ratingText;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final LinearLayout vaccinatedLayout;
    @NonNull
    public final LinearLayout ratingLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayoutCompat layoutChatHistory;

    @NonNull
    public final LinearLayoutCompat lnChat;
    @NonNull
    public final AppCompatTextView tvVehiclePlate;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final AppCompatTextView labelThree;
    @NonNull
    public final AppCompatTextView labelFour;
    @NonNull
    public final AppCompatTextView labelFive;
    @NonNull
    public final LinearLayout layoutConnectOrderInfo;

    /**
     * A subclass passes views to this constructor by position. Swapping two arguments of the same
     * type, such as two AppCompatTextView labels, would still compile but would store the wrong
     * view in each field.
     */
    protected DriverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView nameText
            , LinearLayoutCompat detailsLayout
            , AppCompatTextView phoneText
            , View divider1
            , AppCompatTextView ratingText
            , CircleImageView avatarImage
            , LinearLayout vaccinatedLayout
            , LinearLayout ratingLayout
            , LinearLayout infoLayout
            , LinearLayoutCompat layoutChatHistory
            , LinearLayoutCompat lnChat
            , AppCompatTextView tvVehiclePlate
            , AppCompatTextView labelTwo
            , AppCompatTextView labelThree
            , AppCompatTextView labelFour
            , AppCompatTextView labelFive
            , LinearLayout layoutConnectOrderInfo
    ) {
        // The superclass receives the component, root and field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.detailsLayout = detailsLayout;
        this.phoneText = phoneText;
        this.divider1 = divider1;
        this.ratingText = ratingText;
        this.avatarImage = avatarImage;
        this.vaccinatedLayout = vaccinatedLayout;
        this.ratingLayout = ratingLayout;
        this.infoLayout = infoLayout;
        this.layoutChatHistory = layoutChatHistory;
        this.lnChat = lnChat;
        this.tvVehiclePlate = tvVehiclePlate;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.layoutConnectOrderInfo = layoutConnectOrderInfo;
    }

    @NonNull
    public static DriverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers of this overload need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DriverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_driver_info against root. When attachToRoot is false, root
        // only supplies layout parameters and the new view is not added to it.
        return inflateInternal(inflater, R.layout.item_driver_info, root, attachToRoot, component);
    }

}
