/*
 * Binds the title text view and icon view of a CategoryAdapter row holder and releases them. The
 * constructor finds each view by id in the row view and assigns it to the holder, and unbind nulls
 * those fields and its own target.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder target;

  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.categoryTitleTextView = Utils.findRequiredViewAsType(source, R.id.categoryTitleTextView, "field 'categoryTitleTextView'", TextView.class);
    // Throws an exception naming the field if the id is absent or the view is not a
    // SimpleDraweeView.
    target.categoryIconView = Utils.findRequiredViewAsType(source, R.id.categoryIconView, "field 'categoryIconView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.ViewHolder target = this.target;
    // Throws on a second call, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTitleTextView = null;
    target.categoryIconView = null;
  }
}
