/*
 * Lists the COD limits of each service in a bottom sheet. newInstance keeps only services that
 * have a usable limit and stores them in the arguments under "services". onViewCreated reads them
 * back into the services field. It closes the sheet when the arguments or the list are missing or
 * empty, and otherwise attaches ServiceAdapter, which reads that same field to fill one row per
 * service. The binding exists only between onCreateView and onDestroyView.
 */
package app.dialog2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding4.CodLimitItemBinding
import app.binding4.FragmentCodLimitInfoDialogBinding
import app.util.NumberFormatter
import com.garrefen.library.model.CODServiceInfo
import com.garrefen.library.widget.ExpandedBottomSheetDialog
import com.garrefen.userprebooking.R

class CodServicesDialog : ExpandedBottomSheetDialog() {

    private var _binding: FragmentCodLimitInfoDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only in onViewCreated; the adapter and its item count read it, so it must be set
     * before the adapter is attached.
     */
    private lateinit var services: ArrayList<CODServiceInfo>

    private fun onCloseClick(view: View?){
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCodLimitInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeBtn.setOnClickListener(::onCloseClick)
        arguments?.also { args ->
            services = args.getParcelableArrayList("services")!!
            if (services.isEmpty()) {
                dismiss()
            } else {
                binding.serviceList.adapter = ServiceAdapter()
            }
        } ?: dismiss() // No arguments: nothing to show.
    }

    /**
     * Declared inner so it reads the enclosing dialog's services field instead of taking a list of
     * its own.
     */
    inner class ServiceAdapter: RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
            val binding = CodLimitItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return ServiceViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
            services.also {
                holder.binding.nameText.text = it[position].name
                val maxCOD = it[position].maxCOD
                val maxCODPS = it[position].maxCODPS
                // A maxCOD of 0 or below shows "--"; otherwise the row shows the service's
                // currency symbol followed by formatSmart's output for the amount.
                if (maxCOD > 0) {
                    holder.binding.maxCodText.text = "${it[position].currencySymbol}${
                        NumberFormatter.instance.formatSmart(maxCOD)}"
                } else {
                    holder.binding.maxCodText.text = "--"
                }
                // Double.MAX_VALUE is treated like having no limit, so only a positive value below
                // it is shown.
                if (maxCODPS > 0 && maxCODPS < Double.MAX_VALUE) {
                    holder.binding.maxCodPspText.text = "${it[position].currencySymbol}${
                        NumberFormatter.instance.formatSmart(maxCODPS)}"
                } else {
                    holder.binding.maxCodPspText.text = "--"
                }
                // Even positions get white and odd ones gray, giving alternating rows; each branch
                // sets a color because recycled rows keep their old background.
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundColor(Color.WHITE)
                } else {
                    // If the fragment is detached, the odd row keeps whatever background it
                    // already had.
                    this@CodServicesDialog.context?.also { context ->
                        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_10_light))
                    }
                }
            }
        }

        override fun getItemCount(): Int = services.size

        inner class ServiceViewHolder(val binding: CodLimitItemBinding):
            RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        fun newInstance(services: ArrayList<CODServiceInfo>): CodServicesDialog {
            return CodServicesDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("services", ArrayList<CODServiceInfo>().apply {
                        services.forEach { service ->
                            if (service.maxCOD > 0 || (service.maxCODPS > 0 && service.maxCODPS < Double.MAX_VALUE)) {
                                add(service)
                            }
                        }
                    })
                }
            }
        }
    }
}
