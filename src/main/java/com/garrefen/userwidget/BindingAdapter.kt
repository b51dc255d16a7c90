/*
 * Data-binding adapters that let layout XML set images, text, visibility, sizes and constraint
 * values on views. Each top-level function is registered with @BindingAdapter for one or more
 * attribute names, and the binding framework calls it when a bound expression changes. No state is
 * shared between them. Several adapters return early on a null view or an empty value, leaving
 * whatever the view already showed. Images load through Glide, text goes through NumberFormatter
 * or HtmlCompat, and layout changes go through ConstraintLayout params or a cloned ConstraintSet.
 */
package com.garrefen.userwidget

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.api.response.RecommendVehicle
import com.garrefen.usercore.model.RecommendType
import com.garrefen.usercore.model.RecommendVehicleDTO
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import app.util2.setSafeClick
import app.util2.setTextOrHide
import app.util.NumberFormatter
import app.util.invalidateLayout
import app.util.resetLayout

@BindingAdapter(value = ["image_url", "content_scale"], requireAll = true)
fun loadImageUrl(
    view: AppCompatImageView?,
    url: String?,
    placeHolderDrawable: Drawable? = null,
    placeHolderRes: Int? = null
) {
    view ?: return
    // Stays null only when url is null or empty, so the fallback below runs only in that case.
    var isLoaded: Target<Drawable>? = null
    if (!url.isNullOrEmpty()) {
        val request = Glide.with(view)
            .load(url)
        // The resource placeholder is only used when no drawable placeholder is given
        placeHolderDrawable?.let {
            // The same placeholder also serves as the error image, so a failed load looks like a
            // pending one.
            request.placeholder(it)
                .error(it)
        } ?: placeHolderRes?.let {
            request.placeholder(it)
                .error(it)
        }
        isLoaded = request.into(view)
    }
    // Without a URL, the resource placeholder wins over the drawable; if both are null,
    // setImageDrawable(null) clears the image.
    if (isLoaded == null) {
        placeHolderRes?.let { view.setImageResource(it) } ?: view.setImageDrawable(
            placeHolderDrawable
        )
    }
}

@BindingAdapter("app:avatar")
fun loadUserAvatar(view: AppCompatImageView?, avatar: String?, placeHolder: Drawable?) {
    view ?: return
    // An empty avatar skips Glide and shows the placeholder at once; a null placeholder clears the
    // image.
    if (avatar.isNullOrEmpty()) {
        view.setImageDrawable(placeHolder)
    } else {
        val request = Glide.with(view).load(avatar)
        placeHolder?.let {
            request.placeholder(it)
                .error(it)
        }
        request.into(view)
    }
}

@BindingAdapter("app:on_single_click")
fun View.onSingleClick(listener: View.OnClickListener? = null) {
    // A null listener leaves any existing click handling untouched.
    listener ?: return
    setSafeClick { listener.onClick(it) }
}

@BindingAdapter(value = ["route_stop", "is_short"], requireAll = true)
fun setAddress(view: TextView?, routeStop: RouteStop?, isShortFormat: Boolean) {
    // Nothing is written when textExclusive is null or empty, whatever the address holds.
    routeStop?.textExclusive.takeUnless { it.isNullOrEmpty() } ?: return
    view ?: return

    // The address is split at commas. For example, "A,B,C" shows "A" in short format and "B, C"
    // otherwise.
    val addressList = routeStop?.address?.split(",")
    val address = if (isShortFormat) {
        // split never returns an empty list, so this is true only for a null address, which then
        // yields "".
        if (addressList.isNullOrEmpty()) {
            routeStop?.address.orEmpty()
        } else {
            addressList.firstOrNull().orEmpty()
        }
    } else {
        if (addressList.isNullOrEmpty()) {
            ""
        } else {
            // A single segment gives subList(1, 1), which is empty, so the long format shows "".
            addressList.subList(1, addressList.size)
                .joinToString(", ").trim()
        }
    }
    view.text = address
}

