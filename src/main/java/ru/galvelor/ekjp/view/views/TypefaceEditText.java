/*
 * EditText that, when inflated from XML, reads a font asset name from the TypefaceTextView
 * styleable and applies the typeface that TypefaceUtils loads for it.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.utils.TypefaceUtils;

/**
 * EditText with a font from assets, read from the same attribute as TypefaceTextView.
 */
public class TypefaceEditText extends AppCompatEditText {

    public TypefaceEditText(Context context) {
        // Created from code there are no attributes to read, so the default typeface stays.
        super(context);
    }

    public TypefaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(attrs);
    }

    public TypefaceEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypeface(attrs);
    }

    private void initTypeface(AttributeSet attrs) {
        TypedArray attributeArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TypefaceTextView, 0, 0);
        try {
            // getString returns null when the attribute is absent; if no typeface comes back, the
            // inherited one is kept.
            Typeface typeface = TypefaceUtils.loadTypeface(getContext(), attributeArray.getString(R.styleable.TypefaceTextView_fontAssetName));
            if (typeface != null) {
                setTypeface(typeface);
            }
        } finally {
            // The typed array is returned to the system in finally, so this happens even if
            // loading the font throws.
            attributeArray.recycle();
        }
    }
}
