/*
 * Extends the collapsing toolbar with two optional XML font attributes and applies them to the
 * expanded and collapsed titles while the view is built. Only the constructors that receive
 * attributes read them, so a layout created from code alone keeps the default typefaces.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.galvelor.ekjp.R;

public class TypefaceCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public TypefaceCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public TypefaceCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initExpandedTitleTypeface(attrs);
    }

    public TypefaceCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initExpandedTitleTypeface(attrs);
    }

    private void initExpandedTitleTypeface(AttributeSet attrs) {
        // With no default style attribute or resource, values come only from the XML attributes
        // and the theme.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TypefaceCollapsingToolbarLayout, 0, 0);
        try {
            // styleable index 1: expanded title font
            if (a.hasValue(R.styleable.TypefaceCollapsingToolbarLayout_expandedTitleFont)) {
                // A missing font is skipped rather than applied, keeping the current expanded
                // typeface.
                Typeface font = ResourcesCompat.getFont(getContext(), a.getResourceId(R.styleable.TypefaceCollapsingToolbarLayout_expandedTitleFont, 0));
                if (font != null) {
                    setExpandedTitleTypeface(font);
                }
            }

            // styleable index 0: collapsed title font
            if (a.hasValue(R.styleable.TypefaceCollapsingToolbarLayout_collapsedTitleFont)) {
                Typeface font = ResourcesCompat.getFont(getContext(), a.getResourceId(R.styleable.TypefaceCollapsingToolbarLayout_collapsedTitleFont, 0));
                if (font != null) {
                    setCollapsedTitleTypeface(font);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The TypedArray is recycled in every case, including after an exception.
            a.recycle();
        }
    }
}
