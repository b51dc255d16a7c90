/*
 * Supplies service providers to an infinite pager. The item count and the bound index come from
 * InfinitePagerAdapter helpers that map pager positions onto the services list. setServices
 * replaces the list, turning null into an empty list, and refreshes the pager. Each holder
 * remembers the provider it last bound, so its arrow click can report that provider.
 */
package app.prebooking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.TruckVehicleBinding
import com.garrefen.library.model.ServiceProvider
import com.garrefen.userwidget.infiniteviewpager.InfinitePagerAdapter

class ServiceProviderAdapter(
    private val inBanHour: (ServiceProvider) -> Boolean,
    private val onShowServiceInfo: (ServiceProvider?) -> Unit
) :
    InfinitePagerAdapter<ServiceProviderAdapter.ServiceProviderViewHolder>() {

    private var services: List<ServiceProvider> = listOf()

    /**
     * The count comes from the pager base class, not directly from services.size.
     */
    override fun getItemCount(): Int {
        return getTotalItemCount(services)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceProviderViewHolder {
        val itemBinding = TruckVehicleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServiceProviderViewHolder(itemBinding, onShowServiceInfo)
    }

    fun setServices(services: List<ServiceProvider>?) {
        this.services = services ?: listOf()
        notifyDataSetChanged()
    }

    /**
     * Indexes the raw services list and returns null when the index is out of range.
     */
    fun getService(index: Int) = services.getOrNull(index)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Maps the pager position to a services index; a holder of another type or a missing
        // service leaves it unbound.
        val realPosition = getRealPosition(position)
        (holder as? ServiceProviderViewHolder)?.bindService(services.getOrNull(realPosition) ?: return)
    }

    inner class ServiceProviderViewHolder(
        private val itemBinding: TruckVehicleBinding,
        private val onShowServiceInfo: (ServiceProvider?) -> Unit
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.ivArrow.setOnClickListener {
                onShowServiceInfo(boundService)
            }
        }

        /**
         * Stays null until the first bind, so an earlier arrow click passes null.
         */
        private var boundService: ServiceProvider? = null

        fun bindService(service: ServiceProvider) {
            boundService = service
            itemBinding.setServiceProvider(service)
            // The selected flag shows whether the inBanHour callback matches this provider.
            itemBinding.setSelected(inBanHour(service))
        }
    }
}
