package app.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Pairs a label with a callback that takes a BottomSheetDialogFragment.
 */
data class BottomSheetButton constructor(
    val title: String,
    val onClick: (BottomSheetDialogFragment) -> Unit
)
