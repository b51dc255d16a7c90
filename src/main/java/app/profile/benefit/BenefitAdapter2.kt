/*
 * Lists account user types in a RecyclerView. Each card shows the type's name, description and
 * icon, plus a column of benefit rows and a strip of benefit icons. The benefit content is built
 * once in init and keyed by type code, so bindBenefits looks it up by UserType.code at bind time.
 * updateItems replaces the data and decides which positions get an enabled action button. A tap on
 * that button reports the UserType at the clicked position through onClick.
 */
package app.profile.benefit

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.userprofile.binding.ItemVerifyUserTypeBinding
import app.util.DisplayUtils
import app.util.NumberFormatter
import app.util.TextHelper
import com.garrefen.library.model.UserType
import com.garrefen.userprofile.R

class BenefitAdapter2(
    private val context: Context,
    private val onClick: (UserType) -> Unit,
) : RecyclerView.Adapter<BenefitAdapter2.BenefitViewHolder>() {
    private var userTypes: List<UserType> = emptyList()

    // Benefit rows and benefit icons, keyed by user type code
    private val benefitsByType: HashMap<String, Pair<List<BenefitItemDTO>, List<Int>>> =
        hashMapOf()
    private var inflater = LayoutInflater.from(context)
    /**
     * Only true entries are stored. A missing position reads as null, which bind treats as
     * disabled.
     */
    private var enabledPositions = hashMapOf<Int, Boolean>()

    companion object

    /**
     * A row shows titleSpan when it is set and otherwise the string from titleRes. The start icon
     * and text color default to the black tick and grey.
     */
    data class BenefitItemDTO(
        @StringRes val titleRes: Int? = null,
        val titleSpan: SpannableString? = null,
        @DrawableRes val startIconRes: Int = R.drawable.ic_tick_black,
        @ColorRes val colorRes: Int = R.color.gray_70_new,
    )

    init {
        /**
         * COD amounts are formatted with grouping and colored inside the localized label. The two
         * 10000000.0 labels are separate but equal SpannableString instances.
         */
        val unlockCodSpanned = buildUnlockCodLabel(cod = 500000.0)
        val maxBenefitRate = BenefitItemDTO(titleSpan = buildUnlockCodLabel(cod = 10000000.0))
        val maxCorporation = BenefitItemDTO(titleSpan = buildUnlockCodLabel(cod = 10000000.0))

        val personal = BenefitItemDTO(
            titleRes = R.string.all_personal_benefit,
            startIconRes = R.drawable.ic_tick_orange,
            colorRes = R.color.primary_50
        )
        val sme = BenefitItemDTO(
            titleRes = R.string.all_sme_benefit,
            startIconRes = R.drawable.ic_tick_orange,
            colorRes = R.color.primary_50
        )
        val individual = BenefitItemDTO(titleSpan = unlockCodSpanned)

        val createMultiOrder = BenefitItemDTO(titleRes = R.string.delivery_ro)
        val cs = BenefitItemDTO(titleRes = R.string.cs_support)
        val manageImport = BenefitItemDTO(titleRes = R.string.content_av_benefit_3)
        val parentAccount = BenefitItemDTO(titleRes = R.string.parent_account)
        val insightTool = BenefitItemDTO(titleRes = R.string.insight_tool)
        /**
         * Keys must match UserType.code exactly. Individual gets 2 rows and 2 icons, SMEs 5 and 5,
         * and Corporation 3 rows and 6 icons, so rows and icons are not paired one to one.
         */
        benefitsByType["Individual"] = listOf(individual, cs) to listOf(
            R.drawable.ic_unlock_cod,
            R.drawable.ic_cs_support,
        )
        benefitsByType["SMEs"] = listOf(
            personal,
            maxBenefitRate,
            manageImport,
            createMultiOrder,
            insightTool
        ) to listOf(
            R.drawable.ic_unlock_cod,
            R.drawable.ic_create_multi_order,
            R.drawable.ic_delivery_ro,
            R.drawable.ic_insight_tool,
            R.drawable.ic_cs_support,
        )
        benefitsByType["Corporation"] = listOf(
            sme,
            maxCorporation,
            parentAccount
        ) to listOf(
            R.drawable.ic_unlock_cod,
            R.drawable.ic_create_multi_order,
            R.drawable.ic_delivery_ro,
            R.drawable.ic_insight_tool,
            R.drawable.ic_team,
            R.drawable.ic_cs_support,
        )
    }

    /**
     * Colors only the amount inside the label, found by its first occurrence in the formatted
     * string. The unlock_cod_limit text must therefore contain the amount exactly as formatted
     * here. Example: 500000.0 becomes the đ sign followed by the grouped number, and only those
     * characters turn blue_7.
     */
    private fun buildUnlockCodLabel(cod: Double): SpannableString {
        val amount = "đ" + NumberFormatter.instance.formatGrouped(cod)
        val value = context.getString(
            R.string.unlock_cod_limit, amount
        )
        val start = value.indexOf(amount)
        return SpannableString(value).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_7)),
                start,
                (start + amount.length),
                0
            )
        }
    }

    override fun getItemCount() = userTypes.size

    /**
     * A position past the end of the list binds null. bind ignores null and leaves the row as it
     * was.
     */
    override fun onBindViewHolder(
        holder: BenefitAdapter2.BenefitViewHolder,
        position: Int
    ) = holder.bind(userTypes.getOrNull(position))

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = BenefitViewHolder(ItemVerifyUserTypeBinding.inflate(inflater, parent, false))

    // Positions listed in enables get an enabled action button
    fun updateItems(types: List<UserType>?, vararg enables: Int) {
        // Example: three types with enables 0 and 5 enable only position 0. Out-of-range positions
        // are ignored, and a null list empties the adapter. notifyDataSetChanged rebinds every row
        // so the new enabled state shows.
        this.userTypes = types.orEmpty()
        this.enabledPositions.clear()
        for (p in enables) {
            if (p in userTypes.indices) {
                enabledPositions[p] = true
            }
        }
        notifyDataSetChanged()
    }

    inner class BenefitViewHolder(private val binding: ItemVerifyUserTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder and reads the position at click time, so a
            // recycled holder reports the item it currently shows.
            binding.titleTxt.setOnClickListener { v -> onItemClick(v) }
        }

        fun bind(userType: UserType?) {
            userType?.run {
                TextHelper.setTextSafely(binding.subtitleTxt, localeName)
                TextHelper.setTextSafely(binding.valueTxt, localeDescription)
                binding.iconImg.setImageDrawable(
                    DisplayUtils.getDrawableByName(iconName)
                )
                // Only the Individual code gets the continue label. Every other code gets
                // update_more_info, including codes that have no benefits.
                binding.titleTxt.setText(if (code == "Individual") R.string.continues else R.string.update_more_info)
                bindBenefits(this)
                // The tag and the enabled state both use the adapter position at bind time.
                binding.root.tag = absoluteAdapterPosition
                binding.titleTxt.isEnabled =
                    enabledPositions[absoluteAdapterPosition] == true
            }
        }

        /**
         * The position can be NO_POSITION while items are changing. getOrNull then yields null,
         * and no callback fires.
         */
        private fun onItemClick(view: View) =
            userTypes.getOrNull(absoluteAdapterPosition)?.let { code -> onClick(code) }

        private fun bindBenefits(userType: UserType) {
            // Both containers are cleared first because holders are reused. An unknown code leaves
            // them empty.
            binding.tagsLayout.removeAllViews()
            binding.contentLayout.removeAllViews()
            benefitsByType[userType.code]?.let { (benefits, icons) ->
                for (item in benefits) {
                    // Inflated without a parent, so the layout params are set by hand below.
                    val v = inflater.inflate(R.layout.item_benefit_simple, null) as? TextView
                    if (v != null) {
                        v.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        v.text = item.titleSpan ?: item.titleRes?.let { v.context.getString(it) }
                        v.setCompoundDrawablesWithIntrinsicBounds(item.startIconRes, 0, 0, 0)
                        v.setTextColor(ContextCompat.getColor(v.context, item.colorRes))
                    }
                    binding.contentLayout.addView(v)
                }

                // Each icon gets its own inflated chip with wrap-content size, added in map order.
                for (i in icons) {
                    val chip =
                        inflater.inflate(R.layout.item_benefit_icon, null)
                    chip?.layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val iconView = chip?.findViewById<ImageView>(R.id.ivBenefitIcon)
                    iconView?.setImageResource(i)
                    binding.tagsLayout.addView(chip)
                }
            }
        }
    }
}
