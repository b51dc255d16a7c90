/*
 * Extension helpers for Android views that show or hide text, filter repeated clicks, throttle
 * calls into a coroutine scope, attach keyboard-hiding touch listeners, animate height collapse
 * and expansion with a fade, adjust window insets, load images through Glide with placeholder
 * fallbacks, and set padding, compound icons and enabled state. The functions do not call one
 * another. The only state is kept in closures: the lambda returned by throttleLatest and the
 * listener installed by setSafeClick each remember their own job or last click time.
 */
package app.util2

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.util.Logger
import app.util.ViewUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun TextView.setTextOrHide(content: String?) {
    // Null or empty content hides the view and leaves its old text in place.
    content?.takeIf { it.isNotEmpty() }?.let {
        text = it
        ViewUtils.show(this)
    } ?: run {
        ViewUtils.hide(this)
    }
}

fun View.setDebouncedClick(block: (View) -> (Unit)) {
    setOnClickListener(DebouncedClickListener(block))
}

// Calls destinationFunction with the latest value after delayMillis; calls made meanwhile only update that value.
fun <T> throttleLatest(
    delayMillis: Long = 500,
    coroutineScope: CoroutineScope,
    destinationFunction: (T) -> Unit
): (T) -> Unit {
    // Shared by the returned lambda and its pending coroutine, which reads it only after the
    // delay, so it sees the newest value.
    var latestParam: T
    var job: Job? = null
    return { param: T ->
        latestParam = param
        // True when no job exists yet or the last one has finished. Example: calls with 1, 2 and 3
        // inside 500 ms launch one job, which passes 3.
        if (job?.isCompleted != false) {
            job = coroutineScope.launch {
                delay(delayMillis)
                destinationFunction(latestParam)
            }
        }
    }
}

fun View.setupHideKeyboard(hideKeyboard: () -> Unit) {
    // EditTexts get no listener, so touching a field does not hide the keyboard.
    if (this !is EditText) {
        setOnTouchListener { _, _ ->
            run {
                hideKeyboard()
                // Returning false leaves the touch unconsumed, so the view's own handling still
                // runs.
                false
            }
        }
    }
    // Recursion covers the whole subtree, and a ViewGroup gets a listener on itself as well.
    if (this is ViewGroup) {
        for (i in 0 until this.childCount) {
            this.getChildAt(i).setupHideKeyboard(hideKeyboard)
        }
    }
}

fun RecyclerView.canScrollUp(): Boolean {
    // Negative direction means toward the top, so this is false once the list is already at its
    // start.
    return canScrollVertically(-1)
}

fun View.collapseHeight() {
    val height = measuredHeight

    // A zero measured height means there is nothing to shrink, so nothing animates.
    if (height == 0) return

    if (visibility == View.VISIBLE) {
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                alpha = 1f - interpolatedTime
                // On the last frame the view is hidden instead of set to zero height.
                if (interpolatedTime == 1f) {
                    ViewUtils.hide(this@collapseHeight)
                } else {
                    layoutParams.height = height - (height * interpolatedTime).toInt()
                    requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Duration is the height in dp times 2 ms. Example: 300 px at density 2 gives 150 dp, so
        // 300 ms.
        animation.duration = (height / context.resources.displayMetrics.density).toLong() * 2
        startAnimation(animation)
    }
}

fun View.expandHeight() {
    (parent as View).let {
        // Measures at the parent's exact width with unbounded height to find the natural height.
        // The parent must already be a laid-out View.
        measure(
            View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }
    val targetHeight = measuredHeight

    layoutParams.height = 1
    alpha = 0f
    ViewUtils.show(this)
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            layoutParams.height =
                if (interpolatedTime == 1f) LinearLayout.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
            alpha = interpolatedTime
            requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    animation.duration = (targetHeight / context.resources.displayMetrics.density).toLong() * 2
    startAnimation(animation)
}

fun BottomSheetBehavior<View>.expandBottomSheet() {
    state = BottomSheetBehavior.STATE_EXPANDED
}

fun View.fadeIn(duration: Long = 500) {
    // Made visible first so the alpha animation can be seen.
    ViewUtils.show(this)

    val animation = AlphaAnimation(0f, 1f).apply {
        interpolator = DecelerateInterpolator()
        this.duration = duration
    }

    startAnimation(animation)
}

fun View?.setFitInsets() = this?.let { rootView ->
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
        rootView.fitsSystemWindows = true
        // Only the bottom navigation-bar inset is kept, and the other system-bar sides are zero.
        // The view applies these modified insets and returns them.
        val bottomInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val modifiedInsets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 0, 0, bottomInsets))
            .build()
        ViewCompat.onApplyWindowInsets(v, modifiedInsets)
        modifiedInsets
    }
}

