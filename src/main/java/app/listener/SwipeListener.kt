package app.listener

/** Told of a vertical fling over a SwipeLinearLayout. */
interface SwipeListener {
    fun onSwipeUp()

    fun onSwipeDown()
}
