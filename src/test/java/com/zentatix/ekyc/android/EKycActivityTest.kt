package com.zentatix.ekyc.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.VideoView
import app.repository.DataLayerTest.Companion.idleWhile
import com.garrefen.user.Screen
import com.google.gson.Gson
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.zentatix.ekyc.android.customviews.ButtonAction
import com.zentatix.ekyc.android.customviews.InfoView
import com.zentatix.ekyc.android.customviews.InputInfo
import com.zentatix.ekyc.android.customviews.customlistselector.EKycBottomSheetListView
import com.zentatix.ekyc.android.customviews.customlistselector.EKycListSelector
import com.zentatix.ekyc.android.customviews.utils.Dialogs
import com.zentatix.ekyc.android.customviews.utils.FragmentUtils
import com.zentatix.ekyc.android.customviews.utils.ProgressPanel
import com.zentatix.ekyc.android.ekycrequest.EKycService
import com.zentatix.ekyc.android.ekycrequest.EKycServiceGenerator
import com.zentatix.ekyc.android.model.EKycStepOneModel
import com.zentatix.ekyc.android.model.EKycStepOneResponseModel
import com.zentatix.ekyc.android.model.EKycUserInfoModel
import ekycbank.EKycBank
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The bank eKYC SDK's screens (nothing in the app starts them; the SDK's caller would), run against the
 * bank's stand-in (stubs/ekyc-bank) on this machine at the SDK's address setting.
 */
@RunWith(RobolectricTestRunner::class)
class EKycActivityTest {

    @Before
    fun bank() {
        EKycBank.start()
    }

