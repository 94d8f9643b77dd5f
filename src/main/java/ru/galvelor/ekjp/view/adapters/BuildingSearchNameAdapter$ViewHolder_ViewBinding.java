/*
 * Binds the search-history text view and separator of a BuildingSearchNameAdapter.ViewHolder from
 * the item view, throwing an exception if either id is missing, and nulls both fields on unbind.
 * The held target is cleared on the first unbind, so calling unbind a second time throws
 * IllegalStateException.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class BuildingSearchNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuildingSearchNameAdapter.ViewHolder target;

  public BuildingSearchNameAdapter$ViewHolder_ViewBinding(BuildingSearchNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.searchHistoryRequestTextView = Utils.findRequiredViewAsType(source, R.id.searchHistoryRequest, "field 'searchHistoryRequestTextView'", TextView.class);
    target.searchResultSeparator = Utils.findRequiredView(source, R.id.searchResultSeparator, "field 'searchResultSeparator'");
  }

  @Override
  public void unbind() {
    BuildingSearchNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchHistoryRequestTextView = null;
    target.searchResultSeparator = null;
  }
}
