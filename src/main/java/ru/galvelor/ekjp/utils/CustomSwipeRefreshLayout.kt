/*
 * Swipe-to-refresh container that records where each touch starts and declines to intercept the
 * rest of that gesture when it started lower than the dimen_51 dimension. A drag lower on the
 * screen then goes to child views instead of starting a refresh. Other events get the standard
 * handling.
 */
package ru.galvelor.ekjp.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.galvelor.ekjp.R

class CustomSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var mPrevY = 0f
    /**
     * Reset on every ACTION_DOWN and kept for the whole gesture, so one decision covers all later
     * move events.
     */
    private var mDeclined = false

    // Gestures that start below the top strip are not taken as pull-to-refresh
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mPrevY = ev.y
                mDeclined = false
                if (mPrevY > resources.getDimension(R.dimen.dimen_51)) {
                    mDeclined = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (mDeclined) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
