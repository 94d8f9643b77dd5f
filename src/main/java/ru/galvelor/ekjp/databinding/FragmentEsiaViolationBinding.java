/*
 * Wraps the fragment_esia_violation layout: a ConstraintLayout root with two text views, a
 * separator, a sign-in button and a toolbar. inflate builds the tree and hands its root to bind.
 * bind checks each child ID in order and builds the object only when all five are found; otherwise
 * it throws with the first missing ID's resource name.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentEsiaViolationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountBindingTextView;

  @NonNull
  public final TextView descriptionEsiaTextView;

  /**
   * Typed only as View, so nothing beyond the base View API is assumed about the separator.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final Button signInEsiaButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that only bind creates instances, after every argument has passed its null check.
   */
  private FragmentEsiaViolationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountBindingTextView, @NonNull TextView descriptionEsiaTextView,
      @NonNull View separatorView, @NonNull Button signInEsiaButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountBindingTextView = accountBindingTextView;
    this.descriptionEsiaTextView = descriptionEsiaTextView;
    this.separatorView = separatorView;
    this.signInEsiaButton = signInEsiaButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsiaViolationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsiaViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the call returns this layout's own root instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_esia_violation, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the returned binding is already in the parent's
      // hierarchy; this branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsiaViolationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.accountBindingTextView;
      TextView accountBindingTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountBindingTextView == null) {
        break missingId;
      }

      id = R.id.descriptionEsiaTextView;
      TextView descriptionEsiaTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEsiaTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      // Looked up as a plain View, so any view class with this ID passes the check.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.signInEsiaButton;
      Button signInEsiaButton = ViewBindings.findChildViewById(rootView, id);
      if (signInEsiaButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups succeed.
      return new FragmentEsiaViolationBinding((ConstraintLayout) rootView, accountBindingTextView,
          descriptionEsiaTextView, separatorView, signInEsiaButton, toolbar);
    }
    // Turns the failing ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
