/*
 * Enumerates three payment outcomes, declared in the order success, waiting, error.
 */
package subscription.screens

enum class PaymentStatus {
    Success,
    Waiting,
    Error,
    ;
}
