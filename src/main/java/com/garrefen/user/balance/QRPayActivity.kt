/*
 * Shows a payment QR screen. It reads the amount and payment parameters from the launching intent
 * and asks the gateway to create a payment. It then renders either a locally encoded QR bitmap or
 * a remote QR image, and finishes with RESULT_CANCELED and a "message" extra when neither comes
 * back. A countdown driven by the returned expiry timestamp switches the screen to an expired
 * state, where the refresh control re-runs payment creation. Completion arrives through trackEvent
 * from the application's event listeners, registered in onStart; it replaces the QR layout with a
 * success layout and sets isPaid so that back navigation returns RESULT_OK. Download and Share
 * both use the same permission check and background save, and shareMode decides whether the save
 * ends in a toast or a share intent.
 */
package com.garrefen.user.balance

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

import com.garrefen.library.BaseApplication
import com.garrefen.library.EventTracker
import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.payment.PaymentMethod
import app.exception.ApiException
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.userprofile.profile.ProfileViewModel
import com.garrefen.userwidget.dialog.UserDialogUtils

import app.analytics.AnalyticsManager
import app.databinding.VnpayTopUpBinding
import app.gateway.DataGateway
import app.ui.PermissionHelper
import livedata.repository.Status
import app.util.DateFormatUtils
import app.util.ErrorMessages
import app.util.MediaPermissions
import app.util.NumberFormatter
import app.util.hide
import app.util.invisible
import app.util.show

