package app.bottomsheet

/**
 * Create in-line button for InlineMessage. Specifies text to display on button
 * and callback when button clicked.
 *
 * @property text [String] Text to display on button.
 * @property onClick [() -> Unit] Callback invoked when button is clicked.
 * @property alignment [ButtonAlignment] Alignment of button in message.
 */
sealed interface InlineMessageButton {
    /**
     * Sealed, so every implementer lives in this module and package, and a when over them can be
     * exhaustive.
     */
    val text: String

    val alignment: ButtonAlignment

    val onClick: () -> Unit
}
