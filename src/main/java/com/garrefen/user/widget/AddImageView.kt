/*
 * Builds a compound view with an image box, an optional title, a caption with an icon and a
 * loading indicator, sized from XML attributes. Images come from a resource, a local file or a web
 * address through Picasso, and only web loads drive the loading indicator.
 */
package com.garrefen.user.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.garrefen.user.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlinx.android.synthetic.main.layout_add_image_view.view.*
import utils.DensityUtils
import utils.ViewUtils
import java.io.File

class AddImageView : LinearLayout {
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflate(context, R.layout.layout_add_image_view, this)
        // Attributes are read by position in the AddImageView styleable; a null context skips them
        // all and keeps the layout's own values.
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.AddImageView)
        if (typedArray != null) {
            setContent(typedArray.getString(0) ?: "")
            setTitle(typedArray.getString(4) ?: "")
            setHolder(typedArray.getResourceId(2, R.drawable.ic_camera_holder))
            setIcon(typedArray.getResourceId(3, R.drawable.ic_camera))
            // The image box defaults to 150 by 120 dp, and the title gets the same width so it
            // lines up with the image.
            val width =
                typedArray.getDimensionPixelSize(5, DensityUtils.dpToPx(context, 150f).toInt())
            val height =
                typedArray.getDimensionPixelSize(1, DensityUtils.dpToPx(context, 120f).toInt())
            val lParams = layoutImage.layoutParams as LayoutParams
            lParams.height = height
            lParams.width = width
            layoutImage.layoutParams = lParams
            val lpTitle = tvTitle.layoutParams as LayoutParams
            lpTitle.width = width
            tvTitle.layoutParams = lpTitle
            // Recycled only after every value is read, since the array cannot be used afterwards.
            typedArray.recycle()
        }
    }

    /**
     * isShown is also false when this view or any parent is hidden, whatever the indicator's own
     * visibility.
     */
    val isLoading: Boolean
    get() = loading.isShown

    // Picasso keeps only a weak reference to a Target, so the view holds the current one.
    private var urlTarget: Target? = null

    fun setContent(content: String) {
        tvContent.text = content
    }

    fun setHolder(drawable: Int) {
        imvHolder.setImageResource(drawable)
    }

    fun setIcon(icon: Int) {
        tvContent.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }

    /**
     * An empty path keeps the current image, and this path never touches the loading indicator.
     */
    fun setImage(path: String) {
        if (path.isEmpty()) {
            return
        }
        Picasso.get()
            .load(File(path))
            .into(imvMain)
    }

    fun setImage(res: Int) {
        imvMain.setImageResource(res)
    }

    fun setShowLoading(isShowLoading: Boolean) {
        if (isShowLoading) ViewUtils.show(loading) else ViewUtils.hide(loading)
    }

    /**
     * Null or empty hides the title with gone, so it takes no space.
     */
    fun setTitle(content: String?) {
        if (content.isNullOrEmpty()) {
            ViewUtils.gone(tvTitle)
        } else {
            ViewUtils.show(tvTitle)
            tvTitle.text = content
        }
    }

    /**
     * Empty input is ignored; the http prefix test also catches https addresses.
     */
    fun setUrl(url: String) {
        if (url.isEmpty()) {
            return
        }
        // Paths that are not web addresses are shown as local files
        if (!url.startsWith("http")) {
            setImage(url)
            return
        }
        Picasso.get()
            .load(url)
            .into(
                object : Target {
                    // A null bitmap hides the indicator but keeps the previous image.
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        setShowLoading(false)
                        bitmap?.let { imvMain.setImageBitmap(it) }
                    }

                    // Failure only hides the indicator, leaving the old image in place.
                    override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                        setShowLoading(false)
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                        setShowLoading(true)
                    }
                }.also { urlTarget = it }
            )
    }
}
