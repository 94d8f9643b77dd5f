/*
 * Looks up the title view for a CategoryWithSubcategoryAdapter.SubcategoryViewHolder and releases
 * it on unbind, which throws if called a second time.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class CategoryWithSubcategoryAdapter$SubcategoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there depends on this.
   */
  private CategoryWithSubcategoryAdapter.SubcategoryViewHolder target;

  public CategoryWithSubcategoryAdapter$SubcategoryViewHolder_ViewBinding(
      CategoryWithSubcategoryAdapter.SubcategoryViewHolder target, View source) {
    this.target = target;

    target.subcategoryTitleTextView = Utils.findRequiredViewAsType(source, R.id.subcategoryTitleTextView, "field 'subcategoryTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryWithSubcategoryAdapter.SubcategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subcategoryTitleTextView = null;
  }
}
