/*
 * Image button that cycles through three flash modes on each click and shows the drawable for the
 * current mode as its background. The starting mode and the three drawables come from XML
 * attributes. Every change, whether by click or by setState, redraws the button and notifies the
 * registered listener.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import ru.galvelor.ekjp.R;

public class FlashToggle extends AppCompatImageButton implements View.OnClickListener {

    /**
     * порядок состояний
     */
    public static final int STATE_AUTO = 0;
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 2;
    /**
     * количество состояний
     */
    private static final int STATE_COUNT = 3;
    /**
     * массив изображений для состояний
     */
    private Drawable img[] = new Drawable[STATE_COUNT];
    /**
     * текущее состояние
     */
    private int state;
    /**
     * слушатель
     */
    private OnChangeStateListener listener;

    /**
     * This is the only constructor; it applies the XML mode and images, then handles the button's
     * own clicks.
     */
    public FlashToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleAttributes(context, attrs);
        setOnClickListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is dropped on detach, so a reattached toggle stays silent until a listener
        // is set again.
        if (listener != null) listener = null;
    }

    @Override
    public void onClick(View view) {
        changeState();
    }

    public void setOnChangeStateListener(OnChangeStateListener l) {
        listener = l;
    }

    /**
     * Only attributes present in XML are visited, so a missing flashState leaves state at 0,
     * STATE_AUTO. The TypedArray is recycled before the initial image is applied.
     */
    private void handleAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlashToggle);
        int count = a.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int attr = a.getIndex(i);
            // Case values are indices into R.styleable.FlashToggle.
            switch (attr) {
                case R.styleable.FlashToggle_flashState:
                    state = a.getInt(attr, 0);
                    break;
                case R.styleable.FlashToggle_flashStateAutoDrawable:
                    img[STATE_AUTO] = a.getDrawable(attr);
                    break;
                case R.styleable.FlashToggle_flashStateOffDrawable:
                    img[STATE_OFF] = a.getDrawable(attr);
                    break;
                case R.styleable.FlashToggle_flashStateOnDrawable:
                    img[STATE_ON] = a.getDrawable(attr);
                    break;
            }
        }
        a.recycle();
        setValues();
    }

    private void setValues() {
        setBackgroundDrawable(img[state]);
    }

    /**
     * Like a click, this redraws the button and notifies the listener.
     */
    public void setState(int state) {
        this.state = state;
        setValues();
        if (listener != null) listener.onChangeStateFlashToggle(this.state);
    }

    public int getState() {
        return state;
    }

    /**
     * Advances AUTO (0) to ON (1) to OFF (2), then wraps from 2 back to AUTO.
     */
    private void changeState() {
        if (state < STATE_COUNT - 1) state++;
        else state = STATE_AUTO;
        setValues();
        if (listener != null) listener.onChangeStateFlashToggle(state);
    }

    public interface OnChangeStateListener {
        void onChangeStateFlashToggle(int state);
    }
}
