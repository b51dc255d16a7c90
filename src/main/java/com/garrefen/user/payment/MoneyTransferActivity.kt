/*
 * Shows a Compose screen where the user attaches proof-of-payment photos for a bank or cash
 * payment, then hands the photo paths back to the caller. onCreate copies the payment method,
 * currency symbol and amount from the launching intent into the view model before setting content,
 * so the first composition already sees them. Tapping the add tile starts a capture,
 * onActivityResult records the captured file as PhotoCapture.sourceUri, startCrop writes it into a
 * new cache file, and uploadCroppedPhoto both lists and uploads that file. The Complete button
 * returns photoPaths with RESULT_OK, while loading and error LiveData drive the loading overlay
 * and error messages.
 */
package com.garrefen.user.payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ma.CaptureResult
import app.extensions.applyEnterCoverTransition
import app.extensions.applyExitCoverTransition
import app.home.MoneyTransferViewModel
import app.media.PhotoCapture
import app.util.AppUtil
import app.util.ErrorMessages
import app.util.ImageUtils
import app.util.NumberFormatter
import app.util.ToastHelper
import coil.compose.rememberAsyncImagePainter
import com.garrefen.library.utils.PreviewPhotoActivity
import com.garrefen.user.R
import com.garrefen.userwidget.AppTheme
import com.garrefen.userwidget.compose.BottomButtonWithShadow
import com.garrefen.userwidget.compose.Colors
import app.ui2.TextStyles
import com.garrefen.userwidget.compose.Margin
import com.garrefen.userwidget.compose.MarginSmall
import com.garrefen.userwidget.compose.Padding
import java.io.File

class MoneyTransferActivity : Hilt_MoneyTransferActivity() {

    companion object

    /**
     * Scoped to this activity by viewModels(), so the vm parameter passed down the composables is
     * this same instance.
     */
    private val viewModel : MoneyTransferViewModel by viewModels()

    @Composable
    private fun AddPhoto() {

        Image(
            painter = painterResource(id = R.drawable.ic_add_image),
            contentDescription = "",
            modifier = Modifier
                .size(56.dp)
                .fillMaxHeight()
                .padding(top = 5.dp, end = 5.dp)
                .clickable {
                    // The capture result comes back through onActivityResult, which continues the
                    // crop and upload chain.
                    proceed()
                },
            contentScale = ContentScale.FillBounds
        )
    }

    @Composable
    private fun BottomBar(vm: MoneyTransferViewModel) {
        // Whether Complete is enabled is read from documentsValidState.value while composing.
        BottomButtonWithShadow(
            R.string.complete,
            vm.documentsValidState.value,
            { 
                val intent = Intent()
                // The caller must read the same "extra_photos_result" key. setResult runs before
                // finish so the result is attached when the activity closes.
                intent.putExtra("extra_photos_result", vm.photoPaths)
                setResult(Activity.RESULT_OK, intent)
                finish()
            },
        )

    }

