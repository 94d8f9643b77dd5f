/*
 * Connects a CategoryWithSubcategoryAdapter.CategoryViewHolder to the title text and icon views of
 * an inflated category row. The constructor looks up both views by id and type in source. unbind
 * sets them to null and may run only once.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class CategoryWithSubcategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected and rejected.
   */
  private CategoryWithSubcategoryAdapter.CategoryViewHolder target;

  public CategoryWithSubcategoryAdapter$CategoryViewHolder_ViewBinding(
      CategoryWithSubcategoryAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    target.categoryTitleTextView = Utils.findRequiredViewAsType(source, R.id.categoryTitleTextView, "field 'categoryTitleTextView'", TextView.class);
    target.categoryIconView = Utils.findRequiredViewAsType(source, R.id.categoryIconView, "field 'categoryIconView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    CategoryWithSubcategoryAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTitleTextView = null;
    target.categoryIconView = null;
  }
}
