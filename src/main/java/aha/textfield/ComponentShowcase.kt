package aha.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import compose.Body

/** The component showcase's body and the reads and writes of its state, for the slots and actions. */
internal object ComponentShowcase {
    @Composable
    fun body() = Body()

    fun setText(state: MutableState<String>, value: String) {
        state.value = value
    }

    fun isOpen(state: MutableState<Boolean>): Boolean = state.value

    fun setOpen(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

    fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    fun isEnabled(state: MutableState<Boolean>): Boolean = state.value

    fun setEnabled(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    fun isVisible(state: MutableState<Boolean>): Boolean = state.value

    fun setVisible(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}

/** The whole component showcase: the body on a surface, in the material theme. */
@Composable
fun ComponentScreenContent() {
    ComponentScreenComposables.ThemeSlot()
}
