package app.bottomsheet

import app.bottomsheet.CheckBoxV24.CheckBoxColors
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garrefen.core.ui.R

//Mục đích Checkbox này _tạo ra để có thể bắt sự kiện link ở trong text.
//Cũng có thể dùng cho các trường hợp khác nữa.
//Checkbox này sử dụng Icon.
//Sử dụng ý nghĩa của các tham số tương tự Checkbox được cung cấp sẵn,
//thêm iconChecked và iconUnchecked để custom icon khi checked và unchecked.
//Thêm iconSpacing để tạo khoảng nhỏ (padding bên ngoài icon).
//Thêm iconSize để custom size của icon.
//Thêm shape để clip icon.

@Composable
fun CheckBoxV24(
    text: AnnotatedString, //sử dụng AnnotatedString để có thể bắt sự kiện click vào link
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    @DrawableRes iconChecked: Int = R.drawable.ic_checkbox_checked,
    @DrawableRes iconUnchecked: Int = R.drawable.ic_checkbox_unchecked,
    iconSize: Dp = 24.dp,
    iconSpacing: Dp = 2.dp,
    textStyle: TextStyle = AppTypography.bodyLarge,
    colors: CheckBoxColors = CheckBoxV24.defaultColors(),
    shape: Shape = RectangleShape,
    onAnnotationClick: ((List<AnnotatedString.Range<String>>) -> Boolean)? = null,
    onCheckedChange: ((Boolean) -> Unit) = {}
) {
    // Seeded from checked only on first composition. After that the box keeps its own state, and
    // taps flip it.
    var checkedState by remember { mutableStateOf(checked) }

    //1 transition, 2 animation màu cho icon và text
    val transition = updateTransition(Pair(checkedState, enabled), label = "CheckedState")
    // Disabled takes priority over checked, so a disabled box always uses the disable color
    // whatever its checked value.
    val iconColor by transition.animateColor(
        label = "IconColor"
    ) { (checked, isEnable) ->
        when {
            !isEnable -> colors.iconDisableColor
            checked -> colors.iconCheckedColor
            else -> colors.iconUnCheckedColor
        }
    }
    // Text color follows the same order as the icon: disabled first, then checked, then unchecked.
    val textColor by transition.animateColor(
        label = "TextColor"
    ) { (checked, isEnable) ->
        when {
            !isEnable -> colors.textDisableColor
            checked -> colors.textCheckedColor
            else -> colors.textUnCheckedColor
        }
    }

    //sử dụng biến này để bắt click trên annotation string
    var textFieldValue by remember { mutableStateOf<TextLayoutResult?>(null) }
    var textOffset by remember { mutableStateOf(Offset.Zero) }
    val currentText by rememberUpdatedState(text)
    val currentEnabled by rememberUpdatedState(enabled)
    val currentOnAnnotationClick by rememberUpdatedState(onAnnotationClick)
    val currentOnCheckedChange by rememberUpdatedState(onCheckedChange)

    Row(
        modifier = modifier.pointerInput(Unit) {
            // A tap is ignored until the Text has reported a layout, because there is nothing yet
            // to map the offset onto.
            detectTapGestures(
                onTap = { offset ->
                    val layoutResult = textFieldValue ?: return@detectTapGestures
                    val position = layoutResult.getOffsetForPosition(offset - textOffset)
                    val shouldIntercept =
                        currentOnAnnotationClick?.invoke(currentText.getStringAnnotations(position, position)) ?: false
                    if (!shouldIntercept && currentEnabled) {
                        // Toggles only when onAnnotationClick is null or returns false. Returning
                        // true means the tap was handled as a link.
                        checkedState = !checkedState
                        currentOnCheckedChange.invoke(checkedState)
                    }
                }
            )
        },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keyed on checkedState, so each toggle animates between the checked and unchecked icons.
        AnimatedContent(label = "", targetState = checkedState) { checked ->
            Icon(
                painter = painterResource(id = if (checked) iconChecked else iconUnchecked),
                contentDescription = "",
                modifier = Modifier
                    .clip(shape)
                    .toggleable(
                        value = checkedState,
                        enabled = enabled,
                        onValueChange = {
                            checkedState = it
                            onCheckedChange.invoke(it)
                        }
                    )
                    .size(iconSize)
                    .padding(iconSpacing),
                tint = iconColor,
            )
        }
        // Keeps the latest layout so a tap position can be turned into a character offset and
        // looked up in the string annotations.
        Text(
            text = text,
            style = textStyle.copy(color = textColor),
            modifier = Modifier.onGloballyPositioned { textOffset = it.positionInParent() },
            onTextLayout = { textFieldValue = it }
        )
    }
}
