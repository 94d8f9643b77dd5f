/*
 * Connects a FilterSubcategoriesAdapter.ViewHolder, and its leading-row subclass that adds no
 * views, to the row layout. The constructor finds three views by ID and type and stores them, and
 * unbind sets them back to null.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class FilterSubcategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterSubcategoriesAdapter.ViewHolder target;

  public FilterSubcategoriesAdapter$ViewHolder_ViewBinding(FilterSubcategoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if the layout lacks the ID or holds a view of another type
    // there.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", ConstraintLayout.class);
    target.subcategoryTitleTextView = Utils.findRequiredViewAsType(source, R.id.subcategoryTitleTextView, "field 'subcategoryTitleTextView'", TextView.class);
    target.categoryDescriptionImageView = Utils.findRequiredViewAsType(source, R.id.categoryDescriptionImageView, "field 'categoryDescriptionImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterSubcategoriesAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.subcategoryTitleTextView = null;
    target.categoryDescriptionImageView = null;
  }
}
