/*
 * Styles a text view as a pill badge whose background drawable and text color are chosen by a
 * numeric type and an inverted flag. Both values are kept in fields, so setBadgeType and
 * setInverted can each change one and reapply both through applyType. applyType looks up a
 * (normal, inverted) resource Pair in BadgeDrawableRes and BadgeColorRes and takes first or
 * second. Height, font padding and padding are set once in init.
 */
package com.garrefen.library.widget_v1

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.util.AppUtil
import com.garrefen.library.R

class AhaBadge @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    // defaults to the warning type
    private var badgeType: Int = 4
    /**
     * Picks the second element of each resource Pair; it is stored so that setBadgeType keeps the
     * current inversion.
     */
    private var inverted: Boolean = false

    init {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.AhaBadge).apply {
                text = getString(R.styleable.AhaBadge_badgeLabel) ?: ""
                // When attrs are present but have no badgeType, this default of 0 replaces the
                // field's initial 4, so 4 only lasts when attrs is null.
                badgeType = getInt(R.styleable.AhaBadge_badgeType, 0)
                inverted = getBoolean(R.styleable.AhaBadge_badgeInverted, false)
                recycle()
            }
        }

        includeFontPadding = false
        height = AppUtil.dpToPx(context, 24F).toInt()

        // the discount tag gets no padding
        if (badgeType != 6)
            // Padding is decided only here, from the type read at inflation. A later setBadgeType
            // to or from 6 neither adds nor removes it.
            setPadding(
                AppUtil.dpToPx(context, 8.0F).toInt(),
                AppUtil.dpToPx(context, 4.0F).toInt(),
                AppUtil.dpToPx(context, 8.0F).toInt(),
                AppUtil.dpToPx(context, 4.0F).toInt()
            )

        applyType(badgeType, inverted)
    }

    // Types: 0 info, 1 info light, 2 light, 3 success, 4 warning, 5 critical, 6 discount tag
    private fun applyType(type: Int, isInverted: Boolean) {
        // Type 6 sets only the background and keeps the current text color, and a number outside 0
        // to 6 changes nothing. Example: setBadgeType(5) with inverted true applies
        // bg_aha_badge_critical_inverted and white text.
        when (type) {
            3 -> {
                applyBackground(isInverted, BadgeDrawableRes.successDrawables)
                applyTextColor(isInverted, BadgeColorRes.successTextColors)
            }
            4 -> {
                applyBackground(isInverted, BadgeDrawableRes.warningDrawables)
                applyTextColor(isInverted, BadgeColorRes.warningTextColors)
            }
            5 -> {
                applyBackground(isInverted, BadgeDrawableRes.criticalDrawables)
                applyTextColor(isInverted, BadgeColorRes.criticalTextColors)
            }
            2 -> {
                applyBackground(isInverted, BadgeDrawableRes.lightDrawables)
                applyTextColor(isInverted, BadgeColorRes.neutralTextColors)
            }
            0 -> {
                applyBackground(isInverted, BadgeDrawableRes.infoDrawables)
                applyTextColor(isInverted, BadgeColorRes.infoTextColors)
            }
            1 -> {
                applyBackground(isInverted, BadgeDrawableRes.infoLightDrawables)
                applyTextColor(isInverted, BadgeColorRes.lightTextColors)
            }
            6 -> {
                applyBackground(isInverted, BadgeDrawableRes.discountDrawables)
            }
        }
    }

    /**
     * The Pairs are (normal, inverted): first is used unless isInverted is true.
     */
    private fun applyBackground(isInverted: Boolean, drawableRes: Pair<Int, Int>) {
        background =  when {
            isInverted -> {
                ContextCompat.getDrawable(context, drawableRes.second)
            }
            else -> {
                ContextCompat.getDrawable(context, drawableRes.first)
            }
        }
    }

    private fun applyTextColor(isInverted: Boolean, colorRes: Pair<Int, Int>) {
        when {
            isInverted -> {
                setTextColor(ContextCompat.getColor(context, colorRes.second))
            }
            else -> {
                setTextColor(ContextCompat.getColor(context, colorRes.first))
            }
        }
    }

    /**
     * These three setters write the view directly without updating badgeType or inverted, so a
     * later setBadgeType or setInverted overwrites what they set.
     */
    fun setBadgeBackgroundDrawable(@DrawableRes resId: Int) {
        background = ContextCompat.getDrawable(context, resId)
    }

    fun setBadgeLabel(value: String) {
        this.text = value
    }

    fun setBadgeTextColor(@ColorRes color: Int) {
        this.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setBadgeType(type: Int) {
        badgeType = type
        applyType(type, inverted)
    }

    /**
     * Reuses the stored badgeType, so the current type switches between its normal and inverted
     * resources.
     */
    fun setInverted(enable: Boolean) {
        inverted = enable
        applyType(badgeType, enable)
    }

    object BadgeColorRes {
        val successTextColors = Pair(R.color.green_50, R.color.white)
        val warningTextColors = Pair(R.color.yellow_50, R.color.white)
        val criticalTextColors = Pair(R.color.red_50, R.color.white)
        val neutralTextColors = Pair(R.color.gray_70_new, R.color.white)
        val infoTextColors = Pair(R.color.secondary_40, R.color.white)
        val lightTextColors = Pair(R.color.gray_60, R.color.white)
    }

    object BadgeDrawableRes {
        val successDrawables =
            Pair(R.drawable.bg_aha_badge_success, R.drawable.bg_aha_badge_success_inverted)
        val warningDrawables =
            Pair(R.drawable.bg_aha_badge_warning, R.drawable.bg_aha_badge_warning_inverted)
        val criticalDrawables =
            Pair(R.drawable.bg_aha_badge_critical, R.drawable.bg_aha_badge_critical_inverted)
        val infoDrawables = Pair(R.drawable.bg_aha_badge_info, R.drawable.bg_aha_badge_info_inverted)
        val infoLightDrawables =
            Pair(R.drawable.bg_aha_badge_info_light, R.drawable.bg_aha_badge_info_light_inverted)
        val lightDrawables =
            Pair(R.drawable.bg_aha_badge_light, R.drawable.bg_aha_badge_light_inverted)
        /**
         * Both entries are the same drawable, so inverting the discount tag leaves its look
         * unchanged.
         */
        val discountDrawables = Pair(R.drawable.ic_discount_tag, R.drawable.ic_discount_tag)
    }
}
