// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. Raised when the account or SDK may not reach the network.
package com.moengage.core.internal.exception

class NetworkRequestDisabledException(message: String? = null) : Exception(message)
