package onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One page of CommonOnBoardingActivity: its picture, title and text. */
@Parcelize
data class OnBoardingData(
    val layoutResId: Int,
    val title: String,
    val subtitle: String,
) : Parcelable
