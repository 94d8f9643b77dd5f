package ru.galvelor.ekjp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that tells its listener whether the soft keyboard is shown, judged from the change
 * of its own height between measures (the window must resize for the keyboard): shrinking means
 * the keyboard came up, growing means it went away.
 */
public class LinearLayoutDetectsSoftKeyboard extends LinearLayout {

    private Listener listener;

    public LinearLayoutDetectsSoftKeyboard(Context context) {
        super(context);
    }

    public LinearLayoutDetectsSoftKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutDetectsSoftKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int proposedHeight = MeasureSpec.getSize(heightMeasureSpec);
        int actualHeight = getHeight();
        // Before the first layout the height is 0, and there is nothing to compare with.
        if (listener != null && actualHeight > 0 && actualHeight != proposedHeight) {
            listener.onSoftKeyboardShown(actualHeight > proposedHeight);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface Listener {
        void onSoftKeyboardShown(boolean isShowing);
    }
}
