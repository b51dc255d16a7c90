/*
 * Draws a bitmap that fills the view as a rectangle with 10 dp rounded corners by painting it
 * through a BitmapShader, optionally followed by an overlay bitmap painted the same way. The
 * setImage methods route bitmaps, BitmapDrawables and decodable resources into the bitmap and
 * shader fields and clear useDrawable. Other drawables set useDrawable and fall back to
 * ImageView's own drawing. onDraw rescales a bitmap whose width differs from the view's before
 * drawing.
 */
package com.garrefen.library.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.util.ImageUtils
import com.garrefen.library.R

class RoundCornerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyler: Int = 0) : AppCompatImageView(context, attrs, defStyler) {

	var shader: BitmapShader? = null
	private var overlayShader: BitmapShader? = null
	private var useDrawable: Boolean = false
	var bitmap: Bitmap? = null
		private set
	private var overlayBitmap: Bitmap? = null

	private val paint = Paint()
	private val rect: RectF
	private val cornerRadius: Float

	init {
		paint.style = Paint.Style.STROKE
		paint.strokeWidth = 10f
		paint.isAntiAlias = true
		rect = RectF()
		try {
			val a = context.obtainStyledAttributes(attrs,
					R.styleable.CircleImageView, defStyler, 0)
			// Lets the ImageView resize its bounds to keep the drawable's aspect ratio.
			adjustViewBounds = true
			a.recycle()
		} catch (e: Exception) {
			e.printStackTrace()
		}

		// This is 10 dp in pixels; at density 2 it is 20 px.
		cornerRadius = context.resources.displayMetrics.density * 10
	}

	override fun onDraw(canvas: Canvas) {
		if (useDrawable) {
			super.onDraw(canvas)
		} else {
			canvas.scale(1f, 1f)
			// Refitting runs only when the bitmap's width differs from the view's, so after one
			// refit later frames reuse the fitted bitmap and its shader.
			if (bitmap != null && bitmap!!.width != width
					&& width > 0) {
				val fitted = ImageUtils.fitBitmap(bitmap!!, width, height)
				bitmap = fitted
				shader = BitmapShader(fitted, Shader.TileMode.CLAMP,
						Shader.TileMode.CLAMP)
			}
			if (overlayBitmap != null && overlayBitmap!!.width != width) {
				val fitted = ImageUtils.fitBitmap(overlayBitmap!!, width, height)
				overlayBitmap = fitted
				overlayShader = BitmapShader(fitted, Shader.TileMode.CLAMP,
						Shader.TileMode.CLAMP)
			}

			paint.style = Paint.Style.FILL
			paint.shader = shader
			paint.alpha = 255
			rect.set(0f, 0f, width.toFloat(), height.toFloat())
			canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

			if (overlayShader != null) {
				paint.shader = overlayShader
				canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
			}

			paint.shader = null
			paint.style = Paint.Style.STROKE
		}
	}

	override fun setImageBitmap(bm: Bitmap) {
		useDrawable = false
		shader = BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
		bitmap = bm
		invalidate()
	}

	override fun setImageDrawable(drawable: Drawable?) {
		if (drawable is BitmapDrawable) {
			val bm = drawable.bitmap
			// Routing through setImageBitmap gives BitmapDrawables the rounded drawing instead of
			// ImageView's.
			setImageBitmap(bm)
			useDrawable = false
		} else {
			useDrawable = true
			super.setImageDrawable(drawable)
		}
	}

	override fun setImageResource(resId: Int) {
		val options: BitmapFactory.Options = BitmapFactory.Options()
		options.outHeight = height
		options.outWidth = width
		options.inPurgeable = true
		bitmap = BitmapFactory.decodeResource(resources, resId, options)
		if (bitmap == null)
			super.setImageResource(resId)
		else {
			shader = BitmapShader(bitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
			invalidate()
			useDrawable = false
		}
	}

	/**
	 * Replaces only the shader, without touching bitmap or redrawing; the next onDraw paints it,
	 * unless a width mismatch refits bitmap and rebuilds the shader.
	 */
	fun setShader(output: Bitmap?) {
		shader = if (output != null) {
			BitmapShader(output, Shader.TileMode.CLAMP,
					Shader.TileMode.CLAMP)
		} else {
			null
		}
	}
}
