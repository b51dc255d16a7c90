package app.util

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebouncerTest {

    @Test
    fun onlyTheLastActionWithinTheWindowRuns() {
        val debouncer = Debouncer(300)
        val ran = mutableListOf<Int>()
        debouncer.debounce { ran += 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        debouncer.debounce { ran += 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299))
        assertEquals(emptyList<Int>(), ran)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        assertEquals(listOf(2), ran)
    }
}
