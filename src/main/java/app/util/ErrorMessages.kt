/*
 * Turns a Throwable into text for the user, preferring an ApiException's description and then its
 * title. getErrorDescription only extracts that text. showError and resolveErrorMessage start from
 * a string resource and replace it with a network message for UnknownHostException or with the
 * ApiException text, then show the result through ToastHelper. resolveErrorMessage also returns
 * the chosen text.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import app.exception.ApiException
import com.garrefen.library.R
import java.net.UnknownHostException

object ErrorMessages {
    /**
     * A non-ApiException gives its message. A null error, a null message, or an ApiException with
     * an empty description and title all give "".
     */
    fun getErrorDescription(e: Throwable?): String {
        return if (e is ApiException) {
            if (!TextUtils.isEmpty(e.description)) {
                e.description ?: ""
            } else if (!TextUtils.isEmpty(e.title)) {
                e.title ?: ""
            } else ""
        } else e?.message ?: ""
    }

    @JvmStatic
    fun showError(
            context: Context?,
            error: Throwable?,
            defMessage: Int,
            offset: Int? = null
    ) {
        if (context == null) return
        // The default covers null errors and every exception type not handled below.
        var description = context.getString(defMessage)
        if (error is UnknownHostException) {
            description = context.getString(R.string.no_network_dialog_content)
        } else if (error is ApiException) {
            if (!TextUtils.isEmpty(error.description)) {
                description = error.description
            } else if (!TextUtils.isEmpty(error.title)) {
                description = error.title
            }
        }
        ToastHelper.show(context, description, offset)
    }

    /**
     * Makes the same choice as showError, but shows the text through showWithOptions and returns
     * it. A null context gives "" and no toast.
     */
    @JvmStatic
    fun resolveErrorMessage(
            context: Context?,
            error: Throwable?,
            defMessage: Int,
            offset: Int? = null
    ): String =
            context?.let { ctx ->
                var message = ctx.getString(defMessage)

                when (error) {
                    is UnknownHostException -> {
                        message = ctx.getString(R.string.no_network_dialog_content)
                    }
                    is ApiException -> {
                        when {
                            !TextUtils.isEmpty(error.description) -> message = error.description
                            !TextUtils.isEmpty(error.title) -> message = error.title
                        }
                    }
                }

                ToastHelper.showWithOptions(ctx, message, offset)
                message
            } ?: ""
}
