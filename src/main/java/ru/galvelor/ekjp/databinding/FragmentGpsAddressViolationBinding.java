/*
 * Gives typed references to the views of the fragment_gps_address_violation layout, so callers use
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. Bind finds ten required children by id and passes them, with the root, to the
 * private constructor. A binding exists only when every child was found; otherwise bind throws
 * with the name of the first absent id. All fields are final and set once, so the binding reflects
 * the tree it was built from.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.galvelor.ekjp.R;

public final class FragmentGpsAddressViolationBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. Bind casts the incoming view to ConstraintLayout, so a
   * root of another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressLocationLayout;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final LinearLayout continueButtonLayout;

  @NonNull
  public final LinearLayout determineLocationLayout;

  @NonNull
  public final TextView goToOpenSpaceTextView;

  @NonNull
  public final FrameLayout identifyAgainButtonLayout;

  @NonNull
  public final TextView identifyAgainTextView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, with every argument already checked non-null.
   * Several arguments share a type, so a swapped order in the call would still compile and
   * silently mix up fields.
   */
  private FragmentGpsAddressViolationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressLocationLayout, @NonNull TextView addressTextView,
      @NonNull Button continueButton, @NonNull LinearLayout continueButtonLayout,
      @NonNull LinearLayout determineLocationLayout, @NonNull TextView goToOpenSpaceTextView,
      @NonNull FrameLayout identifyAgainButtonLayout, @NonNull TextView identifyAgainTextView,
      @NonNull MapView mapView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressLocationLayout = addressLocationLayout;
    this.addressTextView = addressTextView;
    this.continueButton = continueButton;
    this.continueButtonLayout = continueButtonLayout;
    this.determineLocationLayout = determineLocationLayout;
    this.goToOpenSpaceTextView = goToOpenSpaceTextView;
    this.identifyAgainButtonLayout = identifyAgainButtonLayout;
    this.identifyAgainTextView = identifyAgainTextView;
    this.mapView = mapView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpsAddressViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root comes back detached and the caller places
    // it in a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpsAddressViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards when asked, so bind always receives the
    // layout's own root rather than the parent. The parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_gps_address_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpsAddressViolationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break, id names the view that was
    // null. Checks run in this order and stop at the first gap; for example, with addressTextView
    // absent, continueButton and every later id are never looked up.
    missingId: {
      id = R.id.addressLocationLayout;
      // The lookup's generic result is cast on assignment, so a view of another class under this
      // id throws ClassCastException rather than counting as missing.
      LinearLayout addressLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLocationLayout == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continueButtonLayout;
      LinearLayout continueButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonLayout == null) {
        break missingId;
      }

      id = R.id.determineLocationLayout;
      LinearLayout determineLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (determineLocationLayout == null) {
        break missingId;
      }

      id = R.id.goToOpenSpaceTextView;
      TextView goToOpenSpaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (goToOpenSpaceTextView == null) {
        break missingId;
      }

      id = R.id.identifyAgainButtonLayout;
      FrameLayout identifyAgainButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (identifyAgainButtonLayout == null) {
        break missingId;
      }

      id = R.id.identifyAgainTextView;
      TextView identifyAgainTextView = ViewBindings.findChildViewById(rootView, id);
      if (identifyAgainTextView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, which keeps the @NonNull promise on
      // every field.
      return new FragmentGpsAddressViolationBinding((ConstraintLayout) rootView,
          addressLocationLayout, addressTextView, continueButton, continueButtonLayout,
          determineLocationLayout, goToOpenSpaceTextView, identifyAgainButtonLayout,
          identifyAgainTextView, mapView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
