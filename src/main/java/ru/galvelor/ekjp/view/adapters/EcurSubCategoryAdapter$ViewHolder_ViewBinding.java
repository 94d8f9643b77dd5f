/*
 * Connects the two views of an EcurSubCategoryAdapter.ViewHolder to children of its row by id, and
 * unbind clears them. A second unbind throws because the stored holder is already null.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class EcurSubCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EcurSubCategoryAdapter.ViewHolder target;

  public EcurSubCategoryAdapter$ViewHolder_ViewBinding(EcurSubCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is missing or the view has a different
    // type.
    target.categoryTitleTextView = Utils.findRequiredViewAsType(source, R.id.categoryTitleTextView, "field 'categoryTitleTextView'", TextView.class);
    target.categoryIconView = Utils.findRequiredViewAsType(source, R.id.categoryIconView, "field 'categoryIconView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    EcurSubCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTitleTextView = null;
    target.categoryIconView = null;
  }
}
