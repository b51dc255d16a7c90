package com.garrefen.library.model.nationwide

// ---------------------------------------------------------------------------
// Admin area
// ---------------------------------------------------------------------------

data class AdminAreaRequest(
    val fields: AreaFields = AreaFields(),
    val point: AreaPoint
)
