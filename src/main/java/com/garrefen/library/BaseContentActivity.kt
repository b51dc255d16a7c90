package com.garrefen.library

import android.os.Bundle
import android.view.View

/** An activity whose content view the subclass builds ([createContentView]); it is set on create. */
abstract class BaseContentActivity : BaseActivity() {
    abstract fun createContentView(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
    }
}
