/*
 * Binds the view_district_status_light layout, a RelativeLayout root holding six text views, two
 * arrow images and a plain center view, to final fields. It uses the same IDs, view types and
 * lookup order as ViewDistrictStatusDarkBinding and differs only in the layout resource it
 * inflates. Either inflate overload passes the new root to bind. bind looks up the nine children
 * and builds the binding only when none is missing; it also works on a tree inflated elsewhere.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ViewDistrictStatusLightBinding implements ViewBinding {
  /**
   * The view getRoot returns; bind requires it to be a RelativeLayout and throws
   * ClassCastException otherwise.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as View, so the lookup accepts any view type carrying this ID.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final TextView claimsCountGrowView;

  @NonNull
  public final TextView claimsCountLabelView;

  @NonNull
  public final ImageView claimsGrowArrow;

  @NonNull
  public final TextView closedClaimsCountGrowView;

  @NonNull
  public final TextView closedClaimsCountLabelView;

  @NonNull
  public final TextView closedClaimsCountView;

  @NonNull
  public final ImageView closedClaimsGrowArrow;

  @NonNull
  public final TextView districtClaimsCountView;

  /**
   * Reachable only from bind, so each stored view has passed a null check.
   */
  private ViewDistrictStatusLightBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerView, @NonNull TextView claimsCountGrowView,
      @NonNull TextView claimsCountLabelView, @NonNull ImageView claimsGrowArrow,
      @NonNull TextView closedClaimsCountGrowView, @NonNull TextView closedClaimsCountLabelView,
      @NonNull TextView closedClaimsCountView, @NonNull ImageView closedClaimsGrowArrow,
      @NonNull TextView districtClaimsCountView) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.claimsCountGrowView = claimsCountGrowView;
    this.claimsCountLabelView = claimsCountLabelView;
    this.claimsGrowArrow = claimsGrowArrow;
    this.closedClaimsCountGrowView = closedClaimsCountGrowView;
    this.closedClaimsCountLabelView = closedClaimsCountLabelView;
    this.closedClaimsCountView = closedClaimsCountView;
    this.closedClaimsGrowArrow = closedClaimsGrowArrow;
    this.districtClaimsCountView = districtClaimsCountView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDistrictStatusLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDistrictStatusLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result as the layout root rather than the parent, while a
    // non-null parent still provides layout params. Attaching happens below.
    View root = inflater.inflate(R.layout.view_district_status_light, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDistrictStatusLightBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the exception names the first missing one.
    int id;
    // A break from inside bypasses the return and reaches the throw after this block.
    missingId: {
      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.claimsCountGrowView;
      TextView claimsCountGrowView = ViewBindings.findChildViewById(rootView, id);
      if (claimsCountGrowView == null) {
        break missingId;
      }

      id = R.id.claimsCountLabelView;
      TextView claimsCountLabelView = ViewBindings.findChildViewById(rootView, id);
      if (claimsCountLabelView == null) {
        break missingId;
      }

      id = R.id.claimsGrowArrow;
      // A child found under this ID that is not an ImageView fails the cast on the generic result
      // with ClassCastException, not with the missing-view message.
      ImageView claimsGrowArrow = ViewBindings.findChildViewById(rootView, id);
      if (claimsGrowArrow == null) {
        break missingId;
      }

      id = R.id.closedClaimsCountGrowView;
      TextView closedClaimsCountGrowView = ViewBindings.findChildViewById(rootView, id);
      if (closedClaimsCountGrowView == null) {
        break missingId;
      }

      id = R.id.closedClaimsCountLabelView;
      TextView closedClaimsCountLabelView = ViewBindings.findChildViewById(rootView, id);
      if (closedClaimsCountLabelView == null) {
        break missingId;
      }

      id = R.id.closedClaimsCountView;
      TextView closedClaimsCountView = ViewBindings.findChildViewById(rootView, id);
      if (closedClaimsCountView == null) {
        break missingId;
      }

      id = R.id.closedClaimsGrowArrow;
      ImageView closedClaimsGrowArrow = ViewBindings.findChildViewById(rootView, id);
      if (closedClaimsGrowArrow == null) {
        break missingId;
      }

      id = R.id.districtClaimsCountView;
      TextView districtClaimsCountView = ViewBindings.findChildViewById(rootView, id);
      if (districtClaimsCountView == null) {
        break missingId;
      }

      // Only reached when every lookup above returned a view.
      return new ViewDistrictStatusLightBinding((RelativeLayout) rootView, centerView,
          claimsCountGrowView, claimsCountLabelView, claimsGrowArrow, closedClaimsCountGrowView,
          closedClaimsCountLabelView, closedClaimsCountView, closedClaimsGrowArrow,
          districtClaimsCountView);
    }
    // For example, if only claimsCountLabelView is absent, the third lookup breaks out and the six
    // later ones are skipped. The message then names the resource ending in
    // id/claimsCountLabelView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
