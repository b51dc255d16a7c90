package app.bottomsheet

/**
 * Alignment of button in the app in-line message box.
 */
enum class ButtonAlignment {
    /**
     * BOTTOM is what InlineMessageButtonDef uses when no alignment is given.
     */
    BOTTOM,
    RIGHT,
}
