/*
 * Shows a modal warning built from the name, benefit_url and total_item_value arguments read in
 * onCreate; its layout reaches this fragment through binding.callback. The user's choice goes out
 * through resultCallback: false from onDeclineClicked and true from onCancel, each after
 * dismissing. A checkbox shows the auto-check flag kept in the injected FavoriteDriverCache, in
 * inverted form.
 */
package app.dialog2

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import app.binding4.InsuranceWarningBinding
import app.userdata.FavoriteDriverCache
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.userprebooking.R
import javax.inject.Inject

class SkipValueDeclarationDialog : Hilt_SkipValueDeclarationDialog() {
    companion object

    @Inject lateinit var cacheHelper: FavoriteDriverCache
    /**
     * Set by the caller after creating the dialog. It is not stored in arguments, so it is null
     * again if the fragment is recreated.
     */
    var resultCallback: ((Boolean) -> Unit)? = null
    private var name: String? = null
    private var benefitUrl: String? = null
    private var totalItemValue: String? = null

    private lateinit var binding: InsuranceWarningBinding

    fun onDeclineClicked() {
        dismissAllowingStateLoss()
        resultCallback?.invoke(false)
    }

    fun onCancel() {
        dismissAllowingStateLoss()
        resultCallback?.invoke(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
        // With cancelling turned off, back presses and outside taps do nothing, which leaves the
        // two result methods as the way this code closes the dialog.
        isCancelable = false
        name = arguments?.getString("name")
        benefitUrl = arguments?.getString("benefit_url")
        totalItemValue = arguments?.getString("total_item_value")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InsuranceWarningBinding.inflate(inflater, container, false)
        // Lets LiveData used in the layout's binding expressions update with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.callback = this
        binding.setWarningText(benefitUrl)
        // The OR keeps the button's existing paint flags and only adds underlining.
        binding.confirmBtn.paintFlags = binding.confirmBtn.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        bindWarningText()
        // The box shows the inverse of the cached flag: with auto-check true it starts unchecked,
        // and checking it stores false through onCheckChanged.
        binding.autoCheckBox.isChecked = !cacheHelper.isAutoCheckInsurance()
        // Registered after the initial isChecked, so setting the starting state does not write
        // back to the cache.
        binding.autoCheckBox.setOnCheckedChangeListener { compoundButton, isChecked -> onCheckChanged(compoundButton, isChecked) }
    }

    private fun bindWarningText() {
        val value = totalItemValue
        // A null or empty value uses the plain string. Otherwise a value such as "500" is
        // formatted into the priced string and parsed as HTML, so markup in the resource renders.
        if (value.isNullOrEmpty()) {
            binding.warningTitleText.setText(R.string.skip_value_declaration_warning)
        } else {
            val text = getString(R.string.skip_value_declaration_warning_with_price, value)
            binding.warningTitleText.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    private fun onCheckChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        cacheHelper.setAutoCheckInsurance(!isChecked)
    }

    fun openBenefitPage() {
        // Does nothing if the fragment is detached. The title falls back to the delivery guarantee
        // string when no name argument was given.
        context?.let { ctx ->
            val title = name ?: getString(R.string.delivery_guarantee)
            val intent = Intent(ctx, UserWebViewActivity::class.java)
            intent.putExtras(bundleOf("extra_title" to title, "extra_url" to benefitUrl))
            // This assignment replaces any existing flags. SINGLE_TOP reuses the web view activity
            // if it is already on top instead of stacking another one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
    }
}
