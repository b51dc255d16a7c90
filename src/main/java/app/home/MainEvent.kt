package app.home

import android.os.Bundle

/**
 * One-shot screen events. Only ActionNewData carries a payload.
 */
sealed class MainEvent {
    data object ShareFeedBack : MainEvent()

    data class ActionNewData(val bundle: Bundle) : MainEvent()

    data object TabReselected: MainEvent()
    data object TabSelected: MainEvent()
}