    /** A picture of [w] x [h] pixels, each of colour [rgb] (x, y), as a JPEG. */
    private fun jpeg(w: Int, h: Int, rgb: (Int, Int) -> Int) = ByteArrayOutputStream().also { out ->
        ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until w) for (y in 0 until h) setRGB(x, y, rgb(x, y)) }, "jpg", out)
    }.toByteArray()

    /** The front of a chip ID card: its QR code holds id|old id|name|birth date|gender|address|issue date; in a picture of
     *  [w] x [h] with the card at [x], [y]. */
    private fun card(text: String, w: Int = 360, h: Int = 360, x: Int = 0, y: Int = 0) = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        .let { qr -> jpeg(w, h) { i, j -> if (i - x in 0 until qr.width && j - y in 0 until qr.height && qr[i - x, j - y]) 0 else 0xFFFFFF } }

    /** [phone] sent step one and the first [captures] captures of step two (card front, back, selfie, face video) in an
     *  earlier session, through the SDK's client; its client. */
    private fun earlierSession(phone: String, email: String, card: String, captures: Int = 4): EKycService {
        val app = RuntimeEnvironment.getApplication()
        val data = (EKycServiceGenerator.createServicePublic(EKycService::class.java, app).stepOne(EKycStepOneModel(phone, email, "MOBILE_VPO"))
            .execute().body() as Map<*, *>)["data"] as Map<*, *>
        val bank = EKycServiceGenerator.createService(EKycService::class.java, data["access_token"] as String, app)
        val id = (data["virtualDreamId"] as Double).toInt()
        fun text(s: String) = s.toRequestBody("text/plain".toMediaType())
        fun file(name: String, bytes: ByteArray) = MultipartBody.Part.createFormData(name, "$name.jpg", bytes.toRequestBody())
        val photo = jpeg(200, 200) { _, _ -> 0x8D6E63 }
        bank.eKycCaptureFrontId(text("false"), text("$id-2-1"), file("image", card(card))).execute()
        bank.eKycCaptureBackId(text("false"), text("$id-2-2"), file("image", photo)).execute()
        if (captures > 2) bank.eKycCaptureFace(text("$id-2-3"), file("image", photo)).execute()
        if (captures > 3) assertTrue(bank.eKycLiveness(text("$id-2-4"), file("video", ByteArray(512) { it.toByte() })).execute().isSuccessful)
        return bank
    }

    private fun start(): EKycActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EKycActivity::class.java)
            .putExtra(EKycActivity.EXTRA_PARTNER_CODE, "GARREFEN")
        return Robolectric.buildActivity(EKycActivity::class.java, intent).setup().get().also { Screen.idle() }
    }

    private fun EKycActivity.fill(phone: String, email: String) {
        findViewById<InputInfo>(R.id.txtPhoneNumber).editText.setText(phone)
        findViewById<InputInfo>(R.id.txtEmail).editText.setText(email)
    }

    private fun EKycActivity.next() = findViewById<ButtonAction>(R.id.btnNext)

    private fun EKycActivity.top() = supportFragmentManager.fragments.last()

    /** Scrolls [view] into the window and checks it lies there whole; where it lies. */
    private fun EKycActivity.inWindow(view: View): IntArray {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        val at = IntArray(2).also(view::getLocationInWindow)
        assertTrue(resources.getResourceEntryName(view.id) + " at ${at[1]}", view.height > 0 && at[1] >= 0 && at[1] + view.height <= window.decorView.height)
        return at
    }

    /** The phone: a back and a front camera (640x480 clips), and the user's leave to film and record sound. */
    private fun phone() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        for (id in 0..1) ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(7, 0, 2, 2, 1_000_000, 30, 640, 480, 3, 96_000, 44_100, 1))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /** The camera of the capture screen on top, once the window gives its preview a surface. */
    private fun EKycActivity.camera(): CameraView {
        val camera = top().requireView().findViewById<CameraView>(R.id.camera)
        val surface = shadowOf(camera.findViewById<SurfaceView>(R.id.surface_view)).fakeSurfaceHolder
        surface.callbacks.forEach { it.surfaceCreated(surface); it.surfaceChanged(surface, PixelFormat.RGBA_8888, 360, 640) }
        idleWhile { !camera.isOpened }
        return camera
    }

    /** The capture screen on top: its camera sees [picture], and its capture button is tapped in the window. */
    private fun EKycActivity.takePicture(picture: ByteArray) {
        val camera = camera()
        idleWhile { camera.pictureSize == null }
        PhoneCamera.lens = picture
        tapInWindow(top().requireView().findViewById(R.id.btnCapture))
    }

    /** The review on top reads its [title] over the picture taken, which spans the window's width, and its Next reads. */
    private fun EKycActivity.checkReview(title: Int) {
        val page = top().requireView()
        assertEquals(getString(title), page.findViewById<TextView>(R.id.txtTitle).text.toString())
        val picture = page.findViewById<ImageView>(R.id.imgCaptured)
        inWindow(picture)
        assertTrue(picture.drawable != null && picture.width > window.decorView.width / 2)
        assertEquals(getString(R.string.next_step), page.findViewById<TextView>(R.id.tvTitleAction).text.toString())
    }

    /** Scrolls [view] into the window, checks it lies there whole, and taps it there. */
    private fun EKycActivity.tapInWindow(view: View) {
        val at = inWindow(view)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 20f, at[1] + 20f, 0))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshot draws the texts
    fun stepOneSendsThePhoneAndEmailAndStepTwoRestoresTheUsersSavedStepWithTheTokenItGot() {
        earlierSession("0912345678", "lan@example.com", LAN)
        val activity = start()
        assertTrue(activity.top() is EKycStepOneFragment)
        // The header is a thin bar: the phone, email and Next under it have room on the window.
        for (id in listOf(R.id.header, R.id.txtPhoneNumber, R.id.txtEmail, R.id.btnNext)) {
            val view = activity.findViewById<android.view.View>(id)
            assertTrue(activity.resources.getResourceEntryName(id), view.height > 0 && IntArray(2).also(view::getLocationInWindow)[1] + view.height <= activity.window.decorView.height)
        }

        activity.fill("0912345678", "lan@example.com")
        assertTrue(activity.next().isClickable)
        activity.next().performClick()
        idleWhile { activity.top() !is EKycStepThreeFragment }
        // The bank knows the phone: the token it gives brings the applicant's record and saved step (2-4), which marks
        // the four captures of step two done and goes on to step three (the bank's answers come back on the main
        // thread); step three's back button leaves step two on top.
        val step = activity.supportFragmentManager.fragments.filterIsInstance<EKycStepTwoFragment>().single()
        val front = step.requireView().findViewById<EkycStepTwoCaptureButton>(R.id.btnFrontId)
        assertTrue(front.isSuccess)
        activity.top().requireView().findViewById<View>(R.id.leftButton).performClick()
        Screen.idle()
        // Step two covers step one (its own ground takes the taps) under its title; the ID card the bank read fills
        // its fields, each field and Next can be scrolled into the window, and Next, tapped there, goes on.
        val page = step.requireView()
        assertTrue(activity.top() === step && page.background is ColorDrawable && page.isClickable)
        assertEquals(activity.getString(R.string.ekyc_step_two_title), page.findViewById<TextView>(R.id.title).text.toString())
        // Each field is named: the ID number's reads its label.
        assertEquals(activity.getString(R.string.ekyc_id_number), page.findViewById<View>(R.id.txtIdNumber).findViewById<TextInputLayout>(R.id.textInputLayout).hint.toString())
        for ((id, value) in listOf(R.id.txtIdNumber to "079190001234", R.id.txtFullName to "Trần Thị Lan", R.id.txtDateOfBirth to "01/02/1990", R.id.btnNext to null)) {
            val view = page.findViewById<View>(id)
            if (value != null) assertEquals(value, (view as InputInfo).editText.text.toString())
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            val y = IntArray(2).also(view::getLocationInWindow)[1]
            assertTrue(activity.resources.getResourceEntryName(id) + " at $y", view.height > 0 && y >= 0 && y + view.height <= activity.window.decorView.height)
        }
        Screen.screenshot(activity, "ekyc-step-two")
        activity.tapInWindow(page.findViewById(R.id.btnNext))
        idleWhile { activity.top() !is EKycStepThreeFragment }
        // Step three, under its title, restores the province, district and ward the bank read on the card, which turns
        // its Next on: Next scrolls into the window and, tapped there, sends the step, which the bank keeps.
        val three = activity.top().requireView()
        assertEquals(activity.getString(R.string.ekyc_step_three_title), three.findViewById<TextView>(R.id.title).text.toString())
        idleWhile { !three.findViewById<View>(R.id.btnNext).isClickable }
        three.findViewById<View>(R.id.cancel).let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        Screen.idle(); Screen.screenshot(activity, "ekyc-step-three")
        activity.tapInWindow(three.findViewById(R.id.btnNext))
        idleWhile { EKycBank.savedStep("0912345678")?.endsWith("-3") != true }
        assertTrue(EKycBank.savedStep("0912345678")!!.endsWith("-3"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshot draws the texts
    fun stepThreesAddressChoiceIsSentFromANewAndARestoredStepThree() {
        earlierSession(HAI_PHONE, "hai.tran@example.vn", HAI)
        // A new step three ("another address" checked) and, at a new start, the one restored from the step three sent
        // ("this address"): each tap checks its choice and unchecks the other, and Next sends the last, which the bank keeps.
        for (identical in listOf(true, false)) {
            val activity = start().apply { fill(HAI_PHONE, "hai.tran@example.vn"); next().performClick() }
            if (!identical) { // saved step 3: step four opens over step two, whose Next, back there, opens step three
                idleWhile { activity.top() !is EKycStepFourFragment }
                activity.top().requireView().findViewById<View>(R.id.leftButton).performClick(); Screen.idle()
                activity.tapInWindow(activity.top().requireView().findViewById(R.id.btnNext))
            }
            idleWhile { activity.top() !is EKycStepThreeFragment }
            val three = activity.top().requireView()
            idleWhile { !three.findViewById<View>(R.id.btnNext).isClickable }
            val (yes, no) = listOf(R.id.radio_address_yes, R.id.radio_address_no).map { three.findViewById<RadioButton>(it) }
            assertTrue(yes.isChecked != identical && no.isChecked == identical)
            for (tap in if (identical) listOf(yes, no, yes) else listOf(no)) {
                activity.tapInWindow(tap); Screen.idle()
                assertTrue("this address ${yes.isChecked}, another ${no.isChecked}", tap.isChecked && !(if (tap === yes) no else yes).isChecked)
            }
            if (identical) { three.jumpDrawablesToCurrentState(); Screen.screenshot(activity, "ekyc-step-three-address") } // the radios' marks at their end
            activity.tapInWindow(three.findViewById(R.id.btnNext))
            idleWhile { activity.top() !is EKycStepFourFragment }
            assertEquals(identical, EKycBank.bank.applicants.last { it.phone == HAI_PHONE }.info.get("isIdenticalAddress").asBoolean)
            activity.finish()
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshots draw the texts
    fun theSavedStepFourIsSentItsCodeConfirmedAndTheLastScreenFinishes() {
        // In an earlier session the applicant sent steps one to three (the address the bank read on the card) and step
        // four: the Visa debit card, picked up at the Quận 3 branch of Hồ Chí Minh City, its secret question answered.
        val bank = earlierSession(MINH_PHONE, "minh.pham@example.vn", MINH)
        val info = Gson().fromJson(Gson().toJson((bank.getUserInfo().execute().body() as Map<*, *>)["data"]), EKycUserInfoModel::class.java)
        assertTrue(bank.registerStep3(info).execute().isSuccessful)
        info.setDeliveryCity("79").setReceivingBranchCode("SG03").setCardType("VPDB").setCardActivationType("SQM").setCardActivationCode("Lan")
        assertTrue(bank.registerStep4(info).execute().isSuccessful)
        val activity = start().apply { fill(MINH_PHONE, "minh.pham@example.vn"); next().performClick() }
        idleWhile { activity.top() !is EKycStepFourFragment }
        // Step four, under its title, restores the saved province, its branch and the secret question and offers the
        // saved card; each choice and field lies in the window, and a new answer turns Next on.
        val four = activity.top().requireView()
        assertEquals(activity.getString(R.string.ekyc_step_four_title), four.findViewById<TextView>(R.id.title).text.toString())
        idleWhile { four.findViewById<TextView>(R.id.txtCardName).text.isEmpty() || four.findViewById<EKycListSelector>(R.id.listSelectorBranchAddress).selectedItem == null }
        assertEquals("Chi nhánh Quận 3", four.findViewById<EKycListSelector>(R.id.listSelectorBranchAddress).selectedItem.text)
        // An answer with a character other than a letter, digit, space or hyphen is refused with what is wrong.
        val error = four.findViewById<InputInfo>(R.id.txtAnswer).apply { editText.setText("Mai!") }.findViewById<TextView>(R.id.tvError)
        idleWhile { !error.isShown }
        assertEquals("Use only letters, digits, spaces and hyphens", error.text.toString())
        four.findViewById<InputInfo>(R.id.txtAnswer).editText.setText("Mai")
        idleWhile { !four.findViewById<View>(R.id.btnNext).isClickable }
        for (id in listOf(R.id.cancel, R.id.txtDAOCode, R.id.radio_sms_service_no, R.id.listSelectorBranchAddress, R.id.listSelectorCity,
                R.id.txtAnswer, R.id.txtChooseSecretQuestion, R.id.txtCardTitle, R.id.txtCardName, R.id.rbOpenDebitCardYes, R.id.txtOpenDebitCard))
            activity.inWindow(four.findViewById(id))
        Screen.screenshot(activity, "ekyc-step-four")
        // The branch selector's list opens under its title.
        activity.tapInWindow(four.findViewById<View>(R.id.listSelectorBranchAddress).findViewById(R.id.llContainer)); Screen.idle()
        val branches = activity.supportFragmentManager.findFragmentByTag("bottom_sheet_ekyc_search") as EKycBottomSheetListView
        assertEquals(activity.getString(R.string.ekyc_step_four_branch), Screen.allViews(branches.requireView()).filterIsInstance<TextView>().first().text.toString())
        Screen.screenshot(activity, "ekyc-branch-list")
        branches.dismiss(); Screen.idle()
        // The card's details open over it, and close.
        activity.tapInWindow(four.findViewById(R.id.btnCardDetailInfo)); Screen.idle()
        val detail = activity.supportFragmentManager.findFragmentByTag("ekyc_card_info") as EKycStepFourCardDetailBottomSheetFragment
        assertTrue(detail.requireView().findViewById<TextView>(R.id.txt).text.contains("Contactless payment"))
        Screen.screenshot(activity, "ekyc-card-detail")
        detail.requireView().findViewById<View>(R.id.btnClose2).performClick(); Screen.idle()
        // Next asks to agree to the terms; agreed, step four goes to the bank, which keeps it and sends a code by SMS.
        activity.tapInWindow(four.findViewById(R.id.btnNext)); Screen.idle()
        Screen.screenshot(activity, "ekyc-confirm")
        (activity.supportFragmentManager.findFragmentByTag("ekyc_confirm_bottom_sheet") as EKycConfirmBottomSheet).requireView().findViewById<View>(R.id.btnNext).performClick()
        idleWhile { activity.top() !is EKycOtpConfirm }
        val record = EKycBank.bank.applicants.last { it.phone == MINH_PHONE }.info
        assertEquals(listOf("SG03", "VPDB", "SQM", "Mai"), listOf("receivingBranchCode", "cardType", "cardActivationType", "cardActivationCode").map { record.get(it).asString })
        val otp = activity.top().requireView()
        activity.inWindow(otp.findViewById(R.id.resendOtpAction))
        Screen.screenshot(activity, "ekyc-otp")
        // The code typed is confirmed and the form sent (step five): the applicant is a customer with the card.
        Screen.allViews(otp.findViewById(R.id.otpTextView)).filterIsInstance<EditText>().single().setText(EKycBank.sentOtp(MINH_PHONE))
        idleWhile { activity.top() !is EKycSuccessFragment }
        assertTrue(EKycBank.savedStep(MINH_PHONE)!!.endsWith("-5"))
        assertTrue(EKycBank.bank.customers.single { it.phone == MINH_PHONE }.cards.contains("VPDB"))
        // The last screen names the card; Finish hands the caller its result.
        val done = activity.top().requireView()
        assertEquals("Visa Debit", done.findViewById<InfoView>(R.id.txtCardRegister).value)
        Screen.screenshot(activity, "ekyc-success")
        activity.tapInWindow(done.findViewById(R.id.btnNext)); Screen.idle()
        assertTrue(activity.isFinishing && shadowOf(activity).resultIntent.getBooleanExtra(EKycActivity.RESULT_REGISTER_CIF_STATUS, false))
    }

    @Test
    fun stepOneRulesWrongInputsOtpAnswersErrorsAndLeaving() {
        val activity = start()
        // A number that is not 0 then 1-9 then eight digits is refused, and Next stays off.
        activity.fill("0012345678", "lan@example.com")
        assertFalse(activity.next().isClickable)
        assertTrue(Screen.texts(activity).contains(activity.getString(R.string.ekyc_step_one_validate_phone_number_wrong)))

        // A customer's phone: the bank asks to confirm it first, and the OTP screen opens, told whether the account has
        // a package (this customer's has package 1).
        activity.fill("0903000001", "an.nguyen@example.vn")
        activity.next().performClick()
        idleWhile { activity.top() !is EKycOtp }
        assertTrue(activity.top().requireArguments().getBoolean("isNoPackage"))

        // Any other refusal keeps the user on step one with the bank's message: that customer's email with another phone.
        activity.supportFragmentManager.popBackStackImmediate()
        activity.fill("0912000111", "an.nguyen@example.vn")
        activity.next().performClick()
        idleWhile { ShadowToast.getLatestToast() == null }
        assertEquals("This email is registered with another phone number", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.top() is EKycStepOneFragment)

        // Leaving hands the caller a result with every step unfinished.
        activity.findViewById<android.view.View>(R.id.leftButton).performClick()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertFalse(result.resultIntent.getBooleanExtra(EKycActivity.RESULT_REGISTER_CIF_STATUS, true))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshot draws the texts
    fun stepOneShowsTheErrorUnderTheEmailTypedLast() {
        // Step one checks the email typed last and sets its error, which the field's own reset of each edit must not wipe.
        val activity = start()
        activity.fill("0912345678", "lan@example")
        val error = activity.findViewById<InputInfo>(R.id.txtEmail).findViewById<TextView>(R.id.tvError)
        assertTrue(error.isShown)
        assertEquals(activity.getString(R.string.ekyc_step_one_validate_email_wrong), error.text.toString())
        Screen.frame(activity); Screen.screenshot(activity, "ekyc-step-one-email-error")
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = [PhoneCamera::class])
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the capture is cropped from the camera's picture
    fun aNewStartRestoresTheStepTheBankKeptFromTheStepsSent() {
        phone()
        val first = start()
        first.fill("0987654321", "hoa.tran@example.vn")
        first.next().performClick()
        idleWhile { first.top() !is EKycStepTwoFragment }
        // Step two's front tile opens the camera under its title; the card held in the middle of the picture is taken,
        // and its review, under its title, shows it: Next, tapped in the window, uploads it and the bank reads it.
        val two = first.top() as EKycStepTwoFragment
        first.tapInWindow(two.requireView().findViewById(R.id.btnFrontId))
        idleWhile { first.top() !is EKycCameraFragment2 }
        assertEquals(first.getString(R.string.ekyc_capture_title_front_id), first.top().requireView().findViewById<TextView>(R.id.txtTitle).text.toString())
        first.takePicture(card(HOA, 720, 1280, 180, 462))
        Screen.screenshot(first, "ekyc-id-camera")
        idleWhile { first.top() !is EKycCameraCaptureReviewFragment }
        val review = first.top() as EKycCameraCaptureReviewFragment
        first.checkReview(R.string.ekyc_capture_confirm_title_front_id)
        Screen.screenshot(first, "ekyc-id-review")
        first.tapInWindow(review.requireView().findViewById(R.id.btnNext))
        idleWhile { review.isAdded }
        assertEquals("079195004321", two.requireView().findViewById<InputInfo>(R.id.txtIdNumber).editText.text.toString())
        first.finish()

        // A new start, the same phone: the bank gives back the record and the saved step, the front read, the back next.
        val second = start()
        second.fill("0987654321", "hoa.tran@example.vn")
        second.next().performClick()
        fun capture(id: Int) = second.supportFragmentManager.fragments.filterIsInstance<EKycStepTwoFragment>().singleOrNull()
            ?.view?.findViewById<EkycStepTwoCaptureButton>(id)
        idleWhile { capture(R.id.btnFrontId)?.isSuccess != true }
        assertTrue(capture(R.id.btnFrontId)!!.isSuccess)
        assertFalse(capture(R.id.btnBackId)!!.isSuccess)
        assertEquals("Nguyễn Thị Hoa", second.findViewById<InputInfo>(R.id.txtFullName).editText.text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = [PhoneRecorder::class, PhoneCamera::class])
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshots draw the controls
    fun afterTheSelfieTheFaceVideoRecordsItsReviewGoesOnAndStepTwosNextComesOn() {
        // In an earlier session the applicant sent the card's two sides (saved step 2-2), not the selfie or face video.
        earlierSession(THU_PHONE, "thu.vo@example.vn", THU, captures = 2)
        phone()
        val activity = start().apply { fill(THU_PHONE, "thu.vo@example.vn"); next().performClick() }
        idleWhile { activity.top().view?.findViewById<EkycStepTwoCaptureButton>(R.id.btnBackId)?.isSuccess != true }
        val step = activity.top().requireView()

        // The selfie tile opens the front camera; the picture taken shows on its review, whose Next, tapped in the
        // window, sends it, and the face video's camera opens by itself.
        activity.tapInWindow(step.findViewById(R.id.btnSelfie))
        idleWhile { activity.top() !is EKycSelfieCameraFragment2 }
        assertEquals(Facing.FRONT, activity.camera().facing)
        activity.takePicture(jpeg(720, 1280) { x, y -> if ((x - 360) * (x - 360) + (y - 560) * (y - 560) < 200 * 200) 0xE0AC69 else 0x90CAF9 })
        idleWhile { activity.top() !is EKycSelfieCameraReviewFragment }
        activity.checkReview(R.string.ekyc_capture_selfie_review_title)
        Screen.screenshot(activity, "ekyc-selfie-review")
        activity.tapInWindow(activity.top().requireView().findViewById(R.id.btnNext))
        idleWhile { activity.top() !is EKycLivenessFragment2 }
        assertTrue(step.findViewById<EkycStepTwoCaptureButton>(R.id.btnSelfie).isSuccess)
        assertFalse(step.findViewById<View>(R.id.btnNext).isClickable)

        // The face video's camera: its preview starts once the window gives it a surface; record, tapped, turns to stop
        // as the 7 s count runs.
        val video = activity.top().requireView()
        val camera = activity.camera()
        idleWhile { camera.videoSize == null }
        Screen.screenshot(activity, "ekyc-face-video")
        activity.tapInWindow(video.findViewById(R.id.btnRecord))
        idleWhile { !video.findViewById<View>(R.id.btnRecording).isShown || video.findViewById<TextView>(R.id.txtCountDownTimer).text.isEmpty() }
        assertTrue(camera.isTakingVideo && !video.findViewById<View>(R.id.btnRecord).isShown)
        Screen.screenshot(activity, "ekyc-face-video-recording")
        // At its 7 s cap the clip is taken and its review plays it (its length counts down), pause over the video;
        // pause, tapped, turns to play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        idleWhile { activity.top() !is EKycLivenessReviewFragment }
        val review = activity.top().requireView()
        val player = shadowOf(review.findViewById<VideoView>(R.id.videoView))
        assertTrue(player.videoURIString.endsWith("/ekyc/liveness.mp4"))
        player.setDuration(7000)
        player.onPreparedListener.onPrepared(MediaPlayer())
        idleWhile { review.findViewById<TextView>(R.id.txtVideoLength).text.isEmpty() }
        assertEquals("00:07", review.findViewById<TextView>(R.id.txtVideoLength).text.toString())
        Screen.screenshot(activity, "ekyc-face-video-review")
        activity.tapInWindow(review.findViewById(R.id.btnPause))
        idleWhile { !review.findViewById<View>(R.id.btnPlay).isShown }
        // Confirm sends the clip to the bank, which keeps it as the applicant's face video (saved step 2-4), and its
        // success turns step two's Next on.
        activity.tapInWindow(review.findViewById(R.id.btnConfirm))
        idleWhile { activity.top() !is EKycStepTwoFragment }
        assertTrue(EKycBank.savedStep(THU_PHONE)!!.endsWith("-2-4"))
        assertEquals(4096, EKycBank.bank.applicants.last { it.phone == THU_PHONE }.let { it.files["${it.id}-liveness.mp4"]?.size })
        assertTrue(step.findViewById<View>(R.id.btnNext).isClickable)
    }

    @Test
    fun theSmsServiceChoiceChangedFromYesToNoReachesTheBankAsNo() {
        val bank = earlierSession(SON_PHONE, "son.le@example.vn", SON)
        val info = Gson().fromJson(Gson().toJson((bank.getUserInfo().execute().body() as Map<*, *>)["data"]), EKycUserInfoModel::class.java)
        assertTrue(bank.registerStep3(info).execute().isSuccessful)
        info.setDeliveryCity("79").setReceivingBranchCode("SG03").setCardType("VPDB").setCardActivationType("SQM").setCardActivationCode("Lan")
        assertTrue(bank.registerStep4(info).execute().isSuccessful)
        val activity = start().apply { fill(SON_PHONE, "son.le@example.vn"); next().performClick() }
        idleWhile { activity.top() !is EKycStepFourFragment }
        val four = activity.top().requireView()
        idleWhile { four.findViewById<EKycListSelector>(R.id.listSelectorBranchAddress).selectedItem == null }
        four.findViewById<InputInfo>(R.id.txtAnswer).editText.setText("Mai")
        idleWhile { !four.findViewById<View>(R.id.btnNext).isClickable }
        // The user says yes to the SMS service, then changes to no.
        for (id in listOf(R.id.radio_sms_service_yes, R.id.radio_sms_service_no)) four.findViewById<View>(id).performClick()
        four.findViewById<View>(R.id.btnNext).performClick(); Screen.idle()
        (activity.supportFragmentManager.findFragmentByTag("ekyc_confirm_bottom_sheet") as EKycConfirmBottomSheet).requireView().findViewById<View>(R.id.btnNext).performClick()
        idleWhile { activity.top() !is EKycOtpConfirm }
        assertFalse(EKycBank.bank.applicants.last { it.phone == SON_PHONE }.info.get("isRegisterZentatixSms").asBoolean)
    }

    @Test
    fun aResentCodeTurnsResendOffUntilItsNewCountdownEnds() {
        // The applicant is at the code screen after step four; once the first countdown ends, resend is on.
        val bank = earlierSession(NAM_PHONE, "nam.do@example.vn", NAM)
        val info = Gson().fromJson(Gson().toJson((bank.getUserInfo().execute().body() as Map<*, *>)["data"]), EKycUserInfoModel::class.java)
        assertTrue(bank.registerStep3(info).execute().isSuccessful)
        info.setDeliveryCity("79").setReceivingBranchCode("SG03").setCardType("VPDB").setCardActivationType("SQM").setCardActivationCode("Lan")
        assertTrue(bank.registerStep4(info).execute().isSuccessful)
        val token = ((EKycServiceGenerator.createServicePublic(EKycService::class.java, RuntimeEnvironment.getApplication()).stepOne(EKycStepOneModel(NAM_PHONE, "nam.do@example.vn", "MOBILE_VPO"))
            .execute().body() as Map<*, *>)["data"] as Map<*, *>)["access_token"] as String
        val activity = start()
        FragmentUtils.addChild(activity.supportFragmentManager, R.id.layoutEKyc, EKycOtpConfirm.newInstance(EKycStepOneResponseModel().apply { access_token = token }, info, "Visa Debit", "Chi nhánh Quận 3"))
        Screen.idle()
        val otp = activity.top().requireView()
        val resend = otp.findViewById<TextView>(R.id.resendOtpAction)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(activity.getColor(R.color.app_green_active), resend.currentTextColor)
        // A new code is sent and its countdown runs: resend is off until it ends.
        resend.performClick()
        idleWhile { otp.findViewById<ProgressPanel>(R.id.progress).isProgressVisible }
        assertEquals(activity.getColor(R.color.app_green_disabled), resend.currentTextColor)
    }

    @Test
    fun aWrongCodeOnTheExistingCustomersCodeScreenShowsTheBanksMessage() {
        val activity = start()
        FragmentUtils.addChild(activity.supportFragmentManager, R.id.layoutEKyc,
            EKycOtpExisting.newInstance("0903000002", "binh.tran@example.vn", EKycStepOneResponseModel(), EKycUserInfoModel()))
        Screen.idle()
        Screen.allViews(activity.top().requireView().findViewById(R.id.otpTextView)).filterIsInstance<EditText>().single().setText("000000")
        idleWhile { ShadowToast.getLatestToast() == null }
        assertEquals("The code is wrong or has expired", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun stepOneClosedWhileTheBankIsAnsweringDropsTheLateRefusal() {
        // Next sends step one (an email another phone holds, which the bank refuses), and the left button closes the
        // screen before the bank answers; the refusal comes to no screen.
        val screen = Robolectric.buildActivity(EKycActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EKycActivity::class.java)
            .putExtra(EKycActivity.EXTRA_PARTNER_CODE, "GARREFEN")).setup()
        val activity = screen.get().apply { fill("0911222333", "an.nguyen@example.vn") }
        synchronized(EKycBank.bank) {
            activity.next().performClick()
            activity.findViewById<View>(R.id.leftButton).performClick()
            screen.pause().stop().destroy()
        }
        val end = System.currentTimeMillis() + 2000
        idleWhile { System.currentTimeMillis() < end }
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun codeScreensClosedWhileTheBankIsAnsweringDropTheLateRefusal() {
        // A code is typed and the left button closes the screen before the bank answers; the refusal comes to no screen.
        val activity = start()
        for (screen in listOf(EKycOtpExisting.newInstance("0903000002", "binh.tran@example.vn", EKycStepOneResponseModel(), EKycUserInfoModel()),
                EKycOtpConfirm.newInstance(EKycStepOneResponseModel().apply { access_token = "ended" }, EKycUserInfoModel().setMobileNumber("0903000002"), "Visa Debit", "Chi nhánh Quận 3"))) {
            FragmentUtils.addChild(activity.supportFragmentManager, R.id.layoutEKyc, screen)
            Screen.idle()
            synchronized(EKycBank.bank) {
                Screen.allViews(screen.requireView().findViewById(R.id.otpTextView)).filterIsInstance<EditText>().single().setText("000000")
                screen.requireView().findViewById<View>(R.id.leftButton).performClick()
                Screen.idle()
            }
            val end = System.currentTimeMillis() + 2000
            idleWhile { System.currentTimeMillis() < end }
            assertFalse(screen.isAdded)
        }
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun aTermsDocumentTheBankRefusesLeavesItsPageEmpty() {
        val activity = start()
        val page = EKycTermFragment.newInstance("EKYC_TNC_CARD")
        FragmentUtils.addChild(activity.supportFragmentManager, R.id.layoutEKyc, page)
        idleWhile { ShadowLog.getLogsForTag("CAMERA").none { it.msg == "FAIL" } }
        assertEquals(0, page.requireView().findViewById<LinearLayout>(R.id.llTerm).childCount)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshot draws the message
    fun theProgressDialogShowsItsWheelAndMessage() {
        val activity = start()
        val dialog = Dialogs.showProgressDialog(activity, R.string.ekyc_loading_data_please_wait)
        Screen.idle()
        val wheel = dialog.findViewById<View>(R.id.progress)!!
        assertTrue(wheel.isShown)
        assertEquals("Loading, please wait", (wheel.parent as View).findViewById<TextView>(R.id.title).text.toString())
        Screen.screenshot(activity, "ekyc-progress-dialog")
    }

    /** The phone's camera: a picture taken is what its [lens] sees (a JPEG). */
    @Implements(Camera::class)
    class PhoneCamera : ShadowCamera() {
        @RealObject private lateinit var camera: Camera

        @Implementation
        protected fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, postview: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
            shutter?.onShutter()
            jpeg?.onPictureTaken(lens, camera)
        }

        companion object {
            var lens = ByteArray(0)
        }
    }

    /** The phone's recorder: a recording writes its clip and ends at the length cap it was given, as MediaRecorder does. */
    @Implements(MediaRecorder::class)
    class PhoneRecorder : ShadowMediaRecorder() {
        @RealObject private lateinit var recorder: MediaRecorder

        @Implementation
        override fun start() {
            super.start()
            File(outputPath).writeBytes(ByteArray(4096))
            Handler(Looper.getMainLooper()).postDelayed({
                infoListener.onInfo(recorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0)
            }, maxDuration.toLong())
        }
    }

    private companion object {
        const val LAN = "079190001234||Trần Thị Lan|01021990|Nữ|12 Lê Lợi, Phường 6, Quận 3, Thành phố Hồ Chí Minh|15082021"
        const val MINH_PHONE = "0977123456"
        const val MINH = "079092007777||Phạm Văn Minh|15061992|Nam|35 Võ Văn Tần, Phường 6, Quận 3, Thành phố Hồ Chí Minh|10092021"
        const val THU_PHONE = "0936555777"
        const val THU = "079198006543||Võ Thị Thu|12111998|Nữ|80 Hai Bà Trưng, Phường Tân Định, Quận 1, Thành phố Hồ Chí Minh|05052021"
        const val HAI_PHONE = "0905111222"
        const val HAI = "048093005555||Trần Văn Hải|07071993|Nam|20 Trần Phú, Phường Hải Châu I, Quận Hải Châu, Thành phố Đà Nẵng|11112021"
        const val SON_PHONE = "0966333444"
        const val SON = "079094001111||Lê Văn Sơn|03041994|Nam|35 Võ Văn Tần, Phường 6, Quận 3, Thành phố Hồ Chí Minh|10092021"
        const val NAM_PHONE = "0911222444"
        const val NAM = "079096002222||Đỗ Văn Nam|09091996|Nam|35 Võ Văn Tần, Phường 6, Quận 3, Thành phố Hồ Chí Minh|10092021"
        const val HOA = "079195004321||Nguyễn Thị Hoa|20071995|Nữ|8 Tràng Tiền, Phường Tràng Tiền, Quận Hoàn Kiếm, Thành phố Hà Nội|02032022"
    }
}
