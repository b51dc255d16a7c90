/*
 * Shows a title-less alert dialog when a promo code is rejected, offering to check the promo or
 * book without it. The listener comes from the host Activity if it implements DialogListener,
 * otherwise from the parent fragment, and it is cleared on detach. Each button passes a fixed
 * string tag to that listener's onItemAdded, dismisses the dialog, and tracks an event. Each event
 * carries the hashed phone, the city ids and a fixed error message.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.analytics.AnalyticsManager
import app.binding4.InvalidCouponDialogBinding
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.UserDialogUtils
import java.security.MessageDigest

class PromoErrorDialog : DialogFragment() {

    companion object

    private var listener: UserDialogUtils.DialogListener? = null
    private var binding: InvalidCouponDialogBinding? = null

    private val requireBinding
        get() = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Activity takes precedence: when both the Activity and the parent fragment implement
        // DialogListener, only the Activity is used.
        if (context is UserDialogUtils.DialogListener) {
            listener = context
        } else if (parentFragment is UserDialogUtils.DialogListener) {
            listener = parentFragment as UserDialogUtils.DialogListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the AppCompat light alert theme with no title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog_Alert)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = InvalidCouponDialogBinding.inflate(inflater, container, false).run {
        binding = this
        root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference on detach keeps clicks from reaching a host the dialog no longer
        // belongs to.
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog window exists, so the window spans the full width while
        // its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.checkPromoButton.setOnClickListener { onCheckPromoClick(it) }
        requireBinding.bookButton.setOnClickListener { onBookWithoutPromoClick(it) }
    }

    private fun onBookWithoutPromoClick(v: View) {
        // Here dismiss runs before the listener call, the reverse order of onCheckPromoClick.
        dismiss()
        listener?.onItemAdded("BOOK_WITHOUT_PROMO")
        AnalyticsManager.trackEvent(
                "PlaceOrder",
                "book_without_coupon_btn",
                bundleOf(
                        "user_id" to analyticsUserId(),
                        "city_id" to UserBaseApp.getInstance().cityIds,
                        "error_message" to "Promo not valid"
                ))
    }

    private fun onCheckPromoClick(v: View) {
        listener?.onItemAdded("CHECK_PROMO")
        dismiss()
        AnalyticsManager.trackEvent(
                "PlaceOrder",
                "check_out_coupon_btn",
                bundleOf(
                        "user_id" to analyticsUserId(),
                        "city_id" to UserBaseApp.getInstance().cityIds,
                        "error_message" to "Promo not valid"
                ))
    }

    /**
     * Returns the same 64-character hex SHA-256 of the phone as the balance dialog, or null when
     * no phone is stored.
     */
    private fun analyticsUserId(): String? = UserBaseApp.getInstance().userPhone?.let { token ->
        MessageDigest.getInstance("SHA-256").digest(token.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
