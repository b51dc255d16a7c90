package onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCommonOnBoardingBinding

/** The pages of CommonOnBoardingActivity's pager, one per OnBoardingData. */
class OnBoardingAdapter(private val items: List<OnBoardingData>) :
    RecyclerView.Adapter<OnBoardingAdapter.PageHolder>() {

    class PageHolder(val binding: ItemCommonOnBoardingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(ItemCommonOnBoardingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        if (item.layoutResId != 0) holder.binding.image.setImageResource(item.layoutResId)
        holder.binding.text.text = item.title
        holder.binding.subText.text = item.subtitle
    }

    override fun getItemCount() = items.size
}
