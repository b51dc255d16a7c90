/*
 * Lists the delivery booking steps, each paired with the fixed string used as its route.
 */
package app.booking.viewmodel

enum class DeliveryRoute(
    val route: String,
) {
    RecipientInfo("nw_recipient_info"),
    PackageFullInput("nw_full_package_input"),
    PackageDetailedInput("nw_detailed_package_input"),
    ChoosePackageCategory("nw_choose_package_category"),
    ConfirmOrder("nw_confirm_order");
}
