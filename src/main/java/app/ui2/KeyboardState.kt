/*
 * The two values that keyboardAsState publishes for the soft keyboard.
 */
package app.ui2

enum class KeyboardState {
    Opened, Closed
}
