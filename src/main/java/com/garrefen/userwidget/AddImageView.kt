/*
 * A compound LinearLayout that shows a main image, a placeholder image, content text with a
 * leading icon, an optional title and a loading indicator. Its constructor reads the aiv_ styled
 * attributes once and passes each one through the same public setters that callers use later.
 * Images come from a local file, a drawable resource or setUrl. setUrl sends strings that do not
 * start with http to the file loader and loads http ones through a Picasso Target, which toggles
 * the loading indicator around the download.
 */
package com.garrefen.userwidget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.garrefen.userwidget.databinding.LayoutImageBinding
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import app.util.gone
import app.util.hide
import app.util.show
import java.io.File

class AddImageView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutImageBinding

    init {
        binding = LayoutImageBinding.inflate(LayoutInflater.from(context), this, true)
        var contentText = ""
        var title = ""
        var holderRes: Int
        var iconRes: Int
        var width: Int
        var height: Int
        // The context is nullable, so with no context no attributes are read and the views keep
        // their layout defaults.
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.AddImageView)
        typedArray?.let {
            contentText = it.getString(R.styleable.AddImageView_aiv_content) ?: ""
            setContent(contentText)
            title = it.getString(R.styleable.AddImageView_aiv_title) ?: ""
            setTitle(title)
            // The holder and icon fall back to ic_document_orange and ic_add_small when their
            // attributes are absent.
            holderRes = it.getResourceId(
                R.styleable.AddImageView_aiv_holder,
                R.drawable.ic_document_orange
            )
            setHolder(holderRes)
            iconRes = it.getResourceId(R.styleable.AddImageView_aiv_icon, R.drawable.ic_add_small)
            setIcon(iconRes)
            width = it.getDimensionPixelSize(R.styleable.AddImageView_aiv_width, 0)
            height = it.getDimensionPixelSize(R.styleable.AddImageView_aiv_height, 0)
            // Sizes apply only when both are set, so a width of 120px with no height leaves the
            // layout params untouched. The title gets the same width so that it lines up with the
            // image.
            if (width != 0 && height != 0) {
                binding.root.layoutParams = (binding.root.layoutParams as? LayoutParams)?.apply {
                    this.height = height
                    this.width = width
                }
                binding.tvTitle.layoutParams = (binding.tvTitle.layoutParams as? LayoutParams)?.apply {
                    this.width = width
                }
            }
            typedArray.recycle()
        }
    }

    /**
     * This is true only while the loading view and all its ancestors are shown.
     */
    fun isLoading() = binding.loading.isShown

    // Picasso keeps only a weak reference to a Target, so the view holds the current one.
    private var urlTarget: Target? = null

    fun setContent(content: String) {
        binding.tvContent.text = content
    }

    fun setHolder(holderRes: Int) {
        binding.imvHolder.setImageResource(holderRes)
    }

    fun setIcon(iconRes: Int) {
        binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
    }

    fun setImage(path: String) {
        if (path.isEmpty()) return
        Picasso.get().load(File(path)).into(binding.imvMain)
    }

    fun setImage(res: Int) {
        binding.imvMain.setImageResource(res)
    }

    fun setShowLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loading.show()
        } else {
            binding.loading.gone()
        }
    }

    fun setTitle(title: String?) {
        if (title.isNullOrEmpty()) {
            binding.tvTitle.hide()
        } else {
            binding.tvTitle.show()
            binding.tvTitle.text = title
        }
    }

    fun setUrl(url: String) {
        if (url.isEmpty()) return
        // An https address also starts with http and goes to Picasso, while a string such as
        // /sdcard/a.jpg is loaded as a file.
        if (!url.startsWith("http")) { setImage(path = url); return }
        Picasso.get().load(url).into(object : Target {
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                setShowLoading(false)
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                setShowLoading(false)
                // A null bitmap clears the loading flag but keeps the previous image.
                bitmap?.let { binding.imvMain.setImageBitmap(it) }
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
               setShowLoading(true)
            }
        }.also { urlTarget = it })
    }

}
