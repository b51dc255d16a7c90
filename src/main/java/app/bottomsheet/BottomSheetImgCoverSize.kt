/*
 * Selects one of two image cover sizes, passed to the bottom sheet through its arguments Bundle.
 */
package app.bottomsheet

enum class BottomSheetImgCoverSize {
    BIG,
    SMALL
}