@BindingAdapter("app:constrainWidthPercent")
fun setConstrainWidthPercent(view: View?, widthPercent: Float?) {
    // Null or zero resets the layout instead of applying a zero percent.
    if (widthPercent == null || widthPercent == 0f) {
        view?.resetLayout()
        return
    }
    (view?.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
        params.matchConstraintPercentWidth = widthPercent
    }
    view?.invalidateLayout()
}

@BindingAdapter("app:constrainHorizontalBias")
fun setConstraintHorizontalBias(view: View?, value: Float) {
    view?.let {
        // Does nothing unless the direct parent is a ConstraintLayout.
        val parent = it.parent as? ConstraintLayout ?: return

        val childView = it

        // Cloning the parent's current constraints and applying them back changes only this
        // child's horizontal bias.
        val set = ConstraintSet()
        set.clone(parent)
        set.setHorizontalBias(childView.id, value)
        set.applyTo(parent)
    }
}

@BindingAdapter(value = ["content_string", "content_spannable_string"], requireAll = true)
fun setContent(
    view: TextView?,
    text: String?,
    spannableString: SpannableString?
) {
    // The plain string takes precedence. If both values are empty, the previous text stays.
    if (!text.isNullOrEmpty()) {
        view?.text = text
    } else if (spannableString?.isNotEmpty() == true) {
        view?.text = spannableString
    }
}

@BindingAdapter("formatted_phone")
fun setFormattedPhone(view: AppCompatTextView?, phone: String?) {
    view ?: return
    // An empty phone leaves the previous text in place.
    phone.takeUnless { it.isNullOrEmpty() }?.apply {
        view.text = NumberFormatter.formatPhone(view.context, this)
    }
}

@BindingAdapter("is_gone")
fun setGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter("app:guidePercent")
fun setGuidePercent(view: View?, guidePercent: Float?) {
    // Same pattern as the width-percent adapter, applied to a guideline's percent position.
    if (guidePercent == null || guidePercent == 0f) {
        view?.resetLayout()
        return
    }
    (view?.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
        params.guidePercent = guidePercent
    }
    view?.invalidateLayout()
}

