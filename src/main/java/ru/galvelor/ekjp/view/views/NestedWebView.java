/*
 * A WebView that takes part in AndroidX nested scrolling as a child, so a nested-scrolling parent
 * can consume vertical drags before and after the page scrolls. onTouchEvent turns a single-finger
 * gesture into nested-scroll calls: startNestedScroll on down, dispatchNestedPreScroll and
 * dispatchNestedScroll on move, and stopNestedScroll on up, on cancel, on multi-touch or on a
 * downward drag at the page top. Every nested-scrolling method is forwarded to one
 * NestedScrollingChildHelper. Events are handled on a copy shifted by nestedOffsetY, the distance
 * the view has moved in its window during the gesture, so the WebView sees steady coordinates.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * Кастомная WebView с поддержкой работы Nested скрола.
 **/
public class NestedWebView extends WebView implements NestedScrollingChild, NestedScrollingChild2 {
    /**
     * Y of the previous event in view coordinates, corrected by each window shift so the next
     * deltaY measures only the finger's own travel.
     */
    private int lastY;
    /**
     * Output of the dispatch calls: how far the view moved in its window, with index 1 holding the
     * vertical shift.
     */
    private final int[] scrollOffset = new int[2];
    /**
     * Output of dispatchNestedPreScroll: how much of the offered distance the parent consumed,
     * with index 1 holding the vertical part.
     */
    private final int[] scrollConsumed = new int[2];
    /**
     * Sum of the window shifts since ACTION_DOWN, added to each copied event's location.
     */
    private int nestedOffsetY;
    /**
     * Holds the nested-scrolling state that every override below delegates to.
     */
    private NestedScrollingChildHelper childHelper;

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        // Passes the platform WebView style attribute so views inflated from XML get the standard
        // WebView defaults.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must be assigned before the next line, because setNestedScrollingEnabled is overridden
        // to call childHelper.
        childHelper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
    }

    @Override
    protected void onOverScrolled(final int scrollX, final int scrollY, final boolean clampedX, final boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Once the page reaches an edge, ancestors are asked not to intercept the rest of the
        // touch stream.
        requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean retValue = false;

        // Works on a copy so the offsetLocation calls below leave the caller's event untouched;
        // each return path recycles the copy.
        MotionEvent vtev = MotionEvent.obtain(event);
        int motionEventIndex = vtev.findPointerIndex(0);

        // If the pointer with id 0 is not in the event, the copy goes to the WebView unchanged and
        // no nested scrolling happens.
        if (motionEventIndex == -1) {
            retValue = super.onTouchEvent(vtev);
            vtev.recycle();
            return retValue;
        }

        int pointerCount = vtev.getPointerCount();
        // With two or more fingers the parent may not intercept and any nested scroll ends; the
        // WebView handles the gesture alone.
        if (pointerCount >= 2) {
            requestDisallowInterceptTouchEvent(true);
            stopNestedScroll();
            retValue = super.onTouchEvent(vtev);
            vtev.recycle();
            return retValue;
        } else {
            // A single finger lets the parent intercept again.
            requestDisallowInterceptTouchEvent(false);
        }

        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }

        // The raw Y is read before the offset is applied, so lastY and deltaY use the unshifted
        // position.
        int eventY = (int) vtev.getY();
        vtev.offsetLocation(0, nestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                retValue = super.onTouchEvent(vtev);
                lastY = eventY;
                // start NestedScroll
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Positive when the finger moves up.
                int deltaY = lastY - eventY;
                // NestedPreScroll
                if (getScrollY() > 0 || deltaY > 0) {
                    if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                        // Example: lastY 500 and eventY 480 give deltaY 20; if the parent consumes
                        // 15 and the view moves up 15 (scrollOffset[1] = -15), deltaY becomes 5,
                        // lastY 495 and nestedOffsetY drops by 15.
                        deltaY -= scrollConsumed[1];
                        lastY = eventY - scrollOffset[1];
                        vtev.offsetLocation(0, -scrollOffset[1]);
                        nestedOffsetY += scrollOffset[1];
                    }
                    retValue = super.onTouchEvent(vtev);

                    // NestedScroll
                    if (dispatchNestedScroll(0, scrollOffset[1], 0, deltaY, scrollOffset)) {
                        vtev.offsetLocation(0, scrollOffset[1]);
                        nestedOffsetY += scrollOffset[1];
                        lastY -= scrollOffset[1];
                    }
                } else {
                    stopNestedScroll();
                    retValue = super.onTouchEvent(vtev);
                    vtev.recycle();
                    return retValue;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The WebView gets the up or cancel event first, then the nested scroll ends.
                retValue = super.onTouchEvent(vtev);
                stopNestedScroll();
                break;
            }
        }

        vtev.recycle();
        return retValue;
    }

    // Nested Scroll implements

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Each override below forwards to childHelper; the overloads without a type argument use
        // the helper's touch-type default.
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public void stopNestedScroll(int type) {
        childHelper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow,
                type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

}
