/*
 * Abstract data-binding base for a layout with a card, two images, a typewriter text and title and
 * subtitle texts. It holds the view references and two bound variables, a route stop and a
 * delivery home fragment, and leaves both setters to a concrete subclass.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.RouteStop;
import com.garrefen.userprebooking.delivery.DeliveryHomeFragment;
import com.garrefen.userwidget.TypeWriterTextView;

public abstract class DeliveryRouteBinding extends ViewDataBinding {

    public final LinearLayoutCompat containerLayout;
    public final ConstraintLayout infoLayout;
    public final CardView cardView;
    public final AppCompatImageView imageLogo;
    public final AppCompatImageView imageDelivery;
    public final TypeWriterTextView typeWriterText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * Protected so a subclass's setter and binding code can store and read it; the abstract setter
     * accepts null, so binding code reading it must tolerate null.
     */
    protected RouteStop routeStop;
    protected DeliveryHomeFragment fragment;

    /**
     * The super call registers the component, root and observable-field count before each view
     * argument is stored as-is in its final field.
     */
    protected DeliveryRouteBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat containerLayout, ConstraintLayout infoLayout, CardView cardView, AppCompatImageView imageLogo, AppCompatImageView imageDelivery, TypeWriterTextView typeWriterText, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.infoLayout = infoLayout;
        this.cardView = cardView;
        this.imageLogo = imageLogo;
        this.imageDelivery = imageDelivery;
        this.typeWriterText = typeWriterText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setRouteStop(@Nullable RouteStop routeStop);

    public abstract void setFragment(@Nullable DeliveryHomeFragment fragment);

}
