package app.methoddetail

class ToggleChangedHandler(private val fragment: CardDetailFragment) {
    fun onToggle(checked: Boolean): Boolean {
        // The parameter before the flag keeps its default value
        fragment.selectPaymentMethod(isDefault = checked)
        // Always returns false, whether checked is true or false.
        return false
    }
}
