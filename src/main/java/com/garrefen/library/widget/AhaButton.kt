/*
 * Builds a labeled button from an inflated card that holds a text label with an optional start
 * icon and a dropdown arrow, configured from XML attributes at construction. The init block reads
 * text, icon, dropdown, type, enabled state and size in that order. setType paints the card
 * background, the text color and both tints from the stored type and the enabled flag. The
 * setEnabled override updates the flag, decides whether the card still takes clicks, and repaints
 * at once, while setEnable only stores the flag for the next repaint. Click and long-click
 * listeners sit on the card but report this view as the source.
 */
package com.garrefen.library.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.binding.LayoutAhaButtonBinding
import app.util.AppUtil
import app.util.ViewUtils
import com.garrefen.library.R

class AhaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout;
     * every setter below writes through this binding.
     */
    private val binding = LayoutAhaButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private var enabled = true
    private var allowClickWhenDisabled = false
    /**
     * Last value passed to setType, kept so that setEnabled can repaint the same variant.
     */
    private var buttonType: Int = 0

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AhaButton)
            // The custom text attribute wins, then android:text, then an empty string.
            val text = typedArray.getString(R.styleable.AhaButton_text) ?:
                    typedArray.getString(R.styleable.AhaButton_android_text) ?: ""
            setText(text)


            // getResourceId returns 0 when the attribute is missing, and passing 0 to setIcon
            // leaves the label with no start drawable.
            typedArray.getResourceId(R.styleable.AhaButton_icon, 0).let { icon ->
                if (icon > 0) {
                    setIcon(icon)
                } else {
                    setIcon(0)
                }
            }

            setShowDropdown(typedArray.getBoolean(R.styleable.AhaButton_isDropdown, false))

            // This local shadows the field; setType stores it into the field. This first paint
            // uses the initial enabled value of true, and the isEnabled assignment below repaints
            // with the declared flag.
            val buttonType = typedArray.getInt(R.styleable.AhaButton_type, 0)
            setType(buttonType)

            // Read before the enabled flag because setEnabled uses it to decide whether the card
            // stays clickable.
            this.allowClickWhenDisabled = typedArray.getBoolean(R.styleable.AhaButton_allowClickWhenDisabled, false)
            enabled = typedArray.getBoolean(R.styleable.AhaButton_enabled, true)
            // The view keeps the declared flag; the card stays clickable when clicks are allowed
            // while disabled. Assigning isEnabled runs the override below, which also restyles.
            isEnabled = if (!enabled && !this.allowClickWhenDisabled) {
                false
            } else {
                enabled
            }

            val isSmallSize = typedArray.getBoolean(R.styleable.AhaButton_isSmallButton, false)
            setSmallButton(isSmallSize)

            // isInEditMode is true in the layout editor preview, so the font is left unchanged
            // there.
            if (typedArray.getBoolean(R.styleable.AhaButton_isUseOldFont, false) && !isInEditMode) {
                binding.tvButton.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_medium))
            }

            // Recycled only after every attribute has been read, because a recycled TypedArray
            // must not be read again.
            typedArray.recycle()
        }
    }

    /**
     * Stores the flag without repainting and without touching the card or the view's own enabled
     * state; the change shows on the next setType or setEnabled call.
     */
    fun setEnable(enable: Boolean) {
        this.enabled = enable
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.enabled = enabled
        // Example: enabled false with allowClickWhenDisabled true keeps the card enabled, so its
        // click listener still fires while the colors switch to the disabled variant.
        this.binding.buttonCard.isEnabled = enabled || allowClickWhenDisabled
        setType(buttonType)
    }

    fun setFontFamily(typeface: Typeface) {
        this.binding.tvButton.typeface = typeface
    }

    fun setIcon(resourceId: Int) {
        binding.tvButton.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // The listener receives this view, not the inner card. Each call replaces the card's
        // previous listener.
        binding.buttonCard.setOnClickListener { view -> listener?.onClick(this) }
    }

    override fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        // Reports the long click as not handled when no listener is given.
        binding.buttonCard.setOnLongClickListener { view -> listener?.onLongClick(this) ?: false }
    }

    fun setShowDropdown(isShow: Boolean) {
        if (isShow) {
            ViewUtils.visible(binding.imvDropdownRight)
        } else {
            ViewUtils.gone(binding.imvDropdownRight)
        }
    }

    fun setSmallButton(isSmall: Boolean) {
        // 36 dp for the small size and 48 dp otherwise; the pixel value is truncated to Int.
        val buttonSize = (if (isSmall) {
            AppUtil.dpToPx(context, 36F)
        } else {
            AppUtil.dpToPx(context, 48F)
        }).toInt()

        (binding.buttonCard.layoutParams as LayoutParams).apply {
            // LayoutParams here is LinearLayout's nested type, so the cast throws if the card's
            // params are of another kind.
            height = buttonSize
            // Reassigning the params makes the card request a new layout; changing the height
            // field alone does not.
            binding.buttonCard.layoutParams = this
        }
    }

    fun setText(text: String) {
        binding.tvButton.text = text
    }

    /**
     * A bare float is taken in sp by TextView.setTextSize.
     */
    fun setTextSize(textSize: Float) {
        binding.tvButton.textSize = textSize
    }

    // Types 1 to 4 pick a styled variant; any other value gets the primary style.
    fun setType(type: Int) {
        // Stored first so that a later setEnabled repaints this same type.
        buttonType = type
        when (type) {
            // Light gray card. Text, icon and arrow share one color, which turns gray when
            // disabled.
            1 -> {
                (if (enabled) R.color.secondary_70 else R.color.gray_30).also { textColorResId ->
                    binding.buttonCard.setCardBackgroundColor(context.resolveColor(R.color.gray_15))
                    binding.tvButton.setTextColor(context.resolveColor(textColorResId))
                    binding.tvButton.compoundDrawableTintList = ColorStateList.valueOf(context.resolveColor(textColorResId))
                    binding.imvDropdownRight.imageTintList = ColorStateList.valueOf(context.resolveColor(textColorResId))
                }
            }

            // Only the card color depends on enabled; the text and both tints stay white.
            3 -> {
                if (enabled) {
                    binding.buttonCard.setCardBackgroundColor(context.resolveColor(R.color.red_40))
                } else {
                    binding.buttonCard.setCardBackgroundColor(context.resolveColor(R.color.gray_30))
                }
                binding.tvButton.setTextColor(context.resolveColor(R.color.white))
                binding.tvButton.compoundDrawableTintList = ColorStateList.valueOf(context.resolveColor(R.color.white))
                binding.imvDropdownRight.imageTintList = ColorStateList.valueOf(context.resolveColor(R.color.white))
            }

            // Transparent card, so only the text, icon and arrow show the state color.
            4 -> {
                (if (enabled) R.color.red_40 else R.color.gray_60).also { textColorResId ->
                    binding.buttonCard.setCardBackgroundColor(context.resolveColor(R.color.transparent))
                    binding.tvButton.setTextColor(context.resolveColor(textColorResId))
                    binding.tvButton.compoundDrawableTintList = ColorStateList.valueOf(context.resolveColor(textColorResId))
                    binding.imvDropdownRight.imageTintList = ColorStateList.valueOf(
                        context.resolveColor(textColorResId))
                }
            }

            2 -> {
                (if (enabled) R.color.primary_10 else R.color.gray_20).also { backgroundColorResId ->
                    (if (enabled) R.color.primary_60 else R.color.gray_40).also { textColorResId ->
                        binding.buttonCard.setCardBackgroundColor(context.resolveColor(backgroundColorResId))
                        binding.tvButton.setTextColor(context.resolveColor(textColorResId))
                        binding.tvButton.compoundDrawableTintList = ColorStateList.valueOf(context.resolveColor(textColorResId))
                        binding.imvDropdownRight.imageTintList = ColorStateList.valueOf(
                            context.resolveColor(textColorResId))
                    }
                }
            }

            else -> {
                // When disabled, only the card and text colors change; the icon and arrow tints
                // are white in both states.
                if (enabled) {
                    binding.buttonCard.setCardBackgroundColor(context.resolveColor(R.color.primary_50))
                    binding.tvButton.setTextColor(context.resolveColor(R.color.white))
                } else {
                    binding.buttonCard.setCardBackgroundColor(context.resolveColor(R.color.gray_10_latest))
                    binding.tvButton.setTextColor(context.resolveColor(R.color.gray_50_latest))
                }
                binding.tvButton.compoundDrawableTintList = ColorStateList.valueOf(context.resolveColor(R.color.white))
                binding.imvDropdownRight.imageTintList = ColorStateList.valueOf(context.resolveColor(R.color.white))
            }
        }
    }

    fun setText(@StringRes resId: Int) {
        binding.tvButton.setText(resId)
    }

    /**
     * Turns a color resource id into a packed ARGB int through ContextCompat.
     */
    private fun Context.resolveColor(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(this, colorRes)
    }
}
