/*
 * Shows a non-cancelable tooltip over a dimmed full-screen background, with a transparent circle
 * cut out near the top-right corner at the vertical middle of the action bar. onViewCreated draws
 * the dim layer once into a screen-sized bitmap and sets it as the container background. The only
 * way out is tvGotIt, which dismisses the dialog and then runs the callback given to
 * setOnDismissListener.
 */
package app.dialog2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding4.DialogSaveDraftTooltipBinding
import app.util.DisplayUtils
import com.garrefen.userprebooking.R

class TooltipDialog : DialogFragment() {
    private var _binding: DialogSaveDraftTooltipBinding? = null
    private var onDismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tooltip)
        // Back presses and taps outside do not close it, so the callback runs only through
        // tvGotIt.
        this.isCancelable = false
    }

    /**
     * Resolves actionBarSize from the activity theme and converts it to pixels, using the result
     * only if it is positive.
     */
    private fun getActionBarHeight(): Int {
        val typedValue = TypedValue()
        if (this.requireActivity().getTheme()
                .resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
        ) {
            val actionBarHeight =
                TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
            if (actionBarHeight > 0) {
                return actionBarHeight
            }
        }

        // If resolveAttribute fails, return a default value
        return DisplayUtils.dpToPx(requireContext(), 56f).toInt() // default action bar height in dp
    }

    /**
     * Throws outside the span between onCreateView and onDestroyView, because _binding is null
     * there.
     */
    private val binding: DialogSaveDraftTooltipBinding
        get() = (this._binding)!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSaveDraftTooltipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onOkClick(view: View) {
        dismiss()
        // The callback runs after dismiss is requested.
        this.onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding.tvGotIt.setOnClickListener { this.onOkClick(it) }

        // The bitmap covers the full screen in ARGB_8888 so the cleared circle can keep zero
        // alpha.
        val overlayBitmap = Bitmap.createBitmap(
            DisplayUtils.getScreenWidth(),
            DisplayUtils.getScreenHeight(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(overlayBitmap)
        val paint = Paint()
        paint.setAntiAlias(true)

        canvas.drawColor(getResources().getColor(R.color.black_65, context?.getTheme()))

        // Now draw the circle portion in a transparent area
        paint.setColor(Color.TRANSPARENT)
        // CLEAR sets the covered pixels to fully transparent whatever the paint colour, so the
        // underlying screen shows through the circle.
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR)) // Clear transparent area

        val radius = DisplayUtils.dpToPx(this.requireContext(), 23f)
        // The circle's right edge sits 3 dp from the screen edge: at density 3, a 1080 px screen
        // gives radius 69 px and center x 1080 - 69 - 9 = 1002.
        canvas.drawCircle(
            DisplayUtils.getScreenWidth() - radius - DisplayUtils.dpToPx(this.requireContext(), 3f),  // X-coordinate of center
            getActionBarHeight() / 2.0f,  // Y-coordinate of center
            radius,
            paint
        )

        binding.llContainer.setBackground(BitmapDrawable(getResources(), overlayBitmap))
    }

    /**
     * The callback is a plain field, so it must be set on the instance that is shown.
     */
    fun setOnDismissListener(callback: (() -> Unit)?) {
        this.onDismissCallback = callback
    }
}
