/*
 * The states an OrderStatus can carry; PlaceHolder is its default.
 */
package nationwide

enum class OrderStatusType {
    Processed,
    Active,
    Inactive,
    PlaceHolder
}
