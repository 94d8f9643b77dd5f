/*
 * Binds the view_district_status_dark layout, a RelativeLayout root holding six text views, two
 * arrow images and a plain center view, to final fields. Callers either use an inflate overload,
 * which passes the new root to bind, or call bind directly on an existing tree. bind checks the
 * nine children in declaration order and creates the binding only if all are found. The IDs, types
 * and order match ViewDistrictStatusLightBinding; only the inflated layout differs.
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

public final class ViewDistrictStatusDarkBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any kind of view with this ID satisfies the lookup.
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
   * Private: the only caller is bind, which passes nine children it has checked for null.
   */
  private ViewDistrictStatusDarkBinding(@NonNull RelativeLayout rootView,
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
  public static ViewDistrictStatusDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the root's layout_*
    // attributes are then ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDistrictStatusDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root. A non-null parent still
    // lets the inflater apply the root's layout params.
    View root = inflater.inflate(R.layout.view_district_status_dark, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDistrictStatusDarkBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the exception names the first missing one.
    int id;
    // A break from here skips the return and falls through to the single throw below.
    missingId: {
      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.claimsCountGrowView;
      // If a child with this ID exists but is not a TextView, the cast on the generic result
      // throws ClassCastException here instead of the missing-view error.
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

      // Reached only after all nine lookups returned views.
      return new ViewDistrictStatusDarkBinding((RelativeLayout) rootView, centerView,
          claimsCountGrowView, claimsCountLabelView, claimsGrowArrow, closedClaimsCountGrowView,
          closedClaimsCountLabelView, closedClaimsCountView, closedClaimsGrowArrow,
          districtClaimsCountView);
    }
    // For example, a missing closedClaimsGrowArrow stops the search at the eighth lookup.
    // districtClaimsCountView is never checked, and the message carries a resource name ending in
    // id/closedClaimsGrowArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
