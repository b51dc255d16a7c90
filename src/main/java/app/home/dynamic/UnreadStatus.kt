/*
 * Private enum with three values for no, some or more unread items.
 */
package app.home.dynamic

private enum class UnreadStatus {
    None,
    Unread,
    MoreUnread,
}
