/*
 * Compound banner view with an icon, title, message and action button, styled as normal, warning
 * or error. The constructor inflates a layout chosen by attribute, looks up the four child views,
 * applies the type's defaults, then lets explicit attributes override them. Public setters change
 * text, listeners and type afterwards. A child view field stays null if the inflated layout lacks
 * its id, and the setters for that view then do nothing.
 */
package com.garrefen.library.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.garrefen.library.R
import app.util.hide
import app.util.show

class WarningView : ConstraintLayout {

    @LayoutRes
    private var layoutResId: Int = R.layout.layout_aha_warning_view_24
    /**
     * Raw int from the warningType attribute; any value other than 1 or 2, such as 5, is treated
     * as Normal.
     */
    private var warningType = WarningType.Normal.value
    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var buttonView: TextView? = null

    enum class WarningType(val value: Int) {
        Normal(0), Warning(1), Error(2)
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AhaWarningView)
        layoutResId = typedArray.getResourceId(
            R.styleable.AhaWarningView_layoutResId,
            layoutResId
        )
        // Inflation must come before the findViewById calls, and because the layout can be
        // replaced through the layoutResId attribute, a custom layout needs the same child ids.
        inflate(context, layoutResId, this)

        iconView = findViewById(R.id.ic_warning)
        titleView = findViewById(R.id.warning_title)
        messageView = findViewById(R.id.warning_description)
        buttonView = findViewById(R.id.warning_btn)

        warningType = typedArray.getInt(R.styleable.AhaWarningView_warningType, WarningType.Normal.value)
        // Defaults are applied before the icon, title and message attributes so those attributes
        // win; for example, a custom icon replaces the type's default icon.
        setLayoutDefaultForType(warningType)

        setIcon(typedArray.getResourceId(R.styleable.AhaWarningView_icon, 0))
        setTitle(typedArray.getString(R.styleable.AhaWarningView_warningTitle))
        setMessage(typedArray.getString(R.styleable.AhaWarningView_warningMessage))
        setTextButtonColor(typedArray.getColor(R.styleable.AhaWarningView_textButtonColor, 0))
        setButtonText(typedArray.getString(R.styleable.AhaWarningView_buttonText))

        typedArray.recycle()
    }

    private fun setIcon(iconRes: Int) {
        // A resource id of 0 means the attribute was absent, so the type's default icon stays.
        if (iconRes > 0) {
            iconView?.apply {
                setImageResource(iconRes)
            }
        }
    }

    private fun setLayoutDefaultForType(type: Int) {
        when (type) {
            WarningType.Warning.value -> {
                iconView?.setImageResource(WARNING_ICON_RES)
                titleView?.show()
                messageView?.hide()
                buttonView?.show()
            }
            WarningType.Error.value -> {
                // mutate gives this drawable its own state, so the red tint does not spread to
                // other users of the same icon resource; the error icon is the warning icon tinted
                // red_70.
                val icErrorDrawable = ResourcesCompat.getDrawable(resources, DEFAULT_ICON_RES, null)?.mutate()
                icErrorDrawable?.setTint(
                    ResourcesCompat.getColor(resources, R.color.red_70, null)
                )
                iconView?.setImageDrawable(icErrorDrawable)
                titleView?.show()
                messageView?.show()
                buttonView?.hide()
            }
            else -> {
                iconView?.setImageResource(NORMAL_ICON_RES)
                titleView?.show()
                buttonView?.hide()
                messageView?.hide()
            }
        }
        // The background shape is the same for all types and is recolored through its tint below;
        // for example, Error gets red_10.
        setBackgroundResource(BACKGROUND_RES)
        val colorId = when (type) {
            WarningType.Warning.value -> R.color.yellow_10_latest
            WarningType.Error.value -> R.color.red_10
            else -> R.color.blue_00
        }
        backgroundTintList = ColorStateList.valueOf(resources.getColor(colorId, null))
    }

    private fun setTextButtonColor(@ColorInt textButtonColor: Int) {
        // 0 means the attribute was not set; opaque colors are negative ints
        if (textButtonColor != 0) {
            buttonView?.setTextColor(textButtonColor)
        }
    }

    fun setButtonText(buttonText: String?) {
        // Unlike setTitle(String?), a null here clears the button text.
        buttonView?.text = buttonText
    }

    fun setMessage(@StringRes wrnMsgRes: Int) {
        // 0 leaves the current message unchanged, while setMessage(null) clears it.
        if (wrnMsgRes != 0) {
            messageView?.setText(wrnMsgRes)
        }
    }

    fun setMessage(msg: String?) {
        messageView?.text = msg
    }

    fun setOnWarningButtonClickListener(listener: OnClickListener?) {
        buttonView?.setOnClickListener(listener)
    }

    fun setTitle(wrnTitle: String?) {
        // A null title keeps the current text rather than clearing it.
        wrnTitle ?: return
        titleView?.text = wrnTitle
    }

    fun setTitle(@StringRes wrnTitleRes: Int) {
        if (wrnTitleRes != 0) {
            titleView?.setText(wrnTitleRes)
        }
    }

    fun setType(type: WarningType) {
        // Resets icon, background and child visibility to the type defaults, which discards any
        // custom icon; the texts are kept.
        setLayoutDefaultForType(type.value)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Click listeners attach to the icon only, not to the whole banner.
        iconView?.setOnClickListener(listener)
    }

    fun setOnVisibilityChangeListener(listener: VisibilityChangeListener?) {

    }

    interface VisibilityChangeListener {

    }

    override fun setVisibility(visibility: Int) {
        val oldVisibility = getVisibility()
        super.setVisibility(visibility)
    }

    companion object {

        @DrawableRes
        private val BACKGROUND_RES = R.drawable.background_radius_4dp

        @DrawableRes
        private val WARNING_ICON_RES = R.drawable.ic_warning_24

        @DrawableRes
        private val DEFAULT_ICON_RES: Int = WARNING_ICON_RES

        @DrawableRes
        private val NORMAL_ICON_RES: Int = R.drawable.ic_warning_circle_24
    }
}
