package com.garrefen.userwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.cardview.widget.CardView
import com.garrefen.library.model.ServiceProvider
import com.garrefen.userwidget.databinding.ServiceInfoLayoutBinding

/**
 * One service card of the service picker: service_info_layout bound to a provider, its cancel
 * and select buttons exposed for the host to listen to.
 */
class ServiceInfoCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {
    private val binding = ServiceInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    val btnCancel: Button? get() = binding.btnCancel
    val btnSelect: Button? get() = binding.btnSelect

    fun updateService(provider: ServiceProvider) {
        binding.provider = provider
        binding.executePendingBindings()
    }

    fun setViewOnly(viewOnly: Boolean) {
        binding.isViewOnly = viewOnly
        binding.executePendingBindings()
    }
}
