package com.garrefen.userprebooking.intercity

import android.location.Address
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import app.booking.viewmodel.IntercityEvent
import app.binding4.FragmentIntercityRecipientInfoBinding
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.nationwide.NWLocation
import com.garrefen.userprebooking.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class IntercityRecipientInfoFragment :
    BaseFragment<FragmentIntercityRecipientInfoBinding>() {


    private val viewModel by activityViewModels<IntercityViewModel>()

    private var selectedDistrict: NWLocation? = null

    // Moves the geocoded drop-off position of the first address into the view model on the UI thread.
    private val onStreetGeocoded: (List<Address>) -> Unit = { result ->
        runOnUiThread {
            // An empty geocoder result leaves the previous drop-off position unchanged.
            result.firstOrNull()?.let { address ->
                viewModel.dropOffGeoCode = GeoLocation(address.latitude, address.longitude)
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentIntercityRecipientInfoBinding {
        return FragmentIntercityRecipientInfoBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // collectLatest cancels the handling of an earlier event when a new one arrives; only
            // drop-off selections are acted on, and other events are ignored.
            viewModel.eventFlow.collectLatest { event ->
                if (event is IntercityEvent.SelectDropOffEvent) {
                    updateStop(event.stop, event.address)
                }
            }
        }
    }

    override fun observeViewModel() {
    }

    private fun updateStop(stop: Stop, address: Address) {
    }

    override fun initView() {
    }

    override fun initData() {

    }

    override fun initEvent() {
        bindEvent()
    }

    private fun bindEvent() {
        lifecycleScope.launch {
            // These run in separate coroutines so that cancelling the resumed one does not stop
            // the collector started here.
            bindWhenCreated(lifecycle, null)
        }
        lifecycleScope.launch {
            bindWhenResumed(lifecycle, null)
        }
    }

    /**
     * The receiver is the launching coroutine, so the cancel below ends only that launch. A null
     * delay means validation runs as soon as the fragment is resumed.
     */
    private suspend fun CoroutineScope.bindWhenResumed(lifecycle: Lifecycle, delayMillis: Long?) {
        lifecycle.whenResumed {
            if (delayMillis != null) {
                delay(delayMillis)
            }
            refreshValidation()
            // Validation only needs to run once, so the launching scope is stopped here.
            this@bindWhenResumed.cancel()
        }
    }

    private suspend fun bindWhenCreated(lifecycle: Lifecycle, delayMillis: Long?) {
        lifecycle.whenCreated {
            if (delayMillis != null) {
                delay(delayMillis)
            }
            // This collect does not return while the flow keeps emitting, and it pauses whenever
            // the lifecycle drops below CREATED.
            viewModel.adminLocationFlow.collect { adminLocation ->
                adminLocation.province?.name.let {
                    // A null or empty name keeps whatever the field already shows.
                    if (it.isNullOrEmpty().not()) {
                        binding?.edtProvince?.setText(it)
                    }
                }
                adminLocation.district?.name.let {
                    if (it.isNullOrEmpty().not()) {
                        binding?.edtDistrict?.setText(it)
                    }
                }
                adminLocation.ward?.name.let {
                    if (it.isNullOrEmpty().not()) {
                        binding?.edtWard?.setText(it)
                    }
                }
                refreshValidation()
            }
        }
    }

    private fun refreshValidation() {
        // With no binding, nothing is validated and the view model keeps its previous values.
        binding?.let {
            val isValidName = it.edtFullName.isValid()
            val isValidNumber = it.edtPhoneNumber.isValid()
            val isProvinceOk = it.edtProvince.isValid()
            val isDistrictOk = it.edtDistrict.isValid()
            val isWardOk = it.edtWard.isValid()
            val isStreetOk = it.edtStreet.isValid()
            val isNoteOk = it.edtNote.isValid()
            // Each check is stored before combining, so all seven run even when an earlier one
            // fails.
            val noError = isValidName && isValidNumber && isProvinceOk && isDistrictOk && isWardOk && isStreetOk && isNoteOk
            viewModel.isRecipientInfoValid = noError
            viewModel.recipientInfoTempState = RecipientInfoState(
                name = it.edtFullName.getTextString(),
                phone = it.edtPhoneNumber.getPhoneString()
            )
        }
    }

    class NWIntercityRecipientInfoTextWatcher(
        private val binding: FragmentIntercityRecipientInfoBinding,
        private val fragment: IntercityRecipientInfoFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // Non-empty text only clears the error. Validation is refreshed only when the text is
            // null or empty.
            s?.toString()
                ?.takeIf { value -> value.isNotEmpty() }
                ?.let {
                    binding.edtWard.error = null
                }
                ?: run {
                    binding.edtWard.error =
                        fragment.getString(R.string.invalid_ward)
                    fragment.viewModel.selectedWard = null
                    // The ward suggestions are removed only when no district is selected.
                    if (fragment.selectedDistrict == null) {
                        binding.edtWard.setAdapter(null)
                    }
                    fragment.refreshValidation()
                }
        }

    }
}
