package app.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The corner shapes of cards, buttons, chips and sheets. */
object AppShapes {
    val medium = RoundedCornerShape(8.dp)
    val card = RoundedCornerShape(12.dp)
    val shape12 = RoundedCornerShape(12.dp)
    val shape40 = RoundedCornerShape(40.dp)
    val button = RoundedCornerShape(8.dp)
    val tab = RoundedCornerShape(8.dp)
    val chip = RoundedCornerShape(16.dp)
    val pill = RoundedCornerShape(50)
    val placeholder = RoundedCornerShape(4.dp)
    val topRounded = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
}
