// Stand-in for the payment SDK's KYC session states (not in the tree).
package status

@Suppress("EnumEntryName")
enum class KycStatus { onStarted, onCompleted, onExpired }
