/*
 * Immutable holder for card data as plain strings; cardNumberView can be read only inside the
 * class.
 */
package app.payment2

class CardDetails(
    val cardDateView: String,
    private val cardNumberView: String,
    val bankShortName: String,
    val cardNumber: String,
    val cardHolder: String,
    val cardDate: String,
    val cvv: String
)
