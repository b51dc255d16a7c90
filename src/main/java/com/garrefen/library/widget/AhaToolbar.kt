/*
 * Makes the toolbar host a custom title and back image inflated into it, and routes the standard
 * title and navigation-icon calls to those views. The back image and the toolbar's navigation
 * button both invoke one stored callback. setOnBackPressed and setNavigationOnClickListener each
 * overwrite that callback, so the later call wins.
 */
package com.garrefen.library.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.garrefen.library.R

class AhaToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    private var onBackPressed: (() -> Unit)? = null
    // Nullable because the Toolbar constructor may call the overrides below before init runs
    private val titleView: TextView?
    private val backView: ImageView?

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_action_bar, this)
        titleView = view.findViewById(R.id.tvTitle)
        backView = view.findViewById(R.id.imvBack)
        view.findViewById<ImageView>(R.id.imvBack).setOnClickListener {
            onBackPressed?.invoke()
        }
        // Calling the override here would make onBackPressed wrap a listener that calls
        // onBackPressed, so each click would re-enter itself.
        super.setNavigationOnClickListener { _ ->
            onBackPressed?.invoke()
        }
        // Null resolves to the Drawable overload, which clears the back image; when no attributes
        // are passed it stays empty.
        setNavigationIcon(null)
        // Zero insets let the inflated layout start at the toolbar's own edges.
        setContentInsetsAbsolute(0, 0)
        setContentInsetsRelative(0, 0)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AhaToolbar)
            val title = typedArray.getString(R.styleable.AhaToolbar_title)
            setTitle(title)
            // Falls back to ic_arrow_back_new when the attribute is absent.
            val backIcon = typedArray.getResourceId(R.styleable.AhaToolbar_backIcon, R.drawable.ic_arrow_back_new)
            setBackIcon(backIcon)
            typedArray.recycle()
        }
    }

    fun setBackIcon(backIcon: Int) {
        backView?.setImageResource(backIcon)
    }

    override fun setNavigationIcon(backIcon: Int) {
        setBackIcon(backIcon)
    }

    override fun setNavigationOnClickListener(listener: OnClickListener?) {
        onBackPressed = {
            listener?.onClick(this)
        }
    }

    fun setOnBackPressed(onBackPressed: () -> Unit) {
        this.onBackPressed = onBackPressed
    }

    override fun setTitle(title: CharSequence?) {
        titleView?.text = title
    }

    fun setBackIcon(icon: Drawable?) {
        backView?.setImageDrawable(icon)
    }

    /**
     * Returns an empty string while titleView is still null.
     */
    override fun getTitle(): CharSequence {
        return titleView?.text ?: ""
    }

    override fun setNavigationIcon(icon: Drawable?) {
        setBackIcon(icon)
    }
}