@BindingAdapter("html_text")
fun setHtmlText(view: AppCompatTextView?, htmlText: String?) {
    // Uses legacy HTML mode; empty input leaves the text unchanged.
    if (!htmlText.isNullOrEmpty()) {
        view?.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}

@BindingAdapter("image_drawable")
fun setImageDrawable(view: AppCompatImageView, drawable: Drawable) {
    view.setImageDrawable(drawable)
}

@BindingAdapter("image_res")
fun setImageResource(view: AppCompatImageView, @DrawableRes resId: Int) {
    view.setImageResource(resId)
}

@BindingAdapter(value = ["app:icon_drawable", "app:ic_tint"], requireAll = false)
fun setImageViewDrawable(
    view: ImageView,
    drawable: Drawable,
    tint: Int? = null
) {
    view.setImageDrawable(drawable)
    // Because requireAll is false, the tint may be absent; the existing tint list is then kept.
    tint?.apply {
        view.imageTintList = ColorStateList.valueOf(this)
    }
}

@BindingAdapter("is_invisible")
fun setInvisible(view: View, isInvisible: Boolean) {
    view.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter(value = ["app:layout_margin_bottom"], requireAll = true)
fun View.setMarginBottom(
    margin: Float
) {
    // The Float is truncated by toInt, so 12.7 becomes 12. Reassigning layoutParams makes the
    // change take effect.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = margin.toInt()
    layoutParams = params
}

@BindingAdapter("app:price_color_state")
fun setPriceTextColor(
    view: AppCompatTextView,
    vehicleDTO: RecommendVehicle?,
    isSelected: Boolean
) {
    // A not-applicable vehicle stays gray even when it is selected.
    val color = when {
        vehicleDTO?.isNotApplicable() == true -> R.color.gray_70_new
        isSelected -> R.color.primary_50
        else -> R.color.gray_10
    }
    view.setTextColor(ContextCompat.getColor(view.context, color))
}

@BindingAdapter(value = ["app:text", "app:span_text"], requireAll = false)
fun setText(view: AppCompatTextView?, text: String?, span: Spanned?) {
    view?.apply {
        // An empty string falls back to the span, and then to "", so stale text is always
        // replaced.
        this.text = text?.takeIf { it.isNotEmpty() } ?: span ?: ""
    }
}

@BindingAdapter("app:text_or_gone")
fun setTextOrGone(view: AppCompatTextView?, content: String?) {
    view?.setTextOrHide(content)
}

@BindingAdapter(
    value = ["app:drawableStart", "app:drawableTop", "app:drawableEnd", "app:drawableBottom"],
    requireAll = false
)
fun setTextViewDrawable(
    view: AppCompatTextView?,
    iconStart: Drawable?,
    iconTop: Drawable?,
    iconEnd: Drawable?,
    iconBottom: Drawable?
) {
    view?.setCompoundDrawablesWithIntrinsicBounds(iconStart, iconTop, iconEnd, iconBottom)
}

@BindingAdapter("vehicle_type")
fun setVehicleTypeTitle(view: AppCompatTextView, vehicleDTO: RecommendVehicleDTO?) {
    // A null DTO or any other type falls through to the other-vehicles title.
    val title = when (vehicleDTO?.recommendType) {
        RecommendType.RECOMMENDED -> R.string.recommended
        RecommendType.NOT_APPLICABLE -> R.string.not_applicable
        else -> R.string.other_vehicles
    }
    view.setText(title)
}

@BindingAdapter(value = ["app:view_enabled", "app:alpha_disable"], requireAll = false)
fun setViewEnable(view: View, isViewEnable: Boolean, isBlur: Boolean? = false) {
    view.isEnabled = isViewEnable
    // Alpha changes only when alpha_disable is true; otherwise the current alpha is kept.
    if (isBlur == true) {
        view.alpha = if (isViewEnable) 1f else 0.5f
    }
}

@BindingAdapter("app:rotate")
fun setViewRotate(view: View?, rotate: Float?) {
    rotate?.apply { view?.rotation = rotate }
}

@BindingAdapter(value = ["app:max_width", "app:max_height"], requireAll = false)
fun setViewSize(
    view: View?,
    width: Float?,
    height: Float?
) {
    var layoutParams = view?.layoutParams
    // Null or non-positive values leave that dimension unchanged, so a width of 0 keeps the
    // existing width.
    height?.takeIf { it > 0 }?.also { layoutParams?.height = it.toInt() }
    width?.takeIf { it > 0 }?.also { layoutParams?.width = it.toInt() }
    // Assigning layoutParams back applies the new sizes.
    view?.layoutParams = layoutParams
}

@BindingAdapter("is_visible")
fun setVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("html_text")
fun setHtmlText(view: AppCompatTextView?, @StringRes htmlTextRes: Int?) {
    // Null or 0 ids are ignored. Otherwise the resolved string is passed to the String overload,
    // which ignores it if empty.
    if (htmlTextRes != null && htmlTextRes != 0) {
        setHtmlText(view, view?.context?.getString(htmlTextRes))
    }
}

@BindingAdapter(
    value = [
        "set_content_string",
        "data_formatter",
        "default_string"
    ],
    requireAll = true
)
fun setContent(
    view: TextView?,
    formatRes: String?,
    @StringRes paramResId: Int?,
    defaultString: String?
) {
    view ?: return
    // The format is applied only with a positive resource id; that resource's string fills
    // formatRes through String.format in the default locale. A missing format or id shows the
    // default string, or "".
    view.text = when {
        formatRes.isNullOrEmpty() -> defaultString.orEmpty()
        paramResId != null && paramResId > 0 -> String.format(
            formatRes,
            view.context.getString(paramResId)
        )
        else -> defaultString.orEmpty()
    }
}
