/*
 * Builds and shows the app's dialogs: MaterialDialogs confirmations and lists, ProgressDialogs, a
 * translucent loading AlertDialog, and custom-view dialogs for referrals and Facebook pages. Most
 * MaterialDialog helpers start from getMaterialDialog, which applies the app fonts and sends
 * button presses to optional lambdas. They then add a title, content and buttons only for
 * non-empty strings or resource ids above zero. The resource-id showDialog overloads resolve
 * strings and delegate to the string overloads, which restyle links and buttons after show().
 * Choices come back through DialogListener.onItemAdded as an untyped value: an Int, a page item or
 * a DialogAction.
 */
package com.garrefen.userwidget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.internal.MDButton
import com.garrefen.usercore.model.FacebookPage
import com.garrefen.usercore.model.ListOfFacebookPage
import com.garrefen.userwidget.R
import com.squareup.picasso.Picasso
import app.permission.ProgressDialog
import app.util2.loadFont
import app.util2.resolveColor
import app.util2.showShortToast
import app.analytics.UserProfile
import app.util.AppUtil
import app.util.DisplayUtils
import app.util.Logger

object UserDialogUtils {
    /**
     * The argument type depends on which dialog calls it, so receivers have to check or cast it.
     */
    interface DialogListener {
        fun onItemAdded(item: Any?)
    }

    /**
     * Lists every value from..to scaled by multiply. For example, from=1, to=3, multiply=250 and
     * unit g give 250 g, 500 g and 750 g, and tapping position 1 hands the listener (1 + 1) * 250
     * = 500. If from is greater than to, the list is empty.
     */
    @JvmStatic
    fun showQuantityDialog(context: Context, from: Int, to: Int, multiply: Int, unit: String, listener: DialogListener?): MaterialDialog {
        return getMaterialDialog(context)
            .title(R.string.quantity_dialog_title)
            .items(*(from..to).map { "${it * multiply} $unit" }.toTypedArray())
            .itemsCallback { dialog, itemView, position, text ->
                listener?.onItemAdded((from + position) * multiply)
            }
            .negativeText(R.string.cancel)
            .show()
    }

    /**
     * Returns an unshown builder so callers can keep configuring it. The lambdas are bound once
     * through onAny, so every action button press of the resulting dialog reaches them.
     */
    fun getMaterialDialog(context: Context, onPositive: ((MaterialDialog) -> Unit)? = null, onNegative: ((MaterialDialog) -> Unit)? = null, onNeutral: ((MaterialDialog) -> Unit)? = null): MaterialDialog.Builder {
        return MaterialDialog.Builder(context)
            .typeface(context.loadFont(R.font.gilroy_bold), context.loadFont(R.font.gilroy_medium))
            .onAny { dialog, which ->
                when (which) {
                    // DialogAction.POSITIVE and NEGATIVE go to their own callbacks; every other value goes
                    // to onNeutral. A null callback leaves that press unhandled here.
                    DialogAction.POSITIVE -> onPositive?.invoke(dialog)
                    DialogAction.NEGATIVE -> onNegative?.invoke(dialog)
                    else -> onNeutral?.invoke(dialog)
                }
            }
    }

    /**
     * A null dialog, or one not showing, is left alone. Any exception thrown while checking or
     * dismissing is logged rather than propagated.
     */
    fun dismissProgressDialog(dialog: ProgressDialog?) {
        try {
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            Logger.error("ProgressDialog", e.message)
        }
    }

