/*
 * Declares the three item states, in ordinal order Used, ExpiresSoon, Active.
 */
package app.model

enum class ItemStatus {
    Used,
    ExpiresSoon,
    Active
}
