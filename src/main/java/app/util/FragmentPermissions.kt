package app.util

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The fragment form of BaseActivity.ensureActivityPermission: true when the storage permission is
 * held; otherwise asks for it (the answer comes to the fragment's onRequestPermissionsResult with
 * requestCode) and returns false.
 */
fun ensureFragmentPermission(fragment: Fragment, requestCode: Int): Boolean {
    val permission = MediaPermissions.storagePermission
    if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) return true
    @Suppress("DEPRECATION")
    fragment.requestPermissions(arrayOf(permission), requestCode)
    return false
}
