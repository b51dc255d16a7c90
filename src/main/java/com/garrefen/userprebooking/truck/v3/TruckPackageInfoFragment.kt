/*
 * Lets the user build a list of truck package items and hands that list back to the booking flow.
 * Each item has a weight, a length, width and height, a quantity and an optional photo. A
 * fragment-scoped TruckPackageInfoViewModel holds the editable items, per-field errors, billable
 * weight, size suggestions and AR scan state. The activity-scoped TruckViewModel holds the shared
 * NewOrderInfo, which confirmPackageInfo writes into before it pops the back stack. Text field
 * edits go to updateField, and a field shows the new text only when the view model calls back.
 * Photos from the image picker, the in-app camera or an AR scan all reach handleSelectedImage,
 * which uploads for the item that selectItem marked before the source was launched.
 */
package com.garrefen.userprebooking.truck.v3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.item
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.prebooking.TruckPackageInfoFragmentBase
import app.prebooking.normalizeNumberInput
import com.garrefen.arcore.ARScanningActivity
import com.garrefen.camera.CameraActivity
import com.garrefen.core.ui.R as CoreR
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.ParcelSizeOption
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.AppTheme
import com.garrefen.userwidget.CameraIntentHelperFragment
import com.garrefen.userwidget.dialog.PopupDialog
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.features.registerImagePicker
import app.permission.ImageSourceDialogFragment
import app.truck.widgets.PackageWeightDetailView
import app.booking.viewmodel.LimitKind
import app.booking.viewmodel.PackageInfoDTO
import app.booking.viewmodel.ParcelField
import app.booking.viewmodel.TruckPackageInfoViewModel
import app.booking.viewmodel.TruckViewModel
import fa.ArScanResult
import aha.textfield.AppButton
import aha.textfield.TextFieldValueInput
import aha.textfield.TextInput
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ma.CameraResultParser
import app.ui2.AhaColors
import app.bottomsheet.AhaShapes
import app.bottomsheet.AhaTypography
import app.analytics.EventTracker
import app.config2.PrebookingHelper
import app.ui2.AppColors
import app.bottomsheet.AppTypography
import app.ui2.Keyboard
import app.ui2.NumberVisualTransformation
import app.ui2.clearFocusOnTap
import app.ui2.keyboardAsState
import app.util.ImageFileHelper
import app.util.ImageHelper
import app.util.getStatusBarHeight
import app.util.toDecimalString
import app.util.toRoundedString
import app.util2.pxToDp
import app.util.toDisplayText
import app.client.util.setShowArInstruction
import app.client.util.shouldShowArInstruction
import java.io.File
import javax.inject.Inject

/**
 * Implements ImageSourceDialogFragment.Listener so that showImageSourceDialog can register this
 * fragment to receive the chosen photo source in onSourceSelected.
 */
class TruckPackageInfoFragment : TruckPackageInfoFragmentBase(), ImageSourceDialogFragment.Listener {

    companion object

    /**
     * The group name this screen works with. onCreate reads it from saved state first and from the
     * arguments otherwise. Validation later uses it to decide whether vehicle limits are checked.
     */
    private var serviceGroupName: String? = null

    @Inject
    lateinit var prebookingHelper: PrebookingHelper

    /**
     * Holds the delete dialog while it is showing. A non-null value blocks a second dialog, and
     * the dialog's dismiss callback sets the field back to null.
     */
    private var popupDialog: PopupDialog? = null

    /**
     * Index of the item whose dimension field last reported focus. Every ItemDimension call shares
     * this one field, so only the item that claimed focus can clear it when focus leaves.
     */
    private var focusedItemIndex: Int? = null

    /**
     * The coroutine started by the latest loadArInstruction call, kept so the next call can cancel
     * it first.
     */
    private var arInstructionJob: Job? = null

    /**
     * Scoped to the host activity, so the order info written on confirm stays with that activity
     * after this fragment is popped.
     */
    private val truckViewModel: TruckViewModel by activityViewModels()

    /**
     * Scoped to this fragment. It holds the items, their errors, the billable weight, the size
     * suggestions and the item selection that selectItem sets.
     */
    private val packageViewModel: TruckPackageInfoViewModel by viewModels()

