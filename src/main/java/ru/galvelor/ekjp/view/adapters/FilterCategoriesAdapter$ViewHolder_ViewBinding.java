/*
 * Connects a FilterCategoriesAdapter.ViewHolder to its row layout. The constructor finds five
 * views by ID in the inflated row, checks each against the expected type, and stores them in the
 * holder's fields; unbind sets the same fields back to null.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class FilterCategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterCategoriesAdapter.ViewHolder target;

  public FilterCategoriesAdapter$ViewHolder_ViewBinding(FilterCategoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing ID, or a view of another class, makes ButterKnife throw
    // here at binding time instead of leaving a null field for later.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", ConstraintLayout.class);
    target.categoryTitleTextView = Utils.findRequiredViewAsType(source, R.id.categoryTitleTextView, "field 'categoryTitleTextView'", TextView.class);
    target.categoryIconView = Utils.findRequiredViewAsType(source, R.id.categoryIconView, "field 'categoryIconView'", SimpleDraweeView.class);
    target.categoryDescriptionImageView = Utils.findRequiredViewAsType(source, R.id.categoryDescriptionImageView, "field 'categoryDescriptionImageView'", ImageView.class);
    target.subcategoryIndicator = Utils.findRequiredViewAsType(source, R.id.subcategoryIndicator, "field 'subcategoryIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterCategoriesAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.categoryTitleTextView = null;
    target.categoryIconView = null;
    target.categoryDescriptionImageView = null;
    target.subcategoryIndicator = null;
  }
}
