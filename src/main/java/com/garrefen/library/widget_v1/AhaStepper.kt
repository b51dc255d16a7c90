package com.garrefen.library.widget_v1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.StepperBinding

/**
 * The view form of the compose Stepper (layout_aha_stepper): minus and plus step the count between
 * [min] and [max], the button at a bound is disabled, and each step is handed to the listener.
 */
class AhaStepper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = StepperBinding.inflate(LayoutInflater.from(context), this, true)
    private val min = 0
    private val max = 10
    private var count = min
    private var listener: ((Int) -> Unit)? = null

    init {
        binding.minusButton.setOnClickListener { if (count > min) step(count - 1) }
        binding.plusButton.setOnClickListener { if (count < max) step(count + 1) }
        show()
    }

    fun setOnStepperChangeListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    private fun step(value: Int) {
        count = value
        show()
        listener?.invoke(value)
    }

    private fun show() {
        binding.countText.text = count.toString()
        binding.minusButton.isEnabled = count > min
        binding.minusButton.alpha = if (count > min) 1f else 0.4f
        binding.plusButton.isEnabled = count < max
        binding.plusButton.alpha = if (count < max) 1f else 0.4f
    }
}
