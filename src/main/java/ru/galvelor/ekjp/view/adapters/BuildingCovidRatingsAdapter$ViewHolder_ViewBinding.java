/*
 * Assigns the rating image and municipality name views of a BuildingCovidRatingsAdapter row to its
 * holder's fields when constructed, and sets both back to null on unbind. Unbinding twice throws.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class BuildingCovidRatingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuildingCovidRatingsAdapter.ViewHolder target;

  public BuildingCovidRatingsAdapter$ViewHolder_ViewBinding(
      BuildingCovidRatingsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view is not the expected widget class, so
    // item_municipality_covid_ratings must contain both ids.
    target.municipalityRatingImageView = Utils.findRequiredViewAsType(source, R.id.municipalityRatingImageView, "field 'municipalityRatingImageView'", ImageView.class);
    target.municipalityTextView = Utils.findRequiredViewAsType(source, R.id.municipalityTextView, "field 'municipalityTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BuildingCovidRatingsAdapter.ViewHolder target = this.target;
    // Clearing target first marks this binding as used up for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.municipalityRatingImageView = null;
    target.municipalityTextView = null;
  }
}
