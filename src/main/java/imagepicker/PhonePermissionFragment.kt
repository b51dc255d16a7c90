/*
 * Makes sure a device identifier is stored in the application before running a caller's action,
 * asking for READ_PHONE_STATE when it is needed. runWhenPermitted is the entry point. When reading
 * the imei throws AuthException, it either loads the id at once or stores the callbacks and
 * requests permission. onRequestPermissionsResult then loads the id and runs the stored success
 * callback, or it runs the fail callback and falls back to a toast.
 */
package imagepicker

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.exception.AuthException
import app.util.DialogUtils
import app.util.ToastHelper
import com.garrefen.library.BaseApplication
import com.garrefen.library.R

class PhonePermissionFragment : Fragment() {
    /**
     * Stored only when a permission request is made, and run from onRequestPermissionsResult.
     */
    private var successCallback: Runnable? = null
    private var failCallback: Runnable? = null
    /**
     * Fetched in runWhenPermitted before loadDeviceId reads it on API levels up to P.
     */
    private var telephonyManager: TelephonyManager? = null

    private fun requestPhonePermission() {
        // If the permission was asked before and no rationale is due, the request is treated as
        // permanently denied. A settings dialog is shown, no request is made, and neither stored
        // callback runs.
        if (!BaseApplication.instance.isFirstTimeAskingPermission(Manifest.permission.READ_PHONE_STATE) && !shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
            context?.let { DialogUtils.showGoToSettingsDialog(it, getString(R.string.permission_need), getString(R.string.phone_permission_message)) }
            return
        }
        requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), PHONE_PERMISSION_REQUEST_ID)
        // Recorded after requesting, so the next call can recognise the denied state above.
        BaseApplication.instance.markPermissionAsked(Manifest.permission.READ_PHONE_STATE)
    }

    @SuppressLint("MissingPermission")
    private fun loadDeviceId() {
        var deviceId: String?
        try {
            // Above P this uses ANDROID_ID. On O through P it uses the imei, and below O it uses
            // deviceId.
            deviceId = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID) else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) telephonyManager?.imei else telephonyManager?.deviceId
            // An empty id, or an id of "0", falls back to ANDROID_ID.
            if (deviceId.isNullOrEmpty() || deviceId == "0") {
                deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            }
            BaseApplication.instance.setImei(deviceId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Runs success at once when an imei is stored. If reading it throws AuthException, a
     * device id is loaded first, asking for phone permission when needed. A null imei without an
     * exception runs nothing.
     */
    fun runWhenPermitted(success: Runnable, fail: Runnable?) {
        try {
            if (BaseApplication.instance.imei != null) {
                success.run()
            }
        } catch (e: AuthException) {
            // Without a context, neither callback runs.
            if (context != null) {
                telephonyManager = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    successCallback = success
                    failCallback = fail
                    requestPhonePermission()
                } else {
                    loadDeviceId()
                    success.run()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (PHONE_PERMISSION_REQUEST_ID == requestCode) {
            // An empty result array, as after a cancelled request, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadDeviceId()
                successCallback?.run()
            } else {
                if (failCallback != null) {
                    failCallback!!.run()
                } else {
                    ToastHelper.showToast(requireContext(), getString(R.string.require_phone_permission))
                }
            }
        }
    }

    companion object Factory {
        private const val PHONE_PERMISSION_REQUEST_ID = 552
    }
}
