package state

/** The AR scan's instruction panel: whether it is open, and the address of its video. */
data class InstructionPanelState(
    val expanded: Boolean,
    val url: String?
)
