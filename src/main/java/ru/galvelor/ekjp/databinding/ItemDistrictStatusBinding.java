/*
 * Binds the item_district_status layout, a CardView root with a name text view, an icon and an
 * embedded sub-layout. The sub-layout is held as its own binding object rather than as a raw view.
 * bind finds the sub-layout's root by id and passes it to ViewDistrictStatusDarkBinding.bind, then
 * looks up the icon. A missing id at any of the three steps ends in the shared error below.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

@SuppressWarnings("unused")
public final class ItemDistrictStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView districtNameTextView;

  /**
   * A binding object, not a view; it is built from the child found under R.id.districtStatusView.
   */
  @NonNull
  public final ViewDistrictStatusDarkBinding districtStatusView;

  @NonNull
  public final SimpleDraweeView icon;

  private ItemDistrictStatusBinding(@NonNull CardView rootView,
      @NonNull TextView districtNameTextView,
      @NonNull ViewDistrictStatusDarkBinding districtStatusView, @NonNull SimpleDraweeView icon) {
    this.rootView = rootView;
    this.districtNameTextView = districtNameTextView;
    this.districtStatusView = districtStatusView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistrictStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistrictStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_district_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistrictStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.districtNameTextView;
      TextView districtNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (districtNameTextView == null) {
        break missingId;
      }

      id = R.id.districtStatusView;
      // Typed as plain View because only the nested binding made from it is kept.
      View districtStatusView = ViewBindings.findChildViewById(rootView, id);
      if (districtStatusView == null) {
        break missingId;
      }
      // The nested bind runs before the icon lookup, so it runs even when icon later turns out to
      // be missing.
      ViewDistrictStatusDarkBinding districtStatusViewBinding = ViewDistrictStatusDarkBinding.bind(districtStatusView);

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemDistrictStatusBinding((CardView) rootView, districtNameTextView,
          districtStatusViewBinding, icon);
    }
    // id still holds the failed lookup; e.g. with both earlier views found and icon absent, the
    // message names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
