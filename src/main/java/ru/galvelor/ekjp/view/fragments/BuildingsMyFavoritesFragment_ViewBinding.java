/*
 * ButterKnife binding for the favourites fragment. The constructor finds the toolbar, list and
 * progress bar in the inflated view and writes them into the fragment, failing if any id is
 * missing or has the wrong type. unbind sets them back to null so the fragment stops holding views
 * that are gone.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class BuildingsMyFavoritesFragment_ViewBinding implements Unbinder {
  private BuildingsMyFavoritesFragment target;

  @UiThread
  public BuildingsMyFavoritesFragment_ViewBinding(BuildingsMyFavoritesFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.myFavouriteBuildingsRecyclerView = Utils.findRequiredViewAsType(source, R.id.myFavouriteBuildingsRecyclerView, "field 'myFavouriteBuildingsRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingsMyFavoritesFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.myFavouriteBuildingsRecyclerView = null;
    target.progressBar = null;
  }
}
