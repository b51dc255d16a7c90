package app.booking.viewmodel

import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.service.VehicleInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The truck parcel checks against the chosen vehicle (PackageInfoDTO). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TruckParcelRulesTest {

    private val van = VehicleInfo(length = 2.0, width = 1.5, height = 1.2, weight = 500.0, boxVolume = 10.0,
        descriptionViVN = "", descriptionEnUs = "")

    private fun parcel(length: Float?, width: Float?, height: Float?, weight: Float?, quantity: Int? = 1) =
        PackageInfoDTO(ItemDescription(length = length, width = width, height = height, weight = weight, quantity = quantity),
            Pair(null, null), van, serviceGroupNameEnUs = "SAME DAY")

    @Test
    fun aParcelIsCheckedAgainstTheVehicleOnlyWhenBoundsAreGuarded() {
        val fits = parcel(1.9f, 1.0f, 1.0f, 120f)
        fits.validate(guardMinMax = true, ignoreEmpty = false)
        assertTrue(fits.isValid)

        val tooLong = parcel(2.5f, 1.0f, 1.0f, 600f, quantity = 11)
        tooLong.validate(guardMinMax = true, ignoreEmpty = false)
        assertFalse(tooLong.isValid)
        assertEquals(LimitKind.MAX, tooLong.lengthError)
        assertEquals(LimitKind.MAX, tooLong.weightError)
        assertEquals(LimitKind.MAX, tooLong.quantityError)
        assertNull(tooLong.widthError)

        // Live edits skip the bounds: the same parcel passes while typing.
        tooLong.validate(guardMinMax = false, ignoreEmpty = false)
        assertTrue(tooLong.isValid)
    }

    @Test
    fun emptyFieldsAndTheMinimumWeight() {
        val empty = parcel(null, 1.0f, 1.0f, 0.5f)
        empty.validate(guardMinMax = true, ignoreEmpty = false)
        assertEquals(LimitKind.EMPTY, empty.lengthError)
        assertEquals(LimitKind.MIN, empty.weightError)

        empty.validate(guardMinMax = true, ignoreEmpty = true)
        assertNull(empty.lengthError)

        // A typed quantity is read as a number and truncated; an empty one is always flagged.
        empty.updateField(ParcelField.QUANTITY, "2.7")
        assertEquals(2, empty.itemDescription.quantity)
        empty.updateField(ParcelField.QUANTITY, "")
        assertEquals(LimitKind.EMPTY, empty.quantityError)
    }
}
