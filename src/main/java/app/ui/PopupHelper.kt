/*
 * Builds a popup window from the instruction layout, showing an optional icon, title and message
 * under an up-pointing triangle. The popup is created but not shown, so the caller must anchor and
 * show it. It closes through its close button or a touch outside it. The window is not focusable,
 * which keeps input with the screen behind it.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import app.databinding.LayoutInstructionBinding

class PopupHelper {
    companion object {
        private fun inflatePopupContent(
            context: Context,
            iconRes: Int?,
            title: String?,
            message: String?
        ): LayoutInstructionBinding {
            val binding = LayoutInstructionBinding.inflate(LayoutInflater.from(context))

            // The icon is shown only for a positive resource id; null or 0 hides it.
            if (iconRes != null && iconRes > 0) {
                binding.mLeftIcon.visibility = View.VISIBLE
                binding.mLeftIcon.setImageResource(iconRes)
            } else {
                binding.mLeftIcon.visibility = View.GONE
            }
            // Only null hides the title. An empty string still leaves a visible, empty text view,
            // and the message below behaves the same way.
            if (title != null) {
                binding.mTitleTxt.text = title
                binding.mTitleTxt.visibility = View.VISIBLE
            } else {
                binding.mTitleTxt.visibility = View.GONE
            }

            if (message != null) {
                binding.mMessageTxt.text = message
                binding.mMessageTxt.visibility = View.VISIBLE
            } else {
                binding.mMessageTxt.visibility = View.GONE
            }

            return binding
        }

        private fun dismissOnClick(popupWindow: PopupWindow, v: View) {
            popupWindow.dismiss()
        }

        private fun dismissOnOutsideTouch(
            popupWindow: PopupWindow,
            v: View,
            event: MotionEvent
        ): Boolean {
            // Only ACTION_OUTSIDE dismisses the popup. Returning false lets every touch continue
            // to normal handling.
            if (MotionEvent.ACTION_OUTSIDE == event.action) {
                popupWindow.dismiss()
            }
            return false
        }

        fun createPopup(
            context: Context, iconRes: Int?, title: String?, message: String?
        ): PopupWindow {
            val binding = inflatePopupContent(context, iconRes, title, message)
            binding.mTriangleUp.visibility = View.VISIBLE

            // The popup spans the full width, wraps its content's height, and is created
            // non-focusable.
            val popupWindow =
                PopupWindow(binding.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false)
            // ColorDrawable with no colour gives the window a transparent background.
            popupWindow.setBackgroundDrawable(ColorDrawable())
            // Outside touches are delivered to the interceptor as ACTION_OUTSIDE, which is what
            // dismissOnOutsideTouch reacts to.
            popupWindow.isOutsideTouchable = true

            // Dismiss the popup if the touch is outside the popup
            popupWindow.setTouchInterceptor { v: View, event: MotionEvent ->
                dismissOnOutsideTouch(popupWindow, v, event)
            }

            binding.mCloseBtn.setOnClickListener { v ->
                dismissOnClick(popupWindow, v)
            }

            return popupWindow
        }
    }
}
