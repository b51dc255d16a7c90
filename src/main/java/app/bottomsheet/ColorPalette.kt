/*
 * Declares the app's colours as Compose Color constants in two layers: numbered steps for each
 * hue, some public and some private to this object, and below them role names that each alias one
 * step. Each literal is an ARGB value passed to the Color(Long) constructor. Because many roles
 * share one step, editing a step recolours every role that reads it. The role names don't tell
 * which step they hold, so go by the right-hand side.
 */
package app.bottomsheet

import androidx.compose.ui.graphics.Color

/**
 * Colour scales used by the components; each scale runs from lightest to darkest.
 */
object ColorPalette
{
    val orange1           = Color(0xFFFFF7F2)
    val orange2           = Color(0xFFFFF3EB)
    val orange3           = Color(0xFFFFEBDC)
    val orange4           = Color(0xFFFFD9BE)
    // Private steps can be read only inside this object; code elsewhere reaches a colour only
    // through a public step, alias or function.
    private val orange5   = Color(0xFFFEA362)
    private val orange6   = Color(0xFFFEA362)
    val orange7           = Color(0xFFF55F00)
    val orange8           = Color(0xFFE35600)

    val blue1             = Color(0xFFECF6FF)
    val blue2             = Color(0xFFE4F2FF)
    private val blue3     = Color(0xFFC8E5FF)
    private val blue4     = Color(0xFF76C0FF)
    val blue5             = Color(0xFF0089FF)
    val blue6             = Color(0xFF005BAA)
    val blue7             = Color(0xFF0E4174)
    val blue8             = Color(0xFF012749)

    val white             = Color(0xFFFFFFFF)
    val black             = Color(0xFF000000)

    val grey1             = Color(0xFFF1F3F4)
    val grey2             = Color(0xFFEAECEF)
    val grey3             = Color(0xFFDDE1E6)
    val grey4             = Color(0xFFC1C7CD)
    val grey5             = Color(0xFF99A0AA)
    val grey6             = Color(0xFF757D86)
    val grey7             = Color(0xFF4C5158)
    val grey8             = Color(0xFF121619)

    private val red1      = Color(0xFFFFF6F6)
    val red2              = Color(0xFFFFF1F1)
    private val red3      = Color(0xFFFFD7D9)
    private val red4      = Color(0xFFFFB3B8)
    private val red5      = Color(0xFFFF8389)
    val red6              = Color(0xFFFA4D56)
    val red7              = Color(0xFFDA1E28)
    val red8              = Color(0xFFA2191F)

    private val yellow1   = Color(0xFFFFFAE4)
    private val yellow2   = Color(0xFFFFF7D6)
    private val yellow3   = Color(0xFFFFECBC)
    private val yellow4   = Color(0xFFFFDA7D)
    private val yellow5   = Color(0xFFFFCC4B)
    val yellow6           = Color(0xFFFFB700)
    private val yellow7   = Color(0xFFFFB700)
    private val yellow8   = Color(0xFF7F5B00)

    val green1            = Color(0xFFEAFCEF)
    private val green2    = Color(0xFFDEFBE6)
    private val green3    = Color(0xFFA7F0BA)
    private val green4    = Color(0xFF6FDC8C)
    val green5            = Color(0xFF42BE65)
    private val green6    = Color(0xFF24A148)
    val green7            = Color(0xFF198038)
    private val green8    = Color(0xFF0E6027)

    private val teal1     = Color(0xFFE6FCFC)
    private val teal2     = Color(0xFFD9FBFB)
    private val teal3     = Color(0xFF9EF0F0)
    private val teal4     = Color(0xFF3DDBD9)
    private val teal5     = Color(0xFF08BDBA)
    private val teal6     = Color(0xFF00837F)
    private val teal7     = Color(0xFF006969)
    private val teal8     = Color(0xFF085353)

    private val purple1   = Color(0xFFF7F5FF)
    private val purple2   = Color(0xFFF3F0FF)
    private val purple3   = Color(0xFFDFD8FD)
    private val purple4   = Color(0xFFB8ACF6)
    private val purple5   = Color(0xFF9F8FEF)
    private val purple6   = Color(0xFF8270DB)
    private val purple7   = Color(0xFF6E5CCA)
    private val purple8   = Color(0xFF4B3B9D)

    // These three stand outside the numbered scales, and no alias below reads them, so changing a
    // scale step leaves them as they are.
    val brightOrange      = Color(0xFFFE5F00)
    val paleOrange        = Color(0xFFFFF2EA)
    val paleGrey          = Color(0xFFE6E9EC)

    // The steps above under the names the components and screens read them by.
    val amber             = grey8           // text
    // Object properties are initialized in declaration order on first access, so each alias must
    // sit below the step it reads.
    val amberLight        = orange2
    val lime              = grey5           // disabled text
    val purple            = blue5           // links
    val tone01            = orange1
    val tone02            = orange2
    val tone03            = orange3
    val tone04            = orange4
    // Worked example: tone05, yellow, bikeColor, cursor(), ivory() and cornsilk() all resolve to
    // orange7, as does CheckBoxV24's default checked icon, so changing orange7 changes every one
    // of them.
    val tone05            = orange7         // primary
    val tone06            = orange8         // primary, pressed
    val teal              = grey1           // secondary background
    val green             = grey3           // disabled background, borders
    val cyan              = grey2
    val grey              = grey6
    // grey, gray and light all hold grey6, as does icon(); pointing one of them at another step
    // leaves the others on grey6.
    val gray              = grey6
    val steel             = grey7
    val light             = grey6
    val text              = grey8
    val yellow            = orange7         // highlights, checked marks
    val indigo            = blue6
    val blue              = blue5
    val lightGreen        = green1
    val red               = red7
    val pink              = orange3
    val divider           = grey3
    val background        = orange1
    val backgroundVariant = white
    val chipBackground    = grey1
    val iconTint          = grey7
    val shimmerBorder     = grey3
    val suggestBackground = grey1
    val defaultColor      = grey8
    val afterBookingColor = green7
    val bikeColor         = orange7
    val truckColor        = blue5
    val van               = grey1
    // The four status-icon roles each take a step from a different scale: blue5, green7, yellow6
    // and red7.
    val deepPurple        = blue5           // info icon
    val brown             = green7          // success icon
    val peach             = yellow6         // warning icon
    val charcoal          = red7            // error icon

    // These are functions rather than vals, but each returns a fixed step and holds no state, so
    // callers read them with parentheses and get the same colour every call.
    fun fieldBackground() = grey1
    fun cursor() = orange7
    fun hint() = grey5
    fun icon() = grey6
    fun ivory() = orange7                   // step in progress
    fun inactive() = grey3                  // step not reached
    fun cornsilk() = orange7                // current step
}
