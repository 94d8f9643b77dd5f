/*
 * Sizes and spaces the item views of a horizontal list. Once setParentWidth supplies the list
 * width, each item gets a fraction of that width, set by getScalingValueWidth. Before that, or
 * when the width is not positive, every item takes defaultWidth. setMargin fills one item's layout
 * params: the outer edges of the row get sideMargin and the gaps between items get standardMargin.
 */
package ru.galvelor.ekjp.view.adapters.base;

import android.view.ViewGroup;

/**
 * Адаптер для использования в горизонтально скроллящихся списках
 */
public abstract class BaseHorizontalRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    private int standardMargin;
    private int sideMargin;
    private int estimatedWidth;
    private int defaultWidth;

    public BaseHorizontalRecyclerAdapter(int margin, int sideMargin, int defaultWidth) {
        super();
        this.standardMargin = margin;
        this.sideMargin = sideMargin;
        this.defaultWidth = defaultWidth;
    }

    public void setParentWidth(int parentWidth) {
        // For example, a parent width of 1000 and a scale of 0.8 give 800. The notify call rebinds
        // the items so they pick up the new width.
        estimatedWidth = (int) (parentWidth * getScalingValueWidth());
        notifyDataSetChanged();
    }

    protected abstract float getScalingValueWidth();

    protected void setMargin(ViewGroup.MarginLayoutParams params, int position) {
        if (items.size() == 1) {
            if (estimatedWidth <= 0)
                params.width = defaultWidth;
            else
                params.width = ((int) (estimatedWidth / getScalingValueWidth())) - (sideMargin * 2) - 1;
            params.setMargins(sideMargin, 0, sideMargin, 0);
        } else {
            if (estimatedWidth <= 0)
                params.width = defaultWidth;
            else
                params.width = estimatedWidth;
            if (position == 0) {
                params.setMargins(sideMargin, 0, standardMargin, 0);
            } else if (position == items.size() - 1) {
                params.setMargins(standardMargin, 0, sideMargin, 0);
            } else {
                params.setMargins(standardMargin, 0, standardMargin, 0);
            }
        }
    }
}
