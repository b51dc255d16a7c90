/*
 * Builds a top bar with a back button, a title, up to two action icons and a divider. The init
 * block reads each XML attribute once and supplies defaults for the background, back icon, back
 * tint and title color. For action icons, tints and sizes it treats 0 as "not set". The public
 * setters change single parts at runtime, calling show() or hide() on a view depending on whether
 * an id or null is passed.
 */
package com.garrefen.library.widget_v1

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.binding.NavigationBarBinding
import app.util.hide
import app.util.setVisible
import app.util.show
import com.garrefen.library.R

class AhaNavigationBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = NavigationBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * With null attrs this block is skipped, so the defaults below apply only when attrs exist;
     * otherwise the inflated layout stays as is.
     */
    init {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.AhaNavigationBar).apply {
                binding.navigationBarLayout.setBackgroundColor(
                    getColor(
                        R.styleable.AhaNavigationBar_navigationBarBackgroundColor,
                        ContextCompat.getColor(context, R.color.white)
                    )
                )
                binding.backButton.setImageResource(
                    getResourceId(
                        R.styleable.AhaNavigationBar_setAhaNavigationBarIconBack,
                        R.drawable.ic_navigation_bar_back_arrow
                    )
                )
                binding.backButton.imageTintList = ColorStateList.valueOf(
                    getColor(
                        R.styleable.AhaNavigationBar_navigationBarIconBackColor,
                        ContextCompat.getColor(context, R.color.gray_70_new)
                    )
                )
                // A missing title attribute yields null, which clears any text the layout set
                // instead of keeping it.
                binding.titleView.text = getString(R.styleable.AhaNavigationBar_navigationBarTitle)
                binding.titleView.setTextColor(
                    getColor(
                        R.styleable.AhaNavigationBar_navigationBarTitleColor,
                        ContextCompat.getColor(context, R.color.gray_90)
                    )
                )

                // For the six values read here, a resource id or value of 0 means "not given". For
                // colors this also means a fully transparent color, whose int is 0, can never be
                // applied as a tint through XML.
                val firstActionIcon = getResourceId(R.styleable.AhaNavigationBar_navigationBarFirstAction, 0)
                val secondActionIcon =
                    getResourceId(R.styleable.AhaNavigationBar_navigationBarSecondAction, 0)
                val dividerVisibility =
                    getInt(R.styleable.AhaNavigationBar_navigationBarDividerVisibility, 0)
                val firstActionIconColor =
                    getColor(R.styleable.AhaNavigationBar_navigationBarFirstActionColor, 0)
                val secondActionIconColor =
                    getColor(R.styleable.AhaNavigationBar_navigationBarSecondActionColor, 0)
                val firstActionSize = getDimensionPixelSize(R.styleable.AhaNavigationBar_navigationBarFirstActionSize, 0)
                val secondActionSize = getDimensionPixelSize(R.styleable.AhaNavigationBar_navigationBarSecondActionSize, 0)

                // Action buttons are only shown here, never hidden, so without an icon attribute
                // they keep the layout's visibility.
                if (firstActionIcon != 0) {
                    binding.firstAction.show()
                    binding.firstAction.setImageDrawable(ContextCompat.getDrawable(context, firstActionIcon))
                }

                if (secondActionIcon != 0) {
                    binding.secondAction.show()
                    binding.secondAction.setImageDrawable(ContextCompat.getDrawable(context, secondActionIcon))
                }

                // An absent attribute reads as 0, so the divider is visible by default; any
                // nonzero value hides it.
                when(dividerVisibility) {
                    0 -> binding.divider.visibility = VISIBLE
                    else -> binding.divider.visibility = GONE
                }

                if (firstActionIconColor != 0) {
                    binding.firstAction.imageTintList = ColorStateList.valueOf(firstActionIconColor)
                }

                if (secondActionIconColor != 0) {
                    binding.secondAction.imageTintList = ColorStateList.valueOf(secondActionIconColor)
                }

                // The same pixel size goes to both width and height, which keeps the action
                // square. requestLayout is needed because editing layoutParams fields in place
                // does not trigger a new layout by itself.
                if (firstActionSize != 0) {
                    binding.firstAction.layoutParams.height = firstActionSize
                    binding.firstAction.layoutParams.width = firstActionSize
                    binding.firstAction.requestLayout()
                }

                if (secondActionSize != 0) {
                    binding.secondAction.layoutParams.height = secondActionSize
                    binding.secondAction.layoutParams.width = secondActionSize
                    binding.secondAction.requestLayout()
                }

                // recycle comes last because every read above uses this TypedArray.
                recycle()
            }
        }
    }

    fun setTitle(value: String) {
        binding.titleView.text = value
    }

    fun setOnBackButtonClickListener(onClickListener: OnClickListener) {
        binding.backButton.setOnClickListener(onClickListener)
    }

    /**
     * This sets the background, not the image, so an image set by XML or setBackButtonIcon is
     * still drawn over it.
     */
    fun setBackDrawableButtonIcon(@DrawableRes id: Int) {
        binding.backButton.show()
        binding.backButton.setBackgroundResource(id)
    }

    /**
     * A null id calls hide() instead of setting an image; setFirstActionIcon and
     * setSecondActionIcon handle null the same way.
     */
    fun setBackButtonIcon(@DrawableRes id: Int?) {
        id?.let {
            binding.backButton.show()
            binding.backButton.setImageResource(it)
        } ?: binding.backButton.hide()
    }

    fun setDividerVisibility(visible: Boolean) {
        binding.divider.setVisible(visible)
    }

    fun setFirstActionIcon(@DrawableRes id: Int?) {
        id?.let {
            binding.firstAction.show()
            binding.firstAction.setImageDrawable(ContextCompat.getDrawable(context, it))
        } ?: binding.firstAction.hide()
    }

    /**
     * The XML color attributes carry color values, but this setter takes a color resource id and
     * resolves it with ContextCompat.
     */
    fun setFirstActionIconColor(@ColorRes id: Int) {
        binding.firstAction.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, id))
    }

    fun setOnFirstActionButtonClickListener(onClickListener: OnClickListener) {
        binding.firstAction.setOnClickListener(onClickListener)
    }

    fun setSecondActionIcon(@DrawableRes id: Int?) {
        id?.let {
            binding.secondAction.show()
            binding.secondAction.setImageDrawable(ContextCompat.getDrawable(context, it))
        } ?: binding.secondAction.hide()
    }

    fun setSecondActionIconColor(@ColorRes id: Int) {
        binding.secondAction.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, id))
    }

    fun setOnSecondActionButtonClickListener(onClickListener: OnClickListener) {
        binding.secondAction.setOnClickListener(onClickListener)
    }
}
