/*
 * Coordinator behavior that places a constraint layout below the app bar with an extra top offset.
 * It hides that layout when the app bar's bottom comes too close to the layout's own bottom. The
 * constructor reads the offset, and the first measure records the child's base top margin. That
 * margin is then used both to position the child and as the hiding threshold in
 * onDependentViewChanged.
 */
package ru.galvelor.ekjp.view.behaviors;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import ru.galvelor.ekjp.R;

public class FilterCategoryMapBehavior extends CoordinatorLayout.Behavior<ConstraintLayout> {

    private float additionalOffsetX = 0f;
    private int margin = 0;
    private boolean marginRead = false;

    public FilterCategoryMapBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FilterCategoryMapBehavior);
            // When the additionalOffsetX attribute is not set, it falls back to the dimen_48
            // resource, the same value used when no attributes are given at all.
            this.additionalOffsetX = a.getDimension(R.styleable.FilterCategoryMapBehavior_additionalOffsetX, context.getResources().getDimension(R.dimen.dimen_48));
            a.recycle();
        } else {
            this.additionalOffsetX = context.getResources().getDimension(R.dimen.dimen_48);
        }
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, ConstraintLayout child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // The base top margin is read only once, on the first measure. Each measure then sets
        // topMargin to base + offset + 1, e.g. 16 + 48 + 1 = 65.
        if (!marginRead) {
            margin = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).topMargin;
            marginRead = true;
        }
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        params.topMargin = margin + (int) (additionalOffsetX) + 1;
        child.setLayoutParams(params);
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ConstraintLayout child, View dependency) {
        // Making the app bar a dependency is what triggers onDependentViewChanged whenever the app
        // bar moves or changes size.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ConstraintLayout child, View dependency) {
        // For example, an app bar bottom of 200, a child bottom of 190 and a margin of 16 leave a
        // gap of 10, which is below 16, so the child is hidden.
        if (dependency.getBottom() - child.getBottom() < margin) {
            child.setVisibility(View.GONE);
        } else {
            child.setVisibility(View.VISIBLE);
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }

}
