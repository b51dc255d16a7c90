/*
 * Supplies a fixed set of five onboarding pages, each with a banner image, a title and a
 * description. The three lists of resource ids are parallel and indexed by adapter position:
 * position 2 uses the third banner, title and description. The item count comes from the title
 * list alone, so all three lists must keep the same length and order.
 */
package com.garrefen.userprebooking.truck

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.userprebooking.R
import app.binding4.ItemOnBoardingTruckBinding

class OnboardingAdapter : RecyclerView.Adapter<OnboardingAdapter.OnboardingViewHolder>() {

    /**
     * This list sets the item count; if the description or banner list were shorter, binding a
     * later position would throw `IndexOutOfBoundsException`.
     */
    private val titleIds = arrayListOf<Int>(R.string.truck_onboarding_title_1,
        R.string.truck_onboarding_title_2,
        R.string.truck_onboarding_title_3,
        R.string.truck_onboarding_title_4,
        R.string.truck_onboarding_title_5,
    )


    private val descriptionIds = arrayListOf(R.string.truck_onboarding_des_1,
        R.string.truck_onboarding_des_2,
        R.string.truck_onboarding_des_3,
        R.string.truck_onboarding_des_4,
        R.string.truck_onboarding_des_5,
    )

    private val bannerIds = arrayListOf(R.drawable.truck_onboarding_banner_1,
        R.drawable.truck_onboarding_banner_2,
        R.drawable.truck_onboarding_banner_3,
        R.drawable.truck_onboarding_banner_4,
        R.drawable.truck_onboarding_banner_5,
    )

    inner class OnboardingViewHolder(val binding: ItemOnBoardingTruckBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }


    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        with(holder.binding) {
            image.setImageResource(bannerIds[position])
            // Resolving through `getString` and then passing an id to `setText` on the next line
            // produce the same result; both read the string from the item's context.
            text.text = holder.itemView.context.getString(titleIds[position])
            subText.setText(descriptionIds[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingAdapter.OnboardingViewHolder {
        // Inflated with attachToRoot false because the `RecyclerView` adds the view to the parent
        // itself.
        val binding = ItemOnBoardingTruckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnboardingViewHolder(binding)
    }

    override fun getItemCount() = titleIds.size
}
