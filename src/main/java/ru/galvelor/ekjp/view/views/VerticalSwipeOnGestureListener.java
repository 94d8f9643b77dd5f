/*
 * Turns fling gestures into upward or downward swipe callbacks. A fling counts only if horizontal
 * drift stays within 150 px, vertical speed exceeds 50 px/s and vertical travel exceeds 50 px. For
 * example, with start y 400, end y 300, x drift 20 and velocityY -900, diffY is 100, so
 * onGestureTopMovement fires.
 */
package ru.galvelor.ekjp.view.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class VerticalSwipeOnGestureListener extends GestureDetector.SimpleOnGestureListener {
    private static final int SWIPE_MIN_DISTANCE = 50;
    private static final int SWIPE_MAX_OPPOSITE_AXIS = 150;
    private static final int SWIPE_THRESHOLD_VELOCITY = 50;

    public static interface OnVerticalMovementListener {
        void onGestureBottomMovement(float velocityX, float velocityY);
        void onGestureTopMovement(float velocityX, float velocityY);
    }

    private OnVerticalMovementListener onVerticalMovementListener;

    public VerticalSwipeOnGestureListener(OnVerticalMovementListener onVerticalMovementListener) {
        this.onVerticalMovementListener = onVerticalMovementListener;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            float diffX = e1.getX() - e2.getX();
            float diffY = e1.getY() - e2.getY();
            // Too much sideways movement means the fling is not treated as a vertical swipe.
            if (Math.abs(diffX) > SWIPE_MAX_OPPOSITE_AXIS) {
                return false;
            }
            // движение вверх или вниз
            if (Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                if (onVerticalMovementListener != null) {
                    if (diffY > SWIPE_MIN_DISTANCE) {
                        // движение вверх
                        onVerticalMovementListener.onGestureTopMovement(velocityX, velocityY);
                    } else if (-diffY > SWIPE_MIN_DISTANCE) {
                        // движение вниз
                        onVerticalMovementListener.onGestureBottomMovement(velocityX, velocityY);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while measuring is printed, and the fling is ignored.
            e.printStackTrace();
        }
        // Always returns false, so the fling is never reported as consumed, even after a callback.
        return false;
    }

    /**
     * After this, flings are still measured but reported to no one.
     */
    public void removeMovementListener() {
        onVerticalMovementListener = null;
    }
}
