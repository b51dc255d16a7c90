/*
 * Passes AhaWebView the unwrapped context; the helper sits in a companion because superclass
 * constructor arguments can't use instance members.
 */
package com.garrefen.library.widget

import android.content.Context
import android.util.AttributeSet
import app.extensions.unwrap

class TheWebView (context: Context, attrs: AttributeSet): AhaWebView(wrapContext(context), attrs) {
	companion object {
		fun wrapContext(context: Context): Context {
			return context.unwrap()
		}
	}
}
