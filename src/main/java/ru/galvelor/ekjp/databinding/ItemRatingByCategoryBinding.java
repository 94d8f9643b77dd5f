/*
 * Wraps the card built from the item_rating_by_category layout. It holds a category layout, a name
 * text, an icon, a separator, a nested status binding and three parallel rows, each made of a
 * count text, a label text and a ProgressBar. inflate builds the tree and hands it to bind, which
 * checks fourteen IDs in a fixed order. bind stops at the first one it cannot find and throws with
 * that ID's name. Only after every check passes does it build the binding, so no partly filled
 * instance can exist.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public final class ItemRatingByCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView districtNameTextView;

  /**
   * Holds a child binding rather than a bare View: bind wraps the found view with
   * ViewDistrictStatusDarkBinding.bind, and callers reach its inner views through this field.
   */
  @NonNull
  public final ViewDistrictStatusDarkBinding districtStatusView;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final View separatorView;

  /**
   * The top1, top2 and top3 fields form three rows of the same shape. Each count, label and
   * progress bar is looked up separately, so a layout that lacks any one of these nine views fails
   * bind.
   */
  @NonNull
  public final TextView top1Count;

  @NonNull
  public final TextView top1Label;

  @NonNull
  public final ProgressBar top1Progress;

  @NonNull
  public final TextView top2Count;

  @NonNull
  public final TextView top2Label;

  @NonNull
  public final ProgressBar top2Progress;

  @NonNull
  public final TextView top3Count;

  @NonNull
  public final TextView top3Label;

  @NonNull
  public final ProgressBar top3Progress;

  /**
   * Private, so every instance passes through bind's checks first; the argument order must match
   * the call at the end of bind.
   */
  private ItemRatingByCategoryBinding(@NonNull CardView rootView,
      @NonNull LinearLayout categoryLayout, @NonNull TextView districtNameTextView,
      @NonNull ViewDistrictStatusDarkBinding districtStatusView,
      @NonNull SimpleDraweeView icon, @NonNull View separatorView, @NonNull TextView top1Count,
      @NonNull TextView top1Label, @NonNull ProgressBar top1Progress, @NonNull TextView top2Count,
      @NonNull TextView top2Label, @NonNull ProgressBar top2Progress, @NonNull TextView top3Count,
      @NonNull TextView top3Label, @NonNull ProgressBar top3Progress) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.districtNameTextView = districtNameTextView;
    this.districtStatusView = districtStatusView;
    this.icon = icon;
    this.separatorView = separatorView;
    this.top1Count = top1Count;
    this.top1Label = top1Label;
    this.top1Progress = top1Progress;
    this.top2Count = top2Count;
    this.top2Label = top2Label;
    this.top2Progress = top2Progress;
    this.top3Count = top3Count;
    this.top3Label = top3Label;
    this.top3Progress = top3Progress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater set layout params from parent
    // without adding the view. Attaching happens by hand next, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_rating_by_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingByCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out leaves id set to the failing view.
    // For example, if categoryLayout and districtNameTextView are found but districtStatusView is
    // not, id is R.id.districtStatusView and icon is never searched.
    missingId: {
      id = R.id.categoryLayout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.districtNameTextView;
      TextView districtNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (districtNameTextView == null) {
        break missingId;
      }

      id = R.id.districtStatusView;
      // Looked up as a plain View because its only use is as the root passed to the nested bind
      // below.
      View districtStatusView = ViewBindings.findChildViewById(rootView, id);
      if (districtStatusView == null) {
        break missingId;
      }
      // The nested bind runs before icon and the rating rows are searched, so any checks it makes
      // take place at this point in the order.
      ViewDistrictStatusDarkBinding binding_districtStatusView = ViewDistrictStatusDarkBinding.bind(districtStatusView);

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.top1Count;
      TextView top1Count = ViewBindings.findChildViewById(rootView, id);
      if (top1Count == null) {
        break missingId;
      }

      id = R.id.top1Label;
      TextView top1Label = ViewBindings.findChildViewById(rootView, id);
      if (top1Label == null) {
        break missingId;
      }

      id = R.id.top1Progress;
      ProgressBar top1Progress = ViewBindings.findChildViewById(rootView, id);
      if (top1Progress == null) {
        break missingId;
      }

      id = R.id.top2Count;
      TextView top2Count = ViewBindings.findChildViewById(rootView, id);
      if (top2Count == null) {
        break missingId;
      }

      id = R.id.top2Label;
      TextView top2Label = ViewBindings.findChildViewById(rootView, id);
      if (top2Label == null) {
        break missingId;
      }

      id = R.id.top2Progress;
      ProgressBar top2Progress = ViewBindings.findChildViewById(rootView, id);
      if (top2Progress == null) {
        break missingId;
      }

      id = R.id.top3Count;
      TextView top3Count = ViewBindings.findChildViewById(rootView, id);
      if (top3Count == null) {
        break missingId;
      }

      id = R.id.top3Label;
      TextView top3Label = ViewBindings.findChildViewById(rootView, id);
      if (top3Label == null) {
        break missingId;
      }

      id = R.id.top3Progress;
      ProgressBar top3Progress = ViewBindings.findChildViewById(rootView, id);
      if (top3Progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new ItemRatingByCategoryBinding((CardView) rootView, categoryLayout, districtNameTextView,
          binding_districtStatusView, icon, separatorView, top1Count, top1Label, top1Progress,
          top2Count, top2Label, top2Progress, top3Count, top3Label, top3Progress);
    }
    // Turns the int ID left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
