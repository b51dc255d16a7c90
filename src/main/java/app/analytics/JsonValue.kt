package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import org.json.JSONObject

/**
 * Removes every backslash, such as the "\/" escapes JSONObject produces for slashes.
 */
fun String.stripBackslashes(): String = this.replace("\\", "")

fun Map<String, Any?>.toBundle(): Bundle {
    val pairs = map { (key, value) -> key to value }.toTypedArray()
    // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold.
    return bundleOf(*pairs)
}

/**
 * Converts a value into a form suitable for analytics: primitives pass through,
 * maps and other objects become JSON strings without backslashes, lists become
 * their string form and arrays become lists of converted elements.
 */
fun Any?.toJsonCompatible(): Any? = when (this) {
    null, is String, is Number, is Boolean -> this
    is LinkedTreeMap<*, *> -> JSONObject().apply {
        entries.forEach { (k, v) -> put(k.toString(), v.toJsonCompatible()) }
    }.toString().stripBackslashes()

    is Map<*, *> -> JSONObject().apply {
        entries.forEach { (k, v) -> put(k.toString(), v.toJsonCompatible()) }
    }.toString().stripBackslashes()

    is List<*> -> map { it.toJsonCompatible() }.toString()
    is Array<*> -> map { it.toJsonCompatible() }
    else -> try {
        Gson().toJson(this).stripBackslashes()
    } catch (e: Exception) {
        // Any Gson serialization failure falls back to the object's own string form.
        toString()
    }
}
