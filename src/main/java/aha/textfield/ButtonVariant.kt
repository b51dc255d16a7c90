package aha.textfield

/** Color variants of [AppTextButton]. */
enum class ButtonVariant { Primary, Secondary, Critical }
