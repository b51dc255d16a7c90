/*
 * Shows the spin_animator drawable as a loading spinner, running its frame animation only while
 * the view reports itself visible.
 */
package com.garrefen.library.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.garrefen.library.R

class ProgressBar : AppCompatImageView {

	init {
		setImageResource(R.drawable.spin_animator)
	}

	override fun onVisibilityChanged(changedView: View, visibility: Int) {
		super.onVisibilityChanged(changedView, visibility)
		// The cast needs the drawable to be an AnimationDrawable; a null drawable skips both
		// calls.
		val animationDrawable = drawable as AnimationDrawable?
		if (visibility == View.VISIBLE) {
			animationDrawable?.start()
		} else {
			animationDrawable?.stop()
		}
	}

	constructor(context: Context, attrs: AttributeSet? ) : this(context, attrs, 0)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
