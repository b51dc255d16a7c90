/*
 * Shows a VNPay QR code for a balance top-up or a payment, waits for a pushed confirmation, and
 * lets the user save or share the QR image. onCreate reads the amount and payment fields from the
 * launching Intent and calls requestQrCode. That method's observer either renders the returned
 * string as a QR bitmap or finishes with RESULT_CANCELED and a message. The activity registers
 * with App as a CallbackListener, and a matching event in onPaymentCallback swaps the QR layout
 * for the success layout and starts a countdown that finishes with RESULT_OK. Saving draws the QR
 * layout into a bitmap and writes it to the gallery on a worker thread, then either shows a toast
 * or shares the stored image, depending on isSharing.
 */
package com.garrefen.user.balance

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.Observer

import analytics.AnalyticsTracker

import api.ApiController

import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.library.CallbackListener
import com.garrefen.library.SessionManager
import com.garrefen.library.WebViewActivity
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.user.App
import com.garrefen.userwidget.R

import exceptions.BasicException

import formatter.PriceFormatter

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Currency
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_vnpay.*

import resource.Status

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

import util.DialogUtil
import util.PermissionUtil

class VNPayActivity : BaseActivity(), CallbackListener {

    @Inject
    lateinit var apiController: ApiController

    /**
     * Read from the int extra "amount" and widened to Double only for PriceFormatter; a missing
     * extra gives 0.
     */
    private var amount = 0.0
    private var description: String? = ""
    private var title: String? = ""
    private var paymentData: String? = ""
    /**
     * Passed to requestPayment and also used to build the expected confirmation event name, so a
     * paymentType of "order" matches the event "order_pay".
     */
    private var paymentType: String? = ""
    private var paymentCode: String? = ""

    /**
     * True when launched for a payment; false means a balance top-up, the only case in which the
     * QR analytics event is logged.
     */
    private var isPayment = false
    /**
     * Seconds left on the success screen; reset to 5 in startCountdown and decremented on the
     * Timer thread.
     */
    private var countdown = 5

    /**
     * Set by onPaymentCallback; makes onBackPressed finish with RESULT_OK instead of the default
     * back behaviour.
     */
    private var paymentSucceeded = false

    /**
     * Chooses what showSaveSuccess does after a save: share when true, toast when false.
     * shareQrCode sets it and onDownloadClick clears it.
     */
    private var isSharing = false

    /**
     * Kept so onDestroy can cancel the countdown if the activity goes away before it reaches zero.
     */
    private var countdownTimer: Timer? = null

    companion object

    /**
     * Request code passed to PermissionUtil and matched in onRequestPermissionsResult to retry the
     * save.
     */
    private val permissionRequestCode = 100

