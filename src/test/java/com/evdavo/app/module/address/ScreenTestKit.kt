package com.evdavo.app.module.address

import android.os.Looper.getMainLooper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (worker threads post back to it), for at most five seconds. */
internal fun idleUntil(done: () -> Boolean) {
    val deadline = System.nanoTime() + 5_000_000_000
    while (true) {
        shadowOf(getMainLooper()).idle()
        if (done()) return
        assertTrue("timed out", System.nanoTime() < deadline)
        Thread.sleep(20)
    }
}

/** A tap as a user makes it: Extend drops clicks within 300 ms and starts within 500 ms of the last (real time). */
internal fun tap(view: View) {
    Thread.sleep(510)
    view.performClick()
    shadowOf(getMainLooper()).idle()
}

internal fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
