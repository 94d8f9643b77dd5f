/*
 * Binds the item_municipality_covid_ratings layout: a ConstraintLayout root with an ImageView, a
 * TextView and a separator View. inflate builds the tree, and bind resolves the three children by
 * id in a fixed order. It returns a binding only if all three are found and otherwise throws with
 * the name of the first missing id.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ItemMunicipalityCovidRatingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView municipalityRatingImageView;

  @NonNull
  public final TextView municipalityTextView;

  @NonNull
  public final View separatorView;

  private ItemMunicipalityCovidRatingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView municipalityRatingImageView, @NonNull TextView municipalityTextView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.municipalityRatingImageView = municipalityRatingImageView;
    this.municipalityTextView = municipalityTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither attached nor given layout params
   * from a parent.
   */
  @NonNull
  public static ItemMunicipalityCovidRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMunicipalityCovidRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_municipality_covid_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMunicipalityCovidRatingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The image view is looked up first, so if it and the text view are both absent the error
      // names municipalityRatingImageView.
      id = R.id.municipalityRatingImageView;
      ImageView municipalityRatingImageView = ViewBindings.findChildViewById(rootView, id);
      if (municipalityRatingImageView == null) {
        break missingId;
      }
      id = R.id.municipalityTextView;
      TextView municipalityTextView = ViewBindings.findChildViewById(rootView, id);
      if (municipalityTextView == null) {
        break missingId;
      }
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }
      return new ItemMunicipalityCovidRatingsBinding((ConstraintLayout) rootView,
          municipalityRatingImageView, municipalityTextView, separatorView);
    }
    // id still holds the value set just before the failing lookup. For example, it is
    // R.id.separatorView when only the separator is missing, which getResourceName turns into
    // ru.galvelor.ekjp:id/separatorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
