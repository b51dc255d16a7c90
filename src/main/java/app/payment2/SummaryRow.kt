/*
 * Labelled row with optional colors; only isEnd can change after construction, and textSize is 14
 * for every row.
 */
package app.payment2

class SummaryRow(
    val label: String?,
    val value: String?,
    val labelColor: Int?,
    val valueColor: Int?,
    var isEnd: Boolean
) {
    val textSize: Float = 14f
}