import java.io.File
import java.io.OutputStream

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QRPayActivity : QRPayActivityBase(), EventTracker {

    /**
     * Filled from the "amount" extra with getIntExtra, so a missing extra or one stored as another
     * type yields 0.0.
     */
    private var amount = 0.0
    private var description: String? = ""
    private var title: String? = ""
    private var paymentData: String? = ""
    private var paymentType: String? = ""
    private var paymentCode: String? = ""
    private var isPaymentFlow = false
    /**
     * Empty until the profile loads, so amount labels built before then show only the formatted
     * number.
     */
    private var currencySymbol = ""
    /**
     * Set only by the two success screens; the back callback and the toolbar back path read it to
     * decide whether back finishes with RESULT_OK.
     */
    private var isPaid = false

    @Inject
    lateinit var apiController: DataGateway
    private lateinit var binding: VnpayTopUpBinding
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Location of the last saved QR image. It is written on the save thread, read on the UI thread
     * to share it, and reset to null when saving fails.
     */
    private var savedUri: Uri? = null
    /**
     * True when the pending save came from Share and false for Download. It keeps its value across
     * the permission request, so a grant resumes the same action.
     */
    private var shareMode = false

    /**
     * Built while isPaid is still false, so the callback starts enabled and is never disabled.
     * Until a success screen sets isPaid it consumes system back presses and does nothing;
     * afterwards it finishes with RESULT_OK.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(!isPaid) {
        override fun handleOnBackPressed() {
            if (isPaid) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VnpayTopUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Extras must be read first, because setupViews and createPayment depend on paymentCode,
        // amount, title and the payment parameters.
        readIntentExtras()
        setupViews()
        createPayment()

        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onDestroy() {
        App.getInstance().removeEventListener(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code with a first grant resumes the save; shareMode still holds the
        // choice made by the click that triggered the request.
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveQrToGallery()
        }
    }

    override fun onStart() {
        super.onStart()
        App.getInstance().addEventListener(this)
    }

    private fun setupViews() {
        binding.successLayout.hide()
        binding.qrLayout.show()
        binding.expiredTimeLayout.hide()
        binding.downLoadTxt.setOnClickListener {
            shareMode = false
            saveQrToGallery()
        }
        binding.shareTxt.setOnClickListener {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            shareQrCode()
        }
        setupInstructions()
        observeUser()
        updatePaymentIcon()
        setupBankLinkButton()
        binding.doneBtn.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        // Rendered here with an empty currency symbol, then rendered again when the user arrives.
        updateAmountLabel()
        binding.titleTxt.text = title ?: getString(R.string.payment)
    }

    private fun observeUser() {
        // Each user emission shows the profile block and re-renders the amount with the user's
        // currency symbol.
        viewModel.userLiveData.observe(this) { user ->
            binding.userInfoLayout.show()
            binding.nameTxt.text = user.name
            binding.phoneTxt.text = NumberFormatter.toNationalPhone(user.phone)
            currencySymbol = user.currencySymbol
            updateAmountLabel()
        }

        // A load failure hides the profile block and shows a generic error, leaving the QR flow
        // running.
        viewModel.errorLiveData.observe(this) { e ->
            binding.userInfoLayout.hide()
            ErrorMessages.showError(
                this,
                e,
                com.garrefen.userprofile.R.string.something_went_wrong
            )
        }

        viewModel.loadUser()
    }

    private fun readIntentExtras() {
        if (intent != null) {
            amount = intent.getIntExtra("amount", 0).toDouble()
            description = intent.getStringExtra("description")
            title = intent.getStringExtra("title")
            paymentData = intent.getStringExtra("payment_data")
            paymentCode = intent.getStringExtra("payment_code")
            paymentType = intent.getStringExtra("payment_type")
            isPaymentFlow = intent.getBooleanExtra("is_payment", false)
        }
    }

    private fun createPayment() {
        // Greys out the refresh control and removes its listener, so taps do nothing until an
        // expiry re-arms it through showPendingState.
        resetPaymentColors()
        val type = paymentType ?: ""
        val code = paymentCode ?: ""
        // Null paymentData is sent as an empty JSON object. Each call observes a new LiveData with
        // this activity as lifecycle owner.
        val resourceLiveData = apiController.createPayment(paymentData ?: "{}", type, code)
        resourceLiveData.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    var render = false
                    // Runs before the QR branches, so the countdown or expired state is set up
                    // even when no QR content comes back and the activity then finishes.
                    handleExpiredTime(resource.data?.expiredTime)
                    // Encoded content takes priority over qrCodeUrl: the early return leaves the
                    // remote image unloaded and skips the failure check below.
                    resource.data?.data?.let {
                        render = true
                        // Converts 180 dp to pixels; at a density of 3.0 this gives 540, so the
                        // encoded bitmap is 540 by 540.
                        val width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            QR_CODE_SIZE,
                            resources.displayMetrics
                        ).toInt()
                        encodeQrCode(it, BarcodeFormat.QR_CODE, width, width, binding.qrCodeImg)
                        if (!isPaymentFlow) {
                            val bundle = Bundle().apply {
                                // This analytics event is logged only outside the payment flow,
                                // with the application's topics attached under the city_id key.
                                putStringArrayList(KEY_CITY_ID, BaseApplication.instance.topics as ArrayList<String>)
                            }
                            AnalyticsManager.logEvent("Balance", "top_up_VNPAY_get_QR", null, bundle)
                        }
                        return@observe
                    }
                    resource.data?.qrCodeUrl?.let {
                        render = true
                        loadQrImage(it)
                    }
                    // Reached when neither data nor qrCodeUrl is present: the screen closes with
                    // RESULT_CANCELED and the generic payment-failure text under "message".
                    if (!render) {
                        Intent().apply {
                            putExtra("message", getString(R.string.payment_failed))
                            setResult(RESULT_CANCELED, this)
                            finish()
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoading()
                    Intent().apply {
                        // The resource message is a throwable here. An ApiException contributes
                        // its errorMessage and anything else its message; null or empty text falls
                        // back to the generic failure string.
                        val errorMessage = resource.message?.let {
                            if (it is ApiException) {
                                it.errorMessage
                            } else {
                                it.message
                            }
                        }
                        putExtra(
                            "message",
                            if (errorMessage.isNullOrEmpty()) getString(R.string.payment_failed) else errorMessage
                        )
                        setResult(RESULT_CANCELED, this)
                        finish()
                    }
                }
                else -> {}
            }
        }
    }

    private fun setupBankLinkButton() {
        // Only the PaymentMethod.VNPAY code shows the supported-banks link, which opens a bank
        // list in WebViewActivity.
        val isVnpay = paymentCode == PaymentMethod.VNPAY.value
        if (isVnpay) {
            binding.supportedBanksTxt.show()
            binding.supportedBanksTxt.setOnClickListener {
                startActivity(
                    Intent(
                        this@QRPayActivity,
                        WebViewActivity::class.java
                    ).apply {
                        putExtra("extra_url", "https://vnpay.vn/ngan-hang-lien-ket/")
                    })
            }
        } else {
            binding.supportedBanksTxt.hide()
        }
    }

    /**
     * On Android Q and above, the image row is inserted through MediaStore first and the PNG is
     * written to the returned Uri. Below Q, the PNG is written to a file in a folder under
     * external storage and then registered with MediaStore by its path. In both cases savedUri
     * ends up pointing at the image, or is null if the insert returned no Uri.
     */
    private fun saveQrImage(bmp: Bitmap, context: Context, folderName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = buildImageValues()
            savedUri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            savedUri?.let {
                val outputStream: OutputStream? = context.contentResolver.openOutputStream(it)
                writeBitmap(bmp, outputStream)
                // Applies the same values again after the bytes are written.
                context.contentResolver.update(it, values, null, null)
            }
        } else {
            val directory =
                File(Environment.getExternalStorageDirectory().toString() + File.separator + folderName)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // The file is named by the current time in milliseconds plus the .png extension.
            val fileName = "${System.currentTimeMillis()}$IMAGE_EXT"
            val file = File(directory, fileName)

            writeBitmap(bmp, file.outputStream())

            val values = buildImageValues()
            values.apply { put(MediaStore.Images.Media.DATA, file.absolutePath) }
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            savedUri = Uri.fromFile(file)
        }
    }

    /**
     * The stream is closed after writing; a null stream, which openOutputStream may return, writes
     * nothing. PNG is lossless, so the quality argument has no effect.
     */
    private fun writeBitmap(bitmap: Bitmap, outputStream: OutputStream?) {
        outputStream?.use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /**
     * DATE_ADDED is in seconds while DATE_TAKEN is in milliseconds, which is why only the first
     * value is divided by 1000.
     */
    private fun buildImageValues() = ContentValues().apply {
        put(MediaStore.Images.Media.MIME_TYPE, IMAGE_MIME)
        put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
    }

    /**
     * Proceeds only when requestPermission returns true. Otherwise nothing happens here, and a
     * grant delivered to onRequestPermissionsResult with this request code calls the method again.
     */
    private fun saveQrToGallery() {
        if (PermissionHelper.requestPermission(
                this,
                MediaPermissions.storagePermission,
                REQUEST_CODE_STORAGE_PERMISSION
            )
        ) {
            showLoading()
            // Captured on the UI thread before the worker starts, at the layout's current size, so
            // the view must already be laid out.
            val bitmap = captureView(binding.qrInfoLayout)
            // The save runs on its own thread; the toast or the share follows once it is done.
            Thread {
                // Any exception from saving is logged and clears savedUri, so a failed save shows
                // no toast and starts no share.
                val saved = try {
                    saveQrImage(bitmap, this@QRPayActivity, FOLDER_NAME)
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    savedUri = null
                    false
                }

                runOnUiThread {
                    hideLoading()
                    if (saved && !shareMode) Toast.makeText(
                        this@QRPayActivity,
                        R.string.save_qr_success,
                        Toast.LENGTH_LONG
                    ).show()
                    if (saved && shareMode) savedUri?.let { shareImage(it) }
                }
            }.start()
        }
    }

    /**
     * Shared by createPayment and the countdown start; showPendingState applies the opposite
     * colours and the listener.
     */
    private fun resetPaymentColors() {
        binding.refreshQrBtn.setOnClickListener(null)
        binding.refreshQrImg.setColorFilter(
            ContextCompat.getColor(this, R.color.gray_40),
            PorterDuff.Mode.SRC_IN
        )
        binding.refreshQrTxt.setTextColor(ContextCompat.getColor(this, R.color.gray_40))
    }

    private fun updatePaymentIcon() {
        // Codes other than VNPAY and MBBANK, null included, map to 0, and the icon view is made
        // invisible.
        val iconId: Int = when (paymentCode) {
            PaymentMethod.VNPAY.value -> R.drawable.ic_vnpay_qr
            PaymentMethod.MBBANK.value -> R.drawable.ic_vietqr
            else -> 0
        }
        if (iconId > 0) {
            binding.qrIconImg.show()
            binding.qrIconImg.setImageResource(iconId)
        } else {
            binding.qrIconImg.invisible()
        }
    }

    private fun updateAmountLabel() {
        binding.amountTxt.text = getAmountText()
    }

    /**
     * Puts the currency symbol before formatSmart's rendering of amount; the top-up success detail
     * also uses this text.
     */
    private fun getAmountText(): String {
        return currencySymbol + NumberFormatter.formatSmart(amount)
    }

    private fun setupInstructions() {
        // While the QR is visible, toolbar back asks for confirmation, and the dialog action
        // finishes without setting a result, so the caller receives RESULT_CANCELED. Once a
        // success layout is showing, the press goes through the dispatcher, where the back
        // callback returns RESULT_OK.
        binding.toolbar.setOnBackButtonClickListener {
            if (binding.qrLayout.visibility == View.VISIBLE) {
                UserDialogUtils.showDialog(
                    this,
                    null,
                    getString(R.string.cancel_topup_confirm),
                    R.string.close_label,
                    R.string.cancel_vnpay,
                    R.color.main_color_darker,
                    0,
                    { finish() }
                )
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        // The help icon appears only when an instruction_url extra is present.
        val instructionUrl = intent.getStringExtra("instruction_url")
        if (instructionUrl != null) {
            binding.toolbar.setFirstActionIcon(R.drawable.ic_question_circle)
            binding.toolbar.setOnFirstActionButtonClickListener {
                startActivity(
                    Intent(this@QRPayActivity, WebViewActivity::class.java)
                        .putExtra("extra_url", instructionUrl)
                )
            }
        } else {
            binding.toolbar.setFirstActionIcon(null)
        }
    }

    /**
     * ts is an expiry time in seconds since the epoch. With ts 90 seconds ahead, secondDiff starts
     * at 90 and the label shows 90000 ms formatted, then counts down once a second. The pass with
     * secondDiff 0 switches to the expired state, and the loop ends after 91 passes. A ts already
     * past switches at once; a null ts hides both the countdown and the refresh button.
     */
    private fun handleExpiredTime(ts: Double?) {
        val currentTs = System.currentTimeMillis() / 1000
        if (ts != null) {
            if (ts > currentTs) {
                binding.qrExpiredMsgTxt.hide()
                binding.expiredTimeLayout.show()
                resetPaymentColors()
                var secondDiff = ts - currentTs
                // Launched in lifecycleScope, so the countdown is cancelled when the activity is
                // destroyed; delay suspends instead of blocking the main thread.
                lifecycleScope.launch {
                    while (secondDiff >= 0) {
                        runOnUiThread {
                            val format = DateFormatUtils.formatElapsedMinutesSeconds((secondDiff * 1000).toLong())
                            binding.expiredTimeTxt.text = format
                            if (secondDiff <= 0) showPendingState()
                        }
                        delay(1000)
                        secondDiff--
                    }
                }
            } else {
                showPendingState()
            }
            // Visible whenever an expiry exists, but grey and inert until showPendingState arms
            // it.
            binding.refreshQrBtn.show()
        } else {
            binding.expiredTimeLayout.hide()
            binding.refreshQrBtn.hide()
        }
    }

    /**
     * Marks the QR as expired: it shows the message, hides the countdown, and colours the refresh
     * control and wires it to createPayment.
     */
    private fun showPendingState() {
        binding.qrExpiredMsgTxt.show()
        binding.expiredTimeLayout.hide()
        binding.refreshQrBtn.setOnClickListener { createPayment() }
        binding.refreshQrImg.setColorFilter(
            ContextCompat.getColor(this, R.color.primary_50),
            PorterDuff.Mode.SRC_IN
        )
        binding.refreshQrTxt.setTextColor(ContextCompat.getColor(this, R.color.primary_50))
    }

    /**
     * Glide loads the URL into the same ImageView that the encoded bitmap would use.
     */
    private fun loadQrImage(url: String?) {
        url.apply {
            Glide.with(this@QRPayActivity).load(this).into(binding.qrCodeImg)
        }
    }

    /**
     * The handling is posted with runOnUiThread because each branch changes views.
     */
    override fun trackEvent(type: String?, value: Any?) {
        Log.d("DevLog", "onPushTrigger type: $type, value: $value")
        runOnUiThread {
            if (type == "balance_update") {
                showBalanceUpdate(value)
                return@runOnUiThread
            }
            // Accepts "subscription_pay" or the payment type with "_pay" appended, so a payment
            // type of "order" matches "order_pay". With a null paymentType only the subscription
            // event matches; all other types are ignored.
            if (type != "subscription_pay" && type != paymentType?.let { "${it}_pay" }) {
                return@runOnUiThread
            }
            showPaymentSuccess()
        }
    }

    /**
     * Top-up success screen: it shows the amount and the current time, and shows the main account
     * balance only when value is a Double.
     */
    private fun showBalanceUpdate(value: Any?) {
        isPaid = true
        binding.qrLayout.hide()
        binding.successLayout.show()
        binding.successMessageTxt.text = getString(R.string.top_up_success)
        binding.topUpDetailTxt.text = HtmlCompat.fromHtml(
            getString(com.garrefen.userwidget.R.string.topup_success_detail, getAmountText()),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        binding.topUpTimeTxt.text =
            DateFormatUtils.formatDateTimePipe(System.currentTimeMillis())
        if (value is Double) {
            binding.mainAccountLayout.show()
            binding.mainAccountTxt.text =
                currencySymbol + NumberFormatter.formatSmart(value)
        } else {
            binding.mainAccountLayout.hide()
        }
        binding.topUpDetailLayout.show()
        binding.toolbar.hide()
    }

    /**
     * Payment success screen without top-up details. Like the top-up screen it hides the toolbar,
     * leaving Done or system back to return RESULT_OK.
     */
    private fun showPaymentSuccess() {
        isPaid = true
        binding.qrLayout.hide()
        binding.successLayout.show()
        binding.successMessageTxt.text = getString(R.string.payment_successfully)
        binding.topUpDetailLayout.hide()
        binding.toolbar.hide()
    }

    /**
     * Sets shareMode before entering the shared save path, so completion shares the Uri instead of
     * showing a toast.
     */
    private fun shareQrCode() {
        shareMode = true
        saveQrToGallery()
    }

    /**
     * The read-permission flag lets the receiving app open a MediaStore content Uri.
     */
    private fun shareImage(uri: Uri) {
        Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/png"
            startActivity(this)
        }
    }

    /**
     * Draws the view, children included, into an ARGB bitmap of its current width and height.
     */
    private fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Null or empty content leaves the ImageView unchanged, as does a WriterException, which is
     * only logged. Each set matrix cell becomes a black pixel and each unset cell a white one,
     * with one setPixel call per pixel.
     */
    private fun encodeQrCode(
        content: String?,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        imageView: ImageView
    ) {
        if (content?.isNotEmpty() == true) {
            val multiFormatWriter = MultiFormatWriter()
            try {
                val bitMatrix: BitMatrix = multiFormatWriter.encode(content, format, width, height)
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }
                imageView.setImageBitmap(bitmap)
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Edge length of the QR bitmap in dp, converted to pixels per screen density.
         */
        private const val QR_CODE_SIZE = 180f
        private const val KEY_CITY_ID = "city_id"
        private const val KEY_USER_ID = "user_id"
        private const val IMAGE_MIME = "image/png"
        private const val IMAGE_EXT = ".png"
        /**
         * Used only by the pre-Q path, as a folder under external storage.
         */
        private const val FOLDER_NAME = "VNPay"
        /**
         * Matched in onRequestPermissionsResult to resume a pending save.
         */
        private const val REQUEST_CODE_STORAGE_PERMISSION = 100
    }

}
