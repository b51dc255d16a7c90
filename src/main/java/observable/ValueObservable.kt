/*
 * Contract for pushing values to a callback bound to a lifecycle owner.
 */
package observable

import androidx.lifecycle.LifecycleOwner

interface ValueObservable<T> {
    fun observe(
        owner: LifecycleOwner,
        observer: (T) -> Unit
    )

}
