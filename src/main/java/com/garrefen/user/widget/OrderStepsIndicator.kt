/*
 * Shows a three-step progress bar from an inflated layout, highlighting the step chosen by the
 * step XML attribute. The constructor reads that attribute and then inflates and styles the views,
 * so the step is fixed at creation and nothing here changes it later. The active step's car and
 * smoke become visible and animated, and the connectors leading up to it get the orange line
 * background.
 */
package com.garrefen.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.garrefen.user.R

class OrderStepsIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Defaults to 1 when the attribute is absent.
     */
    private var step: Int = 1
    private var smoke1: View? = null
    private var smoke2: View? = null
    private var smoke3: View? = null
    private var car1: View? = null
    private var car2: View? = null
    private var car3: View? = null
    private var connect12: View? = null
    private var connect23: View? = null

    /**
     * Order matters: initUI branches on step, so applyUI has to run first.
     */
    init {
        applyUI(attrs)
        initUI()
    }

    private fun applyUI(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.OrderStepsIndicator, 0, 0
        )
        // The finally block recycles the TypedArray even if reading the attribute throws.
        try {
            step = typedArray.getInt(R.styleable.OrderStepsIndicator_step, 1)
        } finally {
            typedArray.recycle()
        }
    }

    private fun initUI() {
        val layoutInflater = LayoutInflater.from(context)
        // Inflating into this layout attaches the views to it, which is what lets the findViewById
        // calls below find them.
        layoutInflater.inflate(R.layout.order_steps_indicator, this)

        smoke1 = findViewById(R.id.smoke_step_one)
        car1 = findViewById(R.id.icon_step_one)

        smoke2 = findViewById(R.id.smoke_step_two)
        car2 = findViewById(R.id.icon_step_two)

        smoke3 = findViewById(R.id.smoke_step_three)
        car3 = findViewById(R.id.icon_step_three)

        connect12 = findViewById(R.id.connector_one_two)
        connect23 = findViewById(R.id.connector_two_three)

        // Each animation is loaded once and started on the car and smoke of the single active
        // step.
        val smokeAnimation = AnimationUtils.loadAnimation(context, R.anim.smoke_animation)
        val carAnimation = AnimationUtils.loadAnimation(context, R.anim.car_rotate)

        // A step outside 1 to 3 matches no branch, leaving the layout exactly as inflated.
        when (step) {
            1 -> {
                car1?.visibility = View.VISIBLE
                smoke1?.visibility = View.VISIBLE
                smoke1?.startAnimation(smokeAnimation)
                car1?.startAnimation(carAnimation)
            }

            2 -> {
                car2?.visibility = View.VISIBLE
                smoke2?.visibility = View.VISIBLE
                smoke2?.startAnimation(smokeAnimation)
                car2?.startAnimation(carAnimation)

                // Step 2 colours only the first connector, while step 3 colours both.
                connect12?.setBackgroundResource(R.drawable.shape_orange_line)
            }

            3 -> {
                car3?.visibility = View.VISIBLE
                smoke3?.visibility = View.VISIBLE
                smoke3?.startAnimation(smokeAnimation)
                car3?.startAnimation(carAnimation)

                connect12?.setBackgroundResource(R.drawable.shape_orange_line)
                connect23?.setBackgroundResource(R.drawable.shape_orange_line)
            }
        }
    }
}
