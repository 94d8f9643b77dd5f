/*
 * A text view that applies a font named in its fontAssetName layout attribute and can switch fonts
 * later through setFont. Unlike the button and check box it reads its own attribute set and keeps
 * any text transformation. A font that fails to load leaves the current typeface.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.utils.TypefaceUtils;

public class TypefaceTextView extends AppCompatTextView {

    public TypefaceTextView(Context context) {
        super(context);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(attrs);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypeface(attrs);
    }

    private void initTypeface(AttributeSet attrs) {
        // Only the constructors given an AttributeSet reach this; no exception is caught here, so
        // a loading failure propagates out of the constructor after the finally block.
        TypedArray attributeArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TypefaceTextView, 0, 0);
        try {
            String fontPath = attributeArray.getString(R.styleable.TypefaceTextView_fontAssetName);
            Typeface typeface = TypefaceUtils.loadTypeface(getContext(), fontPath);
            if (typeface != null) {
                setTypeface(typeface);
            }
        } finally {
            attributeArray.recycle();
        }
    }

    /**
     * Any exception from loading is caught and printed, and a null typeface is skipped, so in both
     * cases the view keeps its current font.
     */
    public void setFont(final String fontPath) {
        try {
            Typeface typeface = TypefaceUtils.loadTypeface(getContext(), fontPath);
            if (typeface != null) {
                setTypeface(typeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
