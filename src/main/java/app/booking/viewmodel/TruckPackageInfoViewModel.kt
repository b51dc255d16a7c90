package app.booking.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.arcore.ArCoreChecker
import app.client.util.RemoteConfigHelper
import app.config2.FileUploader
import app.domain.GetOrderBillableWeightUseCase
import app.task.RequestCallback
import app.util.LocaleSeparators
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.ParcelInfo
import com.garrefen.library.model.ParcelSizeOption
import com.garrefen.library.model.order.OrderBillableWeightResponse
import com.garrefen.library.model.service.VehicleInfo
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.File
import kotlin.time.Duration.Companion.milliseconds
import androidx.lifecycle.viewModelScope

/**
 * ViewModel responsible for managing truck package information state and behavior.
 * 
 * This ViewModel handles:
 * - Package list management (add/remove/update)
 * - Field validation
 * - Billable weight fetching
 * - File upload for attachments
 * - Integration with AR scan functionality
 */
class TruckPackageInfoViewModel @Inject constructor(
    private val apiController: FileUploader,
    private val arScanSdk: ArCoreChecker,
    private val getOrderBillableWeightUseCase: GetOrderBillableWeightUseCase
) : ViewModel() {
    
    // Current attachment being processed
    private var attachmentUri: Uri? = null
    
    // Vehicle information for package details
    private var vehicleInfo: VehicleInfo? = null
    
    // Parcel dimension constraints from service info
    private var parcelInfo: ParcelInfo? = null
    
    // Currently selected field for editing
    private var editingField: ParcelField? = null
    
    // Applied service ID for billable weight calculation
    private var appliedServiceId: String? = null
    
    // Service group name for same-day validation
    private var serviceGroupName: String? = null
    
    // Currently selected package index
    private var selectedIndex = -1
    
    // Event channel for communicating state changes to UI
    private val eventChannel = Channel<ScanState>(Channel.BUFFERED)

    // State flows for reactive UI updates
    private val billableWeightState = MutableStateFlow(ARScanUiState(false, null))
    private val _packageList = MutableStateFlow<List<PackageInfoDTO>>(emptyList())
    private val _billableWeight = MutableStateFlow<OrderBillableWeightResponse?>(null)
    private val _parcelSizeOptions = MutableStateFlow<List<ParcelSizeOption>?>(null)

    val packageList: StateFlow<List<PackageInfoDTO>> = _packageList.asStateFlow()
    val billableWeight: StateFlow<OrderBillableWeightResponse?> = _billableWeight.asStateFlow()
    val parcelSizeOptions: StateFlow<List<ParcelSizeOption>?> = _parcelSizeOptions.asStateFlow()

    /**
     * Retrieves the list of current package information.
     * Returns a new MutableList.
     */
    fun getPackageListCopy(): MutableList<PackageInfoDTO> {
        // Changes to the returned list reach the published state only when passed back through
        // updatePackageList.
        return _packageList.value.toMutableList()
    }

    /**
     * Retrieves the currently selected attachment URI.
     */
    fun getAttachmentUri(): Uri? {
        return attachmentUri
    }

    /**
     * Sets the attachment URI for the current selection.
     */
    fun setAttachmentUri(attachmentUri: Uri?) {
        this.attachmentUri = attachmentUri
    }

    /**
     * Sets the selected package index for operations.
     */
    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
    }

    /**
     * Checks if the current service is not a same-day service.
     * Used to determine if minimum weight validation should be applied.
     */
    fun isNotSameDay(): Boolean {
        // An exact, case-sensitive match. A null group name counts as not same-day.
        return serviceGroupName != "SAME DAY"
    }

    /**
     * Gets the event flow for UI communication.
     */
    fun getEvents() = eventChannel.receiveAsFlow()

    /**
     * Selects a field for editing and updates available size options.
     */
    fun selectField(index: Int, field: ParcelField) {
        if (index < 0 || index >= packageList.value.size) {
            return
        }
        selectedIndex = index
        editingField = field
        
        // Update size options based on selected field
        val selectedValue = when (field) {
            ParcelField.LENGTH -> parcelInfo?.maxLength?.options
            ParcelField.WIDTH -> parcelInfo?.maxWidth?.options
            ParcelField.HEIGHT -> parcelInfo?.maxHeight?.options
            else -> null
        }
        _parcelSizeOptions.value = selectedValue
    }

    /**
     * Clears the currently selected field and size options.
     */
    fun clearSelectedField() {
        _parcelSizeOptions.value = null
        editingField = null
    }

    /**
     * Applies the selected size option to the field being edited of the selected package.
     */
    fun selectSizeOption(option: ParcelSizeOption) {
        val packageList = getPackageListCopy()
        if (selectedIndex < 0 || selectedIndex >= packageList.size || editingField == null) {
            return
        }
        // An option without an upper bound is ignored.
        val to = option.to ?: return

        val packageInfo = packageList[selectedIndex].copy()
        // The timestamp is refreshed on each size change.
        packageInfo.requestId = System.currentTimeMillis().toString()
        when (editingField) {
            ParcelField.LENGTH -> packageInfo.updateLength(to)
            ParcelField.WIDTH -> packageInfo.updateWidth(to)
            else -> packageInfo.updateHeight(to)
        }
        packageList[selectedIndex] = packageInfo
        updatePackageList(packageList)
    }

    /**
     * Sends an event to notify observers of state changes.
     */
    private fun sendEvent(event: ScanState) {
        // The send is launched so callers never suspend. The buffered channel holds events until
        // the UI collects them.
        viewModelScope.launch { eventChannel.send(event) }
    }

    /**
     * Updates the attachment of a package with a local uri or an uploaded image url.
     */
    private fun setAttachment(index: Int = selectedIndex, uri: Uri? = null, imageUrl: String? = null) {
        val packageList = getPackageListCopy()
        if (index < 0 || index >= packageList.size) {
            return  
        }
        // Needs either a local uri or a non-empty url, otherwise nothing changes.
        if (uri == null && imageUrl.isNullOrEmpty()) {
            return
        }
        
        val packageInfo = packageList[index].copy()  
        packageInfo.updateImage(uri = uri, url = imageUrl)  
        packageList[index] = packageInfo
        updatePackageList(packageList)
    }

    /**
     * Publishes a new package list.
     */
    private fun updatePackageList(newList: MutableList<PackageInfoDTO>) {
        // The whole list is replaced inside a coroutine. Callers always pass a fresh copy, so a
        // list published earlier is never mutated.
        viewModelScope.launch {
            _packageList.value = newList
        }
    }

    /**
     * Updates the dimensions (length, width, height) of a package.
     */
    fun updatePackageDimensions(
        index: Int = selectedIndex,
        length: Float, 
        width: Float, 
        height: Float
    ) {
        val packageList = getPackageListCopy()
        if (index < 0 || index >= packageList.size) {
            // An out-of-range index is reported to the UI instead of being silently ignored.
            sendEvent(ScanState.ScanItemDimensionError)
            return
        }
        
        // Copy the package with fresh item, attachment and vehicle info
        val current = packageList[index]
        // The nested values are copied along with the package, so the package in the previously
        // published list keeps its own nested instances.
        val packageInfo = current.copy(
            itemDescription = current.itemDescription.copy(),
            attachment = current.attachment.copy(),
            vehicleInfo = current.vehicleInfo?.copy(),
            serviceGroupNameEnUs = serviceGroupName
        )
        packageInfo.updateDimensions(length, width, height)
        packageList[index] = packageInfo
        
        updatePackageList(packageList)
    }
    
    /**
     * Loads the AR scan configuration and checks AR availability when it is enabled.
     */
    private fun loadSavedState() {
        val arScanJson = RemoteConfigHelper.getArScanConfig()
        if (arScanJson == null) return
        
        val arScan = ARScanUiState.fromJson(arScanJson) ?: return
        // When enabled, the state is published only after the availability callback, with enable
        // replaced by its result. A missing or unparsable config leaves the initial disabled
        // state.
        if (arScan.enable) {
            // load and check ar-scan here
            arScanSdk.checkAvailability { isAvailable ->
                val arScan = arScan.copy(enable = isAvailable)
                billableWeightState.value = arScan
            }
        } else {
            billableWeightState.value = arScan
        }
    }
    
    /**
     * Clears the attachment of a package.
     */
    fun resetPackage(index: Int) {
        val packageList = getPackageListCopy()
        if (index < 0 || index >= packageList.size) {
            return
        }

        val newPackage = packageList[index].copy()
        newPackage.clearAttachment()
        packageList[index] = newPackage
        
        updatePackageList(packageList)
    }

    /**
     * Gets the AR scan UI state as a StateFlow.
     */
    fun getBillableWeightState(): StateFlow<ARScanUiState> {
        return billableWeightState.asStateFlow()
    }

    /**
     * Adds a new package to the list (maximum 5 packages allowed).
     */
    fun addPackage() {
        val packageList = getPackageListCopy()
        // Adding beyond 5 packages is silently ignored.
        if (packageList.size >= 5) {
            return
        }

        packageList.add(
            PackageInfoDTO(
                vehicleInfo = vehicleInfo,
                serviceGroupNameEnUs = serviceGroupName
            )
        )
        updatePackageList(packageList)
    }
    
    /**
     * Removes a package from the list by index.
     * If only one package remains, it resets it to a clean package instead.
     */
    fun removePackage(index: Int) {
        val packageList = getPackageListCopy()
        if (packageList.size > 1) {
            // When more than one package exists, the index must be in range, since removeAt throws
            // otherwise. The last package is replaced with a clean one, so the list never becomes
            // empty this way. An empty list is republished unchanged.
            packageList.removeAt(index)
        } else if (packageList.size == 1) {
            packageList.clear()
            // Add directly a clean package
            packageList.add(
                PackageInfoDTO(
                    vehicleInfo = vehicleInfo,
                    serviceGroupNameEnUs = serviceGroupName
                )
            )
        }
        
        updatePackageList(packageList)
    }

    /**
     * Sets the current attachment on the selected package and uploads it.
     * On failure the attachment of that package is cleared.
     */
    fun uploadAttachment() {
        val packageList = getPackageListCopy()
        if (selectedIndex < 0 || selectedIndex >= packageList.size) {
            return
        }
        if (attachmentUri == null) {
            return
        }

        val uploadAssetVnEnabled = RemoteConfigHelper.isUploadAssetVnEnabled()
        // The local uri is shown on the package before the upload starts. If the uri has no path,
        // no upload is made and the local uri stays.
        setAttachment(index = selectedIndex, uri = attachmentUri, imageUrl = null)
        attachmentUri?.path?.let { uri ->
            val file = File(uri)

            // The index is captured so the result lands on the package selected when the upload
            // began, even if the selection changes later.
            val index = selectedIndex
            apiController.upload(file, "truck_item_description", uploadAssetVnEnabled, object : RequestCallback<String>(Unit, index.toLong(), attachmentUri?.path) {
                override fun onError(error: Throwable): Boolean {
                    sendEvent(ScanState.TruckPackageInfoError(error = error))
                    // On failure the attachment set above is removed again, and the error goes to
                    // the event channel.
                    resetPackage(index)
                    return true
                }

                override fun onSuccess(url: String) {
                    setAttachment(index, imageUrl = url)
                }

                override fun onRequest() {
                    // Do nothing
                }
            })
        }
    }

    /**
     * Updates a specific field of a package with the provided value.
     * Includes validation and automatic validation triggering.
     */
    fun updateField(
        index: Int, 
        field: ParcelField, 
        inputValue: String?,
        whiteList: String? = null,
        onUpdate: (() -> Unit)
    ) {
        val currentList = _packageList.value
        if (index >= 0 && index < currentList.size) {
            // A single character outside the allowed set drops the whole edit, and onUpdate is not
            // called. Null or empty input skips this check and clears the field.
            if (inputValue != null && inputValue.isNotEmpty()) {
                whiteList?.let {
                    inputValue.forEach { char ->
                        if (!it.contains(char)) {
                            return
                        }
                    }
                } ?: run {
                    // With no whitelist, only digits and the locale's decimal separator pass, so
                    // "12,5" is accepted only where ',' is the separator.
                    val supportedChars = "0123456789" + LocaleSeparators.decimalSeparator()
                    inputValue.forEach { char ->
                        if (!supportedChars.contains(char)) {
                            return
                        }
                    }
                }
            }
            // A value with more than one decimal separator is dropped, e.g. "1.2.3" when the
            // separator is '.'. This also applies to whitelisted input.
            if ((inputValue ?: "").count { it == LocaleSeparators.decimalSeparator() } > 1) {
                // Validate separator
                return
            }
            // Copy the package with fresh item, attachment and vehicle info
            val current = currentList[index]
            val packageInfo = current.copy(
                itemDescription = current.itemDescription.copy(),
                attachment = current.attachment.copy(),
                vehicleInfo = current.vehicleInfo?.copy(),
                serviceGroupNameEnUs = serviceGroupName
            )
            packageInfo.updateField(field, inputValue)
            
            val newList = currentList.mapIndexed { i, pkg -> 
                if (i == index) packageInfo else pkg 
            }
            
            // Assigned directly rather than through updatePackageList, so the validateAll call
            // below reads the list that holds this edit.
            _packageList.value = newList
            
            // Clearing a field outside same-day revalidates every package, letting empty packages
            // pass and publishing the results.
            if ((inputValue.isNullOrEmpty()) && isNotSameDay()) {
                validateAll(guardMinMax = false, ignoreEmpty = isNotSameDay(), shouldUpdate = true)
            }

            onUpdate.invoke()
        }
    }

    /**
     * Initializes the ViewModel with order information and sets up initial state.
     * 
     * @param newOrderInfo New order information from booking service
     * @param serviceGroupName Name of the service group (e.g., "SAME DAY")
     * @param appliedServiceId ID of the applied service
     */
    fun initFromOrder(newOrderInfo: NewOrderInfo, serviceGroupName: String?, appliedServiceId: String?) {
        newOrderInfo.currentService?.let { service ->
            parcelInfo = service.parcelInfo
            vehicleInfo = service.vehicleInfo
            // An explicit group name or service id takes precedence over the service's own. If
            // there is no current service, the earlier values are kept.
            this.serviceGroupName = serviceGroupName ?: service.groupNameEnUs
            this.appliedServiceId = appliedServiceId ?: service.id
        }

        // Saved packages, or one clean package, are appended to the current list rather than
        // replacing it.
        val packageList = getPackageListCopy()
        
        val savedPackages = newOrderInfo.packageDetails?.map {
            PackageInfoDTO(
                itemDescription = it.copy(),
                attachment = Pair(null, it.imageUrl),
                vehicleInfo = vehicleInfo,
                serviceGroupNameEnUs = this.serviceGroupName
            )
        } ?: mutableListOf()

        if (savedPackages.isNotEmpty()) {
            packageList.addAll(savedPackages)
            updatePackageList(packageList)
        } else {
            packageList.add(
                PackageInfoDTO(
                    vehicleInfo = vehicleInfo,
                    serviceGroupNameEnUs = this.serviceGroupName
                )
            )
            updatePackageList(packageList)
        }
        loadSavedState()
        fetchBillableWeight()
    }

    /**
     * Validates all packages in the list.
     * 
     * @param guardMinMax Whether to validate against minimum/maximum values
     * @param ignoreEmpty Whether to allow empty packages (not same-day)
     * @param shouldUpdate Whether to update the package list with validation results
     * @return true if all packages are valid, false otherwise
     */
    fun validateAll(
        guardMinMax: Boolean = false, 
        ignoreEmpty: Boolean = false,
        shouldUpdate: Boolean = false
    ): Boolean {
        val packageList = getPackageListCopy()
        var isAllValid = true
        packageList.forEachIndexed { index, packageInfo ->
            val validPackage = packageInfo.copy()
            validPackage.validate(
                guardMinMax = guardMinMax,
                ignoreEmpty = ignoreEmpty && validPackage.itemDescription.isEmpty()   
            )
            isAllValid = isAllValid && validPackage.isValid
            
            if (shouldUpdate) {
                packageList[index] = validPackage
            }
        }

        if (shouldUpdate) {
            updatePackageList(packageList)
        }
        // Every package must have either valid input data or an empty item. For example, with 3
        // packages, 2 valid and 1 empty, 2 + 1 == 3 passes, while 1 valid and 1 empty out of 3
        // fails.
        val isValidData = packageList.count { it.itemDescription.hasValidInputData() } +
                packageList.count { it.itemDescription.isEmpty() } == packageList.size

        if (ignoreEmpty) {
            return isAllValid && isValidData
        } else {
            // Without ignoreEmpty, a billable weight must also have been fetched.
            return isAllValid && isValidData && _billableWeight.value != null
        }
    }

    /**
     * Observes the package list (debounced by 500 ms) and fetches the billable weight
     * when all packages have valid input data.
     */
    fun fetchBillableWeight() {
        viewModelScope.launch {
            packageList
                .debounce(500.milliseconds)
                .collect { value ->
                    val isValidData = value.count { it.itemDescription.hasValidInputData() }
                    // Any package without valid input data clears the weight, so validateAll with
                    // ignoreEmpty false fails until every package is complete.
                    if (value.size != isValidData) {
                        _billableWeight.emit(null)
                        return@collect
                    }

                    // Each new list is handled only after this request's flow finishes, because
                    // the outer collect waits for the inner one. A null service id is sent as an
                    // empty string.
                    getOrderBillableWeightUseCase(appliedServiceId ?: "", value.map { p -> p.itemDescription })
                        .catch {
                            _billableWeight.emit(null)
                            sendEvent(ScanState.TruckPackageInfoError(it))
                        }
                        .collect {
                            _billableWeight.emit(it)
                        }
                }
        }
    }

}
