// Stand-in for the PayME wallet SDK's wallet screen (the SDK is not served by any registry): this stand-in never
// shows a wallet, so nothing adds it; hosts only test for it among their fragments.
package app.payme

import androidx.fragment.app.Fragment

class PaymeFragment : Fragment()
