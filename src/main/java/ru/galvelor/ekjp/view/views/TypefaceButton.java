/*
 * A button that takes its font from the fontAssetName layout attribute and shows its text with no
 * transformation. Only the constructors with an AttributeSet do this; the one-argument constructor
 * keeps the default typeface.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.utils.TypefaceUtils;

public class TypefaceButton extends AppCompatButton {

    public TypefaceButton(Context context) {
        super(context);
    }

    public TypefaceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(attrs);
    }

    public TypefaceButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypeface(attrs);
    }

    private void initTypeface(AttributeSet attrs) {
        TypedArray attributeArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TypefaceButton, 0, 0);
        // Removing the transformation method shows the text as written, so, for example, an
        // all-caps transformation from a style is dropped.
        setTransformationMethod(null);
        try {
            String fontPath = attributeArray.getString(R.styleable.TypefaceButton_fontAssetName);
            Typeface typeface = TypefaceUtils.loadTypeface(getContext(), fontPath);
            // A null result leaves the current typeface in place.
            if (typeface != null) {
                setTypeface(typeface);
            }
        } finally {
            // Recycling in finally returns the TypedArray even when font loading throws.
            attributeArray.recycle();
        }
    }
}
