// Stand-in for the PayME wallet SDK's account state (the SDK is not served by any registry).
package app.paymemodel

enum class AccountStatus {
    NOT_ACTIVATED,
    ACTIVATED
}
