package com.garrefen.library.model.nationwide

// ---------------------------------------------------------------------------
// Order billable weight
// ---------------------------------------------------------------------------

data class IntercityOrderBillableWeightBody(
    val path: List<IntercityOrderPath>,
    val packageDetail: List<IntercityOrderPackageDetail>,
    val service: IntercityOrderEstimateService
)
