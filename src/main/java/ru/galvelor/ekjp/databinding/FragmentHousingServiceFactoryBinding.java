/*
 * Binds the fragment_housing_service_factory layout, whose root is a CardView, to typed fields.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * serviceContainer and titleServiceTextView, throws NullPointerException naming the first one
 * absent, and otherwise constructs the binding.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentHousingServiceFactoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for a child.
   */
  @NonNull
  public final CardView preFillDataCardView;

  @NonNull
  public final FrameLayout serviceContainer;

  @NonNull
  public final TextView titleServiceTextView;

  private FragmentHousingServiceFactoryBinding(@NonNull CardView rootView,
      @NonNull CardView preFillDataCardView, @NonNull FrameLayout serviceContainer,
      @NonNull TextView titleServiceTextView) {
    this.rootView = rootView;
    this.preFillDataCardView = preFillDataCardView;
    this.serviceContainer = serviceContainer;
    this.titleServiceTextView = titleServiceTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHousingServiceFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHousingServiceFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card itself, which bind then casts.
    // Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_housing_service_factory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHousingServiceFactoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a CardView, before any child lookup runs.
      CardView preFillDataCardView = (CardView) rootView;

      id = R.id.serviceContainer;
      FrameLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      id = R.id.titleServiceTextView;
      TextView titleServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleServiceTextView == null) {
        break missingId;
      }

      return new FragmentHousingServiceFactoryBinding((CardView) rootView, preFillDataCardView,
          serviceContainer, titleServiceTextView);
    }
    // Reached only by a break. id names the missing view; for example, it is R.id.serviceContainer
    // when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
