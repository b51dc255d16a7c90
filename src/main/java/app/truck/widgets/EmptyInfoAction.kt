/*
 * A singleton no-op () -> Unit; it is the default onInfo of TruckSpecialRequestPerUnitContent.
 */
package app.truck.widgets

object EmptyInfoAction : () -> Unit {
    override fun invoke(): Unit {}
}
