package app.extensions

import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry

// Stores the result for the previous entry under the current destination's key, then navigates back
fun <T : Parcelable> NavController.setResult(result: T) {
    // If either lookup yields null, the result is dropped, but popBackStack still runs.
    currentDestination?.id?.let {
        previousBackStackEntry?.savedStateHandle?.set(resultKey(it), result)
    }
    popBackStack()
}

// Delivers results posted by the child destination each time the current entry resumes
fun <T : Parcelable> NavController.observeResult(
    lifecycleOwner: LifecycleOwner,
    currentDestinationId: Int,
    childDestinationId: Int,
    handler: (T) -> Unit
) {
    val matchingEntry = currentBackStack.value.findLast { it.destination.id == currentDestinationId }
    // Nothing is registered when the current destination is not in the back queue.
    if (matchingEntry == null) return

    val currentEntry = getBackStackEntry(currentDestinationId)
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            deliverResult(childDestinationId, currentEntry, handler)
        }
    }
    currentEntry.lifecycle.addObserver(observer)
    // Removes the resume observer when lifecycleOwner is destroyed.
    lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            currentEntry.lifecycle.removeObserver(observer)
        }
    })
}

private fun <T : Parcelable> deliverResult(
    childDestinationId: Int,
    currentEntry: NavBackStackEntry,
    handler: (T) -> Unit
) {
    val key = resultKey(childDestinationId)
    if (currentEntry.savedStateHandle.contains(key)) {
        // The key check above makes this non-null, because setResult never stores null.
        val result = currentEntry.savedStateHandle.get<T>(key)!!
        handler(result)
        // Removing the key delivers each result once, not again on every later resume.
        currentEntry.savedStateHandle.remove<T>(key)
    }
}

/**
 * Both sides build the same key, e.g. id 42 gives "result-42".
 */
private fun resultKey(resultSourceId: Int) = "result-$resultSourceId"
