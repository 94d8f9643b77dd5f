/*
 * Auto-complete field whose suggestion list opens on gaining focus and on each tap, listing every
 * adapter item even when nothing is typed. enoughToFilter always returns true, so any text length,
 * including none, is enough to filter. Both triggers go through showFullDropDown.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * AutoCompleteTextView that opens its list on focus and on click, even with no text typed.
 */
public class DropDownAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public DropDownAutoCompleteTextView(Context context) {
        super(context);
        init();
    }

    public DropDownAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DropDownAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A tap on a field that already has focus causes no focus change, so this listener is what
        // reopens the list.
        setOnClickListener(v -> showFullDropDown());
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            showFullDropDown();
        }
    }

    /**
     * Does nothing until an adapter is set and the view's window is visible, for example when
     * focus arrives before the window is shown.
     */
    private void showFullDropDown() {
        // Filtering with an empty text lists every item.
        if (getAdapter() != null && getWindowVisibility() == VISIBLE) {
            // Calls performFiltering directly, which skips the threshold check that typing would
            // go through.
            performFiltering("", 0);
            showDropDown();
        }
    }
}
