/*
 * Connects a BuildingsListByMunicipalityFragment to the views of its layout. The constructor looks
 * up nine views by resource id inside source and stores each one in a field of the fragment, and
 * unbind later sets those same fields back to null. The constructor has to run first, and unbind
 * may run only once, because a second call finds the target already cleared and throws.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class BuildingsListByMunicipalityFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields get filled. It is null once unbind has run, and that null is
   * how a repeated unbind is detected.
   */
  private BuildingsListByMunicipalityFragment target;

  public BuildingsListByMunicipalityFragment_ViewBinding(BuildingsListByMunicipalityFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or if the view is not of the given
    // class. The quoted field name is used only in that error message, so a layout missing any of
    // these views fails here while binding, not later through a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.municipalitySearchView = Utils.findRequiredViewAsType(source, R.id.municipalitySearchView, "field 'municipalitySearchView'", SearchView.class);
    target.covidRatingConstraintLayout = Utils.findRequiredViewAsType(source, R.id.covidRatingConstraintLayout, "field 'covidRatingConstraintLayout'", ConstraintLayout.class);
    target.buildingCovidRatingImageView = Utils.findRequiredViewAsType(source, R.id.buildingCovidRatingImageView, "field 'buildingCovidRatingImageView'", ImageView.class);
    target.buildingCovidRatingTextView = Utils.findRequiredViewAsType(source, R.id.buildingCovidRatingTextView, "field 'buildingCovidRatingTextView'", TextView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    target.emptySearchResultTextView = Utils.findRequiredViewAsType(source, R.id.emptySearchResultTextView, "field 'emptySearchResultTextView'", TextView.class);
    target.nearestBuildingRecyclerView = Utils.findRequiredViewAsType(source, R.id.nearestBuildingRecyclerView, "field 'nearestBuildingRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BuildingsListByMunicipalityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fragment's view fields, so the binding counts as released
    // from this point on. The local copy keeps the fragment reachable for the clearing below.
    this.target = null;

    // Once unbind has run, the fragment no longer holds the old views, and any code that reads
    // these fields afterwards gets null.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.municipalitySearchView = null;
    target.covidRatingConstraintLayout = null;
    target.buildingCovidRatingImageView = null;
    target.buildingCovidRatingTextView = null;
    target.loadingProgressBar = null;
    target.emptySearchResultTextView = null;
    target.nearestBuildingRecyclerView = null;
  }
}
