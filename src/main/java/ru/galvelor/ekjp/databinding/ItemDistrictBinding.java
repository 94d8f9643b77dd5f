/*
 * Binds the item_district layout, a ConstraintLayout root with a district name text view and an
 * icon. Both inflate overloads delegate to bind. bind finds the two children by id in order and
 * throws on the first one absent, so a returned binding always has both views set.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

@SuppressWarnings("unused")
public final class ItemDistrictBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView districtNameTextView;

  /**
   * A Fresco SimpleDraweeView from com.facebook.drawee.
   */
  @NonNull
  public final SimpleDraweeView icon;

  private ItemDistrictBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView districtNameTextView, @NonNull SimpleDraweeView icon) {
    this.rootView = rootView;
    this.districtNameTextView = districtNameTextView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; addView attaches afterwards and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistrictBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted lookup; e.g. if districtNameTextView exists but icon does not,
    // the break leaves id on R.id.icon and the message names icon.
    missingId: {
      id = R.id.districtNameTextView;
      TextView districtNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (districtNameTextView == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDistrictBinding((ConstraintLayout) rootView, districtNameTextView, icon);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
