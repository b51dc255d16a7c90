/*
 * A RecyclerView adapter that lists the benefits for one account type, each row an icon beside a
 * line of text. The init block builds a map from a type key to an ordered list of drawable and
 * string pairs. setType chooses which list the row count and binding read from. Until setType is
 * called the type is empty, so the list shows no rows.
 */
package com.garrefen.userwidget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.NumberFormatter
import com.garrefen.userwidget.databinding.ItemVerifiedBenefitBinding

class BenefitAdapter(context: Context) :
    RecyclerView.Adapter<BenefitAdapter.ViewHolder>() {

    /**
     * Keys must match the argument to setType exactly: Individual, SMEs or Corporation. The order
     * of each list is its display order.
     */
    private val items: HashMap<String, List<Pair<Int, String>>> = hashMapOf()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private var type: String = ""

    init {
        // Each COD limit is formatted and prefixed with đ. For example, MAX_COD_SME 10_000_000
        // becomes đ plus formatSmart(10000000.0), which is then inserted into unlock_cod_limit.
        val codIndividual =
            Pair(R.drawable.ic_unlock_cod, context.getString(R.string.unlock_cod_limit, "đ".plus(NumberFormatter.formatSmart(MAX_COD_INDIVIDUAL.toDouble()))))
        val codSme =
            Pair(R.drawable.ic_unlock_cod, context.getString(R.string.unlock_cod_limit, "đ".plus(NumberFormatter.formatSmart(MAX_COD_SME.toDouble()))))
        val codCorp =
            Pair(R.drawable.ic_unlock_cod, context.getString(R.string.unlock_cod_limit, "đ".plus(NumberFormatter.formatSmart(MAX_COD_CORP.toDouble()))))

        val createMultiOrder =
            Pair(R.drawable.ic_create_multi_order, context.getString(R.string.content_av_benefit_3))
        val csSupport = Pair(R.drawable.ic_cs_support, context.getString(R.string.cs_support))
        val deliveryRo = Pair(R.drawable.ic_delivery_ro, context.getString(R.string.delivery_ro))
        val parentAccount = Pair(R.drawable.ic_team, context.getString(R.string.parent_account))
        val insightTool = Pair(R.drawable.ic_insight_tool, context.getString(R.string.insight_tool))

        items["Individual"] = arrayListOf(codIndividual, csSupport)
        items["SMEs"] = arrayListOf(codSme, createMultiOrder, deliveryRo, insightTool, csSupport)
        items["Corporation"] = arrayListOf(
            codCorp,
            createMultiOrder,
            deliveryRo,
            insightTool,
            parentAccount,
            csSupport
        )
    }

    /**
     * A type with no entry in the map yields zero rows.
     */
    override fun getItemCount(): Int {
        val list = items[type]
        list?.let {
            return it.size
        }
        return 0
    }

    fun setType(type: String) {
        this.type = type
        // An empty type falls back to Corporation, the longest list with six benefits.
        if (type.isEmpty()) {
            this.type = "Corporation"
        }
        // The whole list is refreshed because the row count can change, for example from 2 for
        // Individual to 5 for SMEs.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If the current type has no list, nothing is bound.
        items[type]?.get(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVerifiedBenefitBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val itemBinding: ItemVerifiedBenefitBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: Pair<Int, String>) {
            itemBinding.tvBenefit.text = item.second
            // The icon is drawn at the start of the text at its intrinsic size.
            itemBinding.tvBenefit.setCompoundDrawablesWithIntrinsicBounds(item.first, 0, 0, 0)
        }
    }

    companion object {
        const val MAX_COD_INDIVIDUAL = 1_000_000
        const val MAX_COD_SME = 10_000_000
        const val MAX_COD_CORP = 100_000_000
    }

}