    /**
     * When url is non-empty, the body is the dialog_content_with_url layout, holding the linkified
     * text and a Picasso-loaded image. negRes and posRes add a button only when above zero.
     * Returns null only if inflating that layout yields null.
     */
    fun showDialog(context: Context, title: String?,
                   contents: String?,
                   url: String?,
                   negRes: Int,
                   posRes: Int,
                   onPositive: ((MaterialDialog) -> Unit)? = null,
                   onNegative: ((MaterialDialog) -> Unit)? = null): MaterialDialog? {
        val dialogFormBuilder = getMaterialDialog(context, onPositive, onNegative)
        if (!title.isNullOrEmpty()) {
            dialogFormBuilder.title(title)
        }
        // Without an image url the contents are shown as plain linkified text
        if (url.isNullOrEmpty() || run {
                    val contentWithUrlView = View.inflate(context, R.layout.dialog_content_with_url, null) ?: return null
                    val contentView = contentWithUrlView.findViewById<TextView>(R.id.contentView)
                    val linkedContent = SpannableString(contents.orEmpty())
                    try {
                        // A Linkify failure only logs a warning, and the text is still shown
                        // without links.
                        Linkify.addLinks(linkedContent, Linkify.ALL)
                    } catch (er: Throwable) {
                        Logger.warn("Linkify", er.message)
                    }
                    contentView?.text = linkedContent

                    val imageView = contentWithUrlView.findViewById<ImageView>(R.id.image)
                    imageView?.scaleType = ImageView.ScaleType.FIT_CENTER

                    // The image loads asynchronously, and the dialog is shown without waiting for
                    // it.
                    Picasso.get().load(url).into(imageView)
                    dialogFormBuilder.customView(contentWithUrlView, true)
                }
                        == null) {
            val content = SpannableString(contents.orEmpty()).apply {
                try {
                    Linkify.addLinks(this, Linkify.ALL)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            dialogFormBuilder.content(content)
        }

        if (negRes > 0) {
            dialogFormBuilder.negativeText(negRes)
        }

        if (posRes > 0) {
            dialogFormBuilder.positiveText(posRes)
        }

        // The styling below needs the built dialog, because the content view and action buttons
        // only exist after show().
        val dialog = dialogFormBuilder.show()
        dialog.findViewById<View>(R.id.content)?.run {
            if (this is TextView) {
                setLinkTextColor(context.resolveColor(R.color.main_color))
            }
        }

        val btnPosi: MDButton? = dialog.getActionButton(DialogAction.POSITIVE)
        btnPosi?.run {
            // Removes vertical padding and fixes the label at 14sp, keeping the horizontal padding
            // from the theme; the negative button gets the same treatment.
            setPadding(paddingLeft, 0, paddingRight, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        val btnNega: MDButton? = dialog.getActionButton(DialogAction.NEGATIVE)
        btnNega?.run {
            setPadding(paddingLeft, 0, paddingRight, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        return dialog
    }

    /**
     * Creates but does not show a non-cancelable full-screen dialog around layoutRes, on a black
     * background with alpha 200 of 255. The caller must show and later dismiss it. Returns null
     * when inflation yields null.
     */
    fun showDialogLoading(context: Context, layoutRes: Int): AlertDialog? {
        LayoutInflater.from(context)?.inflate(layoutRes, null, false)?.let {
            val alertDialog = AlertDialog.Builder(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
                    .setView(it)
                    .setCancelable(false).create().apply {
                        window?.run {
                            setBackgroundDrawable(ColorDrawable(Color.argb(200, 0, 0, 0)))
                            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        }
                    }

            // This does nothing when the inflated root has no layout params.
            it.layoutParams?.run { height = DisplayUtils.getScreenHeight() }
            return alertDialog
        } ?: run {
            return null
        }
    }

    fun showDialog(context: Context,
                   titleRes: Int,
                   contentRes: Int,
                   negRes: Int,
                   posRes: Int,
                   negColorRes: Int,
                   posColorRes: Int,
                   onPositive: ((MaterialDialog) -> Unit)? = null,
                   onNegative: ((MaterialDialog) -> Unit)? = null): MaterialDialog? {
        // Resource ids of 0 or below become empty strings, which the target treats as absent. The
        // call lands on the HTML overload that also takes button color resources.
        return showDialog(context, if (titleRes > 0) context.getString(titleRes) else "", if (contentRes > 0) context.getString(contentRes) else "", negRes, posRes, negColorRes, posColorRes, onPositive, onNegative)
    }

    fun showDialog(context: Context,
                   titleRes: Int,
                   contentRes: Int,
                   negRes: Int,
                   posRes: Int,
                   onPositive: ((MaterialDialog) -> Unit)? = null,
                   onNegative: ((MaterialDialog) -> Unit)? = null): MaterialDialog? {
        // Passing null as url selects the linkified-text overload, so the content shows as plain
        // text with links.
        return showDialog(context, if (titleRes > 0) context.getString(titleRes) else "", if (contentRes > 0) context.getString(contentRes) else "", null, negRes, posRes, onPositive, onNegative)
    }

    /**
     * Back presses and outside taps do not close this dialog. The title and each button are added
     * only when non-empty, while the message is always set, as an empty string when null. The
     * button colors are fixed to neutral grey and primary orange.
     */
    fun showYesNoDialog(context: Context,
                        title: String?,
                        message: String?,
                        positive: String?,
                        negative: String?,
                        onPositive: ((MaterialDialog) -> Unit)? = null,
                        onNegative: ((MaterialDialog) -> Unit)? = null): MaterialDialog {
        val dialog2Builder = getMaterialDialog(context, onPositive, onNegative)
        if (!title.isNullOrEmpty()) {
            dialog2Builder.title(title)
        }

        if (!positive.isNullOrEmpty()) {
            dialog2Builder.positiveText(positive)
        }

        if (!negative.isNullOrEmpty()) {
            dialog2Builder.negativeText(negative)
        }

        dialog2Builder.content(message.orEmpty())
                .negativeColor(context.resolveColor(R.color.neutral_dark_grey))
                .positiveColor(context.resolveColor(R.color.primary_orange))
                .cancelable(false)
        return dialog2Builder.show()
    }

    /**
     * Asks to confirm cancelling the order (title and message default to the cancel-order texts);
     * confirming hands the listener DialogAction.POSITIVE.
     */
    fun showCancelOrderDialog(context: Context, title: String?, message: String?, listener: DialogListener?): MaterialDialog =
        showYesNoDialog(
            context, title ?: context.getString(R.string.cancel_order_title),
            message ?: context.getString(R.string.cancel_order_message),
            context.getString(R.string.cancel_order_label), context.getString(R.string.dont_cancel_it),
            onPositive = { listener?.onItemAdded(DialogAction.POSITIVE) }
        )

    /**
     * Reuses dialogs when given, otherwise creates one, and shows it unless it is already showing.
     * A null context returns the passed dialog untouched, possibly null. Two-argument calls
     * resolve here, because Kotlin prefers the overload that needs no default argument.
     */
    fun showProgressDialog(context: Context?, dialogs: ProgressDialog?): ProgressDialog? {
        context ?: return dialogs
        val dialog = dialogs ?: ProgressDialog(context)
        if (!dialog.isShowing) {
            dialog.show()
        }
        return dialog
    }


    /**
     * Follows the same reuse rules as above. A textRes above zero sets the message even on a
     * dialog that is already showing.
     */
    fun showProgressDialog(context: Context?, dialogs: ProgressDialog?, textRes: Int = 0): ProgressDialog? {
        context ?: return dialogs
        val dialog = dialogs ?: ProgressDialog(context)
        if (textRes > 0) {
            dialog.setMessage(context.getString(textRes))
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
        return dialog
    }

    /**
     * The title and message are always set, as empty strings when null. A button label is applied
     * for any non-null string, even an empty one. Colors come from ContextCompat rather than
     * resolveColor.
     */
    fun showMessageAppDialog(context: Context, title: String?, message: String?, positive: String?, negative: String?,
                             onPositive: ((MaterialDialog) -> Unit)? = null,
                             onNegative: ((MaterialDialog) -> Unit)? = null): MaterialDialog {
        val dialogBuilder = getMaterialDialog(context, onPositive, onNegative).apply {
            title(title.orEmpty())
            content(message.orEmpty())
            negativeColor(ContextCompat.getColor(context, R.color.dark_blue))
            positiveColor(ContextCompat.getColor(context, R.color.orange))
            cancelable(false)
        }
        positive?.let { dialogBuilder.positiveText(it) }
        negative?.let { dialogBuilder.negativeText(it) }
        return dialogBuilder.show()
    }

    /**
     * Always creates and shows a new non-cancelable dialog, which the caller must dismiss, for
     * example through dismissProgressDialog.
     */
    fun showProgressDialog(context: Context, titleRes: Int, textRes: Int): ProgressDialog {
        return ProgressDialog(context).apply {
            setTitle(titleRes)
            setMessage(context.getString(textRes))
            setCancelable(false)
            show()
        }
    }

    /**
     * A textRes of 0 or below leaves the message unset.
     */
    fun showProgressDialog(context: Context, textRes: Int): ProgressDialog {
        return ProgressDialog(context).apply {
            if (textRes > 0) {
                setMessage(context.getString(textRes))
            }
            setCancelable(false)
            show()
        }
    }

    /**
     * The title and content are parsed as compact-mode HTML, so tags render as styling. Each
     * button and color is applied only when its resource id is above zero. After show(), links and
     * buttons are styled as in the url overload.
     */
    fun showDialog(context: Context,
                   title: String?,
                   content: String?,
                   negRes: Int,
                   posRes: Int,
                   negColorRes: Int,
                   posColorRes: Int,
                   onPositive: ((MaterialDialog) -> Unit)? = null,
                   onNegative: ((MaterialDialog) -> Unit)? = null): MaterialDialog? {
        return getMaterialDialog(context, onPositive, onNegative).also { builder ->
            if (!title.isNullOrEmpty()) {
                builder.title(HtmlCompat.fromHtml(title.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            }

            if (!content.isNullOrEmpty()) {
                builder.content(HtmlCompat.fromHtml(content.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            }

            if (negRes > 0) {
                builder.negativeText(negRes)
            }

            if (posRes > 0) {
                builder.positiveText(posRes)
            }

            if (posColorRes > 0) {
                builder.positiveColor(context.resolveColor(posColorRes))
            }

            if (negColorRes > 0) {
                builder.negativeColor(context.resolveColor(negColorRes))
            }
        }.show().also { dialog ->
            dialog.findViewById<View>(R.id.content)?.run {
                if (this is TextView) {
                    setLinkTextColor(context.resolveColor(R.color.main_color))
                }
            }

            dialog.getActionButton(DialogAction.POSITIVE)?.run {
                setPadding(paddingLeft, 0, paddingRight, 0)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }

            dialog.getActionButton(DialogAction.NEGATIVE)?.run {
                setPadding(paddingLeft, 0, paddingRight, 0)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
        }
    }

    fun showDialog(context: Context,
                   title: String?,
                   content: String?,
                   negRes: Int,
                   posRes: Int,
                   onPositive: ((MaterialDialog) -> Unit)? = null,
                   onNegative: ((MaterialDialog) -> Unit)? = null): MaterialDialog? {
        // The null url routes to the linkified-text overload, so unlike the color overload, the
        // content here is not parsed as HTML.
        return showDialog(context, title, content, null, negRes, posRes, onPositive, onNegative)
    }

    /** Lists the Facebook pages (FacebookPageAdapter, each with its Graph picture); a tapped page goes to listener. */
    fun showFacebookPagePicker(context: Context, pages: ListOfFacebookPage?, listener: DialogListener): MaterialDialog {
        val adapter = FacebookPageAdapter(pages) { "https://graph.facebook.com/$it/picture" }
        val list = android.widget.ListView(context).apply {
            this.adapter = adapter
            // The click handler only forwards the row's item; nothing here dismisses the dialog.
            setOnItemClickListener { _, _, position, _ -> listener.onItemAdded(adapter.getItem(position)) }
        }
        // It uses a plain builder instead of getMaterialDialog, so it gets neither the app fonts
        // nor the button callbacks. wrapInScrollView is false because the ListView scrolls itself.
        return MaterialDialog.Builder(context).customView(list, false).show()
    }

    class FacebookPageAdapter(private val pages: ListOfFacebookPage?, val getAvtUrlCallback: (fbId: String) -> String) : BaseAdapter() {

        /**
         * Caches a row's views in its tag, so recycled rows skip findViewById.
         */
        internal inner class ViewHolder {
            var name: TextView? = null
            var icon: ImageView? = null
        }

        override fun getCount(): Int {
            return pages?.pageCount ?: 0
        }

        override fun getItem(position: Int): Any? {
            // Only reached for positions below getCount, which is 0 when pages is null.
            return pages!!.getItemAt(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, oldView: View?, parent: ViewGroup): View {
            val view: View =
                    oldView ?: LayoutInflater.from(parent.context).inflate(R.layout.facebook_page_item, parent, false).apply {
                        ViewHolder().let {
                            it.icon = findViewById(R.id.icon)
                            it.name = findViewById(R.id.page_name)
                            tag = it
                        }
                    }
            val fbObj = getItem(position) as FacebookPage
            val holder = view.tag as ViewHolder
            // A null page id becomes an empty string before the avatar URL is built.
            val avtUrl = getAvtUrlCallback(fbObj.getJSONObjectId().orEmpty())

            holder.name?.text = fbObj.name

            // Each bind starts a new load into the row icon, recycled rows included.
            Picasso.get().load(avtUrl).into(holder.icon)
            return view
        }
    }

    /**
     * The code text shows obj.phone when it is non-empty. The content line formats
     * welcome_ref_content with obj.avatar, or an empty string when null, as legacy-mode HTML.
     * Returns null only when inflation yields null.
     */
    fun showReferralDialog(context: Context, obj: UserProfile?, registerClick: View.OnClickListener?): MaterialDialog? {
        val dialogView = View.inflate(context, R.layout.dialog_referral_id, null) ?: return null
        val refCodeTxt = dialogView.findViewById<TextView>(R.id.refCodeTxt)
        if (obj != null) {
            val refCode = obj.phone
            if (!refCode.isNullOrEmpty() && refCodeTxt != null) {
                refCodeTxt.text = refCode
            }
        }

        val copyBtn = dialogView.findViewById<View>(R.id.copyBtn)
        val cancelBtn = dialogView.findViewById<View>(R.id.cancelBtn)
        val registerBtn = dialogView.findViewById<View>(R.id.registerBtn)
        dialogView.findViewById<TextView>(R.id.refContentTxt).text =
                HtmlCompat.fromHtml(context.getString(R.string.welcome_ref_content, obj?.avatar ?: ""), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Calls build() instead of show() so the cancel listener can capture the dialog; it is
        // shown once all listeners are attached.
        val dialog = getMaterialDialog(context)
            .customView(dialogView, true)
            .build()

        cancelBtn?.setOnClickListener { dialog.dismiss() }
        // A null registerClick leaves the register button without a handler.
        registerBtn?.setOnClickListener(registerClick)
        copyBtn?.setOnClickListener {
            // Copies the same phone value shown as the code, or an empty string when obj is null,
            // then confirms with a toast.
            AppUtil.copyToClipboard(context, obj?.phone ?: "")
            context.showShortToast(R.string.copied)
        }
        dialog.show()

        return dialog
    }


}
