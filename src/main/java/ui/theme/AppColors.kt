/*
 * Holds the app's colors as Compose Color constants written as 0xAARRGGBB, where the top byte is
 * alpha. Only the non-private values are reachable from outside; AppTextStyles reads white, silver
 * and navy. buttonColor and textColor copy white and navy when the object initializes. Several
 * entries share one value but are separate literals, so editing one leaves the others unchanged.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

internal object AppColors {
    private val darkNavy = Color(0xFF161C27)
    private val cream = Color(0xFFFFF2EA)
    private val offWhite = Color(0xFFD44632)

    val white = Color(0xFFFFFFFF)
    val black = Color(0xFF000000)
    val darkGray = Color(0xFF1A1A1A)
    /**
     * Alpha 0x4D is 77 of 255, so black at about 30% opacity.
     */
    val shadow = Color(0x4D000000)
    /**
     * Alpha 0x33 is 51 of 255, so black at 20% opacity.
     */
    private val lightShadow = Color(0x33000000)
    /**
     * Alpha 0xA6 is 166 of 255, so black at about 65% opacity.
     */
    private val overlay = Color(0xA6000000)

    private val orange = Color(0xFFFF8200)
    private val yellowLight = Color(0xFFFFF7E6)
    private val pink = Color(0xFFFA8C16)
    private val rose = Color(0xFFD46B08)
    private val charcoal = Color(0xFF1A1A1A)
    private val peach = Color(0xFFFCFCFD)

    /**
     * sandLight and sandAlt hold this same value, and stoneLight matches stone.
     */
    private val sand = Color(0xFFF2F4F8)
    private val stone = Color(0xFFDDE1E6)
    private val slateGray = Color(0xFF4D5358)
    private val steel = Color(0xFF343A3F)
    val navy = Color(0xFF121619)
    private val mist = Color(0xFFC1C7CD)
    private val sandLight = Color(0xFFF2F4F8)
    val ash = Color(0xFFE6E9EC)
    private val stoneLight = Color(0xFFDDE1E6)
    private val fog = Color(0xFFA2A9B0)
    val silver = Color(0xFF697077)
    /**
     * Same value as slateGray; likewise steelBlue matches steel and darkGray matches charcoal.
     */
    val gray = Color(0xFF4D5358)
    val steelBlue = Color(0xFF343A3F)
    private val iron = Color(0xFF21272A)
    private val sandAlt = Color(0xFFF2F4F8)
    private val mauve = Color(0xFF7A8189)

    private val blush = Color(0xFFF2F2F2)
    private val lilac = Color(0xFFE5E7E8)
    private val lavender = Color(0xFFB3B7BC)
    private val ink = Color(0xFF142246)
    private val midnight = Color(0xFF0050B3)
    private val teal = Color(0xFF52FF00)
    private val slateDark = Color(0xFF38A169)
    private val cloud = Color(0xFFF0FFF4)
    private val lemon = Color(0xFFFFE3D3)
    val apricot = Color(0xFFEA5800)
    val amber = Color(0xFFFE5F00)
    private val sunset = Color(0xFFFFCCC7)
    private val honey = Color(0xFFF5222D)
    val sage = Color(0xFFCF1322)
    private val moss = Color(0xFFA8071A)
    private val petal = Color(0xFFFFF1F0)
    private val butter = Color(0xFFE8313B)
    private val rosewood = Color(0xFFF1F8FF)
    private val coral = Color(0xFF072553)
    val sea = Color(0xFF041A43)
    private val ocean = Color(0xFF021237)
    private val deepSea = Color(0xFFE8EDF1)
    private val blossom = Color(0xFFF6F7F8)

    /**
     * The AR instruction panel's button on its dark panel: white with navy text.
     */
    val buttonColor = white
    /**
     * Takes navy's value once at initialization; it is not a live link to navy.
     */
    val textColor = navy
}
