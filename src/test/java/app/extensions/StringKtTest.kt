package app.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringKtTest {

    @Test
    fun vietnameseMarksAreRemovedForSearch() {
        assertEquals("Duong Nguyen Hue, Quan 1", removeDiacritics("Đường Nguyễn Huệ, Quận 1"))
        assertEquals("aeiouyd AEIOUYD", removeDiacritics("ắếịộữỹđ ẮẾỊỘỮỸĐ"))
        assertEquals("plain text 123", removeDiacritics("plain text 123"))
    }

    @Test
    fun emptyMeansNullOrNoCharacters() {
        assertFalse((null as String?).isNotNullOrEmpty())
        assertFalse("".isNotNullOrEmpty())
        assertTrue(" ".isNotNullOrEmpty())
    }
}
