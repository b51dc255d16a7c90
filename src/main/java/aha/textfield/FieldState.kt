package aha.textfield

/** Focus and content state of a field. */
enum class FieldState {
    /**
     * Focus wins over content: a focused field never reports empty.
     */
    Focused,            // đang focus (có hoặc chưa nhập văn bản)
    UnfocusedEmpty,     // không focus và chưa nhập văn bản
    UnfocusedNotEmpty   // không focus và đã nhập văn bản
}
