package app.ui2

import androidx.compose.ui.graphics.Color

/** The colours of the search field and the pop-ups, under the names they read them by. */
object ThemeColors {
    val background = Color(0xFFFFFFFF)
    fun background(): Color = background
    fun clearIcon(): Color = Color(0xFF4D5358)
    fun cursor(): Color = Color(0xFFF26522)
    fun hint(): Color = Color(0xFF697077)
    fun placeholder(): Color = Color(0xFF697077)
}
