// Stand-in for the payment SDK's KYC flow steps (not in the tree), posted on the EventBus.
package events

enum class KycStep { CLOSE, KYC_FACE, KYC_VIDEO }