    /**
     * Uri of the last saved image, a MediaStore content Uri on Android Q and later and a file Uri
     * before that; showSaveSuccess shares it.
     */
    private var savedImageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_vnpay)

        supportActionBar?.w(true)
        supportActionBar?.C(R.drawable.ic_close_white)
        // The visibility of these two layouts is the screen state: startCountdown and the home
        // button both test whether qrLayout is still visible.
        successLayout.visibility = View.GONE
        qrLayout.visibility = View.VISIBLE

        if (intent != null) {
            amount = intent.getIntExtra("amount", 0).toDouble()
            description = intent.getStringExtra("description")
            title = intent.getStringExtra("title")
            paymentData = intent.getStringExtra("payment_data")
            paymentCode = intent.getStringExtra("payment_code")
            paymentType = intent.getStringExtra("payment_type")

            // Fallback used when Currency.getInstance throws, so the amount text gets a symbol in
            // both branches.
            val defaultSymbol = "đ"
            try {
                val currency = Currency.getInstance("VND")
                val symbol = currency.symbol
                amountTxt.text = symbol + PriceFormatter.formatPrice(amount)
            } catch (e: Exception) {
                amountTxt.text = defaultSymbol + PriceFormatter.formatPrice(amount)
            }

            isPayment = intent.getBooleanExtra("is_payment", false)

            supportActionBar?.let {
                it.I(getString(R.string.payment))
            }
            titleTxt.text = title ?: getString(R.string.payment)
            requestQrCode()
        }

        supportedBanksTxt.setOnClickListener {
            onSupportedBanksClick(it)
        }

        downLoadTxt.setOnClickListener {
            onDownloadClick(it)
        }

        shareTxt.setOnClickListener {
            onShareClick(it)
        }
    }

    private fun onSupportedBanksClick(view: View) {
        val myIntent = Intent(this, WebViewActivity::class.java)
        myIntent.putExtra("extra_url", "https://vnpay.vn/ngan-hang-lien-ket/")
        startActivity(myIntent)
    }

    private fun onDownloadClick(view: View) {
        isSharing = false
        saveQrImage()
    }

    private fun onShareClick(view: View) {
        //Shares the Image to another app .i.e messanger
        val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        shareQrCode()
    }

    /**
     * Null fields fall back to "{}" or an empty string. The observer follows this activity's
     * lifecycle: LOADING shows the spinner, SUCCESS renders the QR or cancels, and ERROR cancels
     * with the best available message.
     */
    private fun requestQrCode() {
        val response = apiController.requestPayment(paymentData ?: "{}", paymentType ?: "", paymentCode ?: "")
        response?.observe(this, Observer {
            when (it.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    // A SUCCESS with no payload is treated as a failure in the else branch below.
                    val vnPayResponse = it.data as PaymentResponse?
                    val qrImage = vnPayResponse?.data
                    if (qrImage != null) {
                        // 180dp converted to pixels; at density 2.0 this gives 360, so the QR
                        // bitmap is 360×360.
                        val size = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            180f,
                            resources.displayMetrics
                        ).toInt()
                        renderQrCode(qrImage, BarcodeFormat.QR_CODE, size, size, qrCodeImg)
                        if (!isPayment) {
                            // Logged only for top-ups, with the session's city IDs and user ID in
                            // the event bundle.
                            val bundle = Bundle()
                            bundle.putStringArrayList(
                                "city_id",
                                SessionManager.getInstance().getCityIds() as ArrayList<String>
                            )
                            bundle.putString("user_id", SessionManager.getInstance().getUserId())
                            AnalyticsTracker.logEvent(
                                "Balance",
                                "top_up_VNPAY_get_QR",
                                null,
                                bundle
                            )
                        }
                    } else {
                        val error = Intent()
                        error.putExtra("message", getString(R.string.payment_failed))
                        setResult(RESULT_CANCELED, error)
                        finish()
                    }
                }
                Status.ERROR -> {
                    hideLoading()
                    // Message priority is the BasicException's own message, then any Throwable's
                    // message; a null or empty result becomes payment_failed. For example, an
                    // exception with no message yields payment_failed.
                    val error = Intent()
                    error.putExtra(
                        "message", when {
                            (it.error is BasicException) -> {
                                (it.error as? BasicException)?.getErrorMessage()
                            }
                            it.error != null -> {
                                (it.error as? Throwable)?.message
                            }
                            else -> {
                                null
                            }
                        }.let {
                            if (it.isNullOrEmpty()) getString(R.string.payment_failed) else it
                        }
                    )
                    setResult(RESULT_CANCELED, error)
                    finish()
                }
            }
        })
    }

    /**
     * Does nothing for a null or empty message. On WriterException the stack trace is printed and
     * the ImageView keeps its previous image.
     */
    private fun renderQrCode(
        message: String?,
        type: BarcodeFormat,
        width: Int,
        height: Int,
        renderImageView: ImageView
    ) {
        val rechargeMessage = message
        if (rechargeMessage != null && rechargeMessage.isNotEmpty()) {
            val multiFormatWriter = MultiFormatWriter()
            try {
                //generating qr code in bitmap form
                val bitMatrix = multiFormatWriter.b(rechargeMessage, type, width, height)
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // One setPixel per cell, where the Boolean read from the matrix at (x, y) picks
                // black or white. At 360×360 that is 129,600 calls inside the LiveData observer on
                // the main thread.
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        bitmap.setPixel(x, y, if (bitMatrix.g(x, y)) Color.BLACK else Color.WHITE)
                    }
                }
                if (bitmap != null) {
                    renderImageView.setImageBitmap(bitmap)
                }
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While the QR is still shown, leaving needs confirmation; after success the QR layout is
        // hidden, so onBackPressed returns RESULT_OK.
        if (item.itemId == android.R.id.home) {
            if (qrLayout.visibility == View.VISIBLE)
                DialogUtil.showConfirmDialog(
                    this,
                    null,
                    getString(R.string.cancel_topup_confirm),
                    R.string.close, R.string.cancel_vnpay,
                    R.color.main_color_darker, 0,
                    object : MaterialDialog.ButtonCallback() {
                        override fun onPositive(dialog: MaterialDialog) {
                            // Finishing without setResult leaves the Activity's default result,
                            // RESULT_CANCELED.
                            finish()
                            super.onPositive(dialog)
                        }
                    })
            else
                onBackPressed()
        } else if (item.itemId == R.id.action_help) {
            val myIntent = Intent(this, WebViewActivity::class.java)
            myIntent.putExtra(
                "extra_url",
                "https://courier.example/topup-by-vnpay-qr/"
            )
            startActivity(myIntent)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_vnpay, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // Registering lets App deliver events to onPaymentCallback; onDestroy unregisters.
        App.getInstance().registerCallbackListener(this)
    }

    override fun onDestroy() {
        // Stops the countdown task so it doesn't keep ticking and calling finish after
        // destruction.
        countdownTimer?.cancel()
        App.getInstance().unregisterCallbackListener(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (paymentSucceeded) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPaymentCallback(event: String?, data: Any?) {
        // Both branches touch views, so the work is moved to the UI thread.
        runOnUiThread {
            when {
                // Top-up confirmation. Events that match neither branch are ignored.
                event == "balance_update" -> {
                    paymentSucceeded = true
                    tvSuccessMessage.text = getString(R.string.top_up_success)
                    startCountdown()
                }
                // Payment confirmation is either "subscription_pay" or paymentType followed by
                // "_pay".
                event == "subscription_pay" || event == paymentType?.let { it + "_pay" } -> {
                    paymentSucceeded = true
                    tvSuccessMessage.text = getString(R.string.payment_success)
                    startCountdown()
                }
            }
        }
    }

    private fun startCountdown() {
        // This check makes the switch happen once: a second confirmation event finds qrLayout
        // already hidden and starts no second timer.
        if (qrLayout.visibility == View.VISIBLE) {
            qrLayout.visibility = View.GONE
            successLayout.visibility = View.VISIBLE
            countdown = 5
            countDownTxt.text = "${countdown}s"
            val timer = Timer()
            countdownTimer = timer
            // With delay 0 and period 1000 ms, the first tick runs at once and shows 4, then 3, 2,
            // 1 and 0 at one-second steps, so the screen closes about 4 seconds after success.
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // run executes on the Timer thread; only the text update is posted to the UI
                    // thread.
                    countdown--
                    if (countDownTxt != null) {
                        runOnUiThread {
                            countDownTxt.text = "${countdown}s"
                        }
                    }
                    if (countdown == 0) {
                        timer.cancel()
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }, 0, 1000)
        }
    }

    //region - Image Share

    private fun buildImageValues(): ContentValues {
        // MIME type, plus the time added in seconds and the time taken in milliseconds, which are
        // the units those MediaStore columns use.
        val values = ContentValues()

        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())

        return values
    }

    /**
     * The view must already be laid out, because createBitmap rejects a zero width or height with
     * IllegalArgumentException. Drawing happens on the caller's thread, and saveQrImage keeps that
     * on the UI thread.
     */
    fun getViewBitmap(view: View): Bitmap {
        //Get the dimensions of the view.
        val targetWidth = view.width
        val targetHeight = view.height

        //Generate the bitmap.
        val bitmap = Bitmap.createBitmap(
            targetWidth,
            targetHeight, Bitmap.Config.ARGB_8888
        )

        //Bind a canvas to it.
        val canvas = Canvas(bitmap)

        //Draw the view on the canvas.
        view.draw(
            canvas
        )

        //Return the bitmap.
        return bitmap
    }

    private fun saveBitmapToGallery(bitmap: Bitmap, context: Context, folderName: String) {
        // On Q and later, a MediaStore row is inserted first and written through its output
        // stream; the update then applies the same values again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = buildImageValues()
            savedImageUri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            savedImageUri?.let {
                compressBitmapToStream(bitmap, context.contentResolver.openOutputStream(it))

                context.contentResolver.update(it, values, null, null)
            }
        } else {
            // Before Q, the PNG is named by the current milliseconds and written into a folder
            // under external storage, created if needed. Its path is then registered through the
            // DATA column so the gallery lists it.
            val directory = File(
                Environment.getExternalStorageDirectory().toString() + File.separator.toString() + folderName
            )

            if (!directory.exists()) {
                directory.mkdirs()
            }

            val fileName =
                System.currentTimeMillis().toString() + ".png"
            val file = File(directory, fileName)

            compressBitmapToStream(bitmap, FileOutputStream(file))

            val filePath = file.absolutePath
            if (filePath != null) {
                val imageValues = buildImageValues()
                imageValues.put(MediaStore.Images.ImageColumns.DATA, file.absolutePath)
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageValues
                )
            }
            savedImageUri = Uri.fromFile(file)
        }
    }

    /**
     * A null stream, such as when openOutputStream returns null, skips the write. The quality of
     * 100 has no effect for lossless PNG, and the stream is closed only when compress does not
     * throw.
     */
    private fun compressBitmapToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        outputStream?.let {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                it.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * If the permission check fails, nothing is saved here, and onRequestPermissionsResult calls
     * this again once the permission is granted. The bitmap is captured on the UI thread, written
     * on a new thread, and the outcome is handled back on the UI thread.
     */
    private fun saveQrImage() {
        if (PermissionUtil.checkPermission(
                this,
                "android.permission.WRITE_EXTERNAL_STORAGE",
                permissionRequestCode
            )
        ) {
            showLoading()
            val bitmap = getViewBitmap(vnpayQRLayout)
            Thread {
                saveBitmapToGallery(bitmap, this, "VNPay")
                runOnUiThread {
                    showSaveSuccess()
                }
            }.start()
        }
    }

    /**
     * Runs after every save. Sharing needs isSharing and a non-null savedImageUri, so a failed
     * MediaStore insert shares nothing.
     */
    private fun showSaveSuccess() {
        hideLoading()
        if (!isSharing) {
            Toast.makeText(this@VNPayActivity, R.string.save_qr_success, Toast.LENGTH_LONG).show()
        } else {
            savedImageUri?.let {
                shareImage(it)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The retry saves again; if isSharing is still set, the saved image is shared
                // instead of showing a toast.
                saveQrImage()
            }
        }
    }

    /**
     * The read grant lets the receiving app open a content Uri; ACTION_SEND with the image/png
     * type leaves the choice of target to the system.
     */
    private fun shareImage(uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/png"
        startActivity(intent)
    }

    private fun shareQrCode() {
        // Must be set before saveQrImage, since showSaveSuccess reads it when the background save
        // finishes.
        isSharing = true
        // The image is shared from showSaveSuccess once the save started here has finished.
        saveQrImage()
    }
    //endregion
}