fun setOnViewClick(view: View, block: (View) -> Unit) = view.setOnClickListener(block)

fun ViewGroup.inflate2(layout: Int): View {
    // attachToRoot is false. The parent only supplies layout params, and the caller must add the
    // view.
    return LayoutInflater.from(context).inflate(layout, this, false)
}

fun ImageView.loadImage(
    url: String?,
    placeHolderDrawable: Drawable? = null,
    placeHolderRes: Int? = null
) {

    (url?.takeIf { it.isNotEmpty() }
        ?.let { Glide.with(this).load(it) })
        ?.let { request ->
            if (placeHolderDrawable?.let {
                    // A placeholder drawable takes precedence. The resource is used only when no
                    // drawable was given.
                    request.placeholder(it).error(it)
                } == null) {
                placeHolderRes?.let { request.placeholder(it).error(it) }
            }
            request.into(this)
        } ?: run {
        // With no URL, the order flips: the resource wins, and otherwise the drawable is set,
        // which clears the image if it is null.
        placeHolderRes?.let {
            setImageResource(it)
        } ?: setImageDrawable(placeHolderDrawable)
    }

}

fun View.setPaddings(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // A null argument keeps that side's current padding.
    setPadding(
        left ?: paddingLeft,
        top ?: paddingTop,
        right ?: paddingRight,
        bottom ?: paddingBottom
    )
}

fun View.setSafeClick(blockInMillis: Long = 500, listener: View.OnClickListener) {
    var lastClickTime: Long = 0
    setOnClickListener {
        // Clicks within blockInMillis of the last accepted click are dropped and do not restart
        // the window. Example: accepted at 1000 ms, 1300 is dropped, 1600 is accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < blockInMillis) return@setOnClickListener
        else lastClickTime = SystemClock.elapsedRealtime()
        listener.onClick(this)
    }
}

fun RecyclerView.scrollToPositionSafely(pos: Int) {
    // Layout managers other than LinearLayoutManager make this a no-op.
    val layoutManager = this.layoutManager as? LinearLayoutManager
    if (layoutManager != null) {
        try {
            val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()
            val isVisible =
                (firstVisibleItemPosition <= pos) && (pos <= lastVisibleItemPosition)
            // Scrolls only when pos lies outside the visible range.
            if (!isVisible) layoutManager.scrollToPosition(pos)
        } catch (e: java.lang.Exception) {
            // Exceptions are logged and not rethrown.
            Logger.e("RecyclerView", e.message ?: "")
        }
    }
}

@JvmName("setRightIconRes")
fun TextView.setRightIconRes(@DrawableRes iconRes: Int) {
    // Zero means no drawable, so the other three compound drawables are cleared.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)
}

fun TextView.setLeftIcon(drawable: Drawable) {
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

@JvmName("setLeftIconRes")
fun TextView.setLeftIconRes(@DrawableRes iconRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
}

fun View.setEnabledWithAlpha(enable: Boolean) {
    isEnabled = enable
    // A disabled view is drawn at half opacity, and this overwrites any alpha set earlier.
    alpha = if (enable) 1f else 0.5f
}
