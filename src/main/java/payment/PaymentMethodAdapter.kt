package payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentMethodItemBinding
import com.garrefen.library.R
import com.garrefen.library.model.payment.Payment
import com.squareup.picasso.Picasso

/**
 * The payment screen's methods, one row each: icon, name, description and a radio on the chosen one.
 * The balance row shows the main account's balance and, while it does not cover the payment, a top-up
 * action; another method with an instruction page shows a link to it. Without a method id given
 * ([isCouponCodeEmpty]) the backend's default method starts chosen.
 */
class PaymentMethodAdapter(
    private val context: Context,
    private val isCouponCodeEmpty: Boolean,
    private val onTopUp: () -> Unit,
    private val onInstructionClick: (Payment?) -> Unit,
    private val onMethodSelected: (Payment) -> Unit
) : RecyclerView.Adapter<PaymentMethodAdapter.MethodHolder>() {

    private var methods: List<Payment> = emptyList()
    private var balance = ""
    private var balanceSufficient = true

    var selectedPayment: Payment? = null
        private set

    /** Shows [newMethods], the one of [methodId] chosen (else the default one, when no id was given). */
    fun updateMethods(newMethods: List<Payment>, methodId: String?) {
        methods = newMethods
        selectedPayment = newMethods.firstOrNull { methodId != null && (it.methodId == methodId || it.code == methodId) }
            ?: newMethods.firstOrNull { isCouponCodeEmpty && it.isDefault == true }
        notifyDataSetChanged()
    }

    fun updateBalance(balance: String, sufficient: Boolean) {
        this.balance = balance
        balanceSufficient = sufficient
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MethodHolder(PaymentMethodItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = methods.size

    override fun onBindViewHolder(holder: MethodHolder, position: Int) {
        val method = methods[position]
        holder.binding.apply {
            methodTxt.text = method.name()
            desTxt.text = method.description
            desTxt.visibility = if (method.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (method.iconUrl.isNullOrEmpty()) {
                Picasso.get().cancelRequest(paymentImg)
                paymentImg.setImageDrawable(null)
            } else Picasso.get().load(method.iconUrl).into(paymentImg)
            checkbox.isChecked = method == selectedPayment
            infoTxt.text = balance
            infoTxt.visibility = if (method.isBalance) View.VISIBLE else View.GONE
            when {
                method.isBalance && !balanceSufficient -> {
                    actionTxt.setText(R.string.top_up)
                    actionTxt.setOnClickListener { onTopUp() }
                }
                !method.isBalance && !method.instructionUrl.isNullOrEmpty() -> {
                    actionTxt.setText(R.string.instruction)
                    actionTxt.setOnClickListener { onInstructionClick(method) }
                }
                else -> actionTxt.text = null
            }
            actionTxt.visibility = if (actionTxt.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            val select = View.OnClickListener {
                selectedPayment = method
                notifyDataSetChanged()
                onMethodSelected(method)
            }
            root.setOnClickListener(select)
            checkbox.setOnClickListener(select)
        }
    }

    class MethodHolder(val binding: PaymentMethodItemBinding) : RecyclerView.ViewHolder(binding.root)
}
