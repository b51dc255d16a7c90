/*
 * Names three states: focused, or unfocused and either empty or not.
 */
package app.bottomsheet

enum class FocusState {
    Focused, UnfocusedEmpty, UnfocusedNotEmpty
}