    @Composable
    private fun Content(paddingValues: PaddingValues, vm : MoneyTransferViewModel) {
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxSize()
                .background(Colors.White)
        ) {
            Header()
            Description()
            RequiredPhoto(vm)
            // An empty Box with padding is exactly as large as the Scaffold insets, so the
            // scrolling column ends with that much blank space after the last section.
            Box(modifier = Modifier.padding(paddingValues))
        }
    }

    @Composable
    private fun Description() {
        // For any method other than bank transfer this composable emits nothing, so the bank
        // instructions and note are skipped.
        if(! viewModel.isBankTransfer()) return
        Column(modifier = Modifier) {
            Text(
                text = stringResource(R.string.bank_transfer_message),
                modifier = Modifier.padding(Margin, Margin, Margin, 0.dp),
                color = Colors.Gray7,
                style = TextStyles.regular
            )
            Box(
                modifier = Modifier
                    .padding(Margin, 14.dp, Margin, Margin)) {
                Row(
                    modifier = Modifier
                        .background(Colors.Yellow10, RoundedCornerShape(4.dp))
                        .padding(Padding)) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_alert_circle),
                        contentDescription = ""
                    )
                    Text(
                        text = stringResource(id = R.string.bank_transfer_note),
                        modifier = Modifier.padding(start = MarginSmall),
                        color = Colors.Gray7,
                        style = TextStyles.regular
                    )
                }
            }
            Spacer(modifier = Modifier
                .height(Padding)
                .fillMaxWidth()
                .background(Colors.Divider))
        }
    }

    @Composable
    private fun Header() {
        Column(modifier = Modifier) {
            Row(modifier = Modifier
                .padding(Margin)
                .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.bank_payment_title),
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = Colors.NeutralBack,
                        style = TextStyles.mediumBig
                    )
                    // Copies the raw integer amount, not the formatted text shown below it; an
                    // amount of 150000 copies "150000". The button is clickable for both methods,
                    // even though only bank transfer shows the copy icon.
                    TextButton(
                        onClick = {
                            copyText(viewModel.selectedIndex.toString())
                        },
                        modifier = Modifier.background(Color.Transparent),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                            // The int amount is widened to Double and formatted together with the
                            // currency symbol taken from the intent.
                            Text(
                                text = NumberFormatter.formatCurrency(this@MoneyTransferActivity, viewModel.currency,
                                    viewModel.selectedIndex.toDouble()),
                                color = Colors.NeutralBack,
                                style = TextStyles.mediumLarge
                            )
                            if(viewModel.isBankTransfer()) {
                                Image(painter = painterResource(id = R.drawable.ic_copy_filled), contentDescription = "", modifier = Modifier.padding(8.dp, 0.dp, 8.dp, 0.dp))
                            }
                        }
                    }
                }
                Image(
                    painter = painterResource(id = if (viewModel.isBankTransfer()) R.drawable.ic_bank_payment else R.drawable.ic_cash_payment),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    alignment = Alignment.CenterEnd
                )
            }

            Spacer(modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(Colors.Divider))
        }

    }

    @Composable
    private fun MainUI(vm: MoneyTransferViewModel) {
        Scaffold(
            topBar = { TopBar() },
            bottomBar = { BottomBar(vm) },
            content = { padding -> Content(padding, vm) },
        )
    }

    @Composable
    private fun Photo(path: String) {
        Box(modifier = Modifier) {
            Image(
                painter = rememberAsyncImagePainter(path),
                contentDescription = "",
                modifier = Modifier
                    .size(56.dp)
                    .fillMaxHeight()
                    .padding(top = 5.dp, end = 5.dp)
                    .clickable {
                        // The preview gets its own ArrayList copy of the photo list and the tapped
                        // index. indexOf returns the first match, so a path listed twice always
                        // opens at its first position.
                        PreviewPhotoActivity.start(
                            this@MoneyTransferActivity,
                            viewModel.photos.toCollection(ArrayList()),
                            viewModel.photos.indexOf(path)
                        )
                    },
                contentScale = ContentScale.Crop
            )
            // The remove badge sits at the top-end corner of the thumbnail and removes this path
            // through the view model.
            Image(
                painter = painterResource(id = R.drawable.ic_tick_remove),
                contentDescription = null,
                modifier = Modifier
                    .clickable { viewModel.removePhoto(path) }
                    .align(Alignment.TopEnd)
            )
        }

    }

    @Composable
    private fun PhotoList(photos: List<String>, showAdd: Boolean) {
        LazyRow(
            modifier = Modifier
                .padding(Margin, 14.dp, Margin, Margin)
                .height(56.dp),
            horizontalArrangement = Arrangement.spacedBy(Padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            items(photos) {
                Photo(it)
            }
            // The add tile is appended after the thumbnails only while canAddPhotoState allows
            // more photos.
            if(showAdd) item { AddPhoto() }
        }
    }

    @Composable
    private fun RequiredPhoto(vm: MoneyTransferViewModel) {
        Column(modifier = Modifier) {
            Text(
                text = stringResource(id = R.string.proof_of_payment),
                modifier = Modifier.padding(Margin, 12.dp, Margin, 0.dp),
                color = Colors.NeutralBack,
                style = TextStyles.mediumBig
            )
            Text(
                text = stringResource(
                    id = if (vm.isBankTransfer()) R.string.proof_of_payment_requirement_bank else R.string.proof_of_payment_requirement_cash),
                modifier = Modifier.padding(Margin, 4.dp, Margin, 0.dp),
                color = Colors.Gray7,
                style = TextStyles.regular
            )
            PhotoList(vm.photos, vm.canAddPhotoState.value)
        }
    }

    @Composable
    private fun TopBar() {
        TopAppBar(
            title = { 
                Text(
                    text = stringResource(id = if(viewModel.isBankTransfer()) R.string.bank_payment_header else R.string.cash),
                    color = Colors.White
                )
            },
            navigationIcon = {
                IconButton(onClick = { onBackPressed() }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = Colors.Primary
        )
    }


    private fun proceed() {
        // startCapture is inherited from the superclass; its result reaches onActivityResult.
        this.startCapture(null, true, true)
    }

    // Helpers
    private fun copyText(text: String) {
        AppUtil.copyToClipboard(this, text)
        ToastHelper.show(this, getString(R.string.copied))
    }

    /**
     * Runs on every finish, including after setResult in BottomBar, so the exit transition always
     * follows super.finish.
     */
    override fun finish() {
        super.finish()
        applyExitCoverTransition()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Anything other than a successful capture that also has a file path is ignored. sourceUri
        // is stored on PhotoCapture before startCrop because startCrop reads it from there.
        if (CaptureResult.isCaptureSuccessful(requestCode, resultCode, data)) {
            CaptureResult.getFilePath(data)?.let {
                PhotoCapture.sourceUri = Uri.fromFile(File(it))
                startCrop()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEnterCoverTransition()
        // When extras are missing the defaults are method "bank", currency "đ" and amount 0.
        viewModel.setPaymentMethod(intent.getStringExtra("extra_method") ?: "bank")
        viewModel.currency =
            intent.getStringExtra("extra_currency_symbol") ?: "đ"
        // The amount extra is stored in selectedIndex. Header both formats and copies this value.
        viewModel.selectedIndex =
            intent.getIntExtra(
                "extra_amount",
                0
            )
        // Runs after the view model fields are set, so Header and TopBar read the intent values on
        // their first composition.
        setContent {
            AppTheme {
                MainUI(viewModel)
            }
        }
        // Both observers use the activity as lifecycle owner, so they stop delivering once it is
        // destroyed.
        viewModel.loadingState.observe(this) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // ErrorMessages.showError receives the error together with
        // R.string.upload_order_photo_fail.
        viewModel.errorState.observe(this) { error ->
            ErrorMessages.showError(this, error, R.string.upload_order_photo_fail)
        }
    }

    override fun uploadCroppedPhoto() {
        croppedUri?.let {
            viewModel.addPhotoAndReset(it.toString())
        }

        croppedUri?.path?.let {
            viewModel.uploadPhoto(it)
        }
    }

    override fun startCrop() {
        // Adding the current millisecond time to the name gives each crop its own file in
        // cacheDir, so a later capture does not overwrite an earlier photo that is still listed.
        croppedUri = Uri.fromFile(File(cacheDir, "cropped" + System.currentTimeMillis() + ".jpg"))

        // PhotoCapture.sourceUri and the new croppedUri are passed to
        // ImageUtils.compressUriToFileDirect, which writes into the target file.
        ImageUtils.compressUriToFileDirect(this, PhotoCapture.sourceUri, croppedUri)

        // uploadCroppedPhoto reads the croppedUri property rather than taking a parameter, so it
        // must run after that property is assigned above.
        if (croppedUri != null) uploadCroppedPhoto()
    }
}
