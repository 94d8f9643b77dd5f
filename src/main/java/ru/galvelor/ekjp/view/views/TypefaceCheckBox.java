/*
 * A check box that takes its font from the fontAssetName layout attribute and shows its label with
 * no transformation. Only the constructors with an AttributeSet apply the font; the one-argument
 * constructor keeps the default.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.utils.TypefaceUtils;

public class TypefaceCheckBox extends AppCompatCheckBox {

    public TypefaceCheckBox(Context context) {
        super(context);
    }

    public TypefaceCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(attrs);
    }

    public TypefaceCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypeface(attrs);
    }

    private void initTypeface(AttributeSet attrs) {
        // Reads the attribute set declared for TypefaceButton, so layouts use the same
        // fontAssetName attribute on both widgets.
        TypedArray attributeArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TypefaceButton, 0, 0);
        // Drops any transformation from a style, so the label shows exactly as written.
        setTransformationMethod(null);
        try {
            String fontPath = attributeArray.getString(R.styleable.TypefaceButton_fontAssetName);
            Typeface typeface = TypefaceUtils.loadTypeface(getContext(), fontPath);
            if (typeface != null) {
                setTypeface(typeface);
            }
        } finally {
            // Recycling in finally returns the TypedArray even when font loading throws.
            attributeArray.recycle();

        }
    }
}
