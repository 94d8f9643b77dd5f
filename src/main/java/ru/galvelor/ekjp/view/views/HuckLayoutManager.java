package ru.galvelor.ekjp.view.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager с отключённым автоизмерением
 * ({@link HuckLayoutManager#isAutoMeasureEnabled} возвращает {@code false}).
 */

public class HuckLayoutManager extends LinearLayoutManager {
    public HuckLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure off, RecyclerView sizes itself through the layout manager's onMeasure
        // instead of laying out items first.
        return false;
    }
}