    /**
     * Receives the AR scanner's result, and any result code other than RESULT_OK is ignored
     * entirely. The scanned size and the scan image are handled separately, so a result with a
     * size but no image path still updates the dimensions.
     */
    private val arScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // API 33 added the class-typed getParcelableExtra. Older versions use the untyped call
            // with a safe cast, which yields null when the extra is missing or has another type.
            val scanResult = result.data?.let { intent ->
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("extra_scan_result", ArScanResult::class.java)
                } else {
                    intent.getParcelableExtra("extra_scan_result") as? ArScanResult
                }
            }
            if (scanResult != null) {
                // Sends the three measured values to the view model, which applies them to the
                // item marked by openArScanner.
                packageViewModel.applyScannedSize(
                    length = scanResult.length,
                    width = scanResult.width(),
                    height = scanResult.height()
                )
            }
            // The scan's image, if there is one, goes through the same copy-and-upload path as
            // picked photos. A bad path is printed and otherwise ignored.
            scanResult?.imagePath?.let { path ->
                try {
                    val uri = Uri.fromFile(File(path))
                    handleSelectedImage(uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Single-image picker result. Only the first returned image is used, and an empty result does
     * nothing.
     */
    private val imagePickerLauncher = registerImagePicker { images ->
        images.firstOrNull()?.let { handleSelectedImage(it.uri) }
    }

    /**
     * Read through truckViewModel on every access, so each use reaches the activity-scoped view
     * model's current order object.
     */
    private val orderInfo: NewOrderInfo
        get() = truckViewModel.newOrderInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved-state key is checked before the argument of the same name, so a value saved
        // there wins over the original argument.
        serviceGroupName = savedInstanceState?.getString("service_group_name")
            ?: arguments?.getString("service_group_name")
        val currentService = orderInfo.currentService
        var serviceId = currentService?.id
        val groupName = serviceGroupName
        // The service id is replaced only when a group name was given and it differs from the
        // current service's groupNameEnUs. Example: a current service in group A with argument B
        // gives the id that findServiceByGroupName returns for B, or null when it finds none. With
        // no group name, the current service id is kept.
        if (groupName != null && currentService?.groupNameEnUs != groupName) {
            serviceId = truckViewModel.findServiceByGroupName(groupName)?.id
        }
        // Runs in onCreate, before onCreateView composes the UI that reads the view model's state.
        packageViewModel.init(orderInfo, serviceGroupName, serviceId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // The whole screen is one ComposeView wrapped in AppTheme, with no XML layout.
        val view = ComposeView(context)
        view.setContent {
            AppTheme {
                BuildMainUI()
            }
        }
        // Pads the view's bottom by the current keyboard inset so the Compose content sits above
        // the keyboard. The insets are returned unconsumed, so they still reach the children.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            insets
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs only while the fragment is at least STARTED, and it starts again each
        // time the fragment returns to that state.
        observeArScanState()
    }

    override fun onResume() {
        super.onResume()
        // Reports the resume to the app singleton each time this screen comes back to the
        // foreground.
        UserBaseApp.getInstance().onScreenResumed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results that CameraResultParser recognises as camera results are handled here, and
        // all others stop after the super call. A null path is skipped, and file or URI errors are
        // printed and swallowed.
        if (CameraResultParser.isCameraResult(requestCode, resultCode, data)) {
            val path = CameraResultParser.getImagePath(data)
            if (path != null) {
                try {
                    val uri = Uri.fromFile(File(path))
                    handleSelectedImage(uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // 0: image picker (camera only), 1: in-app camera
    override fun onSourceSelected(source: Int) {
        // Any source value other than the two handled here is ignored.
        if (source == 0) {
            // The picker launches only when context() returns non-null. Its config allows a single
            // selection, hides the picker's own camera button, and uses the same string for the
            // folder and image titles.
            if (context() != null) {
                val config = ImagePickerConfig(
                    mode = ImagePickerMode.SINGLE,
                    folderTitle = getString(R.string.image_chooser),
                    imageTitle = getString(R.string.image_chooser),
                    doneButtonText = getString(R.string.ok),
                    isShowCamera = false,
                    returnMode = ReturnMode.CAMERA_ONLY
                )
                imagePickerLauncher.launch(config)
            }
        } else if (source == 1) {
            // Starts the in-app camera from this fragment with the app-wide camera config.
            // onActivityResult is where camera results are recognised and turned into an upload.
            CameraActivity.start(this, 0, config = UserBaseApp.getInstance().cameraConfig)
        }
    }

    private fun addNewItem() {
        packageViewModel.addItem()
    }

    private fun observeArScanState() {
        // Each emitted state that has scanning enabled and an instruction URL restarts instruction
        // loading through loadArInstruction. A disabled state or a null URL leaves any running job
        // as it is.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                packageViewModel.arScanState.collect { state ->
                    if (state.isEnabled) {
                        state.instructionUrl?.let { loadArInstruction(it) }
                    }
                }
            }
        }
    }

    /**
     * Each call replaces the coroutine started by the previous call; that coroutine calls
     * loadArInstruction every time the lifecycle enters STARTED, not just once.
     */
    private fun loadArInstruction(url: String) {
        // Cancelling first means this method keeps at most one instruction loader alive.
        arInstructionJob?.cancel()
        arInstructionJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                packageViewModel.loadArInstruction(url)
            }
        }
    }

    /**
     * Writes the valid items into the shared order, forces a fee reload, settles the billable
     * weight and returns to the previous screen. It is only called after validateItems with
     * showError true passes in ConfirmButton.
     */
    private fun confirmPackageInfo() {
        // Rows whose description fails hasValidInputData are left out. Example: with three rows of
        // which only the first two pass, packageDetails holds two entries.
        val packageDetails = ArrayList<ItemDescription>()
        packageDetails.addAll(
            packageViewModel.currentItems
                .filter { it.itemDescription.hasValidInputData() }
                .map { it.itemDescription }
        )
        // The new list replaces whatever package details the order held before.
        orderInfo.packageDetails = packageDetails
        // Clears the stored fees, then requests a forced fee update for the new package list.
        orderInfo.fees = null
        truckViewModel.updateFee(forceReload = true)
        // The billable weight is fetched for the current service only when there are items and the
        // view model has no computed value. Otherwise the local value is pushed as it is, which
        // may be null for an empty list. Example: two valid items with billableWeight null trigger
        // fetchBillableWeight.
        if (packageDetails.isNotEmpty() && packageViewModel.billableWeight.value == null) {
            truckViewModel.fetchBillableWeight(orderInfo.currentService?.id)
        } else {
            truckViewModel.setBillableWeight(packageViewModel.billableWeight.value)
        }
        // Runs after the package details and billable weight have been set on the shared order.
        truckViewModel.updatePackageInfo()
        // The analytics payload lists item texts, heights and lengths in the same order as
        // packageDetails.
        val bundle = bundleOf(
            "item" to packageDetails.map { it.text },
            "height" to packageDetails.map { it.height },
            "length" to packageDetails.map { it.length }
        )
        EventTracker.logEvent("Truck_Package_infor", "confirm", bundle)
        // The result stays in orderInfo on the activity view model and is not passed back as a
        // navigation result.
        findNavController().popBackStack()
    }

    private fun showDeleteItemDialog(itemIndex: Int) {
        // A dialog that is already showing makes this call a no-op, so double taps on Delete open
        // only one dialog.
        if (popupDialog != null) return
        val dialog = PopupDialog.newInstance(R.layout.popup_two_button_horizontal)
        // The buttons are wired once the dialog's view exists. The item index is captured when the
        // dialog opens, and the item is removed only by the positive button.
        dialog.setOnViewCreated { view ->
            view.findViewById<View>(R.id.btn_negative)?.setOnClickListener { dialog.dismiss() }
            view.findViewById<View>(R.id.btn_positive)?.setOnClickListener {
                packageViewModel.removeItem(itemIndex)
                dialog.dismiss()
            }
        }
        // Clearing the field on every dismiss, including the negative button, lets the next Delete
        // tap open a new dialog.
        dialog.setOnDismiss { popupDialog = null }
        popupDialog = dialog
        dialog.show(childFragmentManager, "PopupDialog")
    }

    /**
     * Builds the text shown under a field from its limit kind. MIN and MAX put the bound's
     * toDecimalString, followed directly by the unit, into the string resource, and EMPTY gives
     * the required text. Null or any other kind gives an empty string, and callers pair that with
     * isError false whenever the error is null.
     */
    private fun getErrorMessage(errorState: LimitKind?, minValue: Double?, maxValue: Double?, unit: String): String {
        return when (errorState) {
            LimitKind.MIN -> getString(R.string.size_input_min_warning, minValue?.toDecimalString() + unit)
            LimitKind.MAX -> getString(R.string.size_input_max_warning, maxValue?.toDecimalString() + unit)
            LimitKind.EMPTY -> getString(R.string.required)
            else -> ""
        }
    }

    /**
     * Copies the chosen image into a new file from ImageFileHelper, then asks the view model to
     * upload it. The target item is whichever one selectItem last chose. Any exception is printed
     * and dropped, so the user sees no error.
     */
    private fun handleSelectedImage(uri: Uri) {
        try {
            val context = context()
            if (context != null) {
                // The source URI is kept in a static field on CameraIntentHelperFragment and read
                // back from there as the copy's source.
                CameraIntentHelperFragment.photoUri = uri
                val file = ImageFileHelper.createImageFile(requireContext())
                // The view model's photoOutputUri is set to the new file before copying, so the
                // copy and the upload both use that destination.
                packageViewModel.photoOutputUri = Uri.fromFile(file)
                ImageHelper.copyImage(context, CameraIntentHelperFragment.photoUri, packageViewModel.photoOutputUri)
                if (packageViewModel.photoOutputUri != null) {
                    packageViewModel.uploadItemImage()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the item so the scan result applies to it and logs the item text. It then starts the
     * AR activity with the instruction flag and URL.
     */
    private fun openArScanner(itemIndex: Int, instructionUrl: String?) {
        packageViewModel.selectItem(itemIndex)
        packageViewModel.currentItems.getOrNull(itemIndex)?.let { item ->
            val bundle = bundleOf("item" to item.itemDescription.text)
            EventTracker.logEvent("Truck_Package_infor", "scan_image", bundle)
        }
        val intent = Intent(context(), ARScanningActivity::class.java)
        // The instruction flag is read before being set to false a few lines down. Later launches
        // therefore pass false unless something sets the flag again.
        intent.putExtra("extra_show_ar_instruction", shouldShowArInstruction())
        intent.putExtra("extra_ar_instruction_url", instructionUrl)
        arScanLauncher.launch(intent)
        setShowArInstruction(false)
    }

    private fun showImageSourceDialog(itemIndex: Int) {
        // Selects the item before showing the dialog, so the photo from whichever source is chosen
        // is attached to this item.
        packageViewModel.selectItem(itemIndex)
        // The chosen source comes back to onSourceSelected, because the dialog is given this
        // fragment through setListener.
        val dialog = ImageSourceDialogFragment.newInstance(0)
        dialog.show(childFragmentManager, "ImageSourceDialogFragment")
        dialog.setListener(this)
    }

    /**
     * Root layout: the package list fills the space above a bottom slot. That slot holds the size
     * suggestions while the keyboard is open and the confirm bar otherwise. Tapping outside a
     * field clears focus.
     */
    @Composable
    fun BuildMainUI() {
        val keyboard by keyboardAsState()
        val focusManager = LocalFocusManager.current
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .clearFocusOnTap { focusManager.clearFocus() }
                .padding(top = getStatusBarHeight(context()).pxToDp().dp)
                .background(AppColors.backgroundGray)
        ) {
            val (packageListRef, bottomRef) = createRefs()
            // The list's height fills the constraints between the top and the bottom slot, so the
            // list shrinks when the bottom slot grows.
            PackageList(
                modifier = Modifier.constrainAs(packageListRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(bottomRef.top)
                    height = Dimension.fillToConstraints
                }
            )
            // Keyboard state comes from keyboardAsState. While it reports Opened, the confirm bar
            // is removed and the suggestion row takes its slot.
            if (keyboard == Keyboard.Opened) {
                SuggestionView(
                    modifier = Modifier.constrainAs(bottomRef) {
                        bottom.linkTo(parent.bottom)
                    }
                )
            } else {
                Box(
                    modifier = Modifier.constrainAs(bottomRef) {
                        bottom.linkTo(parent.bottom)
                    }
                ) {
                    ConfirmButton()
                }
            }
        }
    }

    /**
     * Lists one card per item followed by the add-item row, scrolling with its own remembered list
     * state.
     */
    @Composable
    fun PackageList(modifier: Modifier) {
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        val items by packageViewModel.itemsFlow.collectAsState()
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
            itemsIndexed(items) { index, item ->
                ItemPackageInfo(index, item)
            }
            // The add row is enabled only when every item passes hasValidInputData. With an empty
            // list all() returns true, so the row is enabled.
            item {
                AddItemView(
                    isEnabled = items.all { it.itemDescription.hasValidInputData() },
                    smoothScroll = { position ->
                        coroutineScope.launch { listState.animateScrollToItem(position) }
                    }
                )
            }
        }
    }

    /**
     * One item card, which reads the AR scan state and billable weight from the view model itself.
     */
    @Composable
    fun ItemPackageInfo(index: Int, packageInfoDTO: PackageInfoDTO) {
        val arScanState by packageViewModel.arScanState.collectAsState()
        val billableWeight by packageViewModel.billableWeight.collectAsState()
        val focusManager = LocalFocusManager.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AhaColors.surface)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                .clip(AhaShapes.card)
                .border(1.dp, AhaColors.border, AhaShapes.card)
                .padding(12.dp)
        ) {
            HeaderView(index)
            // The scan button appears only when the view model reports AR scanning as enabled.
            if (arScanState.isEnabled) {
                ScanARView(index, arScanState.instructionUrl)
            }
            ItemWeightWidget(index, packageInfoDTO, focusManager)
            ItemDimension(index, packageInfoDTO, focusManager)
            ItemQuantityWidget(index, packageInfoDTO)
            // Gets the dim factor and the weight detail at this card's position. getOrNull gives
            // null when the billable weight has fewer details than there are items.
            PackageWeightDetailView(
                billableWeight?.dimFactor,
                billableWeight?.packageWeightDetails?.getOrNull(index)
            )
            ImageItem(index, packageInfoDTO.images)
        }
    }

    /**
     * The title shows the one-based position, so index 0 reads as item 1. The Delete text opens
     * the confirmation dialog for this index.
     */
    @Composable
    fun HeaderView(index: Int) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.white),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.item_label, index + 1),
                modifier = Modifier.weight(1f),
                style = AppTypography.titleSmall.copy(color = AppColors.textPrimary)
            )
            Text(
                text = stringResource(R.string.delete),
                modifier = Modifier.clickable { showDeleteItemDialog(index) },
                style = AppTypography.bodyMedium.copy(color = AppColors.textDanger)
            )
        }
    }

    /**
     * Tapping the row opens the AR scanner for this item with the given instruction URL.
     */
    @Composable
    fun ScanARView(index: Int, instructionUrl: String?) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.white)
                .padding(start = 0.dp, top = 16.dp, end = 0.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .background(AppColors.backgroundGray, RoundedCornerShape(8.dp))
                    .clickable { openArScanner(index, instructionUrl) },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_scan_dimension),
                    contentDescription = ""
                )
                Text(
                    text = stringResource(R.string.quick_scan_item_dimension),
                    modifier = Modifier.padding(start = 8.dp, top = 10.dp, bottom = 10.dp),
                    style = AppTypography.bodyMedium.copy(color = AppColors.textPrimary)
                )
            }
        }
    }

    /**
     * Photo section. The box opens the source dialog for this item, and the second value of
     * images, when present, is shown beside it as the name. The first value of the pair is not
     * displayed here.
     */
    @Composable
    fun ImageItem(index: Int, images: Pair<String, String>?) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.white)
                .padding(vertical = 12.dp)
        ) {
            Text(
                text = stringResource(R.string.image_label),
                style = AppTypography.label
            )
            ConstraintLayout(modifier = Modifier.padding(top = 8.dp)) {
                val (imageRef, nameRef) = createRefs()
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .border(1.dp, AhaColors.border, AhaShapes.card)
                        .clickable { showImageSourceDialog(index) }
                        .constrainAs(imageRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_plus_circle_orange),
                        contentDescription = ""
                    )
                }
                // The name is placed 8 dp after the box and centred vertically on it. With no
                // name, nothing is placed.
                images?.second?.let { name ->
                    Text(
                        text = name,
                        modifier = Modifier.constrainAs(nameRef) {
                            start.linkTo(imageRef.end, 8.dp)
                            centerVerticallyTo(imageRef)
                        },
                        style = AppTypography.bodySmall
                    )
                }
            }
        }
    }

    /**
     * Three dimension fields for one item, in metres. Each keeps its own TextFieldValue,
     * remembered per item id and seeded from the stored value with the cursor at the end. A new id
     * at this position, for example after an earlier item is removed, therefore reseeds the fields
     * from the description.
     */
    @Composable
    fun ItemDimension(index: Int, packageInfoDTO: PackageInfoDTO, focusManager: FocusManager) {
        val description = packageInfoDTO.itemDescription
        val vehicleInfo = packageInfoDTO.vehicleInfo
        var length by remember(packageInfoDTO.id) {
            val text = description.length.toDisplayText()
            mutableStateOf(TextFieldValue(text, TextRange(text.length)))
        }
        var width by remember(packageInfoDTO.id) {
            val text = description.width.toDisplayText()
            mutableStateOf(TextFieldValue(text, TextRange(text.length)))
        }
        var height by remember(packageInfoDTO.id) {
            val text = description.height.toDisplayText()
            mutableStateOf(TextFieldValue(text, TextRange(text.length)))
        }
        // The interaction sources let the code below observe which of the three fields has focus.
        val lengthInteraction = remember { MutableInteractionSource() }
        val isLengthFocused by lengthInteraction.collectIsFocusedAsState()
        val widthInteraction = remember { MutableInteractionSource() }
        val isWidthFocused by widthInteraction.collectIsFocusedAsState()
        val heightInteraction = remember { MutableInteractionSource() }
        val isHeightFocused by heightInteraction.collectIsFocusedAsState()

        // Runs on every recomposition. If a field in this item is focused, the item records its
        // index and tells the view model which field it is. If none is focused, focus is cleared
        // only when this item was the last to claim it, so one card cannot wipe another card's
        // focus. Example: when focus moves from item 0 height to item 1 length, the result is
        // index 1 with LENGTH, whichever card recomposes first.
        if (isLengthFocused) {
            focusedItemIndex = index
            packageViewModel.setFocusedField(index, ParcelField.LENGTH)
        } else if (isWidthFocused) {
            focusedItemIndex = index
            packageViewModel.setFocusedField(index, ParcelField.WIDTH)
        } else if (isHeightFocused) {
            focusedItemIndex = index
            packageViewModel.setFocusedField(index, ParcelField.HEIGHT)
        } else if (focusedItemIndex == index) {
            focusedItemIndex = null
            packageViewModel.clearFocusedField()
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.white)
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Box(modifier = Modifier.weight(1f)) {
                // Input is normalised by normalizeNumberInput and passed to updateField. The field
                // shows the new text only when the view model calls onUpdated, so an edit it does
                // not accept leaves the old text and cursor in place. The error text uses 0.01 m
                // as the lower bound and the vehicle length as the upper bound.
                TextFieldValueInput(
                    value = length,
                    onValueChange = { inputValue ->
                        val text = normalizeNumberInput(inputValue.text)
                        packageViewModel.updateField(index, ParcelField.LENGTH, text, onUpdated = {
                            length = TextFieldValue(text, TextRange(text.length))
                        })
                    },
                    label = stringResource(R.string.dimension_length),
                    isError = packageInfoDTO.lengthError != null,
                    visualTransformation = NumberVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                    maxLines = 1,
                    errorMessage = getErrorMessage(packageInfoDTO.lengthError, 0.01f.toDouble(), vehicleInfo?.length, "m"),
                    interactionSource = lengthInteraction
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Box(modifier = Modifier.weight(1f)) {
                // Same flow as the length field, bounded by 0.01 m and the vehicle width.
                TextFieldValueInput(
                    value = width,
                    onValueChange = { inputValue ->
                        val text = normalizeNumberInput(inputValue.text)
                        packageViewModel.updateField(index, ParcelField.WIDTH, text, onUpdated = {
                            width = TextFieldValue(text, TextRange(text.length))
                        })
                    },
                    label = stringResource(R.string.dimension_width),
                    isError = packageInfoDTO.widthError != null,
                    visualTransformation = NumberVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                    maxLines = 1,
                    errorMessage = getErrorMessage(packageInfoDTO.widthError, 0.01f.toDouble(), vehicleInfo?.width, "m"),
                    interactionSource = widthInteraction
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Box(modifier = Modifier.weight(1f)) {
                // Same flow again for height, with the vehicle height as the upper bound. Next
                // moves focus onward from this last field too.
                TextFieldValueInput(
                    value = height,
                    onValueChange = { inputValue ->
                        val text = normalizeNumberInput(inputValue.text)
                        packageViewModel.updateField(index, ParcelField.HEIGHT, text, onUpdated = {
                            height = TextFieldValue(text, TextRange(text.length))
                        })
                    },
                    label = stringResource(R.string.dimension_height),
                    isError = packageInfoDTO.heightError != null,
                    visualTransformation = NumberVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                    maxLines = 1,
                    errorMessage = getErrorMessage(packageInfoDTO.heightError, 0.01f.toDouble(), vehicleInfo?.height, "m"),
                    interactionSource = heightInteraction
                )
            }
        }
    }

    /**
     * Weight field in kilograms, kept as a plain String remembered per item id. Edits follow the
     * same updateField and onUpdated round trip as the dimensions. Errors use 1.0 kg as the lower
     * bound and the vehicle weight as the upper bound.
     */
    @Composable
    fun ItemWeightWidget(index: Int, packageInfoDTO: PackageInfoDTO, focusManager: FocusManager) {
        val description = packageInfoDTO.itemDescription
        val vehicleInfo = packageInfoDTO.vehicleInfo
        val weightState = remember(packageInfoDTO.id) {
            mutableStateOf(description.weight.toDisplayText())
        }
        Box(modifier = Modifier.padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp)) {
            TextInput(
                value = weightState.value,
                onValueChange = { inputValue ->
                    val text = normalizeNumberInput(inputValue)
                    packageViewModel.updateField(index, ParcelField.WEIGHT, text, onUpdated = {
                        weightState.value = text
                    })
                },
                label = stringResource(R.string.truck_weight_label),
                isError = packageInfoDTO.weightError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                maxLines = 1,
                errorMessage = getErrorMessage(packageInfoDTO.weightError, 1.0, vehicleInfo?.weight, "kg")
            )
        }
    }

    /**
     * Quantity stepper. Holding a button repeats the step every 150 ms until release, so a
     * one-second hold on plus raises the count by about seven. The minus button stops at 1. Errors
     * use 1 as the lower bound and the vehicle's boxVolume as the upper bound.
     */
    @Composable
    fun ItemQuantityWidget(index: Int, packageInfoDTO: PackageInfoDTO) {
        val description = packageInfoDTO.itemDescription
        val vehicleInfo = packageInfoDTO.vehicleInfo
        var plusJob by remember { mutableStateOf<Job?>(null) }
        var isPlusPressed by remember { mutableStateOf(false) }
        var minusJob by remember { mutableStateOf<Job?>(null) }
        var isMinusPressed by remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        // Initialised from the description once per item id, and changed afterwards only through
        // onUpdated from the buttons.
        var quantity by remember(packageInfoDTO.id) { mutableStateOf(description.quantity?.toString()) }

        // Values below 2 return early, so this button never takes the quantity under 1, and a null
        // quantity (counted as 0) is left alone. Example: 3 becomes 2, while 1 stays 1.
        fun decreaseQuantity() {
            val current = quantity?.toInt() ?: 0
            if (current <= 1) return
            val newValue = (current - 1).toString()
            packageViewModel.updateField(index, ParcelField.QUANTITY, newValue, "0123456789") {
                quantity = newValue
            }
        }

        // A null quantity counts as 0, so the first step gives 1. The digit set is passed to
        // updateField along with the new value, and quantity changes only if the view model calls
        // back.
        fun increaseQuantity() {
            val current = quantity?.toInt() ?: 0
            val newValue = (current + 1).toString()
            packageViewModel.updateField(index, ParcelField.QUANTITY, newValue, "0123456789") {
                quantity = newValue
            }
        }

        val quantityError = packageInfoDTO.quantityError
        // A MIN error uses the package_unit string and any other case uses the packages string,
        // each with a leading space. The message thus reads as the bound followed by a space and
        // the unit word.
        val unit = if (packageInfoDTO.quantityError == LimitKind.MIN) {
            " " + stringResource(R.string.package_unit)
        } else {
            " " + stringResource(R.string.packages)
        }
        val errorMessage = getErrorMessage(quantityError, 1.0, vehicleInfo?.boxVolume, unit)
        val hasError = packageInfoDTO.quantityError != null

        Column {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.package_quantity),
                        style = AhaTypography.label.copy(color = AhaColors.textPrimary)
                    )
                    if (hasError) {
                        Text(
                            text = errorMessage,
                            style = AhaTypography.caption.copy(color = AhaColors.textError)
                        )
                    }
                }
                // Copied into a local so the null check and the toInt below read the same value.
                val currentQuantity = quantity
                // Minus is greyed out once the quantity reaches 1
                val minusTint = if (currentQuantity != null && currentQuantity.toInt() > 1) {
                    null
                } else {
                    ColorFilter.tint(AhaColors.iconDisabled)
                }
                Image(
                    painter = painterResource(CoreR.drawable.ic_minus_orange),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .border(1.dp, AhaColors.outline, AhaShapes.button)
                        .pointerInput(packageInfoDTO.id) {
                            // onPress sets the pressed flag and starts a loop that steps once
                            // right away and then every 150 ms while the flag holds.
                            // tryAwaitRelease suspends until the finger lifts or the gesture is
                            // cancelled, then the flag is cleared and the job cancelled.
                            // pointerInput is keyed by item id, so the handler restarts when the
                            // card shows another item.
                            detectTapGestures(
                                onPress = {
                                    isMinusPressed = true
                                    minusJob = coroutineScope.launch {
                                        while (isMinusPressed) {
                                            decreaseQuantity()
                                            delay(150)
                                        }
                                    }
                                    tryAwaitRelease()
                                    isMinusPressed = false
                                    minusJob?.cancel()
                                }
                            )
                        }
                        .padding(10.dp),
                    colorFilter = minusTint
                )
                // Shows "0" for both a null and an empty quantity.
                val quantityText = if (quantity.isNullOrEmpty()) "0" else quantity ?: "0"
                Text(
                    text = quantityText,
                    modifier = Modifier.width(56.dp),
                    textAlign = TextAlign.Center,
                    style = AhaTypography.title.copy(color = AhaColors.textPrimary)
                )
                Image(
                    painter = painterResource(CoreR.drawable.ic_plus),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .border(1.dp, AhaColors.outline, AhaShapes.button)
                        .pointerInput(packageInfoDTO.id) {
                            // Same press-and-hold loop as the minus button, but with no lower
                            // bound check and no disabled tint.
                            detectTapGestures(
                                onPress = {
                                    isPlusPressed = true
                                    plusJob = coroutineScope.launch {
                                        while (isPlusPressed) {
                                            increaseQuantity()
                                            delay(150)
                                        }
                                    }
                                    tryAwaitRelease()
                                    isPlusPressed = false
                                    plusJob?.cancel()
                                }
                            )
                        }
                        .padding(10.dp)
                )
            }
        }
    }

    /**
     * Add-item row. When disabled it is greyed out and taps do nothing. A tap on the enabled row
     * adds an item and scrolls to the last index of currentItems, read right after addItem.
     */
    @Composable
    fun AddItemView(isEnabled: Boolean, smoothScroll: (Int) -> Unit) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.white)
                    .padding(horizontal = 16.dp, vertical = 14.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            if (isEnabled) AppColors.primaryLight else AppColors.disabledBackground,
                            RoundedCornerShape(8.dp)
                        )
                        .clickable {
                            if (isEnabled) {
                                addNewItem()
                                smoothScroll(packageViewModel.currentItems.lastIndex)
                            }
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_plus_circle_orange),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(if (isEnabled) AppColors.primary else AppColors.disabledContent)
                    )
                    Text(
                        text = stringResource(R.string.truck_add_an_item),
                        modifier = Modifier.padding(start = 8.dp, top = 10.dp, bottom = 10.dp),
                        style = AppTypography.bodyMedium.copy(
                            color = if (isEnabled) AppColors.primary else AppColors.disabledContent
                        )
                    )
                }
            }
        }
    }

    /**
     * Bottom bar showing the billable weight, the overall size and the Confirm button. isValid is
     * recomputed when items or billableWeight change, with showError false. A tap validates again
     * with showError true, and confirmPackageInfo runs only if that passes. Vehicle limits are
     * checked unless truckViewModel reports the service group as selected.
     */
    @Composable
    fun ConfirmButton() {
        val items by packageViewModel.itemsFlow.collectAsState()
        val billableWeight by packageViewModel.billableWeight.collectAsState()
        val isValid by remember(items, billableWeight) {
            derivedStateOf {
                packageViewModel.validateItems(
                    checkVehicleLimit = !truckViewModel.isServiceGroupSelected(serviceGroupName),
                    showError = false
                )
            }
        }
        // With no billable weight the bar reads "0 kg"; otherwise the total goes through
        // toRoundedString(2).
        val weightText = buildString {
            append(billableWeight?.totalBillableWeight?.toRoundedString(2) ?: "0")
            append(" kg")
        }
        // Each missing dimension falls back to "0", so a null billable weight gives "0 x 0 x 0 m".
        val sizeText = buildString {
            append(billableWeight?.length?.toDecimalString() ?: "0")
            append(" x ")
            append(billableWeight?.width?.toDecimalString() ?: "0")
            append(" x ")
            append(billableWeight?.height?.toDecimalString() ?: "0")
            append(" m")
        }
        Column(
            modifier = Modifier
                .background(AhaColors.surface, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp)
        ) {
            Row(
                modifier = Modifier.padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_weight),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(24.dp)
                    )
                    Text(
                        text = weightText,
                        style = AhaTypography.body.copy(color = AhaColors.textPrimary)
                    )
                }
                Box(
                    modifier = Modifier
                        .height(24.dp)
                        .width(1.dp)
                        .background(AppColors.divider)
                )
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_box),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(24.dp)
                    )
                    Text(
                        text = sizeText,
                        style = AhaTypography.body.copy(color = AhaColors.textPrimary)
                    )
                }
            }
            AppButton(
                text = stringResource(R.string.confirm),
                enabled = isValid,
                isFullWidth = true,
                onClick = {
                    if (packageViewModel.validateItems(
                            checkVehicleLimit = !truckViewModel.isServiceGroupSelected(serviceGroupName),
                            showError = true
                        )
                    ) {
                        confirmPackageInfo()
                    }
                }
            )
        }
    }

    /**
     * Horizontal row of size suggestions, shown only when the list is non-empty. A null or empty
     * list composes nothing and leaves the bottom slot empty.
     */
    @Composable
    fun SuggestionView(modifier: Modifier) {
        val suggestions by packageViewModel.sizeSuggestions.collectAsState()
        if (!suggestions.isNullOrEmpty()) {
            LazyRow(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                items(suggestions.orEmpty()) { size ->
                    SuggestionItem(size)
                }
            }
        }
    }

    /**
     * One suggestion chip, and a tap applies that size through the view model. The throttle state
     * lives inside composed, so each chip keeps its own last-click time. Example: taps at 0 ms and
     * 300 ms apply the size once, and a tap at 600 ms applies it again.
     */
    @Composable
    fun SuggestionItem(size: ParcelSizeOption) {
        Box(
            modifier = Modifier
                .size(100.dp, 48.dp)
                .composed {
                    // Ignores repeated taps within 500 ms
                    var lastClickTime by remember { mutableStateOf(0L) }
                    Modifier.clickable {
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime >= 500L) {
                            lastClickTime = now
                            packageViewModel.applySuggestedSize(size)
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // The label is the suggestion's to value as display text, with "m" appended directly.
            Text(
                text = size.to.toDisplayText() + "m",
                style = AppTypography.bodySmall.copy(color = AppColors.textSecondary)
            )
        }
    }
}
