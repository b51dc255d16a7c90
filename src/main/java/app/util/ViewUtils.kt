package app.util

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Visibility and state helpers for views. hide, gone and hideView take the view out of the layout
 * (GONE); invisible keeps its space. A null view is ignored.
 */
object ViewUtils {

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun visible(view: View?) = show(view)

    @JvmStatic
    fun gone(view: View?) = hide(view)

    @JvmStatic
    fun showView(view: View?) = show(view)

    @JvmStatic
    fun hideView(view: View?) = hide(view)

    @JvmStatic
    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun setVisibleIf(view: View?, condition: Boolean) {
        if (condition) show(view) else hide(view)
    }

    /** A disabled view is dimmed to half opacity and takes no clicks. */
    @JvmStatic
    fun disable(view: View?) {
        view ?: return
        view.isEnabled = false
        view.alpha = 0.5f
    }

    @JvmStatic
    fun enable(view: View?) {
        view ?: return
        view.isEnabled = true
        view.alpha = 1f
    }

    /** Fades the view out, then takes it out of the layout. */
    @JvmStatic
    fun fadeOut(view: View?) {
        view ?: return
        view.animate().alpha(0f).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }.start()
    }

    @JvmStatic
    fun styleTitle(textView: TextView?) {
        textView?.setTypeface(textView.typeface, Typeface.BOLD)
    }

    /** An icon is drawn whole inside its bounds. */
    @JvmStatic
    fun applyIconStyle(imageView: ImageView?) {
        imageView?.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /** The action of an item with nothing entered yet: shown unselected. */
    @JvmStatic
    fun applyEmptyStyle(view: View?) {
        view?.isSelected = false
    }

    /** The action of an item that already holds a value: shown selected. */
    @JvmStatic
    fun applyFilledStyle(view: View?) {
        view?.isSelected = true
    }
}

fun View?.show() = ViewUtils.show(this)

fun View?.hide() = ViewUtils.hide(this)

fun View?.visible() = ViewUtils.show(this)

fun View?.gone() = ViewUtils.hide(this)

fun View?.invisible() = ViewUtils.invisible(this)

fun View?.disable() = ViewUtils.disable(this)

fun View?.setVisible(visible: Boolean) = ViewUtils.setVisibleIf(this, visible)

@JvmName("showView")
fun show(view: View?) = ViewUtils.show(view)

@JvmName("hideView")
fun hide(view: View?) = ViewUtils.hide(view)

@JvmName("goneView")
fun gone(view: View?) = ViewUtils.gone(view)

@JvmName("invisibleView")
fun invisible(view: View?) = ViewUtils.invisible(view)
