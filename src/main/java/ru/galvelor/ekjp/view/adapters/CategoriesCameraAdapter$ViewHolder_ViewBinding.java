/*
 * Connects a CategoriesCameraAdapter.ViewHolder to the button, panel and list views of an inflated
 * row, and later releases them. The constructor looks up each view by id in source and casts it to
 * its widget type. unbind clears those references and can run only once.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class CategoriesCameraAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets this to null, which marks the binding as used up.
   */
  private CategoriesCameraAdapter.ViewHolder target;

  public CategoriesCameraAdapter$ViewHolder_ViewBinding(CategoriesCameraAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.suggestedCategoryButton = Utils.findRequiredViewAsType(source, R.id.suggestedCategoryButton, "field 'suggestedCategoryButton'", Button.class);
    target.suggestedCategoriesLinearLayout = Utils.findRequiredViewAsType(source, R.id.suggestedCategoriesLinearLayout, "field 'suggestedCategoriesLinearLayout'", LinearLayoutCompat.class);
    target.subCategoriesList = Utils.findRequiredViewAsType(source, R.id.subCategoriesList, "field 'subCategoriesList'", ListView.class);
  }

  @Override
  public void unbind() {
    CategoriesCameraAdapter.ViewHolder target = this.target;
    // A second unbind finds null here and throws, so a double release shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestedCategoryButton = null;
    target.suggestedCategoriesLinearLayout = null;
    target.subCategoriesList = null;
  }
}
