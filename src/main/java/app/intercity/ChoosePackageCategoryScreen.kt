/*
 * Shows a scrollable list of item types read from a string array, each row with a radio button.
 * Tapping any entry but the last reports it through onSelect at once. The last entry instead
 * reveals a text field and a confirm button, and only confirming reports the typed text.
 * selectedValue holds either a listed type or typed text, and checkPValue maps it back to a list
 * entry so the radios and the text field stay in step.
 */
package app.intercity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.garrefen.userprebooking.R
import app.extensions.isNotNullOrEmpty
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import aha.textfield.AppButton
import aha.textfield.AppTextField
import aha.textfield.navigationBar
import app.ui2.AppColors
import app.ui2.KeyboardState
import app.ui2.TextStyles2
import app.ui2.keyboardAsState

@Composable
fun ChoosePackageCategoryScreen(
    pkgType: String?,
    navController: NavHostController? = null,
    onSelect: (String) -> Unit,
) {
    // Order matters: the last element is the free-text entry, and last() throws if the array is
    // empty.
    val typeList = stringArrayResource(id = R.array.item_details)
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val keyboardState by keyboardAsState()
    // May hold a listed type or typed text that matches no entry.
    val selectedValue = remember { mutableStateOf(pkgType) }
    // A value that is not one of the listed types belongs to the last (free text) entry
    val checkPValue = { it: String? -> when {
        !it.isNullOrEmpty() -> { if (typeList.contains(it)) it else typeList.last() }
        else -> it
    }}
    // Prefilled only when pkgType maps to the last entry. "custom" prefills "custom", and the last
    // entry's own label prefills that label.
    val textValue: MutableState<String?> = remember {
        mutableStateOf(
            if (checkPValue(pkgType) == typeList.last()) pkgType else ""
        )
    }
    // Choosing the last entry does not call onSelect; the confirm button does that later.
    val onItemClicked: (String) -> Unit = { it ->
        selectedValue.value = it
        if (it != typeList.last()) {
            onSelect(it)
        } else  {
            // Wait a while for the keyboard to open, then scroll down to the text field
            coroutineScope.launch {
                var timeOut = 0L
                // Each check reads the current keyboard state through the delegate, so the loop
                // ends once the keyboard reports open.
                while (keyboardState == KeyboardState.Closed) {
                    delay(600)
                    timeOut += 600L
                    // Polls every 600 ms. After six waits the total is 3600, which is not over the
                    // limit, so the seventh wait (4200 ms) ends the loop and the scroll runs
                    // anyway.
                    if (timeOut > 3600L) {
                        break
                    }
                }
                // Asks for the furthest position so the text field and button below the list come
                // into view.
                scrollState.animateScrollTo(Int.MAX_VALUE)
            }
        }
    }
    Scaffold(topBar = {
        navigationBar(
            title = stringResource(id = R.string.item_description_title),
            navIcon = R.drawable.ic_close_black,
            onNavIconClick = { navController?.popBackStack() },
        )
    }, content = { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.verticalScroll(scrollState),
            ) {
                typeList.map { it ->
                    Column(
                        modifier = Modifier
                            .background(AppColors.surface)
                            .padding(start = 16.dp, end = 4.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .drawBehind {
                                    // Places the divider line one dp above the row's bottom edge.
                                    val strokeWidth = 1.dp.toPx()
                                    val x = 0f
                                    val y = size.height - strokeWidth
                                    drawLine(
                                        color = AppColors.divider,
                                        start = Offset(x, y),
                                        end = Offset(size.width, y)
                                    )
                                }
                                .clickable { onItemClicked(it) },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(vertical = 16.dp),
                                text = it,
                                style = TextStyles2.subtitleBoldStyle.copy(color = AppColors.onSurface)
                            )
                            // Typed text that matches no listed type maps to the last entry, so
                            // that entry's radio shows as selected.
                            RadioButton(
                                selected = checkPValue(selectedValue.value) == it,
                                onClick = { onItemClicked(it) },
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = AppColors.primary,
                                    unselectedColor = AppColors.secondary
                                )
                            )
                        }
                    }
                }
                // The text field and button appear only while the selection maps to the last
                // entry.
                if (checkPValue(selectedValue.value) == typeList.last()) {
                    Box(
                        modifier = Modifier
                            .padding(16.dp)
                    ) {
                        AppTextField(
                            textValue.value ?: "",
                            { textValue.value = it },
                            placeholder = stringResource(id = R.string.enter_the_item_type)
                        )
                    }
                    Box(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        )
                    ) {
                        AppButton(
                            text = stringResource(id = R.string.confirm),
                            enabled = textValue.value.isNotNullOrEmpty(),
                            onClick = {
                                selectedValue.value = textValue.value
                                onSelect(textValue.value ?: "")
                            }
                        )
                    }
                }
            }
        }
    })
}
