package app.bottomsheet

import com.google.android.material.bottomsheet.b_2

/**
 * Pairs a label with a callback that takes a b_2.
 */
data class BottomSheetButton constructor(
    val title: String,
    val onClick: (b_2) -> Unit
)
