// Stand-in for the payment SDK's sheet between the identity card and the video (not in the tree; the capture
// screen names it so): it tells the user a short video comes next and moves the flow on to it.
package app.kyc.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import events.KycStep
import org.greenrobot.eventbus.EventBus

class VehicleInfoAdapter : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = "Record a short video of your face" })
            addView(Button(context).apply {
                text = "Continue"
                setOnClickListener {
                    EventBus.getDefault().post(KycStep.KYC_VIDEO)
                    dismiss()
                }
            })
        }
    }
}
