/*
 * Shows the referenced weight text through showErrorAction, skipping it when null.
 */
package app.booking.viewmodel

import kotlin.jvm.internal.Ref

internal suspend fun IntercityViewModel.runEstimateWeight(weightRef: Ref.ObjectRef<String>) {
    val weight = weightRef.element ?: return
    showErrorAction(weight)
}
