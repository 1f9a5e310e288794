package testing

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper until [check] holds, for ten seconds at most, and asserts that it then holds.
 */
fun waitFor(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!check() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    assertTrue(check())
}
