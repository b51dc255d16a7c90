/*
 * A RelativeLayout button that inflates its own layout and switches between a title row and a
 * progress spinner. Its only constructor takes XML attributes, so it is built by layout inflation,
 * and it reads the pbText attribute for its label. showLoading and hideLoading swap which child is
 * shown and record that in loadingShowing. setVisible records the active flag and swaps the
 * background between the theme's active drawable and an inactive one. Colors, fonts and
 * backgrounds come from the shared PaymeConfig theme and the application context.
 */
package vn.elsatra.sdk.component

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import navigation.AppNavigator
import config.PaymeConfig
import vn.elsatra.sdk.R

class Button : RelativeLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }


    lateinit var progressBar: ProgressBar
    lateinit var containerTitle: ConstraintLayout
    lateinit var textView: TextView
    lateinit var iconLeft: ImageView
    private var loadingShowing = false
    private var active: Boolean = true

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Starts with the theme's active background, matching the initial active = true.
        background = PaymeConfig.getInstance().theme().activeBackground()
        loadingShowing = false
        val view = LayoutInflater.from(context)
        // Must run before the lookups below, because every other method reads the lateinit views
        // they assign.
        view.inflate(R.layout.payme_view_loading_button, this, true)
        progressBar = findViewById(R.id.pb_progress)
        textView = findViewById(R.id.pb_text)
        containerTitle = findViewById(R.id.container_title)
        iconLeft = findViewById(R.id.iconLeft)
        textView.setTextColor(
            ContextCompat.getColor(
                AppNavigator.appContext(),
                R.color.white
            )
        )
        textView.textSize = 16f
        textView.typeface = ResourcesCompat.getFont(AppNavigator.appContext(), R.font.main_bold)
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                it,
                R.styleable.LoadingButton, 0, 0
            )
            // Recycling in finally releases the TypedArray even if a setter throws.
            try {
                setText(a.getString(R.styleable.LoadingButton_pbText))

                // The spinner tint is white whatever attributes are given.
                setProgressColor(
                    ContextCompat.getColor(
                        AppNavigator.appContext(),
                        R.color.white
                    )
                )
            } finally {
                a.recycle()
            }
        }

    }

    fun hideLoading() {
        progressBar.visibility = View.GONE;
        containerTitle.visibility = View.VISIBLE
        loadingShowing = false
    }

    fun showLoading() {
        progressBar.visibility = View.VISIBLE;
        containerTitle.visibility = View.GONE
        loadingShowing = true
    }


    fun isActive() = active

    fun isLoadingShowing() = loadingShowing

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun setLoadingShowing(loadingShowing: Boolean) {
        this.loadingShowing = loadingShowing
    }

    /**
     * alternateTextColor must be a string that Color.parseColor accepts, such as "#RRGGBB", or
     * this throws IllegalArgumentException.
     */
    fun applyTheme() {
        val config = PaymeConfig.getInstance()
        this.background = config.theme().alternateBackground()
        textView.setTextColor(Color.parseColor(config.theme().alternateTextColor()))
    }

    fun setProgressColor(colorRes: Int) {
        // mutate() keeps the tint from reaching other views that share the same drawable state; it
        // expects a color value such as ContextCompat.getColor returns.
        progressBar.indeterminateDrawable.mutate().setColorFilter(
            colorRes, PorterDuff.Mode.SRC_ATOP
        )
    }

    fun setText(text: String?) {
        textView.text = text
    }


    /**
     * Only the active flag and background change; the view's visibility property is left as it is.
     */
    fun setVisible(isVisible: Boolean) {
        active = isVisible
        if (isVisible) {
            background = PaymeConfig.getInstance().theme().activeBackground()

        } else {
            background = resources.getDrawable(R.drawable.background_button_unactive)
        }
    }
}
