package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.DialogInsuranceWarningBinding
import app.userdata.FavoriteDriverCache
import app.util.gone
import com.garrefen.library.WebViewActivity
import com.garrefen.userprebooking.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Constructor parameters are not saved in the arguments Bundle, so the framework cannot recreate
 * this dialog on its own.
 */
@AndroidEntryPoint
class NoInsuranceDialog constructor(
    private val priceString: String,
    private val benefitUrl: String?,
    private val name: String?,
    private val onChanged: (Boolean) -> Unit
) : BaseDialogFragment() {

    @Inject
    lateinit var cacheHelper: FavoriteDriverCache

    private var _binding: DialogInsuranceWarningBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
        // Back press and outside taps do not close it, so only the buttons end the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogInsuranceWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.descriptionText.text = getString(R.string.not_buy_insurance_description, priceString)
        // Confirm reports false and cancel reports true to onChanged, each after dismissing.
        binding.confirmText.setOnClickListener {
            dismiss()
            onChanged(false)
        }
        binding.cancelText.setOnClickListener {
            dismiss()
            onChanged(true)
        }
        binding.learnMoreText.setOnClickListener {
            benefitUrl?.let {
                if (it.isNotEmpty()) {
                    WebViewActivity.start(requireContext(), name ?: getString(R.string.delivery_guarantee), it)
                }
            }
        }
        // The checkbox shows the opposite of the stored auto-check setting
        binding.autoCheckBox.isChecked = !cacheHelper.isAutoCheckInsurance()
        // Stores the inverse, so ticking the box turns auto-check off.
        binding.autoCheckBox.setOnCheckedChangeListener { _, isChecked ->
            cacheHelper.isAutoCheckInsurance() = !isChecked
        }
        if (benefitUrl.isNullOrEmpty()) binding.learnMoreText.gone()
    }
}
