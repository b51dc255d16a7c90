/*
 * A card view that inflates its own layout, keeps references to its child views and fills them
 * from a ServiceProvider. The constructor inflates the layout and looks up the views, so
 * bindServiceProvider can run only after construction. Binding loads the icon with Picasso, sets
 * the locale-based name, and shows or hides the fee and description rows depending on whether
 * their text is empty. The two buttons are exposed through getters so the host can attach its own
 * click handling.
 */
package com.garrefen.library.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garrefen.library.R;
import com.garrefen.library.model.ServiceProvider;
import com.squareup.picasso.Picasso;

public class ServiceInfoCard extends CardView {
    private ImageView serviceIcon;
    private TextView serviceName;
    private TextView serviceDescription;
    private TextView feeDescription;
    private View serviceFee;
    private View divider;
    private Button cancelBtn;
    private Button selectBtn;

    /**
     * The layout is attached to this card (attachToRoot true), which is why findViewById on this
     * view can then find each child.
     */
    public ServiceInfoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.service_info_layout, this, true);
        serviceIcon = findViewById(R.id.service_icon);
        serviceName = findViewById(R.id.service_name);
        serviceDescription = findViewById(R.id.service_description);
        feeDescription = findViewById(R.id.fee_description);
        serviceFee = findViewById(R.id.service_fee);
        divider = findViewById(R.id.divider_v);
        cancelBtn = findViewById(R.id.cancel_btn);
        selectBtn = findViewById(R.id.select_btn);
    }

    /**
     * A null provider leaves every view as it was, because nothing is cleared or hidden in that
     * case.
     */
    public void bindServiceProvider(ServiceProvider provider) {

        if (provider != null) {
            // Picasso loads the image asynchronously, so the icon may appear after this method
            // returns.
            Picasso.get().load(provider.getIconUrl()).into(serviceIcon);
            serviceName.setText(provider.getNameBaseOnLocale());
            String feeDescriptionBaseOnLocale = provider.getFeeDescriptionBaseOnLocale();
            // The divider, fee text and fee row are hidden or shown together, so a provider
            // without a fee description shows no empty fee section.
            if (feeDescriptionBaseOnLocale == null || TextUtils.isEmpty(feeDescriptionBaseOnLocale)) {
                divider.setVisibility(View.GONE);
                feeDescription.setVisibility(View.GONE);
                serviceFee.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
                feeDescription.setText(feeDescriptionBaseOnLocale);
                feeDescription.setVisibility(View.VISIBLE);
                serviceFee.setVisibility(View.VISIBLE);
            }

            String descriptionBaseOnLocale = provider.getDescriptionBaseOnLocale();

            if (serviceDescription == null || TextUtils.isEmpty(descriptionBaseOnLocale)) {
                serviceDescription.setVisibility(View.GONE);
            } else {
                serviceDescription.setText(descriptionBaseOnLocale);
                serviceDescription.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Only the buttons are exposed; the card attaches no listeners, so callers set them through
     * these getters.
     */
    public Button getCancelBtn() {
        return cancelBtn;
    }

    public Button getSelectBtn() {
        return selectBtn;
    }

}
