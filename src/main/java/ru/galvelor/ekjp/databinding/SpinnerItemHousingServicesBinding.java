/*
 * Binds the spinner_item_housing_services layout, whose single TextView root serves as both
 * getRoot() and itemTextView. Both inflate overloads create the view, optionally attach it, and
 * then call bind. bind does no child lookup; it just casts and wraps the root.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galvelor.ekjp.R;

public final class SpinnerItemHousingServicesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTextView;

  private SpinnerItemHousingServicesBinding(@NonNull TextView rootView,
      @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemHousingServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent and false, so the view starts without parent
    // layout params or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemHousingServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_housing_services, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemHousingServicesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException before any binding is built.
    TextView itemTextView = (TextView) rootView;

    return new SpinnerItemHousingServicesBinding((TextView) rootView, itemTextView);
  }
}
