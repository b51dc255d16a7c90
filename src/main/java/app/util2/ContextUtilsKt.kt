package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination

fun Context.resolveColor(colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.loadFont(fontRes: Int): Typeface? {
    return ResourcesCompat.getFont(this, fontRes)
}

fun Fragment.resolveFragmentColor(colorRes: Int): Int {
    // A detached fragment has no context (nor resources), so this path reads the color from the
    // application's resources without applying a theme.
    return context?.let { ContextCompat.getColor(it, colorRes) } ?: UserBaseApp.getInstance().resources.getColor(colorRes)
}

fun Activity.hideKeyboard(v: View) {
    ((getSystemService(Context.INPUT_METHOD_SERVICE)) as? InputMethodManager)
        ?.hideSoftInputFromWindow(v.windowToken, 0)
}

fun Context.showToast(stringRes: Int) {
    Toast.makeText(this, stringRes, Toast.LENGTH_LONG).show()
}

fun Context.showShortToast(stringRes: Int) {
    Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show()
}

fun Fragment.showFragmentToast(stringRes: Int) {
    // Shows nothing when the fragment is not attached to a context.
    context?.showToast(stringRes)
}

/**
 * Creates an explicit Intent for the Activity registered under [cls], with [params] as
 * extras. Returns `null` when no Activity is registered for that [Destination].
 */
fun Context.createIntent(cls: Destination, vararg params: Pair<String, Any?>): Intent? {
    return UserBaseApp.getInstance().getActivityClass(cls)?.let {
        val intent = Intent(this, it)
        // bundleOf rejects values of types a Bundle cannot hold, so every param must be
        // Bundle-compatible.
        intent.putExtras(bundleOf(*params))
        intent
    }
}

/**
 * Instantiates the [DialogFragment] registered under [cls], sets [params] as its
 * arguments, shows it and returns it. Returns `null` (and shows nothing) when
 * [fragmentManager] is null or no fragment is registered for that [Destination].
 */
fun Context.showDialogFragment(cls: Destination, fragmentManager: FragmentManager?, vararg params: Pair<String, Any?>): DialogFragment? {
    // Checked before the registry lookup so that no fragment is created when it cannot be shown.
    if (fragmentManager == null) return null
    return (UserBaseApp.getInstance().getFragmentFor(cls) as? DialogFragment)?.also { dialog ->
        dialog.arguments = bundleOf(*params)
        // The tag is the class's simple name, so two dialogs of the same class share one tag.
        dialog.show(fragmentManager, dialog.javaClass.simpleName)
    }
}

/**
 * Creates an explicit Intent for [cls], lets [configure] set it up, then starts it with
 * [Context.startActivity]. No-op when [cls] has no registered Activity.
 */
fun Context.startActivityConfigured(cls: Destination, configure: (Intent) -> Unit) {
    UserBaseApp.getInstance().getActivityClass(cls)?.let {
        val intent = Intent(this, it)
        // Runs before startActivity, so any extras or flags set here apply to the launch.
        configure(intent)
        startActivity(intent)
    }
}

/**
 * Overloads Context.startActivity and differs only in taking a Destination and extras.
 */
fun Context.startActivity(cls: Destination, vararg params: Pair<String, Any?>) {
    UserBaseApp.getInstance().getActivityClass(cls)?.let {
        val intent = Intent(this, it)
        intent.putExtras(bundleOf(*params))
        startActivity(intent)
    }
}

/**
 * Builds an explicit Intent for the Activity registered under [cls] with [params] as
 * extras and hands it to [launcher]. No-op when [cls] has no registered Activity.
 */
fun Context.launchActivityForResult(cls: Destination, launcher: ActivityResultLauncher<Intent>, vararg params: Pair<String, Any?>) {
    UserBaseApp.getInstance().getActivityClass(cls)?.let {
        val intent = Intent(this, it)
        intent.putExtras(bundleOf(*params))
        launcher.launch(intent)
    }
}
