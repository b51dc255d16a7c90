/*
 * Selects which color set ActionButton's lookup functions return.
 */
package aha.textfield

enum class ButtonType {
    PRIMARY, PRIMARY_SUBTLE, SECONDARY, CRITICAL, CRITICAL_SUBTLE
}
