/*
 * Immutable holder for four optional bank and supplier values, any of which may be null.
 */
package app.payment2

class BankInfo2(
    val linkedId: Long?,
    val swiftCode: String?,
    val issuer: String?,
    val supplierLinkedId: String?
)
