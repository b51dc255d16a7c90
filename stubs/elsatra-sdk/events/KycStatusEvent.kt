// Stand-in for the payment SDK's KYC status change (not in the tree), posted on the EventBus.
package events

import status.KycStatus

class KycStatusEvent(val status: KycStatus)
