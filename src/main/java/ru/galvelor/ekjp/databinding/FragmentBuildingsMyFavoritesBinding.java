/*
 * Binds the fragment_buildings_my_favorites layout, whose ConstraintLayout root holds a
 * RecyclerView, a ProgressBar and a Toolbar. inflate builds the view tree and passes it to bind.
 * bind resolves the three ids in order and either returns a binding with all of them set or throws
 * a NullPointerException naming the first id it could not find.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentBuildingsMyFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView myFavouriteBuildingsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only path to an instance and each field is non-null.
   */
  private FragmentBuildingsMyFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView myFavouriteBuildingsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.myFavouriteBuildingsRecyclerView = myFavouriteBuildingsRecyclerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingsMyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingsMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; attaching,
    // when asked, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_buildings_my_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingsMyFavoritesBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.myFavouriteBuildingsRecyclerView;
      RecyclerView myFavouriteBuildingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // A null here stops the remaining lookups, and id still holds
      // R.id.myFavouriteBuildingsRecyclerView for the message below.
      if (myFavouriteBuildingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentBuildingsMyFavoritesBinding((ConstraintLayout) rootView,
          myFavouriteBuildingsRecyclerView, progressBar, toolbar);
    }
    // getResourceName turns the failing int id into its package:type/entry name, e.g.
    // package:id/progressBar when only the progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
