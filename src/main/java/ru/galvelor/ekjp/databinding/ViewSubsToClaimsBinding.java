/*
 * Binds view_subs_to_claims, a CardView, to its single required child, the LinearLayout
 * subsToClaimsLayout. inflate creates the card and passes it to bind. bind either returns the
 * binding or throws a NullPointerException naming subsToClaimsLayout when that child is absent.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ViewSubsToClaimsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout subsToClaimsLayout;

  private ViewSubsToClaimsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout subsToClaimsLayout) {
    this.rootView = rootView;
    this.subsToClaimsLayout = subsToClaimsLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubsToClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubsToClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the card itself is returned; attaching happens by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_subs_to_claims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubsToClaimsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subsToClaimsLayout;
      LinearLayout subsToClaimsLayout = ViewBindings.findChildViewById(rootView, id);
      if (subsToClaimsLayout == null) {
        break missingId;
      }

      // Only one lookup guards this, so a missing layout always reports subsToClaimsLayout; the
      // cast throws ClassCastException if the root is not a CardView.
      return new ViewSubsToClaimsBinding((CardView) rootView, subsToClaimsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
