/*
 * A singleton no-op () -> Unit; it is the default onClose of TruckSpecialRequestPerUnitContent.
 */
package app.truck.widgets

object EmptyClickAction : () -> Unit {
    override fun invoke(): Unit {}
}
