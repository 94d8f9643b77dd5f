/*
 * Gives typed access to a separator view and two text views of the fragment_third_party_libs
 * layout, whose root is a NestedScrollView. An inflate overload builds the tree and calls bind,
 * which finds the three children by id in a fixed order. It then constructs the binding, or throws
 * naming the first id it could not find.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentThirdPartyLibsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, unlike the ConstraintLayout roots of the other bindings, so bind's
   * cast requires that element at the top of this layout.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as plain View, so any widget with this id passes the lookup without a type mismatch.
   */
  @NonNull
  public final View horizontalSeparatorView;

  @NonNull
  public final TextView termsUseYandexMapLink;

  @NonNull
  public final TextView termsUseYandexMapTitle;

  private FragmentThirdPartyLibsBinding(@NonNull NestedScrollView rootView,
      @NonNull View horizontalSeparatorView, @NonNull TextView termsUseYandexMapLink,
      @NonNull TextView termsUseYandexMapTitle) {
    this.rootView = rootView;
    this.horizontalSeparatorView = horizontalSeparatorView;
    this.termsUseYandexMapLink = termsUseYandexMapLink;
    this.termsUseYandexMapTitle = termsUseYandexMapTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdPartyLibsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater, which returns the layout root; when
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static FragmentThirdPartyLibsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_third_party_libs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run horizontalSeparatorView, termsUseYandexMapLink, termsUseYandexMapTitle; the first
   * null leaves the block with id still set to that entry. The two TextView fields fail with
   * ClassCastException if their ids belong to views of another type.
   */
  @NonNull
  public static FragmentThirdPartyLibsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.horizontalSeparatorView;
      View horizontalSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparatorView == null) {
        break missingId;
      }

      id = R.id.termsUseYandexMapLink;
      TextView termsUseYandexMapLink = ViewBindings.findChildViewById(rootView, id);
      if (termsUseYandexMapLink == null) {
        break missingId;
      }

      id = R.id.termsUseYandexMapTitle;
      TextView termsUseYandexMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsUseYandexMapTitle == null) {
        break missingId;
      }

      return new FragmentThirdPartyLibsBinding((NestedScrollView) rootView,
          horizontalSeparatorView, termsUseYandexMapLink, termsUseYandexMapTitle);
    }
    // Turns the failing id into its package:type/entry name for the message; an id with no
    // resource would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
