/*
 * Renders a styled text field: AhaTextFieldValue fixes the text style, colors and sizing of a
 * BasicTextField and hands its inner text field to AhaTextFieldDecorationBox, which draws
 * everything around it. The decoration box reduces focus and displayed text to one of three
 * FieldState values and drives a single transition from it, animating the label's size and offset
 * and the placeholder's opacity and color together. A label that wraps writes its extra height
 * into shared state through its layout callback, and the placeholder and input read that state on
 * the next recomposition to move down below the label. Error and supporting text sit below the
 * bordered row.
 */
package aha.textfield

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garrefen.library.R
import app.ui2.AppColors
import app.bottomsheet.AppTypography

/**
 * Builds the bordered row as leading icon, then a weighted box that stacks label, placeholder and
 * input, then trailing icon, with error and supporting text under the row. Every optional slot is
 * a nullable lambda, so a missing label, icon or text adds nothing to the layout.
 */
@Composable
fun AhaTextFieldDecorationBox(
  value: TextFieldValue,
  onTrailingIconClick: (() -> Unit)? = null,
  visualTransformation: VisualTransformation,
  label: String? = null,
  placeholder: String? = null,
  leadingIcon: Int? = null,
  trailingIcon: Int? = null,
  enabled: Boolean = true,
  isError: Boolean = false,
  interactionSource: InteractionSource,
  colors: TextFieldColors,
  supportingText: String?,
  errorText: String?,
  minHeight: Dp,
  content: @Composable () -> Unit,
  isRequired: Boolean
) {
  // Height added by label lines beyond the first one
  val labelExtraHeight = remember { mutableStateOf(0f) }
  // The emptiness check uses the text as displayed after the visual transformation. The remember
  // keys make the filter run again only when the value or the transformation changes.
  val transformedText = remember(value, visualTransformation) {
    visualTransformation.filter(AnnotatedString(value.text))
  }.text.text

  val isFocused = interactionSource.collectIsFocusedAsState().value
  // Focus takes priority over emptiness, so a focused empty field is Focused and its label stays
  // in the small, raised position.
  val inputState = when {
    isFocused -> FieldState.Focused
    transformedText.isEmpty() -> FieldState.UnfocusedEmpty
    else -> FieldState.UnfocusedNotEmpty
  }

  // The end padding drops to 8 dp when there is a trailing icon, because that icon brings 10 dp of
  // inner padding of its own.
  val contentPadding = Modifier.padding(
    start = 16.dp,
    top = 8.dp,
    end = if (trailingIcon != null) 8.dp else 16.dp,
    bottom = 8.dp
  )

  // All the animated values below follow this one transition, so the label, its offset and the
  // placeholder change together when the state changes.
  val transition = updateTransition(targetState = inputState, label = "TextFieldInputState")
  // Used as the lerp fraction for the label: 0 gives the body style and 1 gives the smaller label
  // style.
  val labelProgress = transition.animateFloat(label = "labelProgress") {
    when (it) {
      FieldState.Focused, FieldState.UnfocusedNotEmpty -> 1f
      FieldState.UnfocusedEmpty -> 0f
    }
  }
  // In the empty unfocused state the label sits 8 dp lower, where the input text would appear.
  val labelPadding = transition.animateDp(label = "labelPadding") {
    when (it) {
      FieldState.Focused -> 0.dp
      FieldState.UnfocusedEmpty -> 8.dp
      FieldState.UnfocusedNotEmpty -> 0.dp
    }
  }
  // This is the only value that uses LabelTransitionSpec. The other animations use the
  // transition's default spring.
  val placeholderAlpha by transition.animateFloat(
    transitionSpec = { LabelTransitionSpec.labelSpec(this) },
    label = "PlaceholderOpacity"
  ) {
    when (it) {
      // This branch reads the raw text, while the state is derived from the transformed text. In
      // the unfocused empty state the placeholder shows only when there is no label, because the
      // label then takes its place.
      FieldState.Focused -> if (value.text.isEmpty()) 1f else 0f
      FieldState.UnfocusedEmpty -> if (label != null) 0f else 1f
      FieldState.UnfocusedNotEmpty -> 0f
    }
  }
  val placeholderColor by transition.animateColor(label = "placeholderColor") {
    when (it) {
      FieldState.Focused -> AppColors.placeholder
      FieldState.UnfocusedEmpty -> AppColors.placeholder
      FieldState.UnfocusedNotEmpty -> Color.White
    }
  }

  // This lambda reads the animated values when it is invoked, so the label restyles on every
  // animation frame.
  val labelContent: (@Composable () -> Unit)? = if (label != null) {
    {
      Text(
        text = buildAnnotatedString {
          // Interpolates the whole text style. For example, at a progress of 0.5 the font size
          // lies halfway between the body and label sizes.
          withStyle(
            lerp(
              AppTypography.body.copy(color = AppColors.labelText),
              AppTypography.label.copy(color = AppColors.labelText),
              labelProgress.value
            ).toSpanStyle()
          ) {
            append(label)
          }
          // Required fields get a trailing asterisk in the label
          if (isRequired) {
            withStyle(
              lerp(
                AppTypography.body.copy(color = AppColors.requiredMark),
                AppTypography.label.copy(color = AppColors.requiredMark),
                labelProgress.value
              ).toSpanStyle()
            ) {
              append("*")
            }
          }
        },
        modifier = Modifier.padding(top = labelPadding.value),
        onTextLayout = remember(labelExtraHeight) { OnTextLayoutChanged(labelExtraHeight) }
      )
    }
  } else {
    null
  }

  val leadingIconContent: (@Composable RowScope.() -> Unit)? = if (leadingIcon != null) {
    {
      Icon(
        painter = painterResource(leadingIcon),
        contentDescription = null,
        modifier = Modifier
          .padding(top = 12.dp, end = 16.dp)
          .size(16.dp),
        tint = AppColors.labelText
      )
    }
  } else {
    null
  }

  // The placeholder's top padding matches the input box below (22 dp with a label, 12 dp without,
  // plus any extra label lines), so it lines up with where the text appears. For example, a label
  // that wraps to a second 40 px line at density 2 adds 20 dp, giving 42 dp.
  val placeholderContent: (@Composable () -> Unit)? = if (placeholder != null) {
    {
      Text(
        text = placeholder,
        style = AppTypography.body.copy(
          color = placeholderColor,
          platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        modifier = Modifier
          .padding(top = pxToDp(labelExtraHeight.value) + (if (label != null) 22 else 12).dp)
          .alpha(placeholderAlpha)
      )
    }
  } else {
    null
  }

  // Composed only when an error text exists. The isError flag then animates its visibility, so the
  // text can stay set while the error toggles.
  val errorContent: (@Composable () -> Unit)? = if (errorText != null) {
    {
      AnimatedVisibility(
        visible = isError,
        modifier = Modifier.padding(start = 16.dp)
      ) {
        drawLabel(errorText)
      }
    }
  } else {
    null
  }

  val supportingContent: (@Composable () -> Unit)? = if (supportingText != null) {
    {
      // With isError set the top gap drops to 0, since the error block above already adds 4 dp.
      Box(modifier = Modifier.padding(top = (if (isError) 0 else 4).dp)) {
        Text(
          text = supportingText,
          modifier = Modifier.padding(start = 16.dp),
          style = AppTypography.caption.copy(
            color = AppColors.labelText,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
          )
        )
      }
    }
  } else {
    null
  }

  val trailingIconContent: (@Composable RowScope.() -> Unit)? = if (trailingIcon != null) {
    {
      // The clip comes before clickable, so the touch feedback stays inside the circle. The size
      // comes before the padding, so the touch area is 40 dp and the glyph is drawn at 20 dp. A
      // null click handler becomes a no-op, and clicks are disabled when the field is disabled.
      Icon(
        painter = painterResource(trailingIcon),
        contentDescription = null,
        modifier = Modifier
          .clip(RoundedCornerShape(50))
          .clickable(
            enabled = enabled,
            onClick = remember(onTrailingIconClick) { InvokeIfNotNull(onTrailingIconClick) }
          )
          .size(40.dp)
          .padding(10.dp),
        tint = AppColors.outline
      )
    }
  } else {
    null
  }

  Column {
    // Modifier order matters: the background and border are applied before the padding, so they
    // cover the full row, including the padding. The border widens from 1 dp to 2 dp on focus, and
    // its color depends on enabled, error and interaction state.
    Row(
      modifier = Modifier
        .background(colors.backgroundColor(enabled).value, RoundedCornerShape(8.dp))
        .heightIn(min = minHeight)
        .border(
          BorderStroke(
            2.dp.takeIf { isFocused } ?: 1.dp,
            SolidColor(colors.indicatorColor(enabled, isError, interactionSource).value)
          ),
          RoundedCornerShape(8.dp)
        )
        .then(contentPadding)
        .fillMaxWidth()
    ) {
      leadingIconContent?.invoke(this)
      // The weight gives this box all the width left between the icons. Its children overlap, so
      // only their top padding separates the label from the placeholder and the input.
      Box(modifier = Modifier.weight(1f)) {
        labelContent?.invoke()
        placeholderContent?.invoke()
        // The 8 dp bottom padding applies only without a label, where the 12 dp top padding leaves
        // the text nearer the top.
        Box(
          modifier = Modifier.padding(
            top = pxToDp(labelExtraHeight.value) + (if (label != null) 22 else 12).dp,
            bottom = if (label != null) 0.dp else 8.dp
          ),
          contentAlignment = Alignment.Center
        ) {
          content()
        }
      }
      trailingIconContent?.invoke(this)
    }
    // These are placed in the Column after the row, so they appear below the border.
    errorContent?.invoke()
    supportingContent?.invoke()
  }
}

/**
 * onClick is wired only to the trailing icon, not to the field itself. minHeight sets the
 * decoration row's minimum height, while height and singleLine size the BasicTextField.
 */
@Composable
fun AhaTextFieldValue(
  value: TextFieldValue,
  onValueChange: (TextFieldValue) -> Unit,
  onClick: (() -> Unit)? = null,
  height: Dp = TextFieldDefaults.MinHeight,
  minHeight: Dp = TextFieldDefaults.MinHeight,
  enabled: Boolean = true,
  readOnly: Boolean = false,
  label: String? = null,
  placeholder: String? = null,
  leadingIcon: Int? = null,
  trailingIcon: Int? = null,
  isError: Boolean = false,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  keyboardActions: KeyboardActions = KeyboardActions.Default,
  singleLine: Boolean = false,
  maxLines: Int = Int.MAX_VALUE,
  supportingText: String? = null,
  errorText: String? = null,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  isRequired: Boolean = false,
  focusRequester: FocusRequester = remember { FocusRequester() }
) {
  val backgroundColor = if (enabled) AppColors.background else AppColors.disabled
  // This colors object is passed to the decoration box, which reads the background and indicator
  // colors from it. The cursor color is read from it here. Error colors come from a color
  // resource.
  val colors = TextFieldDefaults.textFieldColors(
    disabledIndicatorColor = AppColors.disabled,
    focusedIndicatorColor = AppColors.focusedBorder,
    unfocusedIndicatorColor = AppColors.outline,
    unfocusedLabelColor = AppColors.labelText,
    focusedLabelColor = AppColors.labelText,
    disabledLabelColor = AppColors.labelText,
    cursorColor = AppColors.cursor,
    errorIndicatorColor = colorResource(R.color.red_50_latest),
    errorCursorColor = colorResource(R.color.red_50_latest),
    backgroundColor = backgroundColor
  )
  val textStyle = AppTypography.body.copy(
    color = AppColors.text,
    fontWeight = FontWeight.Medium,
    platformStyle = PlatformTextStyle(includeFontPadding = false)
  )

  BasicTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = when {
      // singleLine overrides height. Otherwise a fixed height is applied only when it differs from
      // the default: height = 120.dp gives exactly 120 dp, while the default leaves only the
      // minimum size below.
      singleLine -> Modifier.height(TextFieldDefaults.MinHeight)
      height != TextFieldDefaults.MinHeight -> Modifier.height(height)
      else -> Modifier
    }
      .defaultMinSize(
        minWidth = TextFieldDefaults.MinWidth,
        minHeight = TextFieldDefaults.MinHeight
      )
      .focusRequester(focusRequester),
    enabled = enabled,
    readOnly = readOnly,
    textStyle = textStyle,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    singleLine = singleLine,
    maxLines = maxLines,
    visualTransformation = visualTransformation,
    interactionSource = interactionSource,
    cursorBrush = SolidColor(colors.cursorColor(isError).value),
    decorationBox = { innerTextField ->
      AhaTextFieldDecorationBox(
        value = value,
        onTrailingIconClick = onClick,
        visualTransformation = visualTransformation,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        isError = isError,
        interactionSource = interactionSource,
        colors = colors,
        supportingText = supportingText,
        errorText = errorText,
        minHeight = minHeight,
        content = innerTextField,
        isRequired = isRequired
      )
    }
  )
}

/** [px] device pixels in dp, at the screen's density. */
@Composable
private fun pxToDp(px: Float): Dp = with(LocalDensity.current) { px.toDp() }
